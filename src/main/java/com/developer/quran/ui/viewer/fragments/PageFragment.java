/*
 * Displays one page of the mushaf inside a Fragment and routes touch and selection events for that
 * page. newInstance stores a position in the arguments. onViewCreated maps it to the real page
 * number through ViewerPages, then initializePageViews loads the page bitmap, optional frame,
 * markers and theme colors into the PageView. While started, the fragment is registered on the
 * default EventBus, and each handler acts only when the event concerns this fragment's real page,
 * so only one of several live pages responds. Long presses and single taps also pass through
 * canTrigger, a debounce shared by every instance through a static timestamp.
 */
package com.developer.quran.ui.viewer.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.NightModePersistor;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.logic.events.ChangePageInfoVisibilityEvent;
import com.developer.quran.logic.events.NightModeChangedEvent;
import com.developer.quran.logic.events.VerseSelectionChangeEvent;
import com.developer.quran.logic.text.ViewerPages;
import com.developer.quran.ui.components.PageNumber.PageNumberBottomSheetDialog;
import com.developer.quran.ui.viewer.HomeInteractionListener;
import com.developer.quran.utils.PageHelper;
import com.developer.quran.utils.VerseSelectionHelper;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.PageImageView;
import my.gardatra.pageview.PageView;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.logic.events.onClickPageNumEvent;
import my.gardatra.pageview.logic.events.onLongPressEvent;
import my.gardatra.pageview.logic.events.onSingleTapUpEvent;
import my.gardatra.pageview.utils.ui.BitmapHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a single mushaf page.
 */
public class PageFragment extends Fragment {
    /**
     * Minimum gap between two accepted clicks in canTrigger, in milliseconds, since it is compared
     * against differences of System.currentTimeMillis.
     */
    private static final int DIFFERENCE_BETWEEN_MULTIPLE_CLICK = 5;
    private static final String POSITION = "position";
    private static final String TAG = PageFragment.class.getSimpleName();
    //time of the last accepted click, shared between all pages
    private static long timePreviousClick;
    /**
     * Stays null until initializePageViews assigns it, and stays null on tablets, where
     * initializePageViews returns first; every event handler checks it for that reason.
     */
    private PageView mushafPage;
    /**
     * Page number after ViewerPages.getRealPage maps the argument; event page numbers and verse
     * pages are compared with this value, not with the raw argument.
     */
    private int realPageNum;
    /**
     * Set in onAttach and cleared in onDetach, so handlers that run outside that span must check
     * it for null.
     */
    private HomeInteractionListener mInteractionListener;
    /**
     * Frame decoded from assets in initializePageViews; onDetach recycles it and sets the field
     * back to null.
     */
    private Bitmap frameBitmap;

    public PageFragment() {
        //without args constructor needed by framework to recreate it if killed.
    }

