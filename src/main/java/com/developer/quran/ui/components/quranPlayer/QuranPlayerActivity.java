/*
 * Screen listing reciters and their tracks that drives audio playback through
 * SoundBackgroundService. onCreate adds the reciters list and prepares a ServiceConnection;
 * onStart binds the service, onDestroy unbinds it, and on connection the track id passed in the
 * intent, if any, is opened and played. The player commands forward to the bound service and do
 * nothing while mBoundService is null, so commands sent before the connection arrives are dropped.
 * A player fragment tagged QuranPlayerFragment.TAG is added by the first playTrack and removed by
 * closePlayer, with a bottom spacer shown and hidden alongside it.
 */
package com.developer.quran.ui.components.quranPlayer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.developer.quran.R;
import com.developer.quran.logic.player.SoundBackgroundService;
import com.developer.quran.ui.PagesMode;
import com.developer.quran.ui.viewer.RepeatMode;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.VersePersister;

public class QuranPlayerActivity extends AppCompatActivity implements QuranPlayerInteractionListener {
    /**
     * Intent extra naming a track to open and play once the service connects; it is only read on a
     * fresh start, not after recreation.
     */
    public static final String ARG_TRACK_ID = "arg.trackId";
    public static final int REQUEST_CODE = 10007;
    /**
     * Lets doUnbindService call unbindService only after a bind has been requested.
     */
    private boolean mIsBound = false;
    /**
     * Set on connect and cleared on disconnect; the null checks on it gate every command forwarded
     * to the service.
     */
    private SoundBackgroundService mBoundService;
    private ServiceConnection mServiceConnection;
    /**
     * Newest tracks fragment opened by showReciterTracks, reached by refreshTrackList; it stays
     * null until a reciter is opened.
     */
    private ReciterTracksFragment reciterTracksFragment;
    /**
     * Spacer made visible by playTrack and hidden again by closePlayer.
     */
    private View playerBottomSpace;

    void doBindService() {
        // BIND_AUTO_CREATE creates the service if needed; the flag is set at once, before the
        // connection callback arrives.
        bindService(new Intent(this, SoundBackgroundService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService() {
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        if (Device.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
        setContentView(R.layout.activity_quran_player);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing list and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mainContent, RecitersFragment.newInstance()).commit();
        }
        playerBottomSpace = findViewById(R.id.bottomSpace);

        // Gives -1 when the intent carries no track id, or when the activity is recreated.
        final long trackId = savedInstanceState == null ? getIntent().getLongExtra(ARG_TRACK_ID, -1) : -1;

        // Once the service is bound, open and play the track passed in the intent, if any
        mServiceConnection = new ServiceConnection() {
            // Sets mBoundService before calling playTrack, which would otherwise ignore the call;
            // a track without a reciter is skipped because the reciter's index is needed to open
            // its list.
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Log.d(QuranPlayerActivity.class.getSimpleName(), "onServiceConnected: ");
                mBoundService = ((SoundBackgroundService.LocalBinder) iBinder).getService();
                audio_tracks audioTrack = AudioTrackPersister.getAudioTrack(trackId);
                if (audioTrack != null && audioTrack.getReciter() != null) {
                    Log.d(QuranPlayerActivity.class.getSimpleName(), "onCreate: reciterId: " + audioTrack.getReciter().getIndex());
                    showReciterTracks(audioTrack.getReciter().getIndex());
                    playTrack(audioTrack);
                }
            }

            // Android calls this when the connection to the service is lost; clearing the field
            // turns the forwarded commands into no-ops.
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                mBoundService = null;
            }
        };
    }


    @Override
    protected void onStart() {
        super.onStart();
        doBindService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        doUnbindService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the open tracks list on each resume; it does nothing until showReciterTracks
        // has created one.
        refreshTrackList();
    }

