/*
 * Hosts the page-by-page reader: a ViewPager sized from the page count of the moshaf id in
 * UserPreferences and opened at the last index saved in SettingsPersistor. Each page selection
 * saves the index, maps it through ViewerPages to a Page stored as PagePersister's current page,
 * reapplies the background colour, and notifies the optional PageInteractionListener and the
 * overlay seek bar. The host activity must implement HomeInteractionListener. loadPages must have
 * run from onActivityCreated before redirectTo, nightMode or updatePageCount touch mViewPager or
 * pagerAdapter.
 */
package com.developer.quran.ui.viewer.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.NightModePersistor;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.logic.events.NightModeChangedEvent;
import com.developer.quran.logic.player.AyaSelectionReceiver;
import com.developer.quran.logic.text.ViewerPages;
import com.developer.quran.ui.viewer.HomeInteractionListener;
import com.developer.quran.ui.viewer.QuranActivity;
import com.developer.quran.ui.viewer.QuranPagerAdapter;
import com.developer.quran.utils.VerseSelectionHelper;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.logic.events.onScrollEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link QuranFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class QuranFragment extends Fragment {


    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public QuranFragment() {

    }

    private final static String TAG = "QuranFragment";

    private ViewPager mViewPager;
    /**
     * Required host callback, set in onAttach and cleared in onDetach; onPageSelected also casts
     * it to QuranActivity.
     */
    private HomeInteractionListener mInteractionListener;
    /**
     * Optional host callback that stays null when the activity does not implement
     * PageInteractionListener, so every use is null-checked.
     */
    private PageInteractionListener pageInteractionListener;
    private QuranPagerAdapter pagerAdapter;


    public static QuranFragment newInstance() {
        return new QuranFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LanguageHelper.applyLanguage(getActivity());
        return inflater.inflate(R.layout.fragment_viewer_main, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fields survive activity recreation, but onActivityCreated still runs again for the new
        // view, so loadPages rebuilds the pager and adapter each time.
        setRetainInstance(true);
        if (getView() != null)
            loadPages(getActivity(), getView());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without HomeInteractionListener fails here at attach time rather than later in
        // onPageSelected.
        if (context instanceof HomeInteractionListener) {
            mInteractionListener = ((HomeInteractionListener) context);
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof PageInteractionListener)
            pageInteractionListener = (PageInteractionListener) context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }

    private void loadPages(final FragmentActivity activity, View view) {
        mViewPager = ((ViewPager) view.findViewById(R.id.viewPager));
        // The moshaf id is read once here for both the page count and the initial current page.
        int moshfaId = UserPreferences.getInstance(getContext()).getMoshafId();
        int pageCount = PagePersister.getPagesCount(moshfaId);
        pagerAdapter = new QuranPagerAdapter(activity, pageCount, getChildFragmentManager(), UserPreferences.getInstance(getContext()).getPagesMode());
        pagerAdapter.setDisplayMetrics(getContext().getResources().getDisplayMetrics());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(SettingsPersistor.getLastPageIndex(activity));
        // The saved value is a pager index; ViewerPages.getRealPage turns it into the page number
        // PagePersister expects, the same conversion onPageSelected applies.
        PagePersister.setCurrentPage(PagePersister.getPage(ViewerPages.getRealPage(getContext(), SettingsPersistor.getLastPageIndex(activity)), moshfaId));

        // The change listener is added only after setCurrentItem, so onPageSelected never fires
        // for the opening page; this posted call reports that page once the current UI work
        // finishes.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (pageInteractionListener != null)
                    pageInteractionListener.onPageChanged(PagePersister.getCurrentPage());
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll frame, not just once per page turn.
                EventBus.getDefault().post(new onScrollEvent());
            }

            @Override
            public void onPageSelected(int position) {
                ((QuranActivity) mInteractionListener).checkToolBar(activity);
                SettingsPersistor.updateLastPageIndex(activity, position);

                // Re-read on each selection so a moshaf changed after loadPages is used for the
                // lookup.
                int moshfaId = UserPreferences.getInstance(getContext()).getMoshafId();
                Page page = PagePersister.getPage(ViewerPages.getRealPage(getContext(), position), moshfaId);
                PagePersister.setCurrentPage(page);

                // Reapplied on each page turn, which also posts a NightModeChangedEvent every
                // time.
                nightMode(getContext(), NightModePersistor.isNightMode(getContext()));

                if (pageInteractionListener != null)
                    pageInteractionListener.onPageChanged(page);
                // The overlay is looked up by tag in the parent fragment manager and skipped when
                // absent; its seek bar gets the converted page position, not the raw pager index.
                OverlayBarsFragment fragment = (OverlayBarsFragment) getFragmentManager().findFragmentByTag(OverlayBarsFragmentBase.TAG);
                if (fragment != null)
                    fragment.setSeekBarPosition(ViewerPages.getRealPagePosition(getContext(), position));
                // A paused host is stopped whenever the user moves to another page.
                if (mInteractionListener.isPaused())
                    mInteractionListener.stop();


            }


        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // New metrics plus notifyDataSetChanged let the adapter rebuild pages for the new screen
        // size.
        pagerAdapter.setDisplayMetrics(getContext().getResources().getDisplayMetrics());
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 before loadPages has created the pager.
     */
    public int getCurrentPosition() {
        if (mViewPager != null)
            return mViewPager.getCurrentItem();
        return 0;
    }

    /**
     * position is treated as a page number: it is passed to PagePersister.getPage and converted
     * with getRealPagePosition before reaching the pager.
     */
    public void redirectTo(long position) {
        Verse verse = VerseSelectionHelper.getSelectedVerse();
        Page page = PagePersister.getPage((int) position, UserPreferences.getInstance(getContext()).getMoshafId());
        if (page != null && verse != null) {
            // The aya-selection broadcast is sent only when the selected verse's page is in the
            // list for this page number; the pager moves either way.
            if (PagePersister.isVersePageContainedInList(verse, UserPreferences.getInstance(getContext()).getMoshafId(), (int) page.getPagenumberinmoshaf())) {
                Intent verseIntent = new Intent(AyaSelectionReceiver.CUSTOM_INTENT_AYA_SELECTION);
                verseIntent.putExtra("selected_aya", verse.getIndex());
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(verseIntent);
            }
        }

        mViewPager.setCurrentItem(ViewerPages.getRealPagePosition(getActivity(), (int) position));
        mViewPager.getAdapter().notifyDataSetChanged();
    }


    /**
     * armed picks the fixed night colour, otherwise the persisted page background; both branches
     * post the event so listeners follow the state.
     */
    public void nightMode(Context context, boolean armed) {
        if (armed) {
            mViewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.activeColorNightMode));
        } else {
            mViewPager.setBackgroundColor(SettingsPersistor.getPageBackgrounColor(context));

        }
        EventBus.getDefault().post(new NightModeChangedEvent(armed));
    }

    public void notifyPageChanged() {
        if (pagerAdapter != null)
            pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the reader on the same text when the page layout changes: the first verse of the saved
     * page is mapped to its first Hafs verse, then to the verse of the user's rewaya, and the page
     * of that verse in moshfaId becomes the target.
     */
    public void updatePageCount(Context context, int pageCount, int moshfaId) {
        Page page = null;
        Verse verseInPage = PagePersister.getFirstVerseInPage(pageCount, ViewerPages.getRealPage(context, SettingsPersistor.getLastPageIndex(context)));
        if (verseInPage != null) {
            Verse firstVerseInHafs = verseInPage.getVarsesinrewayahafs().first();
            if (firstVerseInHafs != null) {
                Verse firstVerse = VersePersister.getVerseFromHafs(UserPreferences.getInstance(context).getRewayaId(), firstVerseInHafs);
                if (firstVerse != null) {
                    page = PagePersister.getPageOfVerse(firstVerse,moshfaId);
                    PagePersister.setCurrentPage(page);
                } else {
                    // Each failed step logs with a fresh NullPointerException only for its stack
                    // trace and leaves page null.
                    Log.e(TAG, "updatePageCount: firstVerse", new NullPointerException());
                }
            } else {
                Log.e(TAG, "updatePageCount: firstVerseInHafs", new NullPointerException());
            }

        } else {
            Log.e(TAG, "updatePageCount: firstVerseInPage ", new NullPointerException());
        }
        // The incoming pageCount is only used for the first-verse lookup; the adapter gets the
        // count for moshfaId.
        pageCount = PagePersister.getPagesCount(moshfaId);


        pagerAdapter.setPageCount(pageCount);
        PagePersister.setCurrentPage(page);
        Log.d(TAG, "updatePageCount: selecting page: " + (page == null ? "0" : page.toString()));
        // With no page found the pager goes to the position for page 0.
        mViewPager.setCurrentItem(ViewerPages.getRealPagePosition(context, page == null ? 0 : (int) page.getPagenumberinmoshaf()));

    }
}
