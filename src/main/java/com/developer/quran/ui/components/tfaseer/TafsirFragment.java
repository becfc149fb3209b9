/*
 * Shows, for one page, a scrolling list of tafsir or translation texts beside that page's sorted
 * verses, under an info bar with part, surah, hizb quarter and page number. newInstance stores the
 * page number and mode as arguments, and onCreateView reads them back in initializeViews to build
 * every view. A spinner switches the text book: a user pick is saved in UserPreferences, the list
 * is reloaded and the host is asked to update its pages. The host activity must implement
 * HomeInteractionListener and receives bar toggles and verse option requests. The fragment is on
 * the EventBus from onAttach to onDetach, so both verse selection events and onResume scroll to
 * the selected verse and rebind the rows.
 */
package com.developer.quran.ui.components.tfaseer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.logic.events.VerseSelectionChangeEvent;
import com.developer.quran.logic.text.ViewerPages;
import com.developer.quran.ui.PagesMode;
import com.developer.quran.ui.viewer.HomeInteractionListener;
import com.developer.quran.ui.viewer.fragments.TextBooksSpinnerAdapter;
import com.developer.quran.utils.VerseSelectionHelper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.HizbPersister;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.PartPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.TafseerPersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.logic.events.onScrollEvent;
import my.gardatra.pageview.utils.ui.CustomFont;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TafsirFragment extends Fragment {
    public static final String TAG = TafsirFragment.class.getSimpleName();
    /**
     * Argument key for the page number; initializeViews reads it with -1 as the default, and only
     * a real page other than -1 builds the list and info bar.
     */
    public static final String PARAMETER_PAGE_NUM = "page_num";
    public final static String ARG_KEY_PAGE_MODE = "arg.pageMode";
    View mainView;
    HomeInteractionListener mTfseerInteractionListener;
    RecyclerView tafsirList;
    /**
     * Stays null until a page loads; the same list goes to TafsirAdapter, and
     * highlightSelectedVerse uses a verse's index in it as the scroll position.
     */
    List<Verse> verseList = null;
    TafsirAdapterBase tafsirAdapter;
    /**
     * Set by a touch-down on the spinner and cleared after one handled selection, so selections
     * made in code, such as the posted initial setSelection, neither save preferences nor reload
     * the list.
     */
    private boolean isUserAction;

    public TafsirFragment() {
    }

    /**
     * The mode must be a PagesMode constant name; for example newInstance(5,
     * PagesMode.TRANSLATION.name()) opens page 5 with the translation book.
     */
    public static TafsirFragment newInstance(int page, String pageMode) {
        TafsirFragment pageFragment = new TafsirFragment();
        Bundle args = new Bundle();
        args.putInt(PARAMETER_PAGE_NUM, page);
        args.putString(ARG_KEY_PAGE_MODE, pageMode);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LanguageHelper.applyLanguage(getContext());
        mainView = inflater.inflate(R.layout.fragmenttafsir, container, false);
        // onAttach has already set this from the context; here it is read again from the activity
        // before the views that use it are built.
        mTfseerInteractionListener = (HomeInteractionListener) getActivity();
        initializeViews(getActivity(), mainView);

        return mainView;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here with a ClassCastException,
            // before any view is created.
            mTfseerInteractionListener = (HomeInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Paired with the unregister in onDetach; without it onVerseSelected is never called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The language is applied again so that the activity keeps the app's chosen language after
        // a configuration change.
        LanguageHelper.applyLanguage(getActivity());
    }

    private void initializeViews(FragmentActivity activity, View view) {

        // With no mode argument the fragment uses TAFSEER; the value must name a PagesMode
        // constant because PagesMode.valueOf below throws for any other string.
        String pageMode = getArguments().getString(ARG_KEY_PAGE_MODE, PagesMode.TAFSEER.name());
        Spinner mTranslationTafsierSpinner = (Spinner) view.findViewById(R.id.spinner_translationTafsier);
        // ViewerPages maps the stored page number to the real page; the list below is built only
        // if the result is not -1.
        int pageNum = ViewerPages.getRealPage(getContext(), getArguments().getInt(PARAMETER_PAGE_NUM, -1));

        TextBooksSpinnerAdapter adapter = new TextBooksSpinnerAdapter(getContext(), PagesMode.valueOf(pageMode));
        mTranslationTafsierSpinner.setTag(false);
        mTranslationTafsierSpinner.setAdapter(adapter);

        int selectedIndex;
        // The initial spinner row comes from the saved translation id in TRANSLATION mode and from
        // the saved tafsir id in every other mode.
        if (pageMode.equals(PagesMode.TRANSLATION.name())) {
            selectedIndex = adapter.indexOf(UserPreferences.getInstance(getContext()).getTranslationId());
        } else {
            selectedIndex = adapter.indexOf(UserPreferences.getInstance(getContext()).getTafsirId());
        }
        mTranslationTafsierSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // User already touches the spinner
                    isUserAction = true;
                }

                // Returning false does not consume the touch, so the spinner still opens its
                // dropdown as usual.
                return false;
            }
        });

        final int finalSelected = selectedIndex;
        // The selection is queued on the view's message loop; unless the user has already touched
        // the spinner, isUserAction is still false then, so the listener ignores it.
        mTranslationTafsierSpinner.post(new Runnable() {
            @Override
            public void run() {

                mTranslationTafsierSpinner.setSelection(finalSelected, true);
            }
        });
        mTranslationTafsierSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                { // This block detects the user-action (when the user touches this spinner and selects an item), to avoid reacting to selections made programmatically.

                    if (isUserAction) { // Only handle selections made manually by the user.
                        if (pageMode.equals(PagesMode.TRANSLATION.name())) {
                            // The adapter's item id for the chosen row is stored as the book id,
                            // cast to int.
                            UserPreferences.getInstance(getActivity()).setTranslationId((int) parent.getAdapter().getItemId(position));

                        } else {
                            UserPreferences.getInstance(getActivity()).setTafsirId((int) parent.getAdapter().getItemId(position));
                        }


                        // The page is loaded again and its texts are fetched with the id that was
                        // just saved; if the page is not found the list stays as it was.
                        Page page = PagePersister.getPage(pageNum, UserPreferences.getInstance(getActivity()).getMoshafId());
                        if (page != null) {
                            List<String> tafsir = TafseerPersister.getTafseerForPage(page, pageMode.equals(PagesMode.TAFSEER.name()) ? UserPreferences.getInstance(getActivity()).getTafsirId() : UserPreferences.getInstance(getActivity()).getTranslationId());
                            tafsirAdapter.updateList(tafsir);
                            // Asks the host to update its pages after the book change.
                            mTfseerInteractionListener.updatePages();
                        }


                        // Reset so that later selections made in code are ignored until the next
                        // touch.
                        isUserAction = false;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        tafsirList = (RecyclerView) view.findViewById(R.id.tafsir_list);
        tafsirList.setLayoutManager(new LinearLayoutManager(activity));
        tafsirList.setHasFixedSize(true);

        if (pageNum != -1) {


            Page page = PagePersister.getPage(pageNum, UserPreferences.getInstance(getContext()).getMoshafId());
            if (page != null) {
                // TafsirHelper chooses the book id, which in translation mode may be replaced by a
                // book that matches the app language.
                List<String> tafsir = TafseerPersister.getTafseerForPage(page, TafsirHelper.getTranslationTafsirBookId(getContext(), pageMode.equals(PagesMode.TRANSLATION.name())));

                // Cache the verse list
                verseList = new ArrayList<>();
                // Verses sorted by VersePersister; this list replaces the empty one made on the
                // line above.
                verseList = VersePersister.getVerseSorted(page);
                tafsirAdapter = new TafsirAdapter(activity, tafsir, verseList);
                tafsirList.setAdapter(tafsirAdapter);
                // Taps on rows are forwarded to the host: a row tap toggles the bar, and a verse
                // tap opens that verse's options at the tap's y position, truncated to int.
                tafsirAdapter.setOnHomeListener(mTfseerInteractionListener);
                tafsirAdapter.setOnItemClickListener(new TafsirItemClickListener() {
                    @Override
                    public void onItemClick() {
                        if (mTfseerInteractionListener != null) {
                            mTfseerInteractionListener.toggleBar();

                        }
                    }

                    @Override
                    public void onAyaClick(Verse verse, float y) {
                        if (mTfseerInteractionListener != null) {
                            mTfseerInteractionListener.openSelectedAyaOptions(verse, (int) y);

                        }

                    }
                });
                initializeInfoBar(view, page);

                RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Every scroll step, whatever its dx and dy, posts an onScrollEvent for
                        // other subscribers.
                        EventBus.getDefault().post(new onScrollEvent());
                    }
                };
                tafsirList.addOnScrollListener(onScrollListener);

            }
        }


    }

    /**
     * Chooses a label by quarterIndex % 4: 0 gives three quarters, 2 a quarter and 3 a half, while
     * 1 matches no case and leaves the label empty. For example, index 6 gives 6 % 4 = 2, the
     * quarter label. The label is then formatted into qurter_number using the app locale.
     */
    private String getQuarterName(Context context, int quarterIndex) {
        String quarterName = "";
        switch (quarterIndex % 4) {
            case 0:
                quarterName = context.getString(R.string.hizb_three_quarters);
                break;
            case 2:
                quarterName = context.getString(R.string.hizb_quarter);
                break;
            case 3:
                quarterName = context.getString(R.string.hizb_half);
                break;
        }
        return String.format(LanguageHelper.getLocale(getContext()), context.getString(R.string.qurter_number), quarterName);
    }

    private void initializeInfoBar(View view, Page page) {
        TextView partName = (TextView) view.findViewById(R.id.partName_TextView);
        // All four views get this font first; for any language code other than ar it is replaced
        // below.
        partName.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/MyriadArabic-Regular.otf"));
        TextView suraName = (TextView) view.findViewById(R.id.suraName_TextView);
        suraName.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/MyriadArabic-Regular.otf"));

        TextView rightInfo = (TextView) view.findViewById(R.id.rightInfoText_TextView);
        rightInfo.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/MyriadArabic-Regular.otf"));
        TextView leftInfo = (TextView) view.findViewById(R.id.leftInfoText_TextView);
        leftInfo.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/MyriadArabic-Regular.otf"));
        String langCode = LanguageHelper.getLanguage(getContext()).getLanguageCode();

        if (!langCode.equals("ar")) {

            partName.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/NeoSansArabic.ttf"));
            suraName.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/NeoSansArabic.ttf"));
            rightInfo.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/NeoSansArabic.ttf"));
            leftInfo.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/NeoSansArabic.ttf"));
        }

        Quarter quarter = page.getQuarter();
        int pageNumber = (int) page.getPagenumberinmoshaf();
        // The part is found from the quarter's index, and its title is translated for the current
        // language code.
        partName.setText(String.format(LanguageHelper.getLocale(getContext()), "%s", PartPersister.getPartTitleTranslation(PartPersister.getPartOfQuarter(quarter.getIndex()), langCode)));
        String suraTitle = "";
        RealmList<Surah> suraList = page.getSuras();
        int i = 0;
        // Joins the surah titles, putting a space and and_symbol after every title except the
        // last; with two surahs A and B the result is A, a space, the symbol, then B with no space
        // before it.
        for (Surah s : suraList) {
            suraTitle += SurahPersister.getTitleTranslation(s, langCode);
            i++;
            if (i < suraList.size()) {
                suraTitle += " " + getContext().getString(R.string.and_symbol);
            }
        }


        // Removes every occurrence of this Arabic word from the joined title.
        suraName.setText(suraTitle.replace("سورة", ""));

        // The quarter label followed by the hizb number, for example the label and hizb 3 give
        // "label 3".
        String quarterName = String.format(LanguageHelper.getLocale(getContext()), "%s %d", getQuarterName(getContext(), (int) quarter.getIndex()), HizbPersister.getHizbOfQuarter(quarter.getIndex()).getIndex());
        String pageNum = String.format(LanguageHelper.getLocale(getContext()), "%d", pageNumber);
        // Even pages show the quarter on the right and the number on the left, and odd pages swap
        // them; page 4 shows 4 on the left, page 5 shows 5 on the right.
        if (pageNumber % 2 == 0) {
            rightInfo.setText(quarterName);
            leftInfo.setText(pageNum);

        } else {

            rightInfo.setText(pageNum);
            leftInfo.setText(quarterName);

        }
    }


    @Override
    public void onResume() {
        super.onResume();

        highlightSelectedVerse();

    }


    /**
     * Does nothing until initializeViews has built the adapter, the list and verseList. It scrolls
     * to the selected verse's index in verseList, then rebinds every row so the adapter can redraw
     * them.
     */
    private void highlightSelectedVerse() {


        if (tafsirAdapter != null && tafsirList != null && verseList != null) {
            if (VerseSelectionHelper.getSelectedVerse() != null) {
                int index = verseList.indexOf(VerseSelectionHelper.getSelectedVerse());
                tafsirList.scrollToPosition(index);
            }
            tafsirAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onVerseSelected(VerseSelectionChangeEvent event) {
        // Called through EventBus whenever a VerseSelectionChangeEvent is posted while the
        // fragment is attached.
        highlightSelectedVerse();
    }

}
