/*
 * Hosts the Quran page viewer: it puts a QuranFragment and an overlay-bars fragment into one frame
 * layout, binds to SoundBackgroundService for recitation, and answers the HomeInteractionListener
 * calls that fragments, dialogs and the verse-options popup make to select verses, bookmark,
 * share, play and toggle fullscreen. Registrations are kept in lifecycle pairs: the service is
 * bound in onStart and unbound in onDestroy, EventBus and the connectivity receiver run from
 * onStart to onStop, and the aya-selection receiver runs from onResume to onPause. Results from
 * the index, notes, settings, search and track-picker screens come back through onActivityResult
 * and become page redirects, verse selections or playback. Calls that forward to the service first
 * check that it is connected. The verse-options popup is shared state and is dismissed on drawer
 * slides, touches, scrolls, configuration changes and when leaving fullscreen.
 */
package com.developer.quran.ui.viewer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.NightModePersistor;
import com.developer.quran.logic.Lighting;
import com.developer.quran.logic.download.DownloadManager;
import com.developer.quran.logic.network.InternetHelper;
import com.developer.quran.logic.network.NetWorkTypes;
import com.developer.quran.logic.permissions.RuntimePermission;
import com.developer.quran.logic.player.AyaSelectionReceiver;
import com.developer.quran.logic.player.SoundBackgroundService;
import com.developer.quran.logic.text.ViewerPages;
import com.developer.quran.ui.PagesMode;
import com.developer.quran.ui.components.index.IndexActivity;
import com.developer.quran.ui.components.library.LibraryActivity;
import com.developer.quran.ui.components.notes.AddNoteDialog;
import com.developer.quran.ui.components.notes.NotesActivity;
import com.developer.quran.ui.components.quranPlayer.QuranPlayerActivity;
import com.developer.quran.ui.components.search.SearchActivity;
import com.developer.quran.ui.components.search.SearchFragment;
import com.developer.quran.ui.components.settings.SettingsActivity;
import com.developer.quran.ui.components.share.ShareBottomSheetDialog;
import com.developer.quran.ui.components.share.ShareDialog;
import com.developer.quran.ui.components.tfaseer.TafsirVerseDialog;
import com.developer.quran.ui.viewer.fragments.OverlayBarsFragmentBase;
import com.developer.quran.ui.viewer.fragments.QuranFragment;
import com.developer.quran.utils.VerseSelectionHelper;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.Keyboard;
import com.developer.quran.utils.ui.ThemeHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.ApiPreferences;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.PageQueryListener;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.logic.events.onScrollEvent;
import my.gardatra.pageview.utils.ui.CustomFont;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply soundServiceConnected, initializeNavigationView and
 * navigationViewClickAction. The resource booleans has_custom_quran_fragment and
 * has_custom_overlay_fragment tell onCreate not to add the stock fragments, so that a subclass can
 * install its own.
 */
public abstract class QuranActivityBase extends AppCompatActivity implements HomeInteractionListener, View.OnClickListener {
    public static final String PARAMETER_VERSE_INDEX = "verse_index";
    public static final String TAG = QuranActivity.class.getSimpleName();
    /**
     * Static, so every instance shares it. It is written only by the decor view's system UI
     * visibility listener and read by toggleBar to decide whether to enter or leave fullscreen.
     */
    private static boolean isFullscreen = false;
    private EventBus eventBus = EventBus.getDefault();
    OverlayBarsFragmentBase overlayFragment;
    QuranFragment quranFragment;
    VerseOptionsWindow verseOptionsWindow;
    ShareBottomSheetDialog shareDialog;
    public static final String TEXT_PLAIN = "text/plain";
    private String searchKeyword;
    public InternetHelper.NetworkValidationResponse mNetworkValidationCallback;
    private BroadcastReceiver mNetworkChangeReceiver;
    /**
     * Counts back presses at the task root. Each press schedules a reset to 0 after 1800 ms, so
     * only two presses close enough together reach 2.
     */
    private int clickCount;
    private View mDecorView;
    /**
     * Registered with LocalBroadcastManager only between onResume and onPause, so aya selections
     * are handled only while this screen is in front.
     */
    private AyaSelectionReceiver mAyaSelectionReceiver = new AyaSelectionReceiver(this);
    /**
     * Null until onServiceConnected runs, and null again after an unexpected disconnect. Every
     * method here that forwards to the service checks it first.
     */
    protected SoundBackgroundService mBoundService;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Records that bindService was requested, so that doUnbindService calls unbindService at most
     * once for each bind.
     */
    private boolean mIsBound = false;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast works because the service hands back its LocalBinder, and that binder gives
            // direct access to the service object.
            mBoundService = ((SoundBackgroundService.LocalBinder) service).getService();

