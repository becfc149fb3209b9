/*
 * Draws the overlay bars over the page viewer: a top bar, and bottom bars holding a page slider
 * plus either the normal tab bar or the recitation sound bar, which setOverlayMode swaps with
 * animations. It reaches the host activity through HomeInteractionListener, set in onAttach and
 * cleared in onDetach, and shares the play-from and play-to verses with SoundBackgroundService as
 * static state. Two broadcast receivers live between onResume and onPause, and EventBus delivers
 * download events between onStart and onStop; both feed the download button and progress ring.
 * Views are looked up in onActivityCreated, so the view-based methods need that step to have run
 * first.
 */
package com.developer.quran.ui.viewer.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.BookmarksPersistor;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.logic.download.DownloadManager;
import com.developer.quran.logic.download.ReciterFileManager;
import com.developer.quran.logic.events.DownloadCompletedEvent;
import com.developer.quran.logic.events.DownloadFailedEvent;
import com.developer.quran.logic.events.DownloadPreparingEvent;
import com.developer.quran.logic.events.DownloadProgressEvent;
import com.developer.quran.logic.network.InternetHelper;
import com.developer.quran.logic.permissions.PermissionCallback;
import com.developer.quran.logic.permissions.RuntimePermission;
import com.developer.quran.logic.player.SoundBackgroundService;
import com.developer.quran.ui.components.index.IndexActivity;
import com.developer.quran.ui.components.readers.ReaderAdapter;
import com.developer.quran.ui.components.share.VersesAdapter;
import com.developer.quran.ui.components.sound.ReciteRepeatingDialog;
import com.developer.quran.ui.components.sound.SoundTimerBottomSheetDialog;
import com.developer.quran.ui.components.sound.SoundTimerDialog;
import com.developer.quran.ui.components.userAnnotations.AnnotationsActivity;
import com.developer.quran.ui.viewer.HomeInteractionListener;
import com.developer.quran.ui.viewer.QuranActivity;
import com.developer.quran.utils.VerseSelectionHelper;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.ApiPreferences;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.ReciterPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.utils.ui.CustomFont;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Abstract base whose subclasses supply preparePlayer and setBuffering; it is its own click
 * listener, so the buttons wired in initializeViews all go through the single onClick switch.
 */
public abstract class OverlayBarsFragmentBase extends Fragment implements View.OnClickListener {
    public static final String TAG = OverlayBarsFragmentBase.class.getSimpleName();
    /**
     * Milliseconds to wait after the finger leaves the page slider before the surah popup is
     * dismissed; Timer.schedule takes this as a delay in ms.
     */
    private static final long POPUP_HIDE_DELAY = 850;
    /**
     * Key under which ApiPreferences stores the selected reciter's index as a long; read when
     * looking up audio tracks and building the reciter spinner, written when that spinner changes.
     */
    public static String ReciterID = "reciterid";
    public static String TafseerMode="TafseerMode";
    /**
     * Adapters of the from and to verse spinners; toAdapter is kept and refilled with
     * setDataSourse when the from verse changes.
     */
    VersesAdapter fromAdapter;
    VersesAdapter toAdapter;

    /**
     * The sound bar and the tab bar share the bottom slot; setOverlayMode slides one out and the
     * other in and flips their visibility.
     */
    View soundBarLayout;
    RelativeLayout tabBarLayout;
   /**
    * Host activity as listener; null after onDetach, which is why most click handlers check it
    * before use.
    */
   public HomeInteractionListener mInteractionListener;
    private View topBarView;
    private View bottomBarsView;
    private PopupWindow seekBarPopup;
    /**
     * Display size in pixels and density, refreshed by initializeDisplayMetrics and used by
     * updatePopup to size and place the slider popup.
     */
    private Point displaySize;
    private float density;
    /**
     * Pending dismissal of the slider popup; cancelled when a new drag starts so the popup does
     * not vanish mid-drag.
     */
    private TimerTask hidePopupTimerTask;
    private ImageButton btnPauseResume;
    /**
     * Last mode passed to setOverlayMode; null until the first call, so that first call always
     * counts as a change and runs the slide animation.
     */
    protected BarsMode overlayMode;
    /**
     * Position of the play-from verse in verseList; the from spinner listener compares against it
     * to ignore callbacks that select the same position.
     */
    int from = 0;
    /**
     * Verses of the play-from verse's surah; toVerseList is the part of it from the play-from
     * verse to the surah's end and backs the to spinner.
     */
    List<Verse> verseList = new ArrayList<>();
    List<Verse> toVerseList = new ArrayList<>();
    Spinner fromAyaSpn;
    Spinner toAyaSpn;
    Spinner reciterSpn;
    ReaderAdapter readerAdapter;
    /**
     * Reciters with timings for the current surah, in the same order as the reciter spinner's
     * positions.
     */
    List<audio_reciters> audio_reciters;
    private BroadcastReceiver networkStatusReceiver;
    protected BroadcastReceiver mReciterActionsReceiver;
    protected ImageButton downloadButton;
    protected CircleProgressView ringProgressBar;
    /**
     * Keeps the sound bar up while a reciter switch is under way: set by forceReciterMode and the
     * reciter spinner, cleared on the start and error broadcasts. While set, NORMAL requests do
     * not animate back to the tab bar.
     */
    protected boolean isForceReciterMode;