    /**
     * The page number goes into the arguments bundle under POSITION, which is the only place
     * onViewCreated reads it from.
     */
    public static PageFragment newInstance(int pageNumber) {
        PageFragment cf = new PageFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, pageNumber);
        cf.setArguments(args);
        return cf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_viewer_page, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // A missing argument yields -1, which is passed to ViewerPages.getRealPage as is.
        int originalPageNum = getArguments().getInt(POSITION, -1);
        // realPageNum must be set before initializePageViews, which loads the bitmap, page number
        // and selection for it.
        realPageNum = ViewerPages.getRealPage(getContext(), originalPageNum);
        initializePageViews(rootView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //contract with host activity
        if (context instanceof HomeInteractionListener) {
            mInteractionListener = (HomeInteractionListener) context;
        } else {
            // Fails at attach time, so no handler can later run with a host that lacks the
            // HomeInteractionListener methods.
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers only the started state, so events posted while the fragment is
        // stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
        if (null != frameBitmap) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageHelper.applyLanguage(getActivity());
        // Rebuilds the whole page so resources for the new configuration, such as language and
        // theme values, are reloaded; this is skipped when no view exists.
        if (null != getView()) initializePageViews(getView());
        if (null != mInteractionListener)
            mInteractionListener.nightMode(NightModePersistor.isNightMode(getActivity()));
    }

    //   ---------------- <Events Handling> -----------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongPress(onLongPressEvent event) {
        // The default EventBus delivers the event to every registered page fragment, so the
        // verse's page in the current moshaf is compared with realPageNum. canTrigger sits last in
        // the && chain, so only the matching fragment records a click time. The host receives the
        // verse together with the current scroll offset.
        if (mushafPage != null && mInteractionListener != null && PagePersister.getPageOfVerse(event.getVerse(), UserPreferences.getInstance(getContext()).getMoshafId()).getPagenumberinmoshaf() == realPageNum && canTrigger()) {
            Log.i("qweasd", String.format("%d-%d", event.getVerse().getSurah().getIndex(), event.getVerse().getNumberinsurah()));
            mInteractionListener.openSelectedAyaOptions(event.getVerse(), mushafPage.getScrollY());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapUp(onSingleTapUpEvent event) {
        Log.i("qweasd", String.format("%d-%d", event.getPageNumber(), realPageNum));
        // Like onLongPress, the page filter runs before canTrigger, so taps meant for another page
        // do not consume the shared debounce window.
        if (mInteractionListener != null && event.getPageNumber() == realPageNum && canTrigger()) {
            Log.i("qweasd", String.format("%d-%d", event.getPageNumber(), realPageNum));
            mInteractionListener.toggleBar();
            //keep the playing verse selected, otherwise drop the selection
            if (mInteractionListener.isPlayingMode())
                VerseSelectionHelper.setSelectedVerse(mInteractionListener.getCurrentVerse());
            else
                VerseSelectionHelper.clearVerseSelection();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickPageNumEvent(onClickPageNumEvent event) {
        // Unlike taps, this event is not debounced; the dialog appears only when the resource flag
        // enables a custom page number picker.
        if (mInteractionListener != null && event.getPageNumber() == realPageNum && getResources().getBoolean(R.bool.has_custom_pageNumber_picker)) {
            new PageNumberBottomSheetDialog()
                    .show(getFragmentManager(), PageNumberBottomSheetDialog.class.getSimpleName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNightModeChanged(NightModeChangedEvent event) {
        // Night mode is switched on the existing view without rebuilding the page.
        if (mushafPage != null)
            mushafPage.setNightMode(event.getIsNightMode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedVerseChanged(VerseSelectionChangeEvent event) {
        Verse verse = event.getSelectedVerse();
        if (mushafPage != null) {
            if (verse != null) {
                // Looks up, among the verse's pages, the one with this page number in the user's
                // moshaf; null means the verse is not on this page.
                Page page = verse.getMasahef_Pages()
                        .where()
                        .equalTo("pageNumberInMoshaf", realPageNum)
                        .equalTo("moshaf.index", UserPreferences.getInstance(getContext()).getMoshafId())
                        .findFirst();
                //not exist on this page so no need to go on.
                if (page == null) {
                    mushafPage.clearVerseSelection();
                    return;
                } else
                    //search verses of this page.
                    if (PagePersister.isVersePageContainedInList(verse, UserPreferences.getInstance(getContext()).getMoshafId(), realPageNum)) {
                        mushafPage.highlightVerse(verse);
                        // The highlight is already applied at this point, so a missing context
                        // only skips the scroll.
                        if (getContext() == null) {
                            Log.e(TAG, "onSelectedVerseChanged: context is null");
                            return;
                        }
                        int scrollPosition = VersePersister.getVersePosition(verse, UserPreferences.getInstance(getContext()).getMoshafId());
                        mushafPage.ScrollToVersePosition(scrollPosition);
                    }
            } else mushafPage.clearVerseSelection();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageInfoVisibilityChanged(ChangePageInfoVisibilityEvent event) {
        if (mushafPage != null)
            mushafPage.setPageInfoVisibility(event.getVisibility());
    }

    public void initializePageViews(View contentView) {
        // On tablets nothing is set up and mushafPage stays null, which makes every event handler
        // a no-op.
        if (Device.isTablet(getActivity())) return;
        //------------------------------- Views initialization -------------------------------
        mushafPage = (PageView) contentView.findViewById(R.id.pageView);
        // The screen size, not the view's measured size, is the decode target for both the page
        // and frame bitmaps.
        int viewWidth = contentView.getContext().getResources().getDisplayMetrics().widthPixels;
        int viewHeight = contentView.getContext().getResources().getDisplayMetrics().heightPixels;
        final Bitmap bitmap = PageHelper.getPageBitmap(getContext(), realPageNum, viewWidth, viewHeight);
        if (getResources().getBoolean(R.bool.has_frame)) {
            //load the frame assets at this point, using the night frame in the dark theme when it exists.
            String fileName = "frame.png";
            // In the dark theme the asset root is listed to look for frame_night.png; if it is
            // absent or listing throws IOException, frame.png is kept.
            if (ThemeHelper.getThemeType(getContext()) == ThemeHelper.ThemeType.DARK) {
                try {
                    List<String> list = Arrays.asList(getResources().getAssets().list(""));
                    fileName = list.contains("frame_night.png") ? "frame_night.png" : "frame.png";
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            frameBitmap = BitmapHelper.decodeSampledBitmapFromAssets(getContext(), fileName, viewWidth, viewHeight);
        }
        // The frame is drawn only when it was decoded and the user setting allows it; every other
        // case falls back to the default page info layout.
        if (null != frameBitmap && SettingsPersistor.isFrameVisible(getContext())) {
            mushafPage.showPageNumberCentered(getResources().getBoolean(R.bool.frame_includes_page_info));
            mushafPage.getImageView().prepareFrame(frameBitmap, getResources().getInteger(R.integer.frame_paddingleft), getResources().getInteger(R.integer.frame_paddingtop));
            if (getResources().getBoolean(R.bool.frame_includes_page_info)) {
                mushafPage.getImageView().setOnPageDrawListener(new PageImageView.OnPageDraw() {
                    @Override
                    public void onDraw(Rect bound, float scaleFactor) {
                        //place the sura and part names inside the frame
                        Rect suraRect = new Rect(getResources().getInteger(R.integer.frame_info_sura_name_left),
                                getResources().getInteger(R.integer.frame_info_sura_name_top),
                                getResources().getInteger(R.integer.frame_info_sura_name_right),
                                getResources().getInteger(R.integer.frame_info_sura_name_bottom));

                        // Both rectangles are rebuilt from integer resources on every draw and
                        // passed to setupPageInfo together with the drawn bound and scale factor.
                        Rect partRect = new Rect(getResources().getInteger(R.integer.frame_info_part_name_left),
                                getResources().getInteger(R.integer.frame_info_part_name_top),
                                getResources().getInteger(R.integer.frame_info_part_name_right),
                                getResources().getInteger(R.integer.frame_info_part_name_bottom));
                        mushafPage.setupPageInfo(bound, scaleFactor, ContextCompat.getDrawable(getContext(), R.drawable.page_number_frame), suraRect, partRect);
                    }
                });
            } else mushafPage.setupPageInfo();
        } else
            mushafPage.setupPageInfo();
        if (getResources().getBoolean(R.bool.is_page_number_center))
            mushafPage.setupPageNumberCenter(ContextCompat.getDrawable(getContext(), R.drawable.shape_page_number_frame_light), ContextCompat.getDrawable(getContext(), R.drawable.ic_small_triangle_start), ContextCompat.getDrawable(getContext(), R.drawable.ic_small_triangle_end));
        mushafPage.showPageNumberCentered(getResources().getBoolean(R.bool.is_page_number_center));
        mushafPage.setSingleTap(SettingsPersistor.isSingleTaPOpenMenus(getActivity()));
        // Page number display depends on the moshaf id and the current language code as well as
        // the page.
        mushafPage.setPageNumber(UserPreferences.getInstance(getContext()).getMoshafId(), realPageNum, LanguageHelper.getLanguage(getContext()).getLanguageCode());
        // A null bitmap leaves the image view without a page image, while the rest of the setup
        // still runs.
        if (null != bitmap) {
            Bitmap newBitmap;
            // Custom page colors take priority: the page is recolored with the theme text and
            // background colors. Otherwise night mode inverts the bitmap and day mode uses it
            // unchanged.
            if (getResources().getBoolean(R.bool.has_custom_page_color))
                newBitmap = BitmapHelper.changePageColors(bitmap, ThemeHelper.getColor(getContext(), R.attr.txt_quran_color),
                        ThemeHelper.getColor(getContext(), R.attr.ui_quran_bg_color));
            else
                newBitmap = NightModePersistor.isNightMode(getContext()) ? BitmapHelper.invertBitmap(bitmap) : bitmap;
            mushafPage.getImageView().setPageBitmap(newBitmap);
        }
        //----------------------------- Colors Handling ---------------------------
        mushafPage.setBackgroundColor(ThemeHelper.getColor(getContext(), R.attr.ui_quran_bg_color));//required to this be same as page bitmap background
        mushafPage.getImageView().setBackgroundColor(ThemeHelper.getColor(getContext(), R.attr.ui_quran_bg_color)); //may required to this be same as page bitmap background
        mushafPage.getImageView().setVerseHighlightColor(ThemeHelper.getColor(getContext(), R.attr.ui_quran_select_color));
        mushafPage.setTextInfoColor(ThemeHelper.getColor(getContext(), R.attr.txt_main_color));
        mushafPage.getImageView().setHeaderTextColor(ThemeHelper.getColor(getContext(), R.attr.txt_surah_title_color));

        //----------------------------------- Bitmap Handling -----------------------------------------------------------------------------------
        mushafPage.getImageView().setNightMode(NightModePersistor.isNightMode(getContext()));
        mushafPage.getImageView().setVerseNumberInverted(getResources().getBoolean(R.bool.has_inverted_verse_number_color));
        // Each marker and header bitmap is decoded from the resource id that ThemeHelper returns
        // for the given theme attribute and drawable.
        mushafPage.getImageView().setMarkBitmap(BitmapFactory.decodeResource(getResources(), ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_marker, R.drawable.ic_marker)));
        mushafPage.getImageView().setMarkerBookmark(BitmapFactory.decodeResource(getResources(), ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_marker_bookmark, R.drawable.ic_marker_bookmark)));
        mushafPage.getImageView().setMarkerFavourite(BitmapFactory.decodeResource(getResources(), ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_marker_fav, R.drawable.ic_marker_fav)));
        mushafPage.getImageView().setMarkerNote(BitmapFactory.decodeResource(getResources(), ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_marker_note, R.drawable.ic_marker_note)));
        mushafPage.getImageView().setHeaderBitmap(BitmapFactory.decodeResource(getResources(), ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_header, R.drawable.ic_header_normal)));

        //re-highlight the selected verse when it lies on this page.
        Verse selectedVerse = VerseSelectionHelper.getSelectedVerse();
        // Uses the same page lookup as onLongPress; the verse is set directly on the image view
        // and then scrolled to its stored position.
        if (selectedVerse != null && PagePersister.getPageOfVerse(selectedVerse, UserPreferences.getInstance(getContext()).getMoshafId()).getPagenumberinmoshaf() == realPageNum) {
            mushafPage.getImageView().setSelectedVerse(selectedVerse);
            int scrollPosition = VersePersister.getVersePosition(selectedVerse, UserPreferences.getInstance(getContext()).getMoshafId());
            mushafPage.ScrollToVersePosition(scrollPosition);
        }
        boolean pageHasSeparator = getContext().getResources().getBoolean(R.bool.has_page_separator);
        mushafPage.setPageSeparatorEnabled(pageHasSeparator);
        // Separator images are set only when separators are enabled.
        if (pageHasSeparator) {
            mushafPage.setOuterPageSeparatorImage(ThemeHelper.getDrawableResourceId(getContext(), R.attr.outer_page_separator, R.drawable.outer_page_separator_normal));
            mushafPage.setInnerPageSeparatorImage(ThemeHelper.getDrawableResourceId(getContext(), R.attr.inner_page_separator, R.drawable.inner_page_separator_normal));
        }
        mushafPage.getImageView().setVerseMarkVerticalCorrection(getContext().getResources().getInteger(R.integer.preference_verse_mark_vertical_correction));
    }

    //ignores clicks that follow the previous accepted one too closely
    private boolean canTrigger() {
        // Example: after a click accepted at 1000 ms, a call at 1003 gives 3, not above 5, so it
        // returns false and leaves the timestamp at 1000. A call at 1006 gives 6, is accepted and
        // moves the timestamp to 1006. Rejected calls never move the timestamp.
        final long currentTime = System.currentTimeMillis();
        // Zero means no click has been accepted since the class was loaded, so the first call
        // always passes.
        if (0 == timePreviousClick) {
            timePreviousClick = currentTime;
            Log.i(TAG, String.valueOf(currentTime));
            Log.i(TAG, String.valueOf(timePreviousClick));
            Log.i(TAG, String.valueOf(true));
            return true;
        }
        // The comparison is strict, so a gap of exactly 5 ms is still rejected.
        if (currentTime - timePreviousClick > DIFFERENCE_BETWEEN_MULTIPLE_CLICK) {
            Log.i(TAG, String.valueOf(currentTime));
            Log.i(TAG, String.valueOf(timePreviousClick));
            Log.i(TAG, String.valueOf(true));
            Log.i(TAG, String.valueOf(currentTime - timePreviousClick));
            timePreviousClick = currentTime;
            return true;
        }
        Log.i(TAG, String.valueOf(currentTime));
        Log.i(TAG, String.valueOf(timePreviousClick));
        Log.i(TAG, String.valueOf(true));
        return false;
    }
}
