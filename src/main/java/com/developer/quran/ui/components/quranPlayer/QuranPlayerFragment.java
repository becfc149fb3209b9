/*
 * Shows the recitation audio player in one of two layouts, full or mini, which are transition
 * scenes sharing one container. Playback is driven only through the host activity's
 * QuranPlayerInteractionListener. While a track plays, a 250 ms timer task reads the host's status
 * bundle and pushes it into the labels, seek bar and time texts. Local broadcasts from the reciter
 * player switch the play/pause icon and the waiting spinner. EventBus download events drive the
 * download button and the ring progress. The two receivers and the EventBus subscription are
 * registered in onResume and removed in onPause, so they are active only while the fragment is
 * resumed.
 */
package com.developer.quran.ui.components.quranPlayer;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.transition.ChangeBounds;
import android.support.transition.Scene;
import android.support.transition.TransitionManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;

import com.developer.quran.R;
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
import com.developer.quran.ui.viewer.QuranActivityBase;
import com.developer.quran.utils.ui.ThemeHelper;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.utils.ui.BitmapHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuranPlayerFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "QuranPlayerFragment";
    private static final String ARG_TRACK_ID = "arg.track.id";
    /**
     * One timer serves the whole fragment lifetime and is cancelled only in onDestroy. The
     * per-view poll task is cancelled separately in onDestroyView.
     */
    Timer timer = new Timer();
    /**
     * Tells which scene is current; the default false means the full player.
     * initializePlayerControls, initPlayerButton and updatePlayerViews read it to decide which
     * views exist and how to treat them.
     */
    boolean isMiniPlayer;
    /**
     * Holds the last waiting state received from broadcasts, so that freshly bound scene controls
     * can restore the spinner and the play button through showWaitingView(mIsWaiting).
     */
    boolean mIsWaiting;
    TimerTask shutdownTimerTask;
    TimerTask pollTask;
    /**
     * These views are bound by initializePlayerControls from whichever scene layout is current.
     * They stay null before the first binding, and the mini layout has no seek bar or time texts,
     * hence the null checks elsewhere.
     */
    @Nullable
    ImageView btnPlayPause, btnRepeat;
    @Nullable
    SeekBar trackPosition;
    @Nullable
    TextView elapsedTimeText, durationText;
    @Nullable
    TextView suraNameText;
    /**
     * Both scenes are built in onViewCreated over the same lower container; entering one replaces
     * the other's views.
     */
    protected Scene fullPlayerScene, miniPlayerScene;
    @Nullable
    protected TextView reciterNameText;
    @Nullable
    SpinKitView waitingIndicator;
    protected ImageView btnDownload;
    View upperPlayerPart;
    /**
     * When true and the host is a QuranActivityBase, onResume switches the host to full screen.
     */
    boolean enableFullScreenOnResume = true;
    protected CircleProgressView ringProgressBar;
    /**
     * Host activity, set in onAttach. Every playback action and status query goes through it.
     */
    private QuranPlayerInteractionListener mInteractionListener;
    private BroadcastReceiver networkStatusReceiver;
    private BroadcastReceiver mReciterActionsReceiver;

    /**
     * Stores the track id in the arguments bundle, which the framework keeps across fragment
     * recreation.
     */
    public static QuranPlayerFragment getNewInstance(long trackId) {
        QuranPlayerFragment fragment = new QuranPlayerFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_TRACK_ID, trackId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        /* react to network connection events */
        networkStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // Without a connectivity service nothing can be checked, so the event is dropped.
                if (cm == null) return;

                NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                boolean connected = netInfo != null && netInfo.isConnectedOrConnecting();

                if (SettingsPersistor.isWifiOnly(getContext()) && connected) {
                    //stop all downloads
                    DownloadManager.getInstance().stopAllDownloads();
                    initializeDownloadButton();
                }
            }
        };


        // The action name travels in the key_broadcast_action extra. If there is no extras bundle,
        // the empty string matches no case and the broadcast is ignored.
        mReciterActionsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() == null) return;
                if (!intent.getAction().equals("reciter_broadcast_actions")) return;
                String action = intent.getExtras() == null ? "" : intent.getExtras().getString("key_broadcast_action", "");
                Log.d(TAG, "player>broadcast> received: " + action);
                switch (action) {
                    // Buffering is received but leaves the views unchanged.
                    case "action_reciter_buffering":
                        break;
                    case "action_reciter_error":
                        // On an error the spinner is hidden and the icon goes back to play.
                        Log.d("broadcast", "Error");
                        showWaitingView(false);
                        showPlayButton();
                        shutdownPlayer();
                        break;
                    case "action_reciter_preparing":
                        // Preparing cancels any pending shutdown task before the spinner is shown.
                        if (shutdownTimerTask != null) shutdownTimerTask.cancel();
                        showWaitingView(true);
                        Log.d("broadcast", "PREPARING");
                        break;
                    case "action_reciter_prepared":
                        Log.d("broadcast", "PREPARED");
                        showWaitingView(false);
                        break;
                    case "action_reciter_start":
                        // Start shows pause, asks the host to refresh its track list and
                        // re-evaluates the download button, since the current track may have
                        // changed.
                        Log.d("broadcast", "Start");
                        showPauseButton();
                        mInteractionListener.refreshTrackList();
                        initializeDownloadButton();
                        break;
                    case "action_reciter_stop":
                        Log.d("broadcast", "Stop");
                        showPlayButton();
                        shutdownPlayer();
                        break;
                    case "action.exit.reciter.playlist.mode":
                        // Leaving playlist mode asks the host to close the player and refresh its
                        // list.
                        mInteractionListener.closePlayer();
                        mInteractionListener.refreshTrackList();
                        break;

                }
            }
        };
    }

    void shutdownPlayer() {
    }

    protected void showPlayButton() {
        // Does nothing when detached or before the button is bound. The icon comes from the theme
        // attribute, with the given drawable as fallback.
        if (!isAdded() || btnPlayPause == null) return;
        btnPlayPause.setImageResource(ThemeHelper.getDrawableResourceId(getActivity(), R.attr.ic_player_play, R.drawable.ic_play));
    }

    protected void showPauseButton() {
        if (!isAdded() || btnPlayPause == null) return;
        btnPlayPause.setImageResource(ThemeHelper.getDrawableResourceId(getActivity(), R.attr.ic_player_pause, R.drawable.ic_pause));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof QuranActivityBase && enableFullScreenOnResume) {
            (((QuranActivityBase) getActivity())).enableFullscreen();
            Log.d(TAG, "onResume: ");
        }


        // Makes the icon match the host's actual playing state, which may have changed while the
        // fragment was paused.
        initPlayerButton();

        // Paired with the unregister in onPause. EventBus throws if the same subscriber is
        // registered twice, so this must stay balanced with that call.
        EventBus.getDefault().register(this);

        /** Reciter Player Connectivity Changes */
        getContext().registerReceiver(networkStatusReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        /** Reciter player's broadcasts */
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReciterActionsReceiver, new IntentFilter("reciter_broadcast_actions"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_sound_player, container, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.iv_menuButton).setOnClickListener(this);
        view.findViewById(R.id.iv_minimizeButton).setOnClickListener(this);

        // Both scenes inflate into this container. Entering a scene replaces the views, so the
        // controls must be looked up again on every enter.
        final ViewGroup scene_container = view.findViewById(R.id.view_player_lower_part);
        fullPlayerScene = Scene.getSceneForLayout(scene_container, R.layout.view_full_player, getActivity());
        // The full scene rebinds controls as soon as it is entered.
        fullPlayerScene.setEnterAction(new Runnable() {
            @Override
            public void run() {
                initializePlayerControls(view);
            }
        });
        miniPlayerScene = Scene.getSceneForLayout(scene_container, R.layout.view_mini_player, getActivity());
        miniPlayerScene.setEnterAction(new Runnable() {
            @Override
            public void run() {
                // The mini scene rebinds on a later pass of the UI message loop via post, not
                // inside the enter action.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        initializePlayerControls(view);
                    }
                });
            }
        });

        upperPlayerPart = view.findViewById(R.id.view_player_upper_part);
        // The first binding uses the layout already in the view, before any scene has been
        // entered.
        initializePlayerControls(view);
        // Fills the labels once right away instead of waiting for the first poll.
        updatePlayerViews(mInteractionListener.getPlayerStatus());
        // Runs on the Timer thread, so the work is posted to the view to reach the UI thread.
        pollTask = new TimerTask() {
            @Override
            public void run() {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Updates only while attached and playing; when paused, the views keep
                        // their last values.
                        if (isAdded() && mInteractionListener.isPlaying())
                            updatePlayerViews(mInteractionListener.getPlayerStatus());
                    }
                });
            }
        };
        // No initial delay, then every 250 ms, so the elapsed time refreshes about four times per
        // second.
        timer.schedule(pollTask, 0, 250);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone, so polling stops. The Timer itself stays alive until onDestroy.
        if (pollTask != null) pollTask.cancel();
    }


    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReciterActionsReceiver);
        getContext().unregisterReceiver(networkStatusReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the host to leave playlist mode, then ends the timer thread. A cancelled Timer
        // cannot schedule again.
        mInteractionListener.exitPlaylistMode();
        timer.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    void showWaitingView(boolean isWaiting) {
        // Ignored while the host reports paused, so preparing or prepared broadcasts don't touch
        // the spinner or mIsWaiting then.
        if (mInteractionListener.isPaused()) return;
        mIsWaiting = isWaiting;
        Log.d(TAG, "showWaitingView: " + isWaiting);
        if (waitingIndicator != null)
            waitingIndicator.setVisibility(isWaiting ? View.VISIBLE : View.INVISIBLE);
        initPlayerButton();
    }

    /**
     * Looks up controls under the given root, which holds the current scene's views. The full
     * branch expects the ring, seek bar, repeat and download views to exist. The mini branch only
     * wires a tap on its container to expand.
     */
    private void initializePlayerControls(View view) {
        reciterNameText = view.findViewById(R.id.tv_reciterName);
        suraNameText = view.findViewById(R.id.tv_suraName);
        waitingIndicator = view.findViewById(R.id.sk_waiting);
        btnPlayPause = view.findViewById(R.id.btn_playPause);
        btnPlayPause.setOnClickListener(this);

        if (isMiniPlayer) {
            View sceneContainer = view.findViewById(R.id.scene_container);
            if (sceneContainer != null) sceneContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the mini player expands it back to the full player.
                    changePlayerSize(false);
                }
            });
        } else {
            //download
            ringProgressBar = view.findViewById(R.id.cpv_downloadProgress);
            // Starts indeterminate spinning; a matching progress event later calls stopSpinning
            // and shows a real value.
            ringProgressBar.spin();

            elapsedTimeText = view.findViewById(R.id.tv_elapsedTime);
            durationText = view.findViewById(R.id.tv_duration);
            //trackPosition
            trackPosition = view.findViewById(R.id.sb_track_position);
            trackPosition.setOnSeekBarChangeListener(this);

            btnRepeat = view.findViewById(R.id.btn_repeat);
            btnRepeat.setOnClickListener(this);
            // Tints the repeat button with the active colour while the host repeats the track.
            BitmapHelper.tintDrawable(btnRepeat.getDrawable(), ThemeHelper.getColor(getContext(),
                    mInteractionListener.isRepeatingTrack() ? R.attr.tint_player_btn_active : R.attr.tint_player_btn));

            btnDownload = view.findViewById(R.id.btn_download);
            btnDownload.setOnClickListener(this);
            view.findViewById(R.id.btn_previous).setOnClickListener(this);
            view.findViewById(R.id.btn_next).setOnClickListener(this);

            initializeDownloadButton();
        }

        // Reapplies the stored waiting state to the newly bound spinner and button.
        showWaitingView(mIsWaiting);
    }

    /**
     * Sets visibility as the inverse of mIsWaiting and the icon from the host's isPlaying. In the
     * full player the button is then forced visible and no animation runs. Only the mini player
     * fades the button out while waiting, or in when not waiting, and the end listener sets
     * visibility again once the fade finishes.
     */
    void initPlayerButton() {
        if (btnPlayPause != null)
            btnPlayPause.setVisibility(!mIsWaiting ? View.VISIBLE : View.INVISIBLE);
        if (mInteractionListener.isPlaying()) {
            showPauseButton();
        } else {
            showPlayButton();
        }

        if (!isMiniPlayer) {
            if (btnPlayPause.getVisibility() != View.VISIBLE) btnPlayPause.setVisibility(View.VISIBLE);
            return;
        }

        Animation anim = AnimationUtils.loadAnimation(getContext(), mIsWaiting ? R.anim.fade_out : R.anim.fade_in);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnPlayPause.setVisibility(!mIsWaiting ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        btnPlayPause.startAnimation(anim);
    }

    protected void updatePlayerViews(Bundle trackData) {
        // Expects the host status bundle, whose duration and position are in milliseconds. It
        // returns early on a null bundle or while the reciter label is unbound.
        if (trackData == null) return;

        if (reciterNameText == null) return;

        //show labels
        reciterNameText.setText(trackData.getString("key.track.reciterName"));
        if (suraNameText != null)
            suraNameText.setText(String.format(LanguageHelper.getLocale(getActivity()), "%s/%s", trackData.getString("key.track.surahName"),
                    trackData.getString("key.track.rewayah")));
        Log.d(TAG, "updatePlayerViews: " + trackData.getString("key.track.surahName"));
        // The mini layout has no seek bar or time texts, so the method stops after the labels.
        if (isMiniPlayer) return;
        int duration, position;
        duration = trackData.getInt("key.track.duration");
        position = trackData.getInt("key.track.position");
        if (trackPosition != null) {
            // The seek bar's max is the duration in ms, so one progress unit equals one
            // millisecond, matching what setTrackPosition receives.
            trackPosition.setMax(duration);
            trackPosition.setProgress(position);
        }
        if (elapsedTimeText != null) elapsedTimeText.setText(formatMillis(reciterNameText.getContext(), position));
        if (durationText != null) durationText.setText(formatMillis(durationText.getContext(), duration));
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. Example: 3725000 ms gives 1
     * hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so the text is "01:02:05". Hours above
     * 99 print more than two digits.
     */
    String formatMillis(Context context, int millis) {
        return String.format(LanguageHelper.getLocale(context), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the listener fails at attach time. This lets the rest of
        // the class call mInteractionListener without a null check.
        if (context instanceof QuranPlayerInteractionListener) {
            mInteractionListener = (QuranPlayerInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_playPause) {
            if (mInteractionListener != null && getView() != null) {
                // The icon changes before the host call, so the tap shows at once. When the host
                // is neither playing nor paused, the tap does nothing.
                if (mInteractionListener.isPlaying()) {
                    showPlayButton();
                    mInteractionListener.pause();
                } else if (mInteractionListener.isPaused()) {
                    showPauseButton();
                    mInteractionListener.resume();
                }
            }
        } else if (i == R.id.btn_next) {
            if (mInteractionListener != null) mInteractionListener.reciteNextTrack();
        } else if (i == R.id.btn_previous) {
            if (mInteractionListener != null) mInteractionListener.recitePreviousTrack();
        } else if (i == R.id.btn_repeat) {
            if (mInteractionListener != null) {
                mInteractionListener.toggleTrackRepeating();
                // The tint is reapplied after the toggle, reading the host's new repeat state.
                if (btnRepeat != null)
                    BitmapHelper.tintDrawable(btnRepeat.getDrawable(), ThemeHelper.getColor(getContext(),
                            mInteractionListener.isRepeatingTrack() ? R.attr.tint_player_btn_active : R.attr.tint_player_btn));
            }
        } else if (i == R.id.btn_download) {
            // Requires write-storage permission. If it is granted and the network check passes,
            // the host's current track goes to the DownloadManager; a network error is shown as a
            // toast, and a denial is only logged.
            RuntimePermission.hasPermission(getActivity(), R.string.permission_rationale, Manifest.permission.WRITE_EXTERNAL_STORAGE, 123, new PermissionCallback() {
                @Override
                public void onGranted() {
                    Log.d(TAG, "permission>> GRANTED");
                    //check connection and download files
                    InternetHelper.validateNetworkConnection(getContext(), new InternetHelper.NetworkValidationResponse() {
                        @Override
                        public void success() {
                            audio_tracks track = mInteractionListener.getCurrentTrack();
                            if (track != null)
                                DownloadManager.getInstance().download(getContext(), track);
                            else Log.e(TAG, "audio_track = null");
                        }

                        @Override
                        public void error(String errorMessage) {
                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onDenied() {
                    Log.d(TAG, "permission>> DENIED");
                }
            });
        } else if (i == R.id.iv_menuButton) {
            // The menu button and the minimize button both shrink the player to its mini form.
            changePlayerSize(true);
        } else if (i == R.id.iv_minimizeButton) {
            changePlayerSize(true);
        }
    }

    /**
     * The flag is set before TransitionManager.go, so the scene's enter action binds controls for
     * the right layout. The upper part is hidden in mini mode. Afterwards the labels are refilled
     * from the host's status.
     */
    public void changePlayerSize(boolean isMiniPlayer) {

        this.isMiniPlayer = isMiniPlayer;
        if (isMiniPlayer) {
            upperPlayerPart.setVisibility(View.GONE);
            TransitionManager.go(miniPlayerScene, new ChangeBounds());
        } else {
            upperPlayerPart.setVisibility(View.VISIBLE);
            TransitionManager.go(fullPlayerScene, new ChangeBounds());
        }

        updatePlayerViews(mInteractionListener.getPlayerStatus());
    }

    public boolean isFullPlayer() {
        return !isMiniPlayer;
    }

    @Subscribe
    public void onDownloadStarted(DownloadPreparingEvent event) {
        // Swaps the download button for the ring. This happens only once the full player has bound
        // the ring.
        if (ringProgressBar != null) {
            ringProgressBar.setVisibility(View.VISIBLE);
            btnDownload.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onDownloadProgress(DownloadProgressEvent event) {
        audio_tracks track = mInteractionListener.getCurrentTrack();

        // Progress for the current track, matched by sura index and reciter index, shows the ring
        // with a determinate value. Progress for another track brings the download button back
        // only if the current track is neither downloading nor already downloaded.
        if (event.getLocalTrackFile().getTrack().getSura().getIndex() == track.getSura().getIndex() &&
                event.getLocalTrackFile().getTrack().getReciter().getIndex() == track.getReciter().getIndex()) {
            if (btnDownload.getVisibility() == View.VISIBLE) btnDownload.setVisibility(View.INVISIBLE);
            if (ringProgressBar.getVisibility() != View.VISIBLE) ringProgressBar.setVisibility(View.VISIBLE);
            ringProgressBar.stopSpinning();
            Log.d(TAG, ">>> progress: " + event.getProgress());
            ringProgressBar.setValue(event.getProgress());
        } else if (!DownloadManager.getInstance().isDownloadingNow((int) track.getReciter().getIndex(), (int) track.getSura().getIndex())
                && !AudioTrackPersister.getIsDownloaded((int) track.getIndex())) {
            if (btnDownload.getVisibility() != View.VISIBLE) btnDownload.setVisibility(View.VISIBLE);
            if (ringProgressBar.getVisibility() == View.VISIBLE) ringProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onDownloadCompleted(DownloadCompletedEvent event) {
        initializeDownloadButton();
    }

    @Subscribe
    public void OnDownloadError(DownloadFailedEvent event) {
        // Resets the button and ring for the current track, then shows the failure message if the
        // view still exists.
        initializeDownloadButton();
        if (getView() != null)
            Snackbar.make(getView(), event.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Works only after the full controls are bound, since the ring stays null until then. The ring
     * is hidden, then shown again if the current track is downloading. The button is shown only
     * when the track is neither on disk nor downloading. With a null track the ring stays hidden
     * and the button keeps its state.
     */
    public void initializeDownloadButton() {
        if (ringProgressBar == null) return;
        ringProgressBar.setVisibility(View.INVISIBLE);
        audio_tracks track = mInteractionListener.getCurrentTrack();
        if (track != null) {
            if (DownloadManager.getInstance().isDownloadingNow((int) track.getReciter().getIndex(), (int) track.getSura().getIndex())) {
                ringProgressBar.setVisibility(View.VISIBLE);
            }
            //show button
            int sura = (int) track.getSura().getIndex(), reciter = (int) track.getReciter().getIndex();
            if (ReciterFileManager.isTrackDownloaded(track) || DownloadManager.getInstance().isDownloadingNow(reciter, sura)) {
                btnDownload.setVisibility(View.INVISIBLE);
            } else {
                btnDownload.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only user drags seek the host. The poll's setProgress call passes false here, so it
        // doesn't feed back into a seek.
        if (b) mInteractionListener.setTrackPosition(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
