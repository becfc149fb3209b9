/*
 * Plays verse recitation audio through a single MediaPlayer in a bound, sticky Android service, in
 * two modes: a verse range in one surah set by the static from and to verses, or a reciter
 * playlist that walks one reciter's track list. Each track resolves to a downloaded file or, after
 * network and existence checks, its URL, and is prepared asynchronously. onPrepared then seeks to
 * the start verse and starts a 200 ms polling timer in RecitedVerseSelector. That timer compares
 * the player position with the track's per-verse ending times to highlight verses, turn pages,
 * repeat verses or segments and end the range. Clients call in through LocalBinder and follow
 * state through local broadcasts on RECITER_BROADCAST_ACTIONS and global timer ticks. Phone calls
 * and audio focus loss pause playback, and a CountDownTimer can stop it after a set time.
 */
package com.developer.quran.logic.player;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.logic.download.ReciterFileManager;
import com.developer.quran.logic.network.InternetHelper;
import com.developer.quran.logic.text.TextUtils;
import com.developer.quran.ui.components.sound.SoundTimerDialog;
import com.developer.quran.ui.viewer.fragments.OverlayBarsFragment;
import com.developer.quran.utils.VerseSelectionHelper;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.ApiPreferences;
import my.gardatra.pageview.data.model.LineFragment;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.audio_timing;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.MasahefPersister;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.ReciterPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;

