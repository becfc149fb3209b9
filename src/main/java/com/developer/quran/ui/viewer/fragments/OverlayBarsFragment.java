/*
 * Builds the viewer's overlay. It holds a search box, a segmented control that switches the page
 * mode or lists annotated verses, a night mode toggle, a YouTube button and a sound bar with play
 * and pause. One RecyclerView shows search results, annotations or an empty placeholder, and
 * replaceRecyclerWith swaps between them and rebuilds the sticky header decoration. The static
 * fields currentSearchText and checkedRadioButton outlive the fragment, and
 * reloadSearchResultOrAnnotations replays them after the view is rebuilt. Results from the
 * download, home, settings and YouTube screens return through onActivityResult and either start
 * playback or move to a page. onAttach must get a FragmentsInteractionListener host before any
 * list item click can navigate.
 */
package com.developer.quran.ui.viewer.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.NightModePersistor;
import com.developer.quran.logic.network.InternetHelper;
import com.developer.quran.logic.player.SoundBackgroundService;
import com.developer.quran.ui.PagesMode;
import com.developer.quran.ui.components.FragmentsInteractionListener;
import com.developer.quran.ui.components.HomeActivity;
import com.developer.quran.ui.components.index.IndexActivity;
import com.developer.quran.ui.components.libraries.youtubePlayer.YoutubePlayerActivity;
import com.developer.quran.ui.components.notes.AddNoteDialog;
import com.developer.quran.ui.components.readers.download.DownloadFilesActivity;
import com.developer.quran.ui.components.search.SearchAdapter;
import com.developer.quran.ui.components.search.SearchItemClickListener;
import com.developer.quran.ui.components.settings.SettingsActivity;
import com.developer.quran.ui.components.userAnnotations.AnnotationsAdapter;
import com.developer.quran.ui.components.userAnnotations.AnnotationsInteractionListener;
import com.developer.quran.ui.components.userAnnotations.ItemOptionsInteractionListener;
import com.developer.quran.ui.viewer.QuranActivity;
import com.developer.quran.ui.viewer.QuranActivityBase;
import com.developer.quran.utils.SearchHelper;
import com.developer.quran.utils.VerseSelectionHelper;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.EmptyRecyclerViewAdapter;
import com.developer.quran.utils.ui.Keyboard;
import com.developer.quran.utils.ui.ThemeHelper;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.ApiPreferences;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;

/**
 * The inherited members used here are mInteractionListener, soundBarLayout, tabBarLayout,
 * overlayMode, TAG and ReciterID; none of them is declared in this class, so they come from
 * OverlayBarsFragmentBase.
 */
public class OverlayBarsFragment extends OverlayBarsFragmentBase {

    private RecyclerView recyclerView;
    /**
     * The decoration for the adapter now in the list; replaceRecyclerWith removes it on each swap
     * and adds a new one only when the new adapter implements StickyHeaderAdapter.
     */
    private StickyHeaderDecoration decor;
    /**
     * Set only when the annotated verse list is non-empty; updateAnnotations later refreshes this
     * same instance with updateList instead of making a new one.
     */
    private AnnotationsAdapter annotationsAdapter;

    /**
     * Set in onAttach from the host activity; search and annotation item clicks use it to close
     * the screen and jump to a verse's page.
     */
    private FragmentsInteractionListener fragmentsInteractionListener;
    private SearchAdapter searchAdapter;
    private EditText searchBox;
    /**
     * Static, so the last query survives the fragment being rebuilt; search writes it on every
     * call, including an empty query, and reloadSearchResultOrAnnotations reads it back.
     */
    private static String currentSearchText;
    /**
     * Static id of the last segment the user checked, written only by the segment listener; it is
     * used to restore the annotations tab and to re-check the tab when results clear. It is 0
     * until the first check.
     */
    private static int checkedRadioButton;
    private ImageButton mNightModeButton;
    /**
     * True only while onResultsUpdated clears the segment selection, so the listener ignores that
     * programmatic clear instead of storing -1, clearing the search and changing mode.
     */
    private boolean disableCheckChanged;
    private FloatingActionButton youtubeFab;
    private ProgressBar mPreparingIndicator;
    private ImageButton mBtnPauseResume;
    /**
     * Package-private; checked from code in onActivityResult, updateSegmentControl and the search
     * callbacks as well as by the user.
     */
    SegmentedGroup segmentedGroup;