    /**
     * Returns the concrete OverlayBarsFragment subclass, since this base class is abstract.
     */
    public static OverlayBarsFragment newInstance() {
        return new OverlayBarsFragment();
    }

    public void updateTheme(){
        Log.d("dd","---Overlay--");
        ThemeHelper.applyTheme(getActivity());
    }

    /**
     * Only sets the flag; the bars change on the next setOverlayMode or onResume, where the flag
     * makes onResume pick RECITER even when not in playing mode.
     */
    public void forceReciterMode() {
        isForceReciterMode = true;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_viewer_overlay, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On each connectivity change, if the Wi-Fi-only setting is on and the mobile network is
        // connected or connecting, every download is stopped and the button is refreshed so the
        // ring gives way to the download button again.
        networkStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // A null NetworkInfo, on devices without mobile data, counts as not connected.
                boolean bIsMobileNetworkConnected = (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting());

                if (SettingsPersistor.isWifiOnly(getContext()) && bIsMobileNetworkConnected) {
                    DownloadManager.getInstance().stopAllDownloads();
                    initializeDownloadButton();
                }
            }
        };

        // Dispatches on the key_broadcast_action extra; an unknown action, or the empty default
        // when the extra is missing, matches no case and does nothing.
        mReciterActionsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("reciter_broadcast_actions")) {
                    String action = intent.getExtras().getString("key_broadcast_action", "");
                    Log.d(TAG, "player>broadcast> received: " + action);
                    switch (action) {
                        // Preparing and prepared map to preparePlayer(true) and
                        // preparePlayer(false) in the subclass.
                        case "action_reciter_preparing":
                            preparePlayer(true);
                            Log.d("broadcast", "PREPARING");
                            break;
                        case "action_reciter_prepared":
                            preparePlayer(false);
                            Log.d("broadcast", "PREPARED");
                            break;
                        case "action_reciter_start":
                            // Playback has begun, so the reciter switch is over and force mode
                            // ends.
                            setOverlayMode(OverlayBarsFragmentBase.BarsMode.RECITER);
                            isForceReciterMode = false;
                            Log.d("broadcast", "Start");
                            break;
                        case "action_is_reciting":
                            // Checked first because setOverlayMode(RECITER) rebuilds spinners and
                            // buttons even when the mode is unchanged; repeated reciting
                            // broadcasts would otherwise redo that each time.
                            if (getOverlayMode() != BarsMode.RECITER) {
                                Log.d("broadcast", "reciting");
                                setOverlayMode(OverlayBarsFragmentBase.BarsMode.RECITER);
                            }
                            break;
                        case "action_reciter_stop":
                            Log.d("broadcast", "Stop");
                            // If force mode is still set, this call does not animate back to the
                            // tab bar; the repeat settings are reset either way.
                            setOverlayMode(OverlayBarsFragmentBase.BarsMode.NORMAL);
                            // reset the registered reciting settings to default
                            ReciteRepeatingDialog.resetRepeatingSettings();
                            break;
                        case "action_reciter_error":
                            // Force mode is cleared before setOverlayMode(NORMAL), so the sound
                            // bar is hidden even after a reciter change. The spinners are rebuilt
                            // from the current play-from verse.
                            Log.d("broadcast", "Error");
                            isForceReciterMode = false;
                            setOverlayMode(OverlayBarsFragmentBase.BarsMode.NORMAL);
                            initializeSpinner(getView());
                            break;
                        case "action_reciter_buffering":
                            // The buffering flag comes from the extra; a missing extra reads as
                            // false.
                            setBuffering(intent.getBooleanExtra("arg_buffering_status", false));
                            break;
                    }
                }
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeDisplayMetrics();
        initializeViews(getActivity(), getView());
    }

    /**
     * Reuses the same Point and fills it with the display size; density is the dp-to-pixel factor,
     * e.g. 2.0 makes the 180dp popup width 360 pixels.
     */
    public void initializeDisplayMetrics() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        if (displaySize == null) {
            displaySize = new Point();
        }
        display.getSize(displaySize);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initializeDisplayMetrics();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isTablet = Device.isTablet(getActivity());
        initializeDownloadButton();
        setupBookmarkOfCurrentPage(getActivity(), isTablet);
        setupTitleOfCurrentPage(getActivity(), isTablet);
        setupPageNumOfCurrentPage(getActivity(), isTablet);
        if (mInteractionListener != null) {
            setOverlayMode(!mInteractionListener.isPlayingMode() && !isForceReciterMode ? BarsMode.NORMAL : BarsMode.RECITER);
        }

        // The connectivity receiver uses a regular context registration; reciter actions arrive
        // through LocalBroadcastManager with the action reciter_broadcast_actions. Both are
        // unregistered in onPause.
        getContext().registerReceiver(
                networkStatusReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                mReciterActionsReceiver, new IntentFilter("reciter_broadcast_actions"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that was not registered throws IllegalArgumentException, so
        // these calls must stay paired with the registrations in onResume.
        getContext().unregisterReceiver(networkStatusReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReciterActionsReceiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mInteractionListener = (HomeInteractionListener) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSoundNext:
                if (mInteractionListener != null) {
                    mInteractionListener.reciteNextVerse();
                }
                break;
            case R.id.btnSoundPauseResume:
                if (mInteractionListener != null && getView() != null) {
                    // The icon shows the action available next: the play icon after pausing, the
                    // pause icon after resuming.
                    if (mInteractionListener.isPlaying()) { // playing :: now you can pause
                        btnPauseResume.setImageResource(R.drawable.ic_play);
                        mInteractionListener.pause();
                    } else { // paused :: now you can play
                        btnPauseResume.setImageResource(R.drawable.ic_pause);
                        mInteractionListener.resume();
                    }
                }
                break;
            case R.id.btnSoundPrev:
                if (mInteractionListener != null) {
                    // previous track
                    mInteractionListener.recitePreviousVerse();
                }
                break;
            case R.id.btnSoundStop:
                if (mInteractionListener != null) {
                    // The bars are toggled first; stop is called only when the listener reports
                    // playing mode.
                    mInteractionListener.toggleBar();

                    // stop playing
                    if (mInteractionListener.isPlayingMode()) {
                        mInteractionListener.stop();
                    }
                }
                break;
            case R.id.downloadBtn:
                // Requests WRITE_EXTERNAL_STORAGE with request code 123; once granted and the
                // network check passes, the track for the play-from verse and stored reciter is
                // queued. A network error shows a toast; a denial only logs.
                Log.d(TAG, "download>> pressed, checking permissions!");
                RuntimePermission.hasPermission(
                        getActivity(), R.string.permission_rationale,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, 123,
                        new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Log.d(TAG, "permission>> GRANTED");

                                InternetHelper.validateNetworkConnection(getContext(), new InternetHelper.NetworkValidationResponse() {
                                    @Override
                                    public void success() {
                                        // PERMISSION GRANTED >> start the download
                                        audio_tracks audio_track;
                                        Verse selectedVerse = SoundBackgroundService.getPlayFromVerse();
                                        if (selectedVerse != null) {
                                            // 1. get the play-from verse, whose surah the button shows, and reciter
                                            audio_track = AudioTrackPersister.getAudioTrack(selectedVerse, (int) ApiPreferences.getInstance(getActivity()).getLong(ReciterID));

                                            if (audio_track != null) {
                                                // 2. call download manager
                                                DownloadManager.getInstance().download(getContext(), audio_track);
                                                // Refreshed right after queueing so the button gives
                                                // way to the ring if DownloadManager already reports
                                                // this track as downloading.
                                                initializeDownloadButton();
                                            } else {
                                                Log.e(TAG, "audio_track = null");
                                            }
                                        } else {
                                            Log.e(TAG, "selected verse = null");
                                        }
                                    }

                                    @Override
                                    public void error(String msg) {
                                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onDenied() {
                                Log.d(TAG, "permission>> DENIED");
                            }
                        });

                break;

            case R.id.repeatBtn:
                // The repeat dialog may change the repeating flag, so on dismiss the repeat
                // button's selected state is read again.
                if (mInteractionListener != null) {
                    ReciteRepeatingDialog dialog = new ReciteRepeatingDialog(getContext(), mInteractionListener);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            initializeRepeatingButton(getView());
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.timerBtn:
                if (mInteractionListener != null) {
                    // A boolean resource picks the bottom sheet or the plain dialog, so resource
                    // qualifiers decide per configuration.
                    if (getResources().getBoolean(R.bool.Is_bottomSheet_dialog))
                        new SoundTimerBottomSheetDialog(getActivity(), mInteractionListener).show();
                    else new SoundTimerDialog(getActivity(), mInteractionListener).show();
                }
                break;
            case R.id.viewerOverlayBarIndex:
                // Started from the activity, so the index's result, and 1002 below,
                // goes to the activity, not to this fragment.
                getActivity().startActivityForResult(new Intent(getContext(), IndexActivity.class), IndexActivity.REQUEST_CODE);
                break;
            case R.id.viewerOverlayBarSearch:
                if (mInteractionListener != null) {
                    mInteractionListener.openSearch();
                }
                break;
            case R.id.viewerOverlayBarBookmark:
                getActivity().startActivityForResult(new Intent(getContext(), AnnotationsActivity.class), 1002);
                break;
            case R.id.viewerOverlayBarPlay:
                // Starts recitation from the first verse of the current page in the user's moshaf
                // with the stored reciter; the cast requires the host to be a QuranActivity. A
                // missing page logs and returns without toggling the bars.
                if (mInteractionListener != null) {

                    Page page = PagePersister.getPage(((QuranActivity) mInteractionListener).getCurrentPage(),
                            UserPreferences.getInstance(getContext()).getMoshafId());

                    if (page == null) {
                        Log.e(TAG, "selected page not found!");
                        return;
                    }
                    Verse verse = page.getVerses().get(0);
                    // The verse is set both as the selected verse and as the service's play-from
                    // verse before playFrom is called.
                    VerseSelectionHelper.setSelectedVerse(verse);
                    SoundBackgroundService.setPlayFromVerse(verse);
                    mInteractionListener.playFrom(verse.getIndex(),
                            ApiPreferences.getInstance(getActivity()).getLong(ReciterID));
                    mInteractionListener.toggleBar();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Flips the bookmark of the current page and sets the icon to match
     * setupBookmarkOfCurrentPage: ic_add_bookmark when bookmarked, ic_bookmarks when not. Does
     * nothing before the view exists.
     */
    public void toggleBookmarkOfCurrentPage(FragmentActivity context) {
        if (getView() == null) {
            return;
        }
        int currentPage = ((QuranActivity) mInteractionListener).getCurrentPage();
        ImageButton imageButton = (ImageButton) getView().findViewById(R.id.viewerOverlayBarBookmark);
        if (BookmarksPersistor.isBookmark(context, currentPage)) {
            BookmarksPersistor.removeBookmark(context, currentPage);
            imageButton.setImageResource(R.drawable.ic_bookmarks);
        } else {
            BookmarksPersistor.addBookmark(context, currentPage);
            imageButton.setImageResource(R.drawable.ic_add_bookmark);
        }
    }

    /**
     * Sets the bookmark icon from the stored bookmark state of the current page without changing
     * it.
     */
    public void setupBookmarkOfCurrentPage(FragmentActivity context, boolean isTablet) {
        if (getView() == null) {
            return;
        }
        int currentPage = ((QuranActivity) mInteractionListener).getCurrentPage();
        ImageButton imageButton = (ImageButton) getView().findViewById(R.id.viewerOverlayBarBookmark);
        if (BookmarksPersistor.isBookmark(context, currentPage)) {
            imageButton.setImageResource(R.drawable.ic_add_bookmark);
        } else {
            imageButton.setImageResource(R.drawable.ic_bookmarks);
        }
    }

    /**
     * The title is the translated name of a surah: in NORMAL mode the surah of the page's first
     * verse, otherwise the play-from verse's surah; an empty string when no verse is found.
     */
    public void setupTitleOfCurrentPage(FragmentActivity context, boolean isTablet) {
        if (getView() == null) {
            return;
        }
        int currentPage = ((QuranActivity) mInteractionListener).getCurrentPage();
        if (isTablet) {
            // On tablets the page number is lowered by one, e.g. current page 10 takes its title
            // from page 9, the page shown in the odd-number label.
            currentPage--;
        }
        TextView titleView = (TextView) getView().findViewById(R.id.viewerOverlayBarTitle);

        Verse verse;
        if (getOverlayMode() == BarsMode.NORMAL) {
            verse = VersePersister.getFirstVerse(UserPreferences.getInstance(getContext()).getMoshafId(), currentPage);
        } else {
            verse = SoundBackgroundService.getPlayFromVerse();
        }

        titleView.setText(verse == null ? "" : getSurahTranslation(verse.getSurah()));
        titleView.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));
    }

    private String getSurahTranslation(Surah surah) {
        // The translation uses the app's language code from LanguageHelper.
        return SurahPersister.getTitleTranslation(surah, LanguageHelper.getLanguage(getActivity()).getLanguageCode());
    }

    public void setupPageNumOfCurrentPage(FragmentActivity context, boolean isTablet) {
        View mainView = getView();
        if (mainView == null) {
            return;
        }

        int currentPage = ((QuranActivity) mInteractionListener).getCurrentPage();

        // Tablets show two page labels, e.g. current page 10 gives 9 and 10; phones use the single
        // label filled by updateValues.
        if (isTablet) {
            TextView textView1 = (TextView) mainView.findViewById(R.id.tvPageNumOdd);
            TextView textView2 = (TextView) mainView.findViewById(R.id.tvPageNumEven);

            textView1.setText(String.valueOf(currentPage - 1));
            textView2.setText(String.valueOf(currentPage));

            textView1.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));
            textView2.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));
        } else {
            updateValues(mainView, currentPage);
        }
    }

    /**
     * Builds the spinners first, then looks up the bars, creates the slider popup once and wires
     * the click handlers. The popup content is inflated with mainView only for layout parameters
     * and is not attached to it.
     */
    private void initializeViews(FragmentActivity activity, View mainView) {
        initializeSpinner(mainView);
        topBarView = mainView.findViewById(R.id.viewerOverlayBar);
        bottomBarsView = mainView.findViewById(R.id.viewerOverlayBottomBars);
        tabBarLayout = (RelativeLayout) mainView.findViewById(R.id.viewerOverlayTabBarLayout);
        seekBarPopup = new PopupWindow(getContext());
        seekBarPopup.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.view_seekbar_popup, (ViewGroup) mainView, false));
        CustomFont.setFont(getContext(), seekBarPopup.getContentView(), "fontCustom/DroidKufi-Regular.ttf");
        seekBarPopup.setBackgroundDrawable(null);

        initializeSeekBar(mainView);

        soundBarLayout = mainView.findViewById(R.id.viewerOverlaySoundBarLayout);

        ImageButton btnSoundNext = (ImageButton) mainView.findViewById(R.id.btnSoundNext);
        btnPauseResume = (ImageButton) mainView.findViewById(R.id.btnSoundPauseResume);
        ImageButton btnSoundPrev = (ImageButton) mainView.findViewById(R.id.btnSoundPrev);
        ImageButton btnSoundStop = (ImageButton) mainView.findViewById(R.id.btnSoundStop);
        ImageButton btnPlayBtn = (ImageButton) mainView.findViewById(R.id.viewerOverlayBarPlay);
        ImageButton timerBtn = (ImageButton) mainView.findViewById(R.id.timerBtn);
        ImageButton repeatBtn = (ImageButton) mainView.findViewById(R.id.repeatBtn);
        // getView() here is the same view as mainView.
        initializeRepeatingButton(getView());
        ringProgressBar = (CircleProgressView) mainView.findViewById(R.id.cpv_downloadProgress);
        // The ring spins from the start; whether it is seen is decided by initializeDownloadButton
        // and the download events.
        ringProgressBar.spin();
        downloadButton = (ImageButton) mainView.findViewById(R.id.downloadBtn);

        downloadButton.setOnClickListener(this);
        btnPauseResume.setOnClickListener(this);
        btnSoundStop.setOnClickListener(this);
        btnSoundNext.setOnClickListener(this);
        btnSoundPrev.setOnClickListener(this);
        btnPlayBtn.setOnClickListener(this);
        timerBtn.setOnClickListener(this);
        repeatBtn.setOnClickListener(this);

        ImageButton viewerBarMenuButton = (ImageButton) mainView.findViewById(R.id.viewerOverlayBarMenu);
        ImageButton viewerBarBookmarkButton = (ImageButton) mainView.findViewById(R.id.viewerOverlayBarBookmark);
        ImageButton viewerBarSearchButton = (ImageButton) mainView.findViewById(R.id.viewerOverlayBarSearch);
        ImageButton viewerBarIndexButton = (ImageButton) mainView.findViewById(R.id.viewerOverlayBarIndex);
        // These top bar buttons are null-checked so a layout without them does not throw.
        if (viewerBarMenuButton != null) {
            viewerBarMenuButton.setOnClickListener(this);
        }
        if (viewerBarBookmarkButton != null) {
            viewerBarBookmarkButton.setOnClickListener(this);
        }
        if (viewerBarSearchButton != null) {
            viewerBarSearchButton.setOnClickListener(this);
        }
        if (viewerBarIndexButton != null) {
            viewerBarIndexButton.setOnClickListener(this);
        }
    }
    /**
     * Called from the reciter broadcast receiver with true while preparing and false once
     * prepared.
     */
    protected abstract void preparePlayer(boolean isPreparing);
    public abstract void setBuffering(boolean shown);
    /**
     * The repeat button's selected state mirrors the listener's repeating flag; this needs
     * mInteractionListener to be non-null.
     */
    protected void initializeRepeatingButton(View rootView) {
        if(rootView==null) return; // the fragment view may not be created yet
        ImageButton repeatBtn = (ImageButton) rootView.findViewById(R.id.repeatBtn);
        repeatBtn.setSelected(mInteractionListener.isRepeating());
    }
    public void toggleBars() {
        // Ignored while the top bar still has a view animation attached, so taps during a slide do
        // not start a second one.
        if (topBarView.getAnimation() == null) {
            if (topBarView.getVisibility() == View.VISIBLE) {
                hideBars(true);
            } else {
                showBars();
            }
        }
    }
    // ========================================================================================================
    public void setOverlayMode(BarsMode overlayMode) {

        AnimatorSet transition = new AnimatorSet();

        if (overlayMode == BarsMode.RECITER) { // attempt to show reciter layout
            Log.d("fragment", "<BARS> show reciter");
            if (this.overlayMode != overlayMode) {
                // Slides the tab bar down by its own height, e.g. 0 to 56 pixels for a 56-pixel
                // bar; before layout the height is 0 and nothing moves.
                ObjectAnimator hideTabLayoutAnim = ObjectAnimator.ofFloat(tabBarLayout, "translationY", 0, tabBarLayout.getHeight());
                hideTabLayoutAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Log.d("fragment", "<BARS> show reciter --END--");
                        // The visibility swap happens when the first slide ends, so the sound bar
                        // is visible just before its own slide-in plays.
                        soundBarLayout.setVisibility(View.VISIBLE);
                        tabBarLayout.setVisibility(View.GONE);
                    }
                });

                ObjectAnimator showReciterLayoutAnim = ObjectAnimator.ofFloat(soundBarLayout, "translationY", soundBarLayout.getHeight(), 0);
                // sequentially do the animations
                transition.playSequentially(hideTabLayoutAnim, showReciterLayoutAnim);
                transition.start();
            }

            initializeSpinner(getView());
            // change the play button to correct state (play, pause)
            if (mInteractionListener.isPlaying()) {
                btnPauseResume.setImageResource(R.drawable.ic_pause);
            } else {
                btnPauseResume.setImageResource(R.drawable.ic_play);
            }

            initializeRepeatingButton(getView());
            initializeDownloadButton();
        } else {
            if (!isForceReciterMode && overlayMode == BarsMode.NORMAL && overlayMode != this.overlayMode) { // dont show normal menu if you are in force reciter mode
                Log.d("fragment", "<BARS> show normal");
                // 1. hide play bar
                ObjectAnimator hideReciterLayoutAnim = ObjectAnimator.ofFloat(soundBarLayout, "translationY", 0, soundBarLayout.getHeight());

                // Mirrors the RECITER case: the tab bar becomes visible when the sound bar's
                // slide-out ends, just before the tab bar slides in.
                hideReciterLayoutAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Log.d("fragment", "<BARS> show normal --END--");
                        soundBarLayout.setVisibility(View.GONE);
                        tabBarLayout.setVisibility(View.VISIBLE);
                    }
                });

                // 2. show regular panel
                ObjectAnimator showTabLayoutAnim = ObjectAnimator.ofFloat(tabBarLayout, "translationY", tabBarLayout.getHeight(), 0);
                // 3. sequentially do the animations
                transition.playSequentially(hideReciterLayoutAnim, showTabLayoutAnim);
                transition.start();
            }else if(isForceReciterMode){
                initializeDownloadButton();
            }
        }

        this.overlayMode = overlayMode;
        setupTitleOfCurrentPage(getActivity(), Device.isTablet(getContext()));
    }

    /**
     * Shows one of three states for the play-from verse's track with the stored reciter:
     * downloaded hides both controls, downloading shows only the ring, otherwise only the button.
     * With no verse the button is hidden and the ring left as it was; with no track nothing
     * changes.
     */
    public void initializeDownloadButton() {
        Verse selectedVerse = SoundBackgroundService.getPlayFromVerse();
        Log.d(TAG, "> selectedVerse not null? " + (selectedVerse != null));
        if (selectedVerse != null) {
            Log.d(TAG, "download>>> initializeDownloadButton: ENABLE");
            audio_tracks audioTrack = AudioTrackPersister.getAudioTrack(selectedVerse, (int) ApiPreferences.getInstance(getActivity()).getLong(ReciterID));
            Log.d(TAG, "> audioTrack not null? " + (audioTrack != null));
            if (audioTrack != null) {
                // STEP 1: check if this audio_track is downloaded or no
                if (ReciterFileManager.isTrackDownloaded(audioTrack)) {
                    // already downloaded: hide the download button and the progress ring
                    Log.d(TAG, "download>>> initializeDownloadButton: Downloaded: " + audioTrack.getSura().getSearchtext());
                    downloadButton.setVisibility(View.INVISIBLE);
                    ringProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    // STEP 2: check if this audio track is downloading or no
                    if (DownloadManager.getInstance().isDownloadingNow((int) audioTrack.getReciter().getIndex(), (int) audioTrack.getSura().getIndex())) {
                        Log.d(TAG, "download>>> initializeDownloadButton: Downloading: " + audioTrack.getSura().getSearchtext());
                        ringProgressBar.setVisibility(View.VISIBLE);
                        downloadButton.setVisibility(View.INVISIBLE);
                    } else {
                        // STEP 3: this audio track is neither downloaded nor being downloaded
                        Log.d(TAG, "download>>> initializeDownloadButton: not downloaded: " + audioTrack.getSura().getSearchtext());
                        downloadButton.setVisibility(View.VISIBLE);
                        ringProgressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            downloadButton.setVisibility(View.INVISIBLE);
            Log.d(TAG, "download>>> initializeDownloadButton: DISABLE");
        }
    }

    public BarsMode getOverlayMode() {
        return overlayMode;
    }

    // =============================================================================================
    private void initializeSeekBar(View mainView) {
        SeekBar seekBar = (SeekBar) mainView.findViewById(R.id.pages_slider_horizontal_seekBar);
        seekBar.setMax(PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId()) - 1); // 1st page in absolute count will be the '0', thats why, we have subtracted.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                updateValues(mainView, i + 1); // 1st page in absolute count will be the '0', thats why, we have incremented.
                // The label updates on every change, including setProgress calls, but updatePopup
                // returns early unless the change came from the user.
                updatePopup(mainView.findViewById(R.id.floatingPopupContainer), seekBar, b);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (hidePopupTimerTask != null) {
                    hidePopupTimerTask.cancel();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Navigation happens only on release, not on every progress step of the drag.
                mInteractionListener.redirectTo(seekBar.getProgress() + 1); // 1st page in absolute count will be the '0', thats why, we have incremented.
                hidePopupTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs on the Timer's thread, so the dismissal is posted to the
                        // UI thread, and skipped when the fragment is no longer attached.
                        final FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (seekBarPopup.isShowing()) {
                                    seekBarPopup.dismiss();
                                }
                            }
                        });
                    }
                };

                // A new Timer is created for each release; the task can still be cancelled through
                // hidePopupTimerTask when the next drag starts.
                Timer timer = new Timer();
                timer.schedule(hidePopupTimerTask, POPUP_HIDE_DELAY);
            }
        });

        // Starts the slider at the current page; a listener callback from setProgress has fromUser
        // false, so no popup appears.
        int currentPage = ((QuranActivity) mInteractionListener).getCurrentPage();
        updateValues(mainView, currentPage);
        seekBar.setProgress(currentPage - 1); // 1st page in absolute count will be the '0', thats why, we have subtracted.
    }
    /**
     * Sizes come in dp and are scaled by density; e.g. at 2.0 the text is 360 by 76 pixels and the
     * container 160 pixels tall. The popup shows the surah names of the page under the slider.
     */
    private void updatePopup(View mainView, SeekBar seekBar, boolean fromUser) {
        int popupWidth = (int) (180 * density);
        int popupHeight = (int) (38 * density);
        int popupContainerHeight = (int) (80 * density);
        int bottomMarginValue = (int) (3 * density);


        if (seekBarPopup == null || !fromUser) {
            return;
        }
        // always update position and size of popup and layout params of the text view
        TextView textView1 = (TextView) seekBarPopup.getContentView().findViewById(R.id.suraName_TextView);
        textView1.setTypeface(CustomFont.getFontTypeface(getActivity(), "fontCustom/QCF-BSML.TTF"));

        // Position and size are set only when the popup is not yet showing, so during a drag only
        // the text changes.
        if (!seekBarPopup.isShowing()) {
            seekBarPopup.dismiss(); // fix the popup
            seekBarPopup.getContentView().measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY); // fix the popup
            // place the popup just above the tab bar
            seekBarPopup.showAtLocation(mainView, Gravity.NO_GRAVITY, 0, displaySize.y - tabBarLayout.getHeight() - popupContainerHeight - bottomMarginValue);
            seekBarPopup.update(displaySize.x, popupContainerHeight); // fix the popup
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(popupWidth, popupHeight);
        layoutParams.gravity = Gravity.CENTER;
        textView1.setLayoutParams(layoutParams);

        // Progress is zero-based, so one is added to get the page number.
        Page page = PagePersister.getPage(seekBar.getProgress() + 1, UserPreferences.getInstance(getContext()).getMoshafId());
        if (page != null) {
            String surahar = getSurahsInPage(page);
            textView1.setText(surahar);
        }
    }

    /**
     * Joins the Uthmani titles of the page's surahs with two spaces between them and none after
     * the last, e.g. two surahs give "A  B"; one character is removed from each title, and a page
     * without surahs gives an empty string.
     */
    private String getSurahsInPage(Page page) {
        RealmList<Surah> suras = page.getSuras();
        String outputStr = "";
        Iterator<Surah> surahIterator = suras.iterator();
        int surahCount = 0;
        while (surahIterator.hasNext()) {
            Surah surah = surahIterator.next();
            outputStr += surah.getTitleuthmani().replace("\ufb8c", "");
            ++surahCount;
            if (surahCount < suras.size()) {
                outputStr += "  ";
            }
        }
        return outputStr;
    }


    /**
     * Writes the localized word for page, a line break and the number, formatted with the app's
     * locale, which can change the digits shown.
     */
    private void updateValues(View viewLayout, Integer currentPage) {
        TextView pageNim = (TextView) viewLayout.findViewById(R.id.tvPageNum);
        pageNim.setText(String.format(LanguageHelper.getLocale(getContext()), "%s\n%d", getString(R.string.page), currentPage));
        pageNim.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/MyriadArabic-Regular.otf"));
    }
    // ================================================================================================================

    protected void initializeSpinner(View mainView) {
        fromAyaSpn = (Spinner) mainView.findViewById(R.id.fromSpn);
        toAyaSpn = (Spinner) mainView.findViewById(R.id.toSpn);
        reciterSpn = (Spinner) mainView.findViewById(R.id.readerSpn);
        if (SoundBackgroundService.getPlayFromVerse() == null) {
            Page page = PagePersister.getPage(((QuranActivity) mInteractionListener).getCurrentPage(),
                    UserPreferences.getInstance(getContext()).getMoshafId());

            if (page == null) {
                Log.e(TAG, "selected page not found!");
                return;
            }
            SoundBackgroundService.setPlayFromVerse(page.getVerses().get(0));
        }
        Verse verse = SoundBackgroundService.getPlayFromVerse();

        verseList = SurahPersister.getSurahVerses(verse.getSurah(), UserPreferences.getInstance(getContext()).getRewayaId());
        // indexOf relies on Verse equality and yields -1 when the verse is not in the list.
        from = verseList.indexOf(verse);
        fromAdapter = new VersesAdapter(getContext(), verseList, android.R.layout.simple_list_item_1, R.array.theme_titles, ThemeHelper.getColor(getContext(), R.attr.txt_default_color));
        fromAyaSpn.setAdapter(fromAdapter);
        fromAyaSpn.setSelection(from);


        // For example, a surah of 7 verses with the play-from verse at position 2 gives a to-list
        // of positions 2 to 6, and the default play-to verse is the one at position 6.
        toVerseList = verseList.subList(verseList.indexOf(verse), verseList.size());
        // Play-to is reset to the surah's last verse when it is unset or belongs to another surah;
        // otherwise the user's earlier choice is kept.
        if(SoundBackgroundService.getPlayToVerse() == null || SoundBackgroundService.getPlayToVerse().getSurah().getIndex() != verse.getSurah().getIndex())
            SoundBackgroundService.setPlayToVerse(toVerseList.get(toVerseList.size() - 1));

        toAdapter = new VersesAdapter(getContext(), toVerseList, android.R.layout.simple_list_item_1, R.array.theme_titles, ThemeHelper.getColor(getContext(), R.attr.txt_default_color));
        toAyaSpn.setAdapter(toAdapter);
        toAyaSpn.setSelection(toVerseList.indexOf(SoundBackgroundService.getPlayToVerse()));

        audio_reciters = ReciterPersister.getRecitersBySoraIdWithTimings(verseList.get(0).getSurah().getIndex(),
                UserPreferences.getInstance(getContext()).getRewayaId());
        // The spinner starts at the stored reciter, or at position 0 when that reciter is not in
        // the list, while the adapter receives the raw index, which can be -1.
        int selectedIndex = audio_reciters.indexOf(ReciterPersister.getReciter(ApiPreferences.getInstance(getActivity()).getLong(ReciterID)));
        readerAdapter = new ReaderAdapter(getContext(), audio_reciters, android.R.layout.simple_list_item_1, R.array.theme_titles, selectedIndex);
        reciterSpn.setAdapter(readerAdapter);
        reciterSpn.setSelection(selectedIndex == -1 ? 0 : selectedIndex);
        fromAyaSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Skips callbacks for the position already held, such as the one after
                // setSelection(from). For example, moving from position 2 to 5 with play-to at
                // position 3 drops play-to from the new list, so it becomes the verse at position
                // 5.
                if (from != position) {
                    SoundBackgroundService.setPlayFromVerse(verseList.get(position));
                    toVerseList = verseList.subList(position, verseList.size());
                    if (!toVerseList.contains(SoundBackgroundService.getPlayToVerse()))
                        SoundBackgroundService.setPlayToVerse(toVerseList.get(0));
                    toAdapter.setDataSourse(toVerseList);
                    toAyaSpn.setAdapter(toAdapter);
                    toAyaSpn.setSelection(toVerseList.indexOf(SoundBackgroundService.getPlayToVerse()));
                    // Playback restarts at the new segment start only after the play-from and
                    // play-to verses are updated.
                    mInteractionListener.playFromSegmentStart();
                    from = position;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        toAyaSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Bounded because the to-list can shrink before the spinner's selection catches
                // up.
                if (position < toVerseList.size() && mInteractionListener != null) {
                    SoundBackgroundService.setPlayToVerse(toVerseList.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        reciterSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Acts only when the choice differs from the stored reciter, so the callback after
                // setSelection is ignored. When the stored reciter is missing from the list, the
                // spinner starts at position 0, whose index differs, and the first callback
                // switches to that reciter.
                if (audio_reciters.get(position).getIndex() != ApiPreferences.getInstance(getActivity()).getLong(ReciterID)) {
                    ApiPreferences.getInstance(getActivity()).persistLong(ReciterID, audio_reciters.get(position).getIndex());
                    // Force mode keeps the sound bar up until the start or error broadcast for the
                    // new reciter.
                    isForceReciterMode = true;
                    mInteractionListener.startWithReciter(audio_reciters.get(position).getIndex());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * Starts slide-in animations on both bars and makes them visible; does nothing when the top
     * bar is already visible.
     */
    public void showBars() {
        if (topBarView.getVisibility() != View.VISIBLE) {
            Animation topBarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_slide_down);
            Animation bottomBarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
            topBarView.startAnimation(topBarAnimation);
            bottomBarsView.startAnimation(bottomBarAnimation);
            topBarView.setVisibility(View.VISIBLE);
            bottomBarsView.setVisibility(View.VISIBLE);
            Log.d("fragment", "<BARS> showBars");
        }
    }

    /**
     * The bars become GONE at once; when animated, the started view animation still draws the
     * slide-out, and without animation they vanish instantly.
     */
    public void hideBars(boolean withAnimation) {
        if (topBarView.getVisibility() == View.VISIBLE) {
            if (withAnimation) {
                Animation topBarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_slide_up);
                Animation bottomBarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                topBarView.startAnimation(topBarAnimation);
                bottomBarsView.startAnimation(bottomBarAnimation);
            }
            topBarView.setVisibility(View.GONE);
            bottomBarsView.setVisibility(View.GONE);
            Log.d("fragment", "<BARS> hideBars");
        }
    }

    /**
     * Converts a 1-based page to slider progress, e.g. page 1 gives 0; the label follows through
     * the slider listener, with no popup.
     */
    public void setSeekBarPosition(int page) {
        if (getView() != null) {
            AppCompatSeekBar pagesSlider = (AppCompatSeekBar) getView().findViewById(R.id.pages_slider_horizontal_seekBar);
            pagesSlider.setProgress(page - 1); // 1st page in absolute count will be the '0', thats why, we have subtracted.
        }
    }

    /**
     * Download events arrive only between onStart and onStop; EventBus throws if the same
     * subscriber registers twice, so these stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A preparing download shows the ring; the progress events then set its value.
     */
    @Subscribe
    public void onDownloadStarted(DownloadPreparingEvent event) {
        Log.d(TAG, "download>>> started> spin()");
        ringProgressBar.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onDownloadProgress(DownloadProgressEvent event) {
        Log.d(TAG, "download>>> onDownloadProgress: " + event.getProgress());
        ringProgressBar.setValue(event.getProgress());
    }

    /**
     * On completion the button state is recomputed, which hides both controls once the track is on
     * disk.
     */
    @Subscribe
    public void onDownloadCompleted(DownloadCompletedEvent event) {
        initializeDownloadButton();
    }

    /**
     * On failure the button is recomputed and the event's message is shown in a snackbar anchored
     * to the bottom bars.
     */
    @Subscribe
    public void OnDownloadError(DownloadFailedEvent event) {
        initializeDownloadButton();
        Snackbar.make(bottomBarsView, event.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    /**
     * NORMAL shows the tab bar and RECITER the sound bar in the bottom slot.
     */
    public enum BarsMode {
        NORMAL,
        RECITER,
    }

}