public class SoundBackgroundService extends Service implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    public static final String TAG = SoundBackgroundService.class.getSimpleName();
    /**
     * Polling period in milliseconds of the verse progress timer; lastVerseEnding also uses it as
     * the window before the track's end in which the last verse counts as finished.
     */
    private static final int VERSE_CHECK_INTERVAL = 200;
    public static final String CANCEL_TIMER = "com.developer.quran.logic.player.CANCEL_TIMER";
    public static final String TIMER_TICK_TACK_ACTION = "com.developer.quran.logic.player.TIMER_TICK_TACK";

    private final IBinder mBinder = new LocalBinder();
    private CountDownTimer countDownTimer;
    /**
     * Written only by TimerNotifier.notify: a countdown tick stores the milliseconds left, and
     * stop or stopTimers store 0. A value above 0 makes resume and onPrepared restart the
     * countdown with it, so a pause that cancels the CountDownTimer keeps the remaining time.
     */
    private long countDownTimerRemaining;
    private BroadcastReceiver cancelTimersReceiver;
    /**
     * Index into the current track's timing list of the verse being recited. Entry n of that list
     * holds the ending time of verse number n, so play sets this to the verse's number in its
     * surah, and playTrack sets it to 0 for a playlist track.
     */
    private int currentVerseNumber;
    /**
     * Player position to seek to on the next resume. Any value above 0 also makes isPaused true,
     * which is why a prepared but unstarted player stores at least 1 here.
     */
    private int pausePosition = 0;
    /**
     * Static range bounds shared by every instance and set by clients before play. play
     * dereferences playFromVerse without a null check, and it replaces playToVerse with the
     * surah's last verse when it is null or lies in another surah.
     */
    private static Verse playFromVerse;
    private static Verse playToVerse;
    /**
     * True only when the last pause that took effect came from the user; focus regain and the end
     * of a phone call then do not resume playback.
     */
    private boolean mPausedByUser;
    private RecitedVerseSelector recitedVerseSelector = new RecitedVerseSelector();
    /**
     * Set just before prepareAsync and cleared at the end of onPrepared. While true, resume does
     * nothing, resetPlayer skips MediaPlayer.stop, and the progress check stops its own timer.
     */
    private boolean isPreparing;
    private BroadcastReceiver networkStatusReceiver;
    /**
     * Toggled by the client; when true, onCompletion replays the finished track instead of moving
     * on.
     */
    private boolean mTrackRepeating;
    /**
     * Position of the playing track in mReciterTracks; playNextTrack and playPreviousTrack move it
     * by one before preparing that track.
     */
    private int mCurrentTrackIndex;
    private audio_tracks mCurrentTrack;
    private TimerNotifier mTimerNotifier;
    /**
     * Non-null and non-empty only in reciter playlist mode, which isReciterPlaylistMode tests;
     * stopReciterPlaylist sets it back to null.
     */
    private List<audio_tracks> mReciterTracks;
    AudioManager audioManager;

    PhoneStateListener phoneStateListener;
    MediaPlayer mPlayer;
    /**
     * Verse most recently selected for highlighting. resume uses it to find the track timings for
     * the progress timer, and the two-page logic reads its pages and line fragments.
     */
    @Nullable
    private Verse mCurrentVerse;
    /**
     * A single Bundle reused by every getStatus call, so keys written earlier stay in it, such as
     * the position and duration from the last call made while playing.
     */
    private Bundle trackStatusInfo = new Bundle();
    private static final String SOUND_FILE_EXTENTION = ".mp3";
    public static final String KEY_BROADCAST_ACTION = "key_broadcast_action";
    public static final String RECITER_BROADCAST_ACTIONS = "reciter_broadcast_actions";
    public static final String ACTION_RECITER_PREPARING = "action_reciter_preparing";
    public static final String ACTION_RECITER_PREPARED = "action_reciter_prepared";
    public static final String ACTION_RECITER_START = "action_reciter_start";
    public static final String ACTION_RECITER_STOP = "action_reciter_stop";
    public static final String ACTION_RECITER_BUFFERING = "action_reciter_buffering";
    public static final String ACTION_RECITER_ERROR = "action_reciter_error";
    public static final String ACTION_EXIT_RECITER_PLAYLIST_MODE = "action.exit.reciter.playlist.mode";
    public static final String ARG_BUFFERING_STATUS = "arg_buffering_status";
    public static final String KEY_TRACK_POSITION = "key.track.position";
    public static final String KEY_TRACK_DURATION = "key.track.duration";
    public static final String KEY_TRACK_RECITER_NAME = "key.track.reciterName";
    public static final String KEY_TRACK_SURAH_NAME = "key.track.surahName";
    public static final String KEY_TRACK_SURAH_ID = "key.track.surah.id";
    public static final String KEY_TRACK_REWAYAH = "key.track.rewayah";
    public static final String KEY_FROM_VERSE = "key.from.verse";
    public static final String KEY_TO_VERSE = "key.to.verse";
    public static final String ACTION_IS_RECITING = "action_is_reciting";

    @Nullable
    public static Verse getPlayFromVerse() {
        return playFromVerse;
    }

    public static void setPlayFromVerse(Verse playFromVerse) {
        SoundBackgroundService.playFromVerse = playFromVerse;
    }

    public static Verse getPlayToVerse() {
        return playToVerse;
    }

    public static void setPlayToVerse(Verse playToVerse) {
        SoundBackgroundService.playToVerse = playToVerse;
    }

    /**
     * In playlist mode this also moves currentVerseNumber to the first timing entry that ends
     * after the requested time, so the progress check goes on from the right verse. With endings
     * of 5000, 12000 and 20000 ms, seeking to 13000 picks index 2; a time past the last ending
     * gives -1 from indexOf and leaves the number unchanged.
     */
    public void seekTo(int time) {
        if (isReciterPlaylistMode()) {
            List<audio_timing> timings = mReciterTracks.get(mCurrentTrackIndex).getTimings();
            // find the first verse that ends after the requested time
            int timingIndex = Iterables.indexOf(timings, new Predicate<audio_timing>() {
                @Override
                public boolean apply(@javax.annotation.Nullable audio_timing timing) {
                    return timing != null && time < timing.getTimeofending();
                }
            });
            if (timingIndex >= 0 && timingIndex < timings.size()) {
                currentVerseNumber = timingIndex;
            }
            Log.d(TAG, "seekTo: old " + currentVerseNumber + ", new " + timingIndex);
        }
        if (mPlayer != null) {
            mPlayer.seekTo(time);
        }
    }

    /**
     * play to a given time in sound file related current Aya and sura from
     * <code>presentAyaIndex</code> to toIndex time
     *
     * @param time in millis
     */
    public void PlayToTime(int time) {
        // No countdown starts unless audio is playing. A running countdown is cancelled first, so
        // only one CountDownTimer is active at a time.
        if (!isPlaying()) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Ticks every second and passes the remaining milliseconds to TimerNotifier, which stores
        // and broadcasts them; when time runs out, playback is stopped only if it is still
        // playing.
        countDownTimer = new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {
                mTimerNotifier.notify(millisUntilFinished);
            }

            public void onFinish() {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    stop();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Runs on the CANCEL_TIMER broadcast: after the countdown is cancelled, notify(0) clears
     * countDownTimerRemaining and broadcasts a zero tick.
     */
    void stopTimers() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A cancelled countdown is not restarted by a resume or a repeat.
        mTimerNotifier.notify(0);
    }

    /**
     * Starts a countdown that ends at the last moment of the given verse in the current reciter's
     * track. The verse's number in its surah indexes the timings, and the delay is that ending
     * minus the current position: an ending of 30000 ms at position 12000 gives 18000 ms. Tracks
     * with fewer than two timings are skipped.
     */
    public void playToAya(long ayaIndex) {

        audio_tracks track = AudioTrackPersister.getAudioTrack(VersePersister.getVerse(ayaIndex), ApiPreferences.getInstance(getApplicationContext()).getLong(OverlayBarsFragment.ReciterID));
        if (track != null && track.getTimings() != null && track.getTimings().size() > 1) {
            int timeofending = getVerseEndingTime(track, (int) VersePersister.getVerse(ayaIndex).getNumberinsurah(), 0);
            if (mPlayer != null) {
                PlayToTime(timeofending - mPlayer.getCurrentPosition());
            }
        }
    }


    /**
     * While playing, restarts the range from playFromVerse through play, which also leaves
     * playlist mode. Otherwise it only selects that verse and sets pausePosition to the verse's
     * start, which is the ending of the previous timing entry, so a later resume seeks there. A
     * from-verse whose index is 1, or a track without usable timings, gives position 0.
     */
    public void playFromSegmentStart() {
        if (isPlaying()) {
            play(this, playFromVerse, ApiPreferences.getInstance(getApplicationContext()).getLong(OverlayBarsFragment.ReciterID), true);
        } else {
            VerseSelectionHelper.setSelectedVerse(playFromVerse);
            audio_tracks track = AudioTrackPersister.getAudioTrack(VerseSelectionHelper.getSelectedVerse(), ApiPreferences.getInstance(this).getLong(OverlayBarsFragment.ReciterID));
            currentVerseNumber = (int) VerseSelectionHelper.getSelectedVerse().getNumberinsurah();

            if (playFromVerse.getIndex() == 1) {
                pausePosition = 0;
            } else {
                if (track != null && track.getTimings() != null && track.getTimings().size() > 1) {
                    pausePosition = getVerseEndingTime(track, (int) VerseSelectionHelper.getSelectedVerse().getNumberinsurah() - 1, 0);
                } else {
                    pausePosition = 0;
                }
            }
        }
    }

    /**
     * Reads entry i of the track's timings and returns defaultTiming only for a null entry; an
     * index outside the list makes List.get throw.
     */
    private int getVerseEndingTime(audio_tracks track, int i, int defaultTiming) {
        audio_timing timing = track.getTimings().get(i);
        return (int) (timing == null ? defaultTiming : timing.getTimeofending());
    }

    /**
     * In playlist mode moves to the next track. Otherwise, while playing, it seeks to the ending
     * of the selected verse's entry, which is where the next verse starts. Because
     * currentVerseNumber is set to the selected verse, the next progress check sees that ending
     * reached and advances through the usual repeat and segment rules.
     */
    public void reciteNext() {
        if (isReciterPlaylistMode()) {
            playNextTrack();
        } else if (isPlaying()) {
            audio_tracks track = AudioTrackPersister.getAudioTrack(VerseSelectionHelper
                    .getSelectedVerse(),
                    ApiPreferences.getInstance(this).getLong(OverlayBarsFragment.ReciterID));
            currentVerseNumber = (int) VerseSelectionHelper.getSelectedVerse().getNumberinsurah();
            int timeOfEnding = track == null || track.getTimings() == null ? -1 : getVerseEndingTime(track, (int) VerseSelectionHelper.getSelectedVerse().getNumberinsurah(), -1);
            if (timeOfEnding > -1 && track.getTimings().size() > 1) {
                mPlayer.seekTo(timeOfEnding);
            }

        }
    }

    /**
     * Past the last track, playlist mode is left through stopReciterPlaylist.
     */
    private void playNextTrack() {
        if (mReciterTracks != null && mCurrentTrackIndex < mReciterTracks.size() - 1) {
            audio_tracks nextTrack = mReciterTracks.get(++mCurrentTrackIndex);
            playTrack(this, nextTrack);
        } else {
            stopReciterPlaylist();
        }
    }

    /**
     * In playlist mode moves back one track. Otherwise, from currentVerseNumber 2 up and while
     * playing, it selects the surah verse at list position currentVerseNumber - 2, lowers
     * currentVerseNumber to that value, and seeks to the ending of the timing entry before the
     * selected verse's number. At 5, position 3 is selected and the number becomes 3; if that
     * verse is number 4, the seek goes to entry 3's ending, and a following check without verse
     * repeat moves the number to 4.
     */
    public void recitePrevious() {
        if (isReciterPlaylistMode()) {
            playPreviousTrack();
        } else if (currentVerseNumber > 1 && isPlaying()) {
            audio_tracks track = AudioTrackPersister.getAudioTrack(playFromVerse.getSurah().getVerses().get(currentVerseNumber - 1), ApiPreferences.getInstance(this).getLong(OverlayBarsFragment.ReciterID));
            VerseSelectionHelper
                    .setSelectedVerse(playFromVerse.getSurah().getVerses().get(currentVerseNumber -= 2));
            int timeOfEnding = track == null || track.getTimings() == null ? -1 : getVerseEndingTime(track, (int) VerseSelectionHelper.getSelectedVerse().getNumberinsurah() - 1, -1);
            if (timeOfEnding > -1 && track.getTimings().size() > 1) {
                mPlayer.seekTo(timeOfEnding);
            }
        }
    }


    /**
     * At the first track nothing happens, unlike playNextTrack, which leaves playlist mode at the
     * end.
     */
    private void playPreviousTrack() {
        if (mReciterTracks != null && mCurrentTrackIndex > 0) {
            audio_tracks nextTrack = mReciterTracks.get(--mCurrentTrackIndex);
            playTrack(this, nextTrack);
        }
    }

    /**
     * Replays the track at mCurrentTrackIndex for track repeat, or stops when the list is gone or
     * the index is out of range.
     */
    private void playCurrentTrack() {
        if (mReciterTracks != null && mCurrentTrackIndex >= 0 && mCurrentTrackIndex < mReciterTracks.size()) {
            audio_tracks nextTrack = mReciterTracks.get(mCurrentTrackIndex);
            playTrack(this, nextTrack);
        } else {
            stop();
        }
    }

    /**
     * Automatically switches to <code>reciterId</code> for the current sura
     */
    public void startWithReciter(Context context, long reciterId) {
        // Looks up the verse with number currentVerseNumber (1 when that is 0) in playFromVerse's
        // surah, within the rewaya of the user's moshaf. A missing moshaf is logged and nothing
        // else happens.
        masahef moshaf = MasahefPersister.getMoshaf(UserPreferences.getInstance(this).getMoshafId());
        if (moshaf == null) {
            Log.e(TAG, "startWithReciter: moshaf not found", new NullPointerException());
            return;
        }

        Verse startingVerse = VersePersister.getVerse(moshaf.getRewaya().getIndex(), currentVerseNumber > 0 ? currentVerseNumber : 1, playFromVerse.getSurah().getIndex());
        // When paused, the old player is released and the new reciter's track is prepared with
        // isPlaying false, so onPrepared only stores the verse start in pausePosition and the next
        // resume plays from there. When playing or still preparing, play restarts from that verse;
        // when idle, nothing changes.
        if (pausePosition > 0) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            audio_tracks track = AudioTrackPersister.getAudioTrack(startingVerse, reciterId);
            if (track != null) {
                getAudioSourcePath(context, track, new AudioPathResult() {
                    @Override
                    public void onPathFound(String audioFilePath) {
                        prepareAudioSource(context, track, startingVerse, audioFilePath, false);

                    }

                    @Override
                    public void onPathError(String errorMsg) {
                        Log.e(TAG, errorMsg);
                    }
                });
            }
        } else if (isPlayingMode() || isPreparing) {
            play(context, startingVerse, reciterId, true);
        }
    }

    public Verse getCurrentVerse() {
        return mCurrentVerse;
    }

    public boolean isRepeating() {
        return recitedVerseSelector.isRepeating();
    }

    public void setRepeatSegmentOccurrence(int segmentRepeats) {
        recitedVerseSelector.setRepeatSegmentOccurrence(segmentRepeats);
    }

    public void setRepeatVerseOccurrence(int verseRepeats) {
        recitedVerseSelector.setRepeatVerseOccurrence(verseRepeats);
    }

    public int getVerseRepeats() {
        return recitedVerseSelector.getRepeatVerseOccurrence();
    }

    public int getRemainingVerseRepeats() {
        return recitedVerseSelector.getRemainingVerseRepeats();
    }


    /**
     * Track repeat takes priority over moving through the playlist; outside both, the range ends
     * with stop. checkEndOfSegment also calls this method directly when a segment finishes, so the
     * same choice applies there.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(TAG, "player> completed!");
        if (mTrackRepeating) {
            playCurrentTrack();
        } else if (isReciterPlaylistMode() && mCurrentTrackIndex < mReciterTracks.size()) {
            playNextTrack();
        } else {
            stop();
        }
    }

    /**
     * Playlist mode is defined only by a non-empty track list, not by a separate flag.
     */
    private boolean isReciterPlaylistMode() {
        return mReciterTracks != null && mReciterTracks.size() > 0;
    }

    /**
     * Playlist mode reports the indexed track's reciter, surah and rewaya. Range mode reports
     * mCurrentTrack's details plus the from and to verse numbers, which needs both static verses
     * to be set. Names use the language LanguageHelper returns, and position and duration are
     * added only while playing.
     */
    public Bundle getStatus() {
        if (isReciterPlaylistMode() && mCurrentTrackIndex < mReciterTracks.size()) {
            audio_tracks track = mReciterTracks.get(mCurrentTrackIndex);
            trackStatusInfo.putString(KEY_TRACK_RECITER_NAME, ReciterPersister.getReciterTitle(track.getReciter(),
                    LanguageHelper.getLanguage(this).getLanguageCode()));
            trackStatusInfo.putString(KEY_TRACK_SURAH_NAME, SurahPersister.getTitleTranslation(track.getSura(),
                    LanguageHelper.getLanguage(this).getLanguageCode()));
            trackStatusInfo.putInt(KEY_TRACK_SURAH_ID, (int) track.getSura().getIndex());
            trackStatusInfo.putString(KEY_TRACK_REWAYAH, ReciterPersister.getRewayaTranslated(track.getReciter(),
                    LanguageHelper.getLanguage(this).getLanguageCode()));
        } else if (mCurrentTrack != null) {
            trackStatusInfo.putString(KEY_TRACK_RECITER_NAME, ReciterPersister.getReciterTitle(mCurrentTrack.getReciter(),
                    LanguageHelper.getLanguage(this).getLanguageCode()));
            trackStatusInfo.putInt(KEY_TRACK_SURAH_ID, (int) mCurrentTrack.getSura().getIndex());
            trackStatusInfo.putString(KEY_TRACK_SURAH_NAME, SurahPersister.getTitleTranslation(mCurrentTrack.getSura(),
                    LanguageHelper.getLanguage(this).getLanguageCode()));
            trackStatusInfo.putString(KEY_TRACK_REWAYAH, ReciterPersister.getRewayaTranslated(mCurrentTrack.getReciter(),
                    LanguageHelper.getLanguage(this).getLanguageCode()));
            trackStatusInfo.putInt(KEY_FROM_VERSE, (int) playFromVerse.getNumberinsurah());
            trackStatusInfo.putInt(KEY_TO_VERSE, (int) playToVerse.getNumberinsurah());
        }
        if (isPlaying()) {
            trackStatusInfo.putInt(KEY_TRACK_POSITION, mPlayer.getCurrentPosition());
            trackStatusInfo.putInt(KEY_TRACK_DURATION, mPlayer.getDuration());
        }
        return trackStatusInfo;
    }

    /**
     * Returns 0 outside playlist mode; in playlist mode checkEndOfSegment compares it with
     * playToVerse's surah.
     */
    public long getCurrentSuraId() {
        Log.d(TAG, "getCurrentSuraId: currentTrackIndex: " + mCurrentTrackIndex);
        if (isReciterPlaylistMode() && mCurrentTrackIndex < mReciterTracks.size()) {
            audio_tracks track = mReciterTracks.get(mCurrentTrackIndex);
            return track.getSura().getIndex();
        }
        return 0;
    }

    /**
     * Returns 0 outside playlist mode; a segment repeat in playlist mode uses it to replay with
     * the same reciter.
     */
    public long getCurrentReciterId() {
        Log.d(TAG, "getCurrentReciterId: currentTrackIndex: " + mCurrentTrackIndex);
        if (isReciterPlaylistMode() && mCurrentTrackIndex < mReciterTracks.size()) {
            audio_tracks track = mReciterTracks.get(mCurrentTrackIndex);
            return track.getReciter().getIndex();
        }
        return 0;
    }

    public void toggleTrackRepeating() {
        mTrackRepeating = !mTrackRepeating;
    }

    public boolean isRepeatingTrack() {
        return mTrackRepeating;
    }

    /**
     * True while a countdown tick has left a positive remainder, including while paused, since
     * pause cancels the CountDownTimer but keeps the stored value.
     */
    public boolean hasActiveTimer() {
        return countDownTimerRemaining > 0;
    }

    public long getCountDownTimerRemaining() {
        return countDownTimerRemaining;
    }

    /**
     * In playlist mode reads the list at mCurrentTrackIndex without a range check.
     */
    public audio_tracks getCurrentTrack() {
        return isReciterPlaylistMode() ? mReciterTracks.get(mCurrentTrackIndex) : mCurrentTrack;
    }

    /**
     * Jumps 15 seconds ahead; unlike shiftBackward, the target is not clamped to the duration.
     */
    public void shiftForward() {
        if (isPlaying()) {
            mPlayer.seekTo(mPlayer.getCurrentPosition() + 15 * 1000);
        }
    }

    /**
     * Jumps 15 seconds back, clamped at 0: at 9000 ms the target is -6000, so the player seeks to
     * 0.
     */
    public void shiftBackward() {
        if (isPlaying()) {
            int seek = mPlayer.getCurrentPosition() - 15 * 1000;
            mPlayer.seekTo(seek < 0 ? 0 : seek);
        }
    }

    public boolean isPreparing() {
        return isPreparing;
    }

    /**
     * Returns the LocalBinder, through which clients in the same process call this service's
     * methods directly.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return mBinder;
    }

    /**
     * Sets up the call-state listener, the connectivity receiver, the CANCEL_TIMER receiver and
     * finally TimerNotifier, which stop and stopTimers call and which must exist before either
     * runs. A failure while registering the call listener is logged, and the rest of setup still
     * runs.
     */
    @Override
    public void onCreate() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            // A ringing or active call pauses playback as a non-user pause. When the phone is idle
            // again, playback resumes unless the user paused it; resume itself does nothing while
            // playing or preparing.
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String ignored) {
                    if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        //incoming call or phone in use
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            pause(false);
                        }
                    } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                        if (mPlayer != null && !mPausedByUser) {
                            resume();
                        }
                    }
                    super.onCallStateChanged(state, ignored);
                }
            };
            TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            Log.e("tmessages", e.toString());
        }

        super.onCreate();

        // On any connectivity change, stops playback when the Wi-Fi-only setting is on, mobile
        // data is connected or connecting, and the current reciter's track for playFromVerse is
        // not downloaded. It checks the range's track, not a playlist track.
        networkStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                boolean isMobile = networkInfo != null && networkInfo.isConnectedOrConnecting();
                int reciterId = (int) ApiPreferences.getInstance(getApplicationContext()).getLong(OverlayBarsFragment.ReciterID);
                audio_tracks track = AudioTrackPersister.getAudioTrack(playFromVerse, reciterId);
                if (track != null && SettingsPersistor.isWifiOnly(SoundBackgroundService.this) && isMobile) {
                    if (!track.isIsdownloaded()) {
                        stop();
                    }
                }
            }
        };
        registerReceiver(networkStatusReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));


        // Registered as a global receiver, so any sender of the CANCEL_TIMER action can cancel the
        // countdown.
        cancelTimersReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stopTimers();
            }
        };
        this.registerReceiver(cancelTimersReceiver, new IntentFilter(CANCEL_TIMER));

        mTimerNotifier = new TimerNotifier();
    }

    /**
     * Gives up audio focus and stops playback, which sends ACTION_RECITER_STOP and, if a player
     * exists, also cancels the progress and countdown timers; then unregisters both receivers
     * added in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
        stop();
        unregisterReceiver(networkStatusReceiver);
        unregisterReceiver(cancelTimersReceiver);

    }

    /**
     * Any player error ends playback through stop, which releases the failing player and sends
     * ACTION_RECITER_STOP.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Log.e(SoundBackgroundService.class.getSimpleName(), "player failed");
        stop();
        return false;
    }

    // #########################################
    //  Codes for sound
    // ########################################

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Every kind of focus loss, including the one that allows ducking, pauses as a non-user
        // pause. A full regain resumes only if the user did not pause, and the transient gain
        // values are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                if (!mPausedByUser) {
                    resume();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                pause(false);
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pause(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                pause(false);
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                // Don't handle duck now!
                break;
        }
    }


    /**
     * start playing SoundBackgroundService for <code>selectedVerse</code>
     *
     * @param selectedVerse (from verse) is the verse from which you want to start play directly
     */
    public void play(final Context context, @Nullable final Verse selectedVerse, long reciterId, boolean clearReciterMode) {

        // A verse-range play leaves playlist mode when clearReciterMode is true; segment repeats
        // pass false so playlist state survives the replay. resetPlayer is used instead of stop,
        // so the repeat counters and the countdown value carry over.
        if (isReciterPlaylistMode() && clearReciterMode) {
            stopReciterPlaylist();
        }
        resetPlayer();

        if (selectedVerse != null) {
            final Verse verse = selectedVerse;
            mCurrentVerse = verse;
            currentVerseNumber = (int) mCurrentVerse.getNumberinsurah();

            // A missing end verse, or one in a different surah from playFromVerse, is replaced by
            // the last verse of the selected verse's surah in the user's rewaya.
            if (playToVerse == null || playToVerse.getSurah().getIndex() != playFromVerse.getSurah().getIndex()) {
                int rewayaId = UserPreferences.getInstance(context).getRewayaId();
                playToVerse = SurahPersister.getLastVerseInSurah(selectedVerse.getSurah().getIndex(), rewayaId);
            }
            Log.d(TAG, "play: from " + playFromVerse.getSurah().getIndex() + ":" + playFromVerse.getNumberinsurah() + ", to "
                    + playToVerse.getSurah().getIndex() + ":" + playToVerse.getNumberinsurah());
            // An end before the start shrinks the range to the start verse alone: from 7 to 3
            // becomes 7 to 7.
            if (playToVerse.getNumberinsurah() < playFromVerse.getNumberinsurah()) {
                playToVerse = playFromVerse;
            }
            // With no track for this verse and reciter, nothing is prepared, and the player stays
            // released after resetPlayer.
            audio_tracks track = AudioTrackPersister.getAudioTrack(selectedVerse, reciterId);
            if (track != null) {
                mCurrentTrack = track;
                getAudioSourcePath(context, track, new AudioPathResult() {
                    @Override
                    public void onPathFound(String audioFilePath) {
                        prepareAudioSource(context, track, verse, audioFilePath, true);
                    }

                    // A path error ends playback and shows the message; ACTION_RECITER_ERROR goes
                    // out before stop's ACTION_RECITER_STOP.
                    @Override
                    public void onPathError(String errorMsg) {
                        sendReciterBroadcast(ACTION_RECITER_ERROR);
                        stop();
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    /**
     * Enters playlist mode with every track of the given track's reciter and starts at that
     * track's position in the list; indexOf gives -1 if the track is not in it.
     */
    public void playReciterPlaylist(Context context, audio_tracks track) {
        mReciterTracks = track.getReciter().getTracks();
        mCurrentTrackIndex = mReciterTracks.indexOf(track);
        playTrack(context, track);
    }

    /**
     * Clears playlist mode before stop, so the selector reset inside stop also clears the repeat
     * settings; then tells listeners that playlist mode ended.
     */
    public void stopReciterPlaylist() {
        mReciterTracks = null;
        mCurrentTrackIndex = 0;
        stop();
        sendReciterBroadcast(ACTION_EXIT_RECITER_PLAYLIST_MODE);
    }

    /**
     * Each track starts from its beginning: stop releases the old player, currentVerseNumber goes
     * to 0, and the track is prepared without a verse, so onPrepared seeks to 0. In playlist mode,
     * stop keeps the repeat settings and clears only their counters.
     */
    private void playTrack(final Context context, final audio_tracks track) {
        stop();
        currentVerseNumber = 0;
        if (track != null) {
            getAudioSourcePath(context, track, new AudioPathResult() {
                @Override
                public void onPathFound(String audioFilePath) {
                    prepareAudioSource(context, track, null, audioFilePath, true);
                }

                @Override
                public void onPathError(String errorMsg) {
                    Log.e(TAG, errorMsg);
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * A downloaded track gives its local path immediately. Otherwise the network is validated and
     * the URL is checked for existence, both through callbacks, before the URL or an error text is
     * passed back. A null track produces no callback at all.
     */
    private void getAudioSourcePath(final Context context, final audio_tracks track, final AudioPathResult audioPathResult) {
        if (track != null) {
            if (ReciterFileManager.isTrackDownloaded(track)) {
                audioPathResult.onPathFound(ReciterFileManager.getLocalPath(SoundBackgroundService.this, track));
            } else {
                InternetHelper.validateNetworkConnection(context, new InternetHelper.NetworkValidationResponse() {
                    @Override
                    public void success() {
                        InternetHelper.checkFileExistence(track.getUrl(), exist -> {
                            if (exist) {
                                audioPathResult.onPathFound(track.getUrl());
                            } else {
                                audioPathResult.onPathError(SoundBackgroundService.this.getResources().getString(R.string.message_error_unavailable_item));
                            }
                        });
                    }

                    @Override
                    public void error(String msg) {
                        audioPathResult.onPathError(msg);
                    }
                });
            }
        }
    }

    /**
     * Pause player and determine if it is from user or not
     */
    public void pause(boolean fromUser) {
        // Only a player that is actually playing is paused, so mPausedByUser and pausePosition
        // keep their old values otherwise. The progress timer and the countdown are cancelled, and
        // countDownTimerRemaining is kept for resume.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            recitedVerseSelector.stopProgressTimer();
            mPausedByUser = fromUser;
            pausePosition = mPlayer.getCurrentPosition();
        }
    }

    /**
     * start player from last puase position
     */
    public void resume() {
        // Needs an existing, stopped, fully prepared player and granted audio focus. The progress
        // timer restarts from mCurrentVerse's track for the current reciter, and the player seeks
        // to pausePosition. pausePosition then returns to 0, so isPaused turns false, and a stored
        // countdown remainder starts a new countdown.
        if (mPlayer != null && !mPlayer.isPlaying() && !isPreparing) {
            if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return;
            }
            if (mCurrentVerse != null) {
                audio_tracks track = AudioTrackPersister.getAudioTrack(mCurrentVerse, ApiPreferences.getInstance(getApplicationContext()).getLong(OverlayBarsFragment.ReciterID));
                if (track != null && track.getTimings() != null && track.getTimings().size() > 0) {
                    recitedVerseSelector.startProgressTimer(track.getTimings());
                }
            }

            mPlayer.seekTo(pausePosition);
            mPlayer.start();

            pausePosition = 0;
            if (countDownTimerRemaining > 0) {
                PlayToTime((int) countDownTimerRemaining);
            }
        }
    }

    /**
     * check if playing mode paused <code>AudioPlayer.isPlaying()==false</code>
     */
    public boolean isPaused() {
        // A pause at position 0 would read as not paused, which is why onPrepared stores 1 instead
        // of 0 for a prepared player that was not started.
        return pausePosition > 0;
    }

    /**
     * check if playing or in paused mode
     */
    public boolean isPlayingMode() {
        // Paused here means a positive pausePosition while a player still exists.
        return mPlayer != null && (mPlayer.isPlaying() || isPaused());
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * notify(0) must run before resetPlayer: it zeroes countDownTimerRemaining, which lets
     * resetPlayer stop the progress timer and the countdown. The selector reset keeps repeat
     * settings in playlist mode, and the timer minutes stored under SoundTimerDialog's key are set
     * to 0.
     */
    public void stop() {
        recitedVerseSelector.reset(isReciterPlaylistMode());
        mTimerNotifier.notify(0);
        sendReciterBroadcast(ACTION_RECITER_STOP);
        VerseSelectionHelper.clearVerseSelection();
        ApiPreferences.getInstance(getApplicationContext()).persist(SoundTimerDialog.NUMBER_OF_MINUTE, 0);
        resetPlayer();
    }

    /**
     * Releases the player and sets the field to null even if release throws. MediaPlayer.stop is
     * skipped while a prepare is pending. With a countdown still pending, the progress timer is
     * left running; startProgressTimer cancels it when the next track starts.
     */
    private void resetPlayer() {
        pausePosition = 0;
        if (mPlayer != null) {
            if (countDownTimerRemaining == 0) {
                recitedVerseSelector.stopProgressTimer();
            }
            try {
                if (!isPreparing) {
                    mPlayer.stop();
                }
                mPlayer.release();
            } finally {
                mPlayer = null;
            }
        }
    }

    /**
     * get sound file name
     */
    @NonNull
    public static String getFileName(long surahNumber, long verseNumber) {
        // Joins the surah number text, the verse number text and the .mp3 extension with no
        // separator.
        return TextUtils.getNumberAsString(surahNumber) +
                TextUtils.getNumberAsString(verseNumber) +
                SOUND_FILE_EXTENTION;
    }

    /**
     * Creates the player, requests audio focus and starts an asynchronous prepare of the given
     * path, then attaches buffering, prepared, error and completion listeners to the new instance.
     * Without focus, the method returns before any data source is set. isPlaying decides whether
     * onPrepared starts playback or only stores the start position as a pause.
     */
    private void prepareAudioSource(final Context context, final audio_tracks track, @Nullable final Verse verse, final String audioFilePath, final boolean isPlaying) {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return;
        }
        try {
            // ###################################
            // open sura sound
            // ###################################
            mPlayer.setDataSource(getApplicationContext(), Uri.parse(audioFilePath));
            // ACTION_RECITER_PREPARING is broadcast and isPreparing is set only once the data
            // source is accepted, before the prepare begins.
            sendReciterBroadcast(ACTION_RECITER_PREPARING);
            isPreparing = true;
            Log.d(TAG, "player> preparing sound at: " + audioFilePath);

            mPlayer.prepareAsync();

            mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                    // While streaming, a connection that switches to mobile data under the
                    // Wi-Fi-only setting ends playback with an error broadcast and a message.
                    if (InternetHelper.isConnectedMobile(context) && SettingsPersistor.isWifiOnly(context)) {
                        sendReciterBroadcast(ACTION_RECITER_ERROR);
                        stop();
                        Toast.makeText(context, getString(R.string.settings_wifi_only), Toast.LENGTH_LONG).show();
                    }
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        int currentPercent = (int) ((float) mPlayer.getCurrentPosition() / (float) mPlayer.getDuration() * 100f);
                        Intent localIntent = new Intent(RECITER_BROADCAST_ACTIONS);
                        localIntent.putExtra(KEY_BROADCAST_ACTION, ACTION_RECITER_BUFFERING);
                        // The flag is true when the buffered percent is less than one point ahead
                        // of the played percent. For a 200000 ms track at 50000 ms, played is 25
                        // percent, so a buffer of 25 percent sends true and 40 percent sends
                        // false.
                        localIntent.putExtra(ARG_BUFFERING_STATUS, percent - currentPercent < 1);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
                        Log.d(TAG, "net>player> buffering percent: " + percent + ", current position percent: " + currentPercent);
                    }

                }
            });

        } catch (IOException e) {
            // Each setup failure logs the verse when there is one and ends playback through
            // showError.
            if (verse != null) {
                Log.i(TAG, "error at preparing Sound file of verse " + verse.getIndex() + " soraNum " + verse.getSurah().getIndex() + " ayaNum " + verse.getNumberinsurah(), e);
            }
            showError(context);

        } catch (IllegalArgumentException e) {
            if (verse != null) {
                Log.i(TAG, "error at preparing Sound file of verse " + verse.getIndex() + " soraNum " + verse.getSurah().getIndex() + " ayaNum " + verse.getNumberinsurah(), e);
            }
            showError(context);

        } catch (IllegalStateException e) {
            if (verse != null) {
                Log.i(TAG, "error at preparing Sound file of verse " + verse.getIndex() + " soraNum " + verse.getSurah().getIndex() + " ayaNum " + verse.getNumberinsurah(), e);
            }
            showError(context);

        } catch (SecurityException e) {
            if (verse != null) {
                Log.i(TAG, "error at preparing Sound file of verse " + verse.getIndex() + " soraNum " + verse.getSurah().getIndex() + " ayaNum " + verse.getNumberinsurah(), e);
            }
            showError(context);

        }

        // A setup failure above runs showError, whose stop releases the player and sets mPlayer to
        // null, so this return keeps listeners off a missing player.
        if (mPlayer == null) {
            showError(context);
            return;
        }

        // prepare listener
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // start play when prepared ..
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Decides where playback starts. For a playlist track with no verse, ayaNumber
                // stays 0 and the seek time 0. For verse 1, or a track with fewer than two
                // timings, ayaNumber is the surah's first verse index (-1 when there is none) and
                // playback starts at the beginning. Otherwise the seek time is the ending of the
                // entry before the verse, where the verse begins, or -1 if that entry is null.
                long ayaNumber = 0;

                int seekTime = 0;

                if (verse != null) {
                    Surah surah = verse.getSurah();
                    if (verse.getNumberinsurah() == 1) {
                        // if first aya, start from the first verse of the surah
                        ayaNumber = getFirstVerseIndex(surah);
                        seekTime = 0;
                    } else if (track.getTimings() != null && track.getTimings().size() > 1) {
                        audio_timing timing = track.getTimings().get((int) verse.getNumberinsurah() - 1);
                        seekTime = (int) (timing == null ? -1 : timing.getTimeofending());
                        ayaNumber = verse.getIndex();

                    } else {
                        ayaNumber = getFirstVerseIndex(surah);
                        seekTime = 0;
                    }
                }

                // Start playing SoundBackgroundService
                if (isPlaying && ayaNumber > -1 && seekTime > -1) {
                    // Playback starts only when requested and both the verse index and the seek
                    // time are valid. The progress timer needs timings, and a stored countdown
                    // remainder restarts the countdown.
                    mPlayer.seekTo(seekTime);
                    sendReciterBroadcast(ACTION_RECITER_START);
                    if (track.getTimings() != null && track.getTimings().size() > 0) {
                        recitedVerseSelector.startProgressTimer(track.getTimings());
                    }
                    mPlayer.start();
                    if (countDownTimerRemaining > 0) {
                        PlayToTime((int) countDownTimerRemaining);
                    }
                } else {
                    // A prepared but unstarted player stores its start position here. A seek time
                    // of 0 or -1 becomes 1, so isPaused still reports true and resume starts near
                    // the beginning.
                    pausePosition = seekTime > 0 ? seekTime : 1;
                }
                sendReciterBroadcast(ACTION_RECITER_PREPARED);
                isPreparing = false;
                Log.d(TAG, "player> prepared");
            }
        });

        // on error listener
        mPlayer.setOnErrorListener(this);

        // on completion listener
        mPlayer.setOnCompletionListener(this);
    }

    /**
     * Returns -1 for a null surah or a null first verse, which keeps onPrepared from starting
     * playback.
     */
    private long getFirstVerseIndex(Surah surah) {
        Verse verse = surah != null ? surah.getVerses().first() : null;
        return verse != null ? verse.getIndex() : -1;
    }

    /**
     * Sends ACTION_RECITER_ERROR; stop then sends ACTION_RECITER_STOP and releases the player, and
     * finally a short error message is shown.
     */
    private void showError(Context context) {
        sendReciterBroadcast(ACTION_RECITER_ERROR);
        stop();
        Toast.makeText(context, R.string.sound_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every player state goes out as one local broadcast on RECITER_BROADCAST_ACTIONS, with the
     * state in the KEY_BROADCAST_ACTION extra, so a single receiver filter covers all of them.
     */
    private void sendReciterBroadcast(String action) {
        Intent localIntent = new Intent(RECITER_BROADCAST_ACTIONS);
        localIntent.putExtra(KEY_BROADCAST_ACTION, action);
        Log.d(TAG, "player>broadcast> sent: " + action);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; the start intent is
     * not read.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }


    /**
     * Gives bound clients in the same process direct access to this service instance.
     */
    public class LocalBinder extends Binder {
        public SoundBackgroundService getService() {
            return SoundBackgroundService.this;
        }
    }

    /**
     * Tracks verses during playback: a java.util.Timer fires every VERSE_CHECK_INTERVAL ms and
     * posts checkEndOfVerse to mHandler, so the checks run on the Handler's thread, not the timer
     * thread. It counts verse and segment repeats and moves the highlight and the visible page as
     * the recitation crosses verse and page boundaries.
     */
    class RecitedVerseSelector {
        private Timer progressTimer = null;
        private final Object progressTimerSync = new Object();
        private Handler mHandler;
        private final Object sync;

        /**
         * Requested extra plays of each verse and of the whole segment; 0 turns that kind of
         * repeat off.
         */
        private int repeatVerseOccurrence;
        private int repeatSegmentOccurrence;
        /**
         * Repeats used so far for the current verse and segment; the Finished checks pre-increment
         * them.
         */
        private int mVerseRepeats;
        private int mSegmentRepeats;

        /**
         * The no-argument Handler binds to the looper of the thread that builds the service, and
         * all posted checks run there.
         */
        public RecitedVerseSelector() {
            mHandler = new Handler();
            sync = new Object();
        }

        /**
         * Selects mCurrentVerse first so the highlight is set before the first check, then
         * replaces any running timer with a new one that fires immediately. progressTimerSync
         * keeps start and stop from interleaving.
         */
        private void startProgressTimer(final List<audio_timing> timings) {
            selectVerse(mCurrentVerse, SoundBackgroundService.this);

            synchronized (progressTimerSync) {
                if (progressTimer != null) {
                    try {
                        progressTimer.cancel();
                        progressTimer = null;
                    } catch (Exception e) {
                    }
                }
                progressTimer = new Timer();
                progressTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (sync) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    checkEndOfVerse(timings);
                                }
                            });
                        }
                    }
                }, 0, VERSE_CHECK_INTERVAL);
            }
        }

        /**
         * A check that finds a prepare in progress stops the timer; the next start comes from
         * onPrepared or resume. The current verse ends when the position passes its entry's ending
         * or, for the last entry, when the track is within one interval of its end.
         */
        private void checkEndOfVerse(List<audio_timing> timings) {
            if (isPreparing) {
                stopProgressTimer();
                Log.d(TAG, "player> preparing.. progress timer stopped.");
                return;
            }

            // check if verse is on two pages, then highlight according to the percentage
            if (isVerseInTwoPages()) {
                showCurrentPageOfVerse(UserPreferences.getInstance(SoundBackgroundService.this).getMoshafId(), timings);
            }

            if (mPlayer != null && timings != null && timings.size() > 0) {
                if (currentVerseNumber < timings.size() && (mPlayer.getCurrentPosition() >= timings.get(currentVerseNumber).getTimeofending() || lastVerseEnding(timings.size() - 1))) {
                    Log.d(TAG, "repeating> verse end");
                    // With verse repeat on, isRepeatingVerseFinished counts this end. With 2
                    // repeats, ends one and two give counts 1 and 2, neither above 2, so the
                    // player seeks back to the previous entry's ending, the verse's start. The
                    // third end gives 3, the counter is cleared and the segment check runs, so the
                    // verse is heard three times.
                    if (isRepeatingVerse()) {
                        Log.d(TAG, "repeating> verse repeating [" + mVerseRepeats + "/" + repeatVerseOccurrence + "]");
                        if (isRepeatingVerseFinished()) {
                            mVerseRepeats = 0;
                            checkEndOfSegment(timings);
                        } else {
                            mPlayer.seekTo((int) timings.get(currentVerseNumber - 1).getTimeofending());
                            selectVerse(timings.get(currentVerseNumber).getVerse(), SoundBackgroundService.this);
                        }
                    } else {
                        checkEndOfSegment(timings);
                    }
                }
            }
        }

        private void checkEndOfSegment(List<audio_timing> timings) {
            int endVerseOffset = playToVerse == null || isReciterPlaylistMode() && playToVerse.getSurah().getIndex() != getCurrentSuraId()
                    ? timings.size() : (int) playToVerse.getNumberinsurah();

            // The segment ends at the ending stored for playToVerse's number. Without an end verse
            // in the track's surah, or if that index is past the timings, the whole track duration
            // is used instead.
            long segmentEnd = endVerseOffset >= timings.size() ? mPlayer.getDuration() : timings.get(endVerseOffset).getTimeofending();
            // Before the segment end, the verse number moves up by one and that verse is selected;
            // running past the last timing entry ends playback through showError. For a range
            // ending at verse 7 in a track with more entries, the end of verse 5 moves the number
            // to 6, and the end of verse 7 reaches the segment end.
            if (mPlayer.getCurrentPosition() < segmentEnd && !lastVerseEnding(timings.size() - 1)) {  // we are not at end of given segment
                // then select the next verse
                currentVerseNumber++;
                Log.d(TAG, "repeating> proceed to verse " + currentVerseNumber);
                if (currentVerseNumber >= timings.size()) {
                    showError(SoundBackgroundService.this);
                } else {
                    Log.d(TAG, "repeating> select verse " + currentVerseNumber);
                    selectVerse(timings.get(currentVerseNumber).getVerse(), SoundBackgroundService.this);
                }
            } else {                                                                                        // segment finished
                Log.d(TAG, "repeating> segment end");
                // A finished segment is replayed from playFromVerse through play, keeping playlist
                // mode and that mode's reciter, until isRepeatingSegmentFinished counts past the
                // setting; with 1 repeat, the segment plays twice. Without segment repeat, the end
                // goes straight to onCompletion.
                if (isRepeatingSegment()) {
                    Log.d(TAG, "repeating> segment repeating [" + mSegmentRepeats + "/" + repeatSegmentOccurrence + "]");
                    if (isRepeatingSegmentFinished()) {
                        // The track's end: repeat it, go on to the next track, or stop.
                        onCompletion(mPlayer);
                    } else {
                        Log.d(TAG, "repeating> repeating segment from verse [" + playFromVerse.getNumberinsurah() + "]");
                        long reciterId = isReciterPlaylistMode() ? getCurrentReciterId() : ApiPreferences.getInstance(getApplicationContext()).getLong(OverlayBarsFragment.ReciterID);
                        play(SoundBackgroundService.this, playFromVerse, reciterId, false);
                    }
                } else {
                    onCompletion(mPlayer);
                }

            }
        }

        /**
         * Unlike the verse setter, this leaves the running segment counter unchanged.
         */
        private void setRepeatSegmentOccurrence(int occurrence) {
            repeatSegmentOccurrence = occurrence;
        }

        /**
         * Resets the counter so a new setting starts with no repeats used for the current verse.
         */
        void setRepeatVerseOccurrence(int occurrence) {
            mVerseRepeats = 0;
            repeatVerseOccurrence = occurrence;
        }

        int getRepeatVerseOccurrence() {
            return repeatVerseOccurrence;
        }

        /**
         * Repeats still due for the current verse: with 3 configured and one repeat started, 2
         * remain.
         */
        int getRemainingVerseRepeats() {
            return repeatVerseOccurrence - mVerseRepeats;
        }

        private boolean isRepeating() {
            return isRepeatingSegment() || isRepeatingVerse();
        }

        private boolean isRepeatingVerse() {
            return repeatVerseOccurrence > 0;
        }

        /**
         * Pre-increments, so the call itself counts the repeat; returns true once the count
         * exceeds the setting.
         */
        private boolean isRepeatingVerseFinished() {
            return ++mVerseRepeats > repeatVerseOccurrence;
        }

        private boolean isRepeatingSegment() {
            return repeatSegmentOccurrence > 0;
        }

        private boolean isRepeatingSegmentFinished() {
            return ++mSegmentRepeats > repeatSegmentOccurrence;
        }

        /**
         * Treats the last verse as ended when currentVerseNumber is the last index and at most one
         * poll interval is left: a duration of 300000 ms at position 299850 leaves 150, which
         * counts as ended.
         */
        private boolean lastVerseEnding(int lastVerseIndex) {
            return currentVerseNumber == lastVerseIndex && mPlayer.getDuration() - mPlayer.getCurrentPosition() <= VERSE_CHECK_INTERVAL;  // trying to handle last verse ending
        }

        /**
         * Also cancels the countdown but not countDownTimerRemaining, so a pause through here
         * keeps the remainder that resume restarts.
         */
        private void stopProgressTimer() {
            synchronized (progressTimerSync) {
                if (progressTimer != null) {
                    try {
                        progressTimer.cancel();

                        progressTimer = null;
                    } catch (Exception e) {
                        Log.e("tmessages", e.toString());
                    }
                }
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }


        /**
         * Returns the share of the verse's line-fragment width on the given page: widths of 300 on
         * that page and 100 on the next give 0.75. An empty fragment list gives 0/0, which is NaN
         * for floats.
         */
        private float getPercentage(Page pageNumberInCurrentPage, List<LineFragment> pageLineFragments) {
            float totalWidth = 0;
            float pageWidth = 0;
            for (LineFragment line : pageLineFragments) {
                float width = line.getX2() - line.getX1();
                totalWidth += width;
                if (pageNumberInCurrentPage != null && pageNumberInCurrentPage.getPagenumberinmoshaf() == line.getPage().getPagenumberinmoshaf()) {
                    pageWidth += width;
                }
            }

            return pageWidth / totalWidth;
        }

        /**
         * Only verses spread over exactly two pages get the split-page handling.
         */
        private boolean isVerseInTwoPages() {
            return mCurrentVerse != null && mCurrentVerse.getMasahef_Pages().size() == 2;
        }

        /**
         * Estimates when the recitation crosses from the verse's first page to its second by
         * splitting the verse's time span in proportion to its line width on the first page, then
         * turns the page in whichever direction the position calls for. A verse from 10000 to
         * 18000 ms with 0.75 of its width on the first page crosses at 16000 ms.
         */
        private void showCurrentPageOfVerse(int moshafId, List<audio_timing> timings) {
            Page currentPage = PagePersister.getCurrentPage();

            if (mCurrentVerse == null) {
                return;
            }

            // With the pages sorted by page number, page1 is the first and page2 the last.
            Page page1 = mCurrentVerse.getMasahef_Pages().sort("pageNumberInMoshaf").first();
            Page page2 = mCurrentVerse.getMasahef_Pages().sort("pageNumberInMoshaf").last();

            // The verse's span runs from the ending of the entry before it to the ending of its
            // own entry; line fragments are limited to the user's moshaf.
            long verseStart = timings.get((int) mCurrentVerse.getNumberinsurah() - 1).getTimeofending();
            long verseEnd = timings.get((int) mCurrentVerse.getNumberinsurah()).getTimeofending();

            long verseDuration = verseEnd - verseStart;
            long pEnd = (long) (verseStart + getPercentage(page1, mCurrentVerse.getMasahef_Linefragments().where().equalTo("moshaf.index", moshafId).findAll()) * verseDuration);

            if (currentPage == null || mPlayer == null || page2 == null || page1 == null) {
                return;
            }

            // When a page before the second is shown and the crossing time has passed, the second
            // part is shown. When a page after the first is shown, as after a backward seek, and
            // the crossing time is not yet reached, the first part is shown.
            if (currentPage.getPagenumberinmoshaf() < page2.getPagenumberinmoshaf()) {
                if (mPlayer.getCurrentPosition() >= pEnd) {
                    showPageOfVerse(mCurrentVerse, SoundBackgroundService.this, AyaSelectionReceiver.AYA_SELECTION_PART2);
                } else {
                    Log.d(TAG, "::part1 detected:: pEnd= " + pEnd + ", cPos=" + mPlayer.getCurrentPosition() + ", cPage=" + currentPage.getPagenumberinmoshaf() + ",fPage=" + page1.getPagenumberinmoshaf() + ", lPage=" + page2.getPagenumberinmoshaf());
                }
            } else if (currentPage.getPagenumberinmoshaf() > page1.getPagenumberinmoshaf()) {
                if (mPlayer.getCurrentPosition() < pEnd) {
                    showPageOfVerse(mCurrentVerse, SoundBackgroundService.this, AyaSelectionReceiver.AYA_SELECTION_PART1);
                } else {
                    Log.d(TAG, "::part2 detected:: pEnd= " + pEnd + ", cPos=" + mPlayer.getCurrentPosition() + ", cPage=" + currentPage.getPagenumberinmoshaf() + ",fPage=" + page1.getPagenumberinmoshaf() + ", lPage=" + page2.getPagenumberinmoshaf());
                }
            }
        }

        /**
         * In playlist mode the configured verse and segment repeats survive; the running counters
         * are always cleared.
         */
        private void reset(boolean keepVerseRepeats) {
            if (!keepVerseRepeats) {
                repeatSegmentOccurrence = repeatVerseOccurrence = 0;
            }
            mSegmentRepeats = 0;
            mVerseRepeats = 0;
        }

        /**
         * Records the verse as current. When it sits on a different page of the user's moshaf from
         * the one shown, a selection broadcast is sent; otherwise the verse is highlighted
         * directly. If the page can't be found, nothing more happens.
         */
        private void selectVerse(Verse verse, ContextWrapper contextWrapper) {

            if (verse == null) {
                return;
            }
            mCurrentVerse = verse;

            int moshafId = UserPreferences.getInstance(contextWrapper).getMoshafId();
            Page pageOfVerse = PagePersister.getPageOfVerse(verse, moshafId);
            if (pageOfVerse == null) {
                return;
            }
            if (pageOfVerse.getPagenumberinmoshaf() != PagePersister.getCurrentPage().getPagenumberinmoshaf()) {
                sendVerseSelectionBroadcast(verse.getIndex(), contextWrapper, null);
            } else {
                VerseSelectionHelper.setSelectedVerse(verse);
            }
        }

        /**
         * Changes the page only when the target page is exactly one page away in either direction,
         * then broadcasts the selection with the part flag. Otherwise it only highlights the
         * verse, and only when a different verse or no verse is selected.
         */
        private void showPageOfVerse(Verse verse, ContextWrapper contextWrapper, String pageFlag) {

            if (verse == null) {
                return;
            }
            mCurrentVerse = verse;
            Page pageToShow;
            if (pageFlag.equals(AyaSelectionReceiver.AYA_SELECTION_PART1)) {
                pageToShow = PagePersister.getFirstPageOfVerse(verse);
            } else {
                pageToShow = PagePersister.getSecondPageOfVerse(verse);
            }

            if (pageToShow == null) {
                return;
            }

            long diff = pageToShow.getPagenumberinmoshaf() - PagePersister.getCurrentPage().getPagenumberinmoshaf();
            if (Math.abs(diff) == 1) {
                Log.d(TAG, "::showPageOfVerse:: set page " + pageToShow.getPagenumberinmoshaf() + ", verse " + verse.getNumberinsurah());
                PagePersister.setCurrentPage(pageToShow);
                sendVerseSelectionBroadcast(verse.getIndex(), contextWrapper, pageFlag);
            } else {
                Log.d(TAG, "::showPageOfVerse:: highlight verse " + verse.getNumberinsurah());
                Verse selectedVerse = VerseSelectionHelper.getSelectedVerse();
                if (selectedVerse != null && selectedVerse.getIndex() != verse.getIndex() || selectedVerse == null) {
                    VerseSelectionHelper.setSelectedVerse(verse);
                }
            }
        }

        /**
         * Sends the verse index under selected_aya and, when given, the part flag under
         * key.action, as a local broadcast.
         */
        private void sendVerseSelectionBroadcast(long verseIndex, ContextWrapper contextWrapper, @Nullable String pageFlag) {
            Intent intent = new Intent(AyaSelectionReceiver.CUSTOM_INTENT_AYA_SELECTION);
            intent.putExtra("selected_aya", verseIndex);

            if (pageFlag != null) intent.putExtra("key.action", pageFlag);
            LocalBroadcastManager.getInstance(contextWrapper.getApplicationContext()).sendBroadcast(intent);

        }
    }

    /**
     * The only writer of countDownTimerRemaining. It reuses one Intent and sends it as a global
     * broadcast on TIMER_TICK_TACK_ACTION, unlike player states, which go out as local broadcasts.
     */
    private class TimerNotifier {
        private final Intent intent;

        TimerNotifier() {
            intent = new Intent(TIMER_TICK_TACK_ACTION);
        }

        public void notify(long millisRemaining) {
            countDownTimerRemaining = millisRemaining;
            intent.putExtra(getString(R.string.key_timer), countDownTimerRemaining);
            getApplicationContext().sendBroadcast(intent);
        }
    }
}