            //user connected successfully to the service.
            soundServiceConnected();

            // If a recitation is already running when the activity binds, the reciter bars are
            // shown instead of the normal ones.
            if (overlayFragment != null)
                overlayFragment.setOverlayMode(mBoundService.isPlayingMode() ? OverlayBarsFragmentBase.BarsMode.RECITER : OverlayBarsFragmentBase.BarsMode.NORMAL);
        }

        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected.
            mBoundService = null;
        }
    };

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. mIsBound is set at once, before
     * the connection callback arrives, so an unbind is still possible if the activity is destroyed
     * before the service connects.
     */
    void doBindService() {
        // Establish a connection with the service, using an explicit class name.
        bindService(new Intent(this, SoundBackgroundService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService() {
        if (mIsBound) {
            // Detach our existing connection.
            unbindService(mServiceConnection);
            mIsBound = false;
        }
    }

    /**
     * Implement this method in any inheriting class.
     * It will be called when {@link SoundBackgroundService} is connected successfully.
     */
    protected abstract void soundServiceConnected();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language and the theme are applied before setContentView, so the views inflated
        // below use them.
        LanguageHelper.applyLanguage(this);

        ThemeHelper.applyTheme(this);

        mDecorView = getWindow().getDecorView();

        // The activity starts with the system bars and the overlay bars shown. verseOptionsWindow
        // does not exist yet at this point, which is why disableFullscreen checks it for null.
        disableFullscreen();

        // Keeps isFullscreen in step with the real system UI flags, including when the system
        // brings the bars back on its own, so toggleBar always flips from the actual state.
        mDecorView.setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Note that system bars will only be "visible" if none of the
                        // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            isFullscreen = false;
                        } else
                            isFullscreen = true;
                    }
                });
        //set content view
        setContentView(R.layout.activity_main_framelayout);
        //initialize firebase analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //  add the quran fragment if it's not custom built
        if (!getResources().getBoolean(R.bool.has_custom_quran_fragment))
            if (savedInstanceState == null || (quranFragment = findRestoredQuranFragment()) == null) {
                // Reached on a first launch, or when no QuranFragment came back from the saved
                // state. After recreation the fragment manager re-adds the old fragment itself,
                // and adding another would stack two pagers. With a custom Quran fragment,
                // quranFragment stays null here, so the subclass must assign it before onStart,
                // because nightMode throws when it is null.
                quranFragment = QuranFragment.newInstance();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.frame_layout, quranFragment);
                fragmentTransaction.commit();
            }


        // Set up the drawer.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Only onDrawerSlide does any work: the popup closes as soon as the drawer starts moving.
        // The popup is created further down in onCreate, before any user can slide the drawer.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (verseOptionsWindow.isPopup())
                    verseOptionsWindow.dismiss();
            }

            public void onDrawerOpened(View drawerView) {
            }

            public void onDrawerClosed(View drawerView) {
            }

            public void onDrawerStateChanged(int newState) {
            }

        });

        // Subclass hook to fill the drawer items. It runs after the drawer listener is attached
        // and before the overlay fragment is added.
        initializeNavigationView();
        // remove the old fragment if exist
        Fragment overlayFragment = getSupportFragmentManager().findFragmentByTag(OverlayBarsFragmentBase.TAG);
        // The local variable hides the field. Any overlay restored from saved state is removed so
        // that the fresh instance added below is the only one with OverlayBarsFragmentBase.TAG.
        if (overlayFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(overlayFragment).commit();
        }

        Log.d("fragment", "fragment");

        // add the overlay fragment if it's not custom built
        if (!getResources().getBoolean((R.bool.has_custom_overlay_fragment))) {
            // With a custom overlay this field stays null. Every use of the field in this class
            // checks it for null first.
            this.overlayFragment = OverlayBarsFragmentBase.newInstance();
            addFragment(this.overlayFragment, OverlayBarsFragmentBase.TAG);
        }

        // Created here, after the fragments, and used by the drawer, touch, scroll and
        // configuration handlers to close an open verse popup.
        verseOptionsWindow = new VerseOptionsWindow(this);
        findViewById(R.id.frame_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (verseOptionsWindow.isPopup())
                    verseOptionsWindow.dismiss();
                // Returning true makes the frame layout claim the rest of the gesture after the
                // popup has been dismissed.
                return true;
            }
        });

        // Called by the connectivity receiver whenever the network type changes, and again after
        // returning from settings.
        mNetworkValidationCallback = new InternetHelper.NetworkValidationResponse() {
            @Override
            public void success() {
                Log.d(TAG, "network> success!");
            }

            @Override
            public void error(String error) {
                // Example: the service is reciting, the play-from verse is in a surah whose track
                // for the stored reciter is not downloaded, and the network drops. Playback stops
                // and the error text is shown. A downloaded track keeps playing offline.
                if (mBoundService != null && mBoundService.isPlayingMode()) {
                    Verse currentVerseShownToUser = SoundBackgroundService.getPlayFromVerse();
                    if (currentVerseShownToUser == null) {
                        return;
                    }
                    audio_tracks track = AudioTrackPersister
                            .getAudioTrack(currentVerseShownToUser,
                                    ApiPreferences.getInstance(QuranActivityBase.this)
                                            .getLong(OverlayBarsFragmentBase.ReciterID));
                    // in case the track isn't downloaded, and the user is in recitation mode
                    // then stop the reciter
                    if (track != null && !track.isIsdownloaded()) {
                        mBoundService.stop();
                        Toast.makeText(QuranActivityBase.this, error, Toast.LENGTH_LONG).show();
                    }
                }
                // Runs on every validation error, whether or not anything is playing. The download
                // button is then redrawn to match the stopped downloads.
                DownloadManager.getInstance().stopAllDownloads();
                if (QuranActivityBase.this.overlayFragment != null) {
                    QuranActivityBase.this.overlayFragment.initializeDownloadButton();
                }
                Log.e(TAG, "network> error: " + error);
            }
        };
        // InternetHelper.currentNetworkType is static and is remembered across broadcasts.
        // Validation runs only when the type changes, for example from Wi-Fi to mobile. Repeated
        // broadcasts with the same type do nothing.
        mNetworkChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetWorkTypes currentNetType = InternetHelper.getNetwork(QuranActivityBase.this);
                if (InternetHelper.currentNetworkType != currentNetType) {
                    InternetHelper.currentNetworkType = currentNetType;
                    InternetHelper.validateNetworkConnection(context, mNetworkValidationCallback);
                }
            }

        };
    }

    @Override
    protected void onStart() {
        doBindService();
        super.onStart();
        // Needs quranFragment to be non-null. It re-applies the stored night mode each time the
        // activity becomes visible, for example after coming back from another app.
        nightMode(NightModePersistor.isNightMode(this));
        // Registered so that onScrollEvent receives scroll events. onStop unregisters it.
        EventBus.getDefault().register(this);
        // Listens for connectivity changes only while the activity is started. onStop unregisters
        // it.
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mAyaSelectionReceiver,
                new IntentFilter(AyaSelectionReceiver.CUSTOM_INTENT_AYA_SELECTION));
        // The reading-lighting setting is checked again on every resume and turned off again in
        // onPause, so it only applies while this screen is in front.
        Lighting.checkContinuousLightingWhileReading(this);
        super.onResume();

    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mAyaSelectionReceiver);
        super.onPause();
        Lighting.disableContinuousLightingWhileReading(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinds only if doBindService was called. The bound-service reference itself is cleared
        // only by onServiceDisconnected.
        doUnbindService();
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * handle the config. changed
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A popup left open across a configuration change would sit over a relaid-out page, so it
        // is closed here.
        if (verseOptionsWindow.isPopup())
            verseOptionsWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A mushaf chosen in the library (through the settings, or home's settings) turns the
        // pager to its pages; updatePageCount finds the page read in the mushaf given second.
        if (intent != null && intent.getBooleanExtra(LibraryActivity.KEY_MUSHAF_CHANGED, false) && quranFragment != null)
            quranFragment.updatePageCount(this, intent.getIntExtra(LibraryActivity.KEY_FROM_MOSHAF_ID, 0), intent.getIntExtra(LibraryActivity.KEY_TO_MOSHAF_ID, 0));
        // Each case reads its own extras. Most of them require RESULT_OK and a non-null
        // quranFragment, because selecting and redirecting work through the pager.
        switch (requestCode) {
            case IndexActivity.REQUEST_CODE:
                if (resultCode == RESULT_OK && quranFragment != null) {
                    // The index screen returns either a page index to jump to, or a verse id to
                    // select. The page index takes priority when both are present.
                    if (intent.hasExtra("parameter_returned_index")) {
                        quranFragment.redirectTo(intent.getIntExtra("parameter_returned_index", 0));
                    } else if (intent.hasExtra("parameter.selected.verse")) {
                        Verse verse = VersePersister.getVerse(intent.getLongExtra("parameter.selected.verse", 0));
                        if (verse != null)
                            selectVerse(verse);
                    }
                    toggleBar();/* hide toolbars */
                }
                break;
            // Request 1002 may return a verse id plus an edit_verse_note flag. With the flag set,
            // the verse's note dialog opens right after the verse is selected. A cancel refreshes
            // the bars from the current page.
            case 1002:
                if (resultCode == RESULT_OK && quranFragment != null) {
                    if (intent.hasExtra("selected_verse_index")) {
                        Verse verse = VersePersister.getVerse(intent.getLongExtra("selected_verse_index", 0));
                        if (verse != null) {
                            selectVerse(verse);
                            if (intent.getBooleanExtra("edit_verse_note", false))
                                openAyaNote(verse);
                        }
                    }
                    toggleBar();/* hide toolbars */
                } else if (resultCode == RESULT_CANCELED)
                    /* show toolbars */
                    checkToolBar(this);
                break;
            case NotesActivity.REQUEST_CODE:
                if (resultCode == RESULT_OK && quranFragment != null) {
                    // The notes screen always returns a verse id. The verse is selected and its
                    // note dialog is reopened, and toolbars are hidden only if the verse exists.
                    Verse verse = VersePersister.getVerse(intent.getExtras().getLong("selected_verse"));
                    if (verse != null) {
                        selectVerse(verse);
                        openAyaNote(verse);
                        toggleBar();/* hide toolbars */
                    }
                }
                break;
            case SettingsActivity.REQUEST_CODE:
                if (resultCode == RESULT_OK && quranFragment != null) {
                    nightMode(NightModePersistor.isNightMode(this));
                    Lighting.checkContinuousLightingWhileReading(this);
                }
                // The language and the network are checked again whatever the result code was, so
                // a cancelled settings screen still takes effect.
                LanguageHelper.changeLanguage(this, LanguageHelper.getLanguage(this));
                InternetHelper.validateNetworkConnection(this, mNetworkValidationCallback);
                break;
            case SearchActivity.REQUEST_CODE:
                if (resultCode == RESULT_OK && quranFragment != null) {
                    // An unknown verse only logs an error, and the pager stays where it is.
                    Verse verse = VersePersister.getVerse(intent.getIntExtra("selected_verse", 0));
                    if (verse != null)
                        selectVerse(verse);
                    else Log.e(TAG, "onActivityResult: selected verse index not found");
                } else if (resultCode == RESULT_CANCELED) {
                    /* show toolbars */
                    checkToolBar(this);
                    // Clearing the keyword stops the next back press from reopening the search
                    // screen.
                    searchKeyword = null;/* exit search keyword */
                }
                break;
            case 102:
                if (intent != null) {
                    // A missing track id defaults to -1, which playSoundTrack ignores. A missing
                    // reading flag defaults to true, which means recitation in the viewer.
                    long trackID = intent.getLongExtra("arg.track.id", -1);
                    boolean isForRecitation = intent.getBooleanExtra("arg.isReadingTrack", true);
                    playSoundTrack(trackID, isForRecitation);
                }
                break;
        }
    }

    /**
     * Plays a picked audio track. With isForRecitation set and the track found, it selects the
     * first verse of the track's surah under the user's rewaya, stores the reciter, switches the
     * overlay to reciter mode and starts the service from that verse. In every other case with a
     * valid id, the track opens in QuranPlayerActivity. An id of -1 does nothing.
     */
    public void playSoundTrack(long trackID, boolean isForRecitation) {
        if (trackID != -1) {
            audio_tracks lastSelectedTrack;
            lastSelectedTrack = AudioTrackPersister.getAudioTrack(trackID);

            if (isForRecitation && lastSelectedTrack != null) {
                long suraId = lastSelectedTrack.getSura().getIndex();
                long reciterId = lastSelectedTrack.getReciter().getIndex();
                // =============== play the selected reciter

                Log.d(TAG, "onActivityResult: sura: " + suraId + ", reciter: " + reciterId);
                // A null result means no first verse was found for this surah and rewaya, and then
                // nothing happens at all.
                Verse versesArray = SurahPersister.getFirstVerseInSurah(
                        suraId,
                        UserPreferences.getInstance(this).getRewayaId());

                if (versesArray != null) {
                    Verse suraFIrstVerse = VersePersister.getVerse(versesArray.getIndex());
                    VerseSelectionHelper.setSelectedVerse(suraFIrstVerse);
                    SoundBackgroundService.setPlayFromVerse(suraFIrstVerse);
                    // Stored under ReciterID. The network error callback and the
                    // storage-permission result read the reciter back from this key.
                    ApiPreferences.getInstance(this).persistLong(OverlayBarsFragmentBase.ReciterID, reciterId);
                    if (overlayFragment != null) {
                        overlayFragment.forceReciterMode();
                    }

                    // If the service is not connected yet, the selection, the stored reciter and
                    // the reciter mode are still set, but nothing plays.
                    if (mBoundService != null)
                        mBoundService.play(QuranActivityBase.this, suraFIrstVerse, reciterId, true);
                }
            } else {
                // Also reached when recitation was requested but no track exists for the id.
                Intent player = new Intent(this, QuranPlayerActivity.class);
                player.putExtra("arg.trackId", trackID);
                startActivity(player);
            }
        }
    }

    @Override
    @SuppressLint("Range")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 123:
                // An empty grantResults, which happens when the request is interrupted, is handled
                // the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The overlay's download button asked: its surah is the play-from verse's.
                    Verse verse = SoundBackgroundService.getPlayFromVerse();
                    if (verse != null) {
                        // The stored reciter id is narrowed to int before the track is looked up
                        // for the verse.
                        int reciterId = (int) ApiPreferences.getInstance(this).getLong(OverlayBarsFragmentBase.ReciterID);
                        audio_tracks audio_track = AudioTrackPersister.getAudioTrack(verse, reciterId);
                        if (audio_track != null) {
                            DownloadManager.getInstance().download(this, audio_track);
                            // As on the button's own click, the ring replaces the button.
                            if (overlayFragment != null) {
                                overlayFragment.initializeDownloadButton();
                            }
                        } else
                            Log.e(TAG, "audio_track = null");
                    } else
                        Log.e(TAG, "selected verse = null");
                } else
                    RuntimePermission.showGoToSettingsMessage(this, R.string.permission_denied, 0);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // A non-empty search keyword means the user came from search results, so back reopens the
        // search screen with the same keyword.
        if (searchKeyword != null && searchKeyword.length() > 0) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("key_search_keyword", searchKeyword);
            startActivityForResult(intent, SearchActivity.REQUEST_CODE);
        } else {
            if (isTaskRoot()) {
                // Example: the first press sets the count to 1 and shows the confirm-exit toast. A
                // second press within 1800 ms makes it 2 and closes the activity. A slower second
                // press finds the count already reset and only shows the toast again.
                clickCount++;
                Timer myTimer = new Timer();
                myTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        clickCount = 0;
                    }
                }, 1800);
                if (clickCount == 2) {
                    super.onBackPressed();
                } else
                    Toast.makeText(QuranActivityBase.this, R.string.message_confirm_exit, Toast.LENGTH_SHORT).show();
            } else
                super.onBackPressed();
        }
    }

    @Override
    public void openSideMenu() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer != null)
            drawer.openDrawer(GravityCompat.START);
        // Applies the custom font to the drawer's child at index 1.
        CustomFont.setFont(this, drawer.getChildAt(1), "fontCustom/NeoSansArabic.ttf");
    }

    @Override
    public void openSelectedAyaOptions(Verse verse, int windowWidth) {
        VerseSelectionHelper.setSelectedVerse(verse);
        // The selected verse is recorded before the popup opens, and entering fullscreen hides the
        // overlay bars while the popup is shown.
        enableFullscreen();
        verseOptionsWindow.show(verse, windowWidth);
    }

    @Override
    public void addVerseBookmark(long verseId) {
        // Bookmarks are stored per moshaf, using the user's current moshaf id. The page redraw
        // then shows the marker.
        VersePersister.bookmarkVerse(verseId, UserPreferences.getInstance(this).getMoshafId());
        Log.d(TAG, String.valueOf(verseId));
        quranFragment.notifyPageChanged();
    }

    @Override
    public void addVerseToFavourite(long verseId) {
        // The has_single_favourite_verse resource flag is passed through to toggleFavourite.
        VersePersister.toggleFavourite(verseId,
                getResources().getBoolean(R.bool.has_single_favourite_verse));
        quranFragment.notifyPageChanged();
        Log.i(TAG, String.valueOf(verseId));
    }


    @Override
    public void addNote(long verseId) {
        openAyaNote(VersePersister.getVerse(verseId));
    }

    @Override
    public void playFrom(long verseId, long reciterId) {
        // The popup closes first. Playback starts at the verse only if the service is connected.
        verseOptionsWindow.dismiss();
        if (mBoundService != null) {
            mBoundService.play(this, VersePersister.getVerse(verseId), reciterId, true);
        }
    }

    @Override
    public void playToAya(long verseId) {
        if (mBoundService != null)
            mBoundService.playToAya(verseId);
    }

    @Override
    public void PlayFromTime(int time) {
        if (mBoundService != null)
            mBoundService.seekTo(time);

    }

    @Override
    public void PlayToTime(int time) {
        if (mBoundService != null)
            mBoundService.PlayToTime(time);
    }

    @Override
    public void openTfseer(long verseId) {
        verseOptionsWindow.dismiss();
        // The same dialog class serves both tafsir and translation. The last argument is false
        // here and true in openTranslation.
        TafsirVerseDialog tafsirVerseDialog = new TafsirVerseDialog(this, VersePersister.getVerse(verseId), false);
        tafsirVerseDialog.show();
    }

    @Override
    public void openTranslation(long verseId) {
        verseOptionsWindow.dismiss();
        TafsirVerseDialog tafsirVerseDialog = new TafsirVerseDialog(this, VersePersister.getVerse(verseId), true);
        tafsirVerseDialog.show();
    }

    /**
     * Reloads the quran fragment, and force it to display the quran pages with updated markers/bookmarks/etc.
     */
    @Override
    public void updatePages() {
        if (quranFragment != null)
            quranFragment.notifyPageChanged();
    }

    @Override
    public void share(long verseId) {
        verseOptionsWindow.dismiss();
        Verse verse = VersePersister.getVerse(verseId);
        // A resource flag chooses a bottom sheet or a plain dialog. Only the bottom-sheet instance
        // is kept in the shareDialog field, and the plain dialog is a local variable.
        if (getResources().getBoolean(R.bool.Is_bottomSheet_dialog)) {
            shareDialog = new ShareBottomSheetDialog(this, verse);
            if (!shareDialog.isShowing())
                shareDialog.show();

        } else {
            ShareDialog shareDialog = new ShareDialog(this, verse);
            shareDialog.show();

        }
    }

    @Override
    public void hideSearch(Verse verse) {
        Keyboard.close(this);
        String tag = SearchFragment.class.getSimpleName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // Throws when the search fragment is not found under its class-name tag, so callers may
        // use this only while that fragment is present.
        if (fragment == null || !(fragment instanceof SearchFragment)) {
            Log.e(TAG, "We can't find search fragment");
            throw new RuntimeException("We can't find search fragment");
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(fragment);
            ft.commit();
            // A null verse only hides the search. Otherwise the verse is then selected on its
            // page.
            if (verse != null)
                selectVerse(verse);
        }
    }

    @Override
    public void openSearch() {
        // Toggles the bars before launching search; the result returns through SearchActivity.REQUEST_CODE.
        toggleBar();
        Intent intent = new Intent(this, SearchActivity.class);
        startActivityForResult(intent, SearchActivity.REQUEST_CODE);
    }

    @Override
    public boolean isPlayingMode() {
        // These state queries return false when the service is not connected, and
        // getTimerRemaining and getCurrentVerse return 0 and null in that case.
        return mBoundService != null && mBoundService.isPlayingMode();
    }

    @Override
    public boolean isPlaying() {
        return mBoundService != null && mBoundService.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return mBoundService != null && mBoundService.isPaused();
    }

    @Override
    public void pause() {
        if (mBoundService != null)
            mBoundService.pause(true);
    }

    @Override
    public void resume() {
        if (mBoundService != null)
            mBoundService.resume();
    }

    @Override
    public void stop() {
        if (mBoundService != null) {
            mBoundService.stop();
        }
    }

    @Override
    public void selectVerse(final Verse verse) {
        // The verse must not be null, because its text is logged before any check.
        Log.d(">>select", "verse: " + verse.getCleantext());
        // Finds the verse's page in the current moshaf asynchronously. The pager only moves inside
        // the callback, once the page is known.
        PagePersister.getPageOfVerseAsync(verse, UserPreferences.getInstance(this).getMoshafId(), new PageQueryListener() {
            @Override
            public void onPageFound(Page page) {
                showSelectedVerse(verse, page, false);
            }
        });
    }

    /**
     * Marks the verse as selected and moves the pager to the given page only when the verse is not
     * already visible, unless showSpecificPart forces the move. Throws if there is no
     * quranFragment.
     */
    private void showSelectedVerse(Verse verse, @NonNull Page page, boolean showSpecificPart) {
        long requiredPage;
        int cPage = getCurrentPage();
        Log.d(TAG, "showSelectedVerse:: " + verse.getNumberinsurah() + ", sPage:" + page.getPagenumberinmoshaf() + ", cPage" + cPage);
        requiredPage = page.getPagenumberinmoshaf();
        if (quranFragment == null) throw new RuntimeException("can't get current page fragment");
        VerseSelectionHelper.setSelectedVerse(verse);

        // on tablets two pages are shown, so the previous page counts as visible too
        if (Device.isTablet(this)) {
            // Parsed as (not on cPage and not on cPage - 1) or showSpecificPart. Example on a
            // tablet: current page 5 and the verse on page 4, so page 4 is visible too and no
            // redirect happens.
            if (!verseInPage(cPage, verse) &&
                    !verseInPage(cPage - 1, verse)|| showSpecificPart)
                quranFragment.redirectTo(requiredPage);
        } else {
            // Example on a phone: current page 5 and the verse on page 4, so the pager redirects
            // to page 4. A verse that spans pages 4 and 5 counts as visible on either one.
            if (!verseInPage(cPage, verse) || showSpecificPart)
                quranFragment.redirectTo(requiredPage);
        }
    }

    /**
     * Checks the first and the last page linked to the verse, so a verse split across two pages
     * matches both. For a verse on pages 10 and 11, page 11 returns true through the last entry.
     */
    boolean verseInPage(int page, Verse verse) {
        Page fstVersePage = verse.getMasahef_Pages().first(), sndVersePage = verse.getMasahef_Pages().last();
        return (fstVersePage != null && page == fstVersePage.getPagenumberinmoshaf())
                ||
                (sndVersePage != null && page == sndVersePage.getPagenumberinmoshaf());
    }

    @Override
    public void selectVersePart1(Verse verse) {
        // Uses the verse's first page and forces the redirect even when the verse is visible, so
        // the chosen part is shown. selectVersePart2 does the same with the second page.
        showSelectedVerse(verse, PagePersister.getFirstPageOfVerse(verse),true);
    }

    @Override
    public void selectVersePart2(Verse verse) {
        Log.d(">>select", "verse part2 :: " + verse.getCleantext());
        showSelectedVerse(verse, PagePersister.getSecondPageOfVerse(verse),true);
    }

    @Override
    public boolean hasActiveTimer() {
        return mBoundService != null && mBoundService.hasActiveTimer();
    }

    @Override
    public long getTimerRemaining() {
        return mBoundService == null ? 0 : mBoundService.getCountDownTimerRemaining();
    }

    @Override
    public void redirectTo(int index) {
        if (quranFragment != null)
            quranFragment.redirectTo(index);
    }

    @Override
    public void toggleBar() {
        Keyboard.close(this);
        if (verseOptionsWindow.isPopup())
            verseOptionsWindow.dismiss();
        // The direction comes from isFullscreen, which the visibility listener keeps up to date,
        // so repeated calls alternate between hiding and showing the bars.
        if (!isFullscreen)
            enableFullscreen();
        else
            disableFullscreen();
    }

    @Override
    public void nightMode(boolean mode) {
        // Throws when quranFragment is null. It is called from onStart and after settings, so the
        // fragment must exist by then.
        if (quranFragment == null) throw new RuntimeException("can't get current page fragment");

        quranFragment.nightMode(this, mode);
        // The overlay is looked up by its tag rather than through the field.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(OverlayBarsFragmentBase.TAG);
        if (fragment != null && fragment instanceof OverlayBarsFragmentBase) {
            ((OverlayBarsFragmentBase) fragment).updateTheme();
        }
    }

    @Override
    public void changeMode(PagesMode mode) {
        // Sets the mode statically on QuranPagerAdapter, then redraws the pages so they use the
        // new mode.
        QuranPagerAdapter.setPagesMode(mode);
        if (quranFragment != null)
            quranFragment.notifyPageChanged();
    }

    @Override
    public void setRepeat(int repeatOccurrence, RepeatMode repeatMode) {
        Log.d(TAG, "repeatOccurrence: " + repeatOccurrence);
        if (mBoundService != null) {
            // Only VERSE and SEGMENT change anything. Any other mode, or an unconnected service,
            // leaves repeating as it is.
            switch (repeatMode) {
                case VERSE:
                    mBoundService.setRepeatVerseOccurrence(repeatOccurrence);
                    break;
                case SEGMENT:
                    mBoundService.setRepeatSegmentOccurrence(repeatOccurrence);
            }
        }
    }

    @Override
    public boolean isRepeating() {
        return mBoundService != null && mBoundService.isRepeating();
    }

    @Override
    public Verse getCurrentVerse() {
        if (mBoundService != null)
            return mBoundService.getCurrentVerse();

        return null;
    }

    @Override
    public void playFromSegmentStart() {
        if (mBoundService != null)
            mBoundService.playFromSegmentStart();
    }

    @Override
    public void reciteNextVerse() {
        if (mBoundService != null)
            mBoundService.reciteNext();
    }

    @Override
    public void recitePreviousVerse() {
        if (mBoundService != null)
            mBoundService.recitePrevious();
    }

    @Override
    public void startWithReciter(long reciterId) {
        if (mBoundService != null) {
            // The download button is refreshed even when the service is not connected, so it shows
            // the state for the new reciter.
            mBoundService.startWithReciter(this, reciterId);
        }
        if (overlayFragment != null) {
            overlayFragment.initializeDownloadButton();
        }
    }


    public void enableFullscreen() {
        // Keep the app in fullscreen mode except for showing the navigation bar when
        // in full screen mode.
        mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        if (overlayFragment != null) {
            overlayFragment.hideBars(true);
        }
    }

    public void disableFullscreen() {
        // Both states keep LAYOUT_STABLE and LAYOUT_FULLSCREEN, so the content is laid out behind
        // the status bar either way and does not jump when the bars toggle.
        mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (overlayFragment != null) {
            overlayFragment.showBars();
        }
        if (verseOptionsWindow != null && verseOptionsWindow.isPopup()) {
            verseOptionsWindow.dismiss();
        }
    }

    @Override
    public int getCurrentPage() {
        if (quranFragment == null) throw new RuntimeException("can't get current page position");

        // Converts the pager position into a page number with ViewerPages.getRealPage. Throws if
        // there is no quranFragment.
        return ViewerPages.getRealPage(this, quranFragment.getCurrentPosition());
    }

    public void checkToolBar(FragmentActivity ctx) {
        // Refreshes the overlay's bookmark, title and page number for the current page, taking the
        // tablet layout into account. Does nothing when no overlay is registered under the tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(OverlayBarsFragmentBase.TAG);
        if (fragment != null && fragment instanceof OverlayBarsFragmentBase) {
            boolean isTablet = Device.isTablet(ctx);
            OverlayBarsFragmentBase barsFragment = (OverlayBarsFragmentBase) fragment;
            barsFragment.setupBookmarkOfCurrentPage(ctx, isTablet);
            barsFragment.setupTitleOfCurrentPage(ctx, isTablet);
            barsFragment.setupPageNumOfCurrentPage(ctx, isTablet);
        }
    }

    private void addFragment(Fragment fragment, String TAG) throws IllegalStateException {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag is what nightMode, checkToolBar and the restore step in onCreate use to find
        // this fragment again.
        fragmentTransaction.add(R.id.frame_layout, fragment, TAG);
        fragmentTransaction.commit();
    }

    private QuranFragment findRestoredQuranFragment() {
        // Returns the first QuranFragment among the fragments restored by the manager, or null
        // when there is none.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null)
            for (Fragment fragment : fragments)
                if (fragment instanceof QuranFragment)
                    return (QuranFragment) fragment;
        return null;
    }

    private void removeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    /**
     * Implement this method in and subclass to set the drawer items.
     */
    public abstract void initializeNavigationView();

    /**
     * Handle what to do when sidemenu is clicked.
     *
     * @param listItem the clicked sidemenu item.
     */
    public abstract void navigationViewClickAction(View listItem);

    /**
     * The dismiss listener redraws the pages, so a note that was added or edited shows its marker
     * as soon as the dialog closes.
     */
    public void openAyaNote(Verse verse) {
        verseOptionsWindow.dismiss();
        AddNoteDialog addNoteDialog = new AddNoteDialog(this, verse);
        addNoteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                quranFragment.notifyPageChanged();
            }
        });
        addNoteDialog.show();
    }

    @Override
    public void onClick(View listItem) {
        // The activity is the click listener for drawer items, and each click is passed on to the
        // subclass handler.
        navigationViewClickAction(listItem);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // The connectivity receiver is unregistered here, to pair with its registration in
        // onStart.
        unregisterReceiver(mNetworkChangeReceiver);
    }

    /**
     * Runs on the main thread for each scroll event, so the popup is closed safely from the UI
     * thread as soon as the pages scroll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollEvent(onScrollEvent ev) {
        if (verseOptionsWindow.isPopup())
            verseOptionsWindow.dismiss();
    }

    private void removeAyaOptionsFragment(String ayatFragmentTAG) {

    }

}