    /// ----------- life cycle ------------------------------------------------------------------
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement FragmentsInteractionListener; a wrong host fails here at
            // attach time with a clear message rather than later on an item click.
            fragmentsInteractionListener = (FragmentsInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_viewer_overlay, container, false);

        // initialize views
        view.findViewById(R.id.ib_library).setOnClickListener(this);
        view.findViewById(R.id.ib_settings).setOnClickListener(this);

        // set static views
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_searchResults);
        // A vertical list shared by search results and annotations.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // initialize controls
        initializeSegmentControl(view);

        // Shown in showBars and hidden in hideBars, so it appears only with the bars.
        youtubeFab = (FloatingActionButton) view.findViewById(R.id.fab_youtube);
        youtubeFab.setOnClickListener(this);
        mNightModeButton = (ImageButton) view.findViewById(R.id.viewerOverlayBarNightMode);
        mNightModeButton.setOnClickListener(this);

        // initialize sound controls
        mBtnPauseResume = (ImageButton) view.findViewById(R.id.btnSoundPlayPauseResume);
        // Spinner toggled by preparePlayer and setBuffering while the sound bar waits for audio.
        mPreparingIndicator = (ProgressBar) view.findViewById(R.id.progress_preparingIndicator);
        // This is the same view as mBtnPauseResume; its clicks are handled in onClick under
        // btnSoundPlayPauseResume.
        view.findViewById(R.id.btnSoundPlayPauseResume).setOnClickListener(this);

        // initialize night mode button
        initializeNightModeButton(NightModePersistor.isNightMode(getContext()));

        // initialize search controls
        searchBox = (EditText) view.findViewById(R.id.inputSearch);
        searchBox.requestFocus();

        // Captured so the anonymous listeners below can call the private search method on this
        // fragment.
        final OverlayBarsFragment instance = this;
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Runs on every edit with the whole current text, so the results follow typing; an
                // emptied box is searched too.
                instance.search(getActivity(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed here; other actions return false
                // so the system handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    instance.search(getActivity(), v.getText().toString());

                    // close keyboard
                    Keyboard.close(getActivity());
                    return true;
                }
                return false;
            }
        });

        // SearchHelper spends its first call on making the adapter, so it is made here, before
        // the first query
        setSearchAdapterAndDecor(getActivity());
        // After rotation or recreation this puts back the saved query or the annotations tab from
        // the static fields.
        reloadSearchResultOrAnnotations();

        // Closes the keyboard after setup, so the focus requested on the search box does not leave
        // it open.
        Keyboard.close(getActivity());

        return view;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // The download result is tested first, whatever the request code; the settings, home and
        // YouTube branches run only when that test fails.
        super.onActivityResult(requestCode, resultCode, data);

        //handle download sound callback
        if (data != null &&
                data.getIntExtra(DownloadFilesActivity.RESULT_ARG_SURA_CLICKED, -1) == DownloadFilesActivity.RESULT_RECITER_CLICKED) {

            // The track id DownloadFilesActivity returns; -1 when the extra is absent.
            long audioTrackId = data.getLongExtra("arg.track.id", -1);
            audio_tracks track = AudioTrackPersister.getAudioTrack(audioTrackId);

            if (track != null) {
                long suraIndex = track.getSura().getIndex();
                long reciterId = track.getReciter().getIndex();

                Log.d(TAG, "onActivityResult: suraIndex: " + suraIndex + ", reciter: " + reciterId);

                Verse currentVerse = VerseSelectionHelper.getSelectedVerse();

                // Stays -1 unless a verse is selected and audio is playing, so with playback
                // stopped any chosen sura counts as a different one.
                long currentSurahId = -1;
                if (currentVerse != null && ((QuranActivityBase) getActivity()).isPlaying()) {
                    currentSurahId = (int) currentVerse.getSurah().getIndex();
                }

                int moshafId = UserPreferences.getInstance(getActivity()).getRewayaId();

                Surah clickedSura = SurahPersister.getSurah((int) suraIndex);
                // Playback starts at the sura's first verse only for a different sura; for
                // example, while sura 2 plays, picking sura 2 keeps the current verse and picking
                // sura 3 moves to its first verse.
                if (clickedSura != null && suraIndex != currentSurahId) {
                    currentVerse = SurahPersister.getFirstVerseInSurah(suraIndex, moshafId);
                }
                // Null when nothing was selected and the sura's first verse could not be found, so
                // playback is not started.
                if (currentVerse == null) {
                    Log.e(TAG, "onActivityResult: can't find verse");
                    return;
                }

                // The previous reciter is read before the new one is persisted so the check below
                // can tell whether the reciter changed.
                long lastRecitorId = ApiPreferences.getInstance(getActivity()).getLong(ReciterID);
                ApiPreferences.getInstance(getContext()).persistLong(ReciterID, reciterId);

                // Runs after the new reciter id is stored, so anything reading ReciterID from here
                // on sees the chosen reciter.
                forceReciterMode();

                //automatically play
                VerseSelectionHelper.setSelectedVerse(currentVerse);
                // Both the selection helper and the sound service get the verse before the page
                // jump and playFrom.
                SoundBackgroundService.setPlayFromVerse(currentVerse);
                ((QuranActivityBase) getActivity()).redirectTo(
                        (int) PagePersister.getPageOfVerse(currentVerse, UserPreferences.getInstance(getContext()).getMoshafId()).getPagenumberinmoshaf());
                // Playback restarts unless the reciter, the sura and the playing state all match.
                // Example: while reciter 5 plays sura 2, choosing reciter 5 and sura 2 again does
                // nothing, and choosing reciter 7 calls playFrom.
                if (!(reciterId == lastRecitorId && suraIndex == currentSurahId && ((QuranActivityBase) getActivity()).isPlaying()))
                    ((QuranActivityBase) getActivity()).playFrom(currentVerse.getIndex(), reciterId);
            }
        } else if ((requestCode == SettingsActivity.REQUEST_CODE || requestCode == 1015)) {
            //handle language change

            //validate languages
            LanguageHelper.changeLanguage(getActivity(), LanguageHelper.getLanguage(getContext()));

            //validate network connection
            InternetHelper.validateNetworkConnection(getActivity(), ((QuranActivityBase) getActivity()).mNetworkValidationCallback);

            // switch to moshaf mode for these home screen results
            if (requestCode == 1015) {
                // 1015 is the request code used when ib_library opens the home screen; only result
                // codes 1 and 2 switch back to the moshaf tab.
                if (resultCode == 1 ||
                        resultCode == 2) {
                    // check fires the listener only when the selection changes, so changeMode is
                    // also called directly in case the moshaf tab was already checked.
                    segmentedGroup.check(R.id.rdMoshaf);
                    mInteractionListener.changeMode(PagesMode.QURAN);
                }
            }
        } else if (requestCode == YoutubePlayerActivity.REQUEST_CODE) {
            if ((data != null)) {

                // Page 0 is used when the YouTube screen returns no page number.
                int pageNumber = data.getIntExtra("result.page.number", 0);
                mInteractionListener.redirectTo(pageNumber);
            }
        }

    }

    @Override
    public void showBars() {
        // The base class shows the bars first, then the search box takes focus and the YouTube
        // button appears.
        super.showBars();

        searchBox.requestFocus();
        youtubeFab.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBars(boolean triggerOnClick) {
        Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        // Only an open result list is cleared and faded out; the YouTube button is hidden and the
        // base class hides the bars in every case.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            clearSearch();
            recyclerView.startAnimation(myAnim);
            recyclerView.setVisibility(View.GONE);
        }
        youtubeFab.setVisibility(View.GONE);
        super.hideBars(triggerOnClick);
    }

    @Override
    public void setOverlayMode(BarsMode barsMode) {
        // In reciter mode the icon follows the playing state; while audio plays, the button's
        // enabled state and the spinner are left to preparePlayer and setBuffering.
        if (barsMode == OverlayBarsFragmentBase.BarsMode.RECITER) {
            if (mInteractionListener.isPlaying()) {
                mBtnPauseResume.setImageResource(ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_pause, R.drawable.ic_pause));
            } else {
                mBtnPauseResume.setImageResource(ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_play, R.drawable.ic_play));
                mBtnPauseResume.setEnabled(true);
                mPreparingIndicator.setVisibility(View.GONE);
            }

            // The reciter controls are refreshed each time reciter mode is set.
            initializeSpinner(getView());
            initializeRepeatingButton(getView());
            initializeDownloadButton();
        } else {
            // initialize
            mBtnPauseResume.setImageResource(ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_play, R.drawable.ic_play));
            mBtnPauseResume.setEnabled(true);
            mPreparingIndicator.setVisibility(View.GONE);
        }
        // bar mode
        soundBarLayout.setVisibility(View.VISIBLE);
        // Both branches end with the sound bar shown and the tab bar hidden.
        tabBarLayout.setVisibility(View.GONE);
        // The stored mode picks the title: the page's surah in NORMAL, the recited one otherwise.
        overlayMode = barsMode;
        setupTitleOfCurrentPage(getActivity(), Device.isTablet(getContext()));
    }

    @Override
    protected void preparePlayer(boolean replaySound) {
        // While a replay is being prepared the spinner runs and the button is disabled so it can't
        // be pressed twice; otherwise the spinner hides and the button is enabled again.
        if (replaySound) {
            // Visibility is set only if it is not already visible.
            if (mPreparingIndicator.getVisibility() != View.VISIBLE)
                mPreparingIndicator.setVisibility(View.VISIBLE);
            mPreparingIndicator.setIndeterminate(true);
        } else {
            mPreparingIndicator.setVisibility(View.GONE);
        }
        mBtnPauseResume.setEnabled(!replaySound);

    }

    @Override
    public void setBuffering(boolean buffering) {
        // Uses the same spinner as preparePlayer but leaves the play button's enabled state alone.
        if (buffering) {
            if (mPreparingIndicator.getVisibility() != View.VISIBLE)
                mPreparingIndicator.setVisibility(View.VISIBLE);
            mPreparingIndicator.setIndeterminate(true);
        } else {
            mPreparingIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any open annotation popup belongs to a row that the reload below replaces, so it is
        // dismissed first.
        super.onConfigurationChanged(newConfig);

        // dismiss the annotations popup menu
        if (AnnotationsAdapter.getPopupmenu() != null)
            AnnotationsAdapter.getPopupmenu().dismiss();
        if (getView() != null) {
            // Posting defers the reload until the view has handled the new configuration; it is
            // skipped when there is no view.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    reloadSearchResultOrAnnotations();
                }
            });
        }
    }

    /***
     * reload annotations or search results on configuration changes
     */
    private void reloadSearchResultOrAnnotations() {
        // A saved query wins over the annotations tab. For example, "light" typed before rotating
        // is put back and searched, while an empty query with the annotations tab checked shows
        // annotations. setText also fires the text watcher, which runs a search as well.
        if (currentSearchText != null && currentSearchText.length() > 0) {
            searchBox.setText(currentSearchText);
            search(getContext(), currentSearchText);
        } else if (checkedRadioButton == R.id.rdAnnotation) {
            showAnnotations();
            segmentedGroup.check(checkedRadioButton);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own ids first; the ids below belong to this overlay.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ib_library:
                // 1015 is matched in onActivityResult to handle the home screen's result.
                startActivityForResult(new Intent(getContext(), HomeActivity.class), 1015);
                break;
            case R.id.ib_settings:
                startActivityForResult(new Intent(getContext(), SettingsActivity.class), SettingsActivity.REQUEST_CODE);
                break;
            case R.id.viewerOverlayBarMenu:// open choose page activity
                // Started from the activity, so the index result goes to the activity and not to
                // this fragment's onActivityResult.
                getActivity().startActivityForResult(new Intent(getContext(), IndexActivity.class), IndexActivity.REQUEST_CODE);
                break;
            case R.id.viewerOverlayBarNightMode:
                // The new value is the stored one inverted; the icon changes at once, but the
                // theme changes only when the save callback reports.
                boolean updatedNightMode = !NightModePersistor.isNightMode(getContext());
                initializeNightModeButton(updatedNightMode);

                // save updated night mode
                NightModePersistor.update(getContext(), updatedNightMode, new NightModePersistor.DataCallbacks() {
                    @Override
                    public void onSaved(boolean updatedNightMode) {
                        ThemeHelper.changeTheme(getActivity(), updatedNightMode);
                    }
                });
                break;
            case R.id.fab_youtube:
                // Audio is stopped before the video screen opens.
                mInteractionListener.stop();
                Intent intent = new Intent(getContext(), YoutubePlayerActivity.class);
                // The page index is zero-based; for example, current page 1 is sent as 0.
                intent.putExtra("pageIndex", mInteractionListener.getCurrentPage() - 1);
                String fileName = "";
                // A mapping file is chosen for English, Persian or Arabic; for any other language
                // fileName stays empty and no file extra is sent.
                if (LanguageHelper.getLanguage(getContext()).getLanguageCode().equals("en")) {
                    fileName = "youtubePagesMapper_en.json";
                } else if (LanguageHelper.getLanguage(getContext()).getLanguageCode().equals("fa")) {
                    fileName = "youtubePagesMapper_fa.json";
                } else if (LanguageHelper.getLanguage(getContext()).getLanguageCode().equals("ar")) {
                    fileName = "youtubePagesMapper_ar.json";

                }
                if (!TextUtils.isEmpty(fileName))
                    intent.putExtra("arg_file_name", fileName);
                startActivityForResult(intent, YoutubePlayerActivity.REQUEST_CODE);
                break;
            case R.id.btnSoundPlayPauseResume:
                // With audio playing it pauses, in playing mode while paused it resumes, and
                // otherwise it starts from the first verse of the visible page with the stored
                // reciter.
                if (mInteractionListener != null && getView() != null) {
                    if (mInteractionListener.isPlaying()) {
                        mBtnPauseResume.setImageResource(ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_play, R.drawable.ic_play));
                        mInteractionListener.pause();
                    } else if (mInteractionListener.isPlayingMode()) {
                        mBtnPauseResume.setImageResource(ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_pause, R.drawable.ic_pause));
                        mInteractionListener.resume();
                    } else {
                        mBtnPauseResume.setImageResource(ThemeHelper.getDrawableResourceId(getContext(), R.attr.ic_pause, R.drawable.ic_pause));

                        Page visiblePage = PagePersister
                                .getPage(((QuranActivity) mInteractionListener).getCurrentPage(), UserPreferences.getInstance(getContext()).getMoshafId());
                        if (visiblePage == null) {
                            Log.e(TAG, "selected page not found!");
                        } else {
                            // The first verse of the visible page is where playback starts.
                            Verse selectedVers = visiblePage.getVerses().get(0);

                            VerseSelectionHelper.setSelectedVerse(selectedVers);
                            SoundBackgroundService.setPlayFromVerse(selectedVers);

                            mInteractionListener.playFrom(selectedVers.getIndex(), ApiPreferences.getInstance(getActivity()).getLong(ReciterID));
                            // The bars are toggled once playback has been started.
                            mInteractionListener.toggleBar();
                        }
                    }
                }
                break;
        }
    }

    /*
        -------------- utils --------------
     */

    private <T extends RecyclerView.Adapter> void replaceRecyclerWith(T adapter) {
        // Clearing the adapter first makes the list rebind even when the same adapter is set
        // again, as the search updates do with searchAdapter.
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);

        // The old decoration is removed on every swap so headers from different adapters don't
        // stack.
        recyclerView.removeItemDecoration(decor);
        if (adapter instanceof StickyHeaderAdapter) {
            decor = new StickyHeaderDecoration((StickyHeaderAdapter) adapter);
            recyclerView.addItemDecoration(decor);
        }

        // On a full data change the cached sticky headers are cleared so they are measured again
        // for the new rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                decor.clearHeaderCache();
            }
        });
    }

    public void updateSegmentControl() {
        // The default branch covers QURAN and any mode not listed; every branch hides the result
        // list.
        switch (UserPreferences.getInstance(getContext()).getPagesMode()) {
            default:
                segmentedGroup.check(R.id.rdMoshaf);
                recyclerView.setVisibility(View.GONE);
                break;
            case TAFSEER:
                segmentedGroup.check(R.id.rdTafseer);
                recyclerView.setVisibility(View.GONE);
                break;
            case TRANSLATION:
                segmentedGroup.check(R.id.rdTranslation);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    protected void setSearchAdapterAndDecor(final Context context) {
        // Clicking a result selects the verse and, only when a host listener exists, clears the
        // box, hides the list, closes the screen, jumps to the verse's page and restores the tab.
        searchAdapter = new SearchAdapter(context, new SearchItemClickListener() {
            @Override
            public void onItemClick(View view, Verse verse) {
                //assign selected verse
                VerseSelectionHelper.setSelectedVerse(verse);

                if (fragmentsInteractionListener != null) {
                    // clear search but not annotations
                    searchBox.getText().clear();
                    recyclerView.setVisibility(View.GONE);

                    fragmentsInteractionListener.finishScreen();
                    // The page is looked up for the verse in the current moshaf.
                    fragmentsInteractionListener.redirectToPage((int) PagePersister.getPageOfVerse(verse,
                            UserPreferences.getInstance(getContext()).getMoshafId()).getPagenumberinmoshaf());
                    updateSegmentControl();
                }

            }
        });
        replaceRecyclerWith(searchAdapter);
    }

    protected void setAnnotationsAdapterAndDecor(final List<Verse> allNote) {
        // An empty list shows a placeholder adapter with the no-content message instead of the
        // annotations adapter.
        if (allNote.size() == 0)
            replaceRecyclerWith(new EmptyRecyclerViewAdapter(getString(R.string.message_no_content), 0));
        else {
            annotationsAdapter = new AnnotationsAdapter(getContext(), allNote, null, new AnnotationsInteractionListener() {
                @Override
                public void finishScreen(Verse selectedVers) {
                    //assign selected verse
                    VerseSelectionHelper.setSelectedVerse(selectedVers);

                    if (fragmentsInteractionListener != null) {
                        // Here the adapter is detached instead of the search being cleared, then
                        // the screen closes and the verse's page opens.
                        recyclerView.setAdapter(null);
                        recyclerView.setVisibility(View.GONE);

                        fragmentsInteractionListener.finishScreen();
                        fragmentsInteractionListener.redirectToPage((int) PagePersister.getPageOfVerse(selectedVers,
                                UserPreferences.getInstance(getContext()).getMoshafId()).getPagenumberinmoshaf());
                        updateSegmentControl();
                    }
                }
            }, new ItemOptionsInteractionListener() {
                @Override
                public void editNote(Verse selectedVerse) {
                    // The list is reloaded when the dialog is dismissed, whether or not the note
                    // was changed.
                    if (selectedVerse != null) {
                        AddNoteDialog addNoteDialog = new AddNoteDialog(getActivity(), selectedVerse);
                        addNoteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                updateAnnotations(VersePersister.getAnnotatedVerses());
                            }
                        });
                        addNoteDialog.show();
                    }
                }

                @Override
                public void deleteNote(Verse selectedVerse) {
                    // Deletes the note, then reloads all annotated verses so the list matches
                    // storage.
                    VersePersister.deleteNote(selectedVerse);
                    updateAnnotations(VersePersister.getAnnotatedVerses());
                }

                @Override
                public void deleteFavourite(Verse selectedVerse) {
                    // Deletes the favourite, then reloads all annotated verses.
                    VersePersister.deleteFavourite(selectedVerse);
                    updateAnnotations(VersePersister.getAnnotatedVerses());
                }
            });
            replaceRecyclerWith(annotationsAdapter);
        }
    }

    /**
     * Called from the annotation adapter's own callbacks, so annotationsAdapter is set when the
     * list is non-empty; an emptied list is swapped for the placeholder.
     */
    private void updateAnnotations(final List<Verse> allNote) {
        if (allNote.size() == 0)
            replaceRecyclerWith(new EmptyRecyclerViewAdapter(getString(R.string.message_no_content), 0));
        else {
            annotationsAdapter.updateList(allNote);
        }
    }

    /*
        ----------- user interaction ---------
     */

    private void search(final Context context, final String query) {
        // searchAdapter is made in onCreateView. Each result update puts it back into the
        // list and clears the tab selection.
        SearchHelper.search(context, query, searchAdapter, new SearchHelper.SearchHelperActions() {
            @Override
            public void onResultsUpdated(int size) {
                // Any results update makes the list visible.
                if (recyclerView.getVisibility() == View.GONE)
                    recyclerView.setVisibility(View.VISIBLE);

                disableCheckChanged = true;
                segmentedGroup.clearCheck();
                disableCheckChanged = false;
                replaceRecyclerWith(searchAdapter);
            }

            @Override
            public void onResultsCleared() {
                recyclerView.setVisibility(View.GONE);
                // Results cleared: the list hides and the last user-checked tab is checked again.
                segmentedGroup.check(checkedRadioButton);
            }

            @Override
            public void onFirstTime() {
                setSearchAdapterAndDecor(context);
            }
        });
        // Stored after the search is started, whatever its result, so a rebuild can replay it.
        currentSearchText = query;
    }

    private void showAnnotations() {
        // Annotated verses are read again from storage each time the tab is shown.
        if (recyclerView.getVisibility() == View.GONE)
            recyclerView.setVisibility(View.VISIBLE);
        setAnnotationsAdapterAndDecor(VersePersister.getAnnotatedVerses());
    }

    /**
     * Package-private; fills the search adapter with a titled verse list and its surahs and puts
     * it in the list.
     */
    void changeDataList(String title, List<Verse> dataList, List<Surah> surahList) {
        searchAdapter.setSearchList(title, dataList, surahList);
        replaceRecyclerWith(searchAdapter);
    }

    private void initializeSegmentControl(View view) {
        segmentedGroup = (SegmentedGroup) view.findViewById(R.id.segmentMode);
        // The stored mode is checked and sent to the activity before the listener is set, so this
        // first check does not run the listener; mInteractionListener must already be set when the
        // view is created.
        updateSegmentControl();
        PagesMode checkedPageMode = UserPreferences.getInstance(getContext()).getPagesMode();
        mInteractionListener.changeMode(checkedPageMode);
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Set only while onResultsUpdated clears the selection.
                if (disableCheckChanged) return;

                // Stored before the cases so reloads and cleared searches can restore this tab.
                checkedRadioButton = checkedId;

                Log.d(TAG, "onCheckedChanged: checkedId: " + checkedId);

                // Any tab change clears the search box and closes the keyboard.
                clearSearch();

                switch (checkedId) {
                    case R.id.rdMoshaf:
                        UserPreferences.getInstance(getContext()).setPagesMode(PagesMode.QURAN);
                        mInteractionListener.changeMode(PagesMode.QURAN);
                        // updateSegmentControl also hides the result list after the mode change.
                        updateSegmentControl();
                        break;
                    case R.id.rdTafseer:
                        UserPreferences.getInstance(getContext()).setPagesMode(PagesMode.TAFSEER);
                        mInteractionListener.changeMode(PagesMode.TAFSEER);
                        updateSegmentControl();
                        break;
                    case R.id.rdTranslation:
                        UserPreferences.getInstance(getContext()).setPagesMode(PagesMode.TRANSLATION);
                        mInteractionListener.changeMode(PagesMode.TRANSLATION);
                        updateSegmentControl();
                        break;
                    case R.id.rdAnnotation:
                        // The annotations tab lists annotated verses in the overlay and leaves the
                        // pages mode unchanged.
                        showAnnotations();
                        break;
                }
            }
        });
    }

    private void clearSearch() {
        // The list is hidden only when there was text; the keyboard is closed and focus cleared in
        // every case.
        if (searchBox.getText().length() > 0) {
            searchBox.getText().clear();
            recyclerView.setVisibility(View.GONE);
        }
        Keyboard.close(getActivity());
        searchBox.clearFocus();
    }

    /**
     * update night mode image button for a give night mode condition
     *
     * @param isNightMode whether night mode on or off
     */
    private void initializeNightModeButton(boolean isNightMode) {
        if (isNightMode) {
            mNightModeButton.setImageResource(R.drawable.ic_night_active);
        } else {
            mNightModeButton.setImageResource(R.drawable.ic_night);
        }
    }

}