    @Override
    public void playTrack(audio_tracks track) {
        if (mBoundService != null) {
            QuranPlayerFragment playerFragment = (QuranPlayerFragment) getSupportFragmentManager().findFragmentByTag(QuranPlayerFragment.TAG);
            // The player fragment is added only once and found by its tag afterwards, so later
            // plays reuse the existing fragment while the service still starts the newly chosen
            // track.
            if (playerFragment == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.playerContainer, QuranPlayerFragment.getNewInstance(track.getIndex()), QuranPlayerFragment.TAG).commit();
            }
            mBoundService.playReciterPlaylist(this, track);
            playerBottomSpace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void exitPlaylistMode() {
        if (mBoundService != null) {
            mBoundService.stopReciterPlaylist();
        }
    }

    @Override
    public void recitePreviousTrack() {
        if (mBoundService != null) {
            mBoundService.recitePrevious();
        }
    }

    @Override
    public void reciteNextTrack() {
        if (mBoundService != null) {
            mBoundService.reciteNext();
        }
    }

    @Override
    public void pause() {
        if (mBoundService != null) {
            mBoundService.pause(true);
        }
    }

    @Override
    public void toggleBar() {
        
    }

    @Override
    public void resume() {
        if (mBoundService != null) {
            mBoundService.resume();
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void PlayFromTime(int time) {

    }

    @Override
    public void PlayToTime(int time) {

    }

    @Override
    public boolean isPlayingMode() {
        return false;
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
    public void openSelectedAyaOptions(Verse verse, int segmentCount) {

    }

    @Override
    public void updatePages() {

    }

    @Override
    public void selectVersePart1(Verse verse) {

    }

    @Override
    public void selectVersePart2(Verse verse) {

    }

    @Override
    public void setRepeat(int i, RepeatMode repeatMode) {
        if (mBoundService != null) {
            // VERSE and SEGMENT set separate repeat counts on the service; any other mode is
            // ignored.
            if (repeatMode == RepeatMode.VERSE) {
                mBoundService.setRepeatVerseOccurrence(i);
            }
            if (repeatMode == RepeatMode.SEGMENT) {
                mBoundService.setRepeatSegmentOccurrence(i);
            }
        }
    }

    @Override
    public void playFrom(long verse, long segment) {
        if (mBoundService != null) {
            // The verse id is resolved through VersePersister before the verse is passed to the
            // service with the segment to start from.
            mBoundService.play(this, VersePersister.getVerse(verse), segment, true);
        }
    }

    @Override
    public void playToAya(long verse) {

    }

    @Override
    public boolean isRepeating() {
        return mBoundService != null && mBoundService.isRepeating();
    }

    @Override
    public boolean isPlayingTrack(audio_tracks track) {
        Log.d("RecitersActivity", "isPlayingTrack: ");
        // A track counts as current when both its sura index and its reciter index equal the ones
        // the service reports.
        return mBoundService != null && mBoundService.getCurrentSuraId() == track.getSura().getIndex() &&
                mBoundService.getCurrentReciterId() == track.getReciter().getIndex();
    }

    @Override
    public void closePlayer() {
        // Only removes the player fragment and hides the spacer; the service is not called here.
        QuranPlayerFragment playerFragment = (QuranPlayerFragment) getSupportFragmentManager().findFragmentByTag(QuranPlayerFragment.TAG);
        if (playerFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(playerFragment).commit();
        }
        playerBottomSpace.setVisibility(View.GONE);
    }

    @Override
    public Verse getCurrentVerse() {
        return null;
    }

    @Override
    public void refreshTrackList() {
        if (reciterTracksFragment != null) {
            reciterTracksFragment.refreshTracks();
        }
    }

    @Override
    public Bundle getPlayerStatus() {
        // Null while no service is bound, so callers must handle a missing status.
        return mBoundService == null ? null : mBoundService.getStatus();
    }

    @Override
    public audio_tracks getCurrentTrack() {
        if (mBoundService != null) {
            // The service's current ids are narrowed to int for the lookup by sura and reciter.
            return AudioTrackPersister.getAudioTrack((int) mBoundService.getCurrentSuraId(), (int) mBoundService.getCurrentReciterId());
        }
        return null;
    }

    @Override
    public void reciteNextVerse() {

    }

    @Override
    public void recitePreviousVerse() {

    }

    @Override
    public void setTrackPosition(int position) {
        if (mBoundService != null) {
            mBoundService.seekTo(position);
        }
    }

    @Override
    public void toggleTrackRepeating() {
        if (mBoundService != null) {
            mBoundService.toggleTrackRepeating();
        }
    }

    @Override
    public boolean isRepeatingTrack() {
        return mBoundService != null && mBoundService.isRepeatingTrack();
    }

    @Override
    public void onBackPressed() {
        // A full-size player is shrunk first instead of leaving the screen
        QuranPlayerFragment player = (QuranPlayerFragment) getSupportFragmentManager().findFragmentByTag(QuranPlayerFragment.TAG);
        // Otherwise the default handling pops a tracks list off the back stack, or finishes when
        // none is left.
        if (player != null && player.isFullPlayer()) {
            player.changePlayerSize(true);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves exactly like back, so it also shrinks a full-size
        // player first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void finishScreen() {
        // RESULT_OK with no data tells the caller only that the screen closed normally.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void startWithReciter(long id) {

    }

    @Override
    public void showReciterTracks(long id) {
        // The tracks list is added on top of the reciters list rather than replacing it, and goes
        // on the back stack so back removes it; the field keeps the newest one for
        // refreshTrackList.
        getSupportFragmentManager().beginTransaction().add(R.id.mainContent, reciterTracksFragment = ReciterTracksFragment.getNewInstance(id)).addToBackStack(ReciterTracksFragment.TAG).commit();
    }

    @Override
    public void addVerseBookmark(long verse) {

    }

    @Override
    public void addNote(long verse) {

    }

    @Override
    public void openTranslation(long verse) {

    }

    @Override
    public void openTfseer(long verse) {

    }

    @Override
    public void hideSearch(Verse verse) {

    }

    @Override
    public void openSearch() {

    }

    @Override
    public void nightMode(boolean type) {

    }

    @Override
    public void selectVerse(Verse verse) {

    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public void redirectTo(int page) {

    }

    @Override
    public void changeMode(PagesMode mode) {

    }

    @Override
    public void openSideMenu() {

    }

    @Override
    public void share(long verse) {

    }

    @Override
    public void playFromSegmentStart() {

    }

    @Override
    public void addVerseToFavourite(long verse) {

    }

    @Override
    public boolean hasActiveTimer() {
        return false;
    }

    @Override
    public long getTimerRemaining() {
        return 0;
    }
}
