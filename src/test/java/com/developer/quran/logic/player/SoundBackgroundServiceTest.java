/*
 * Drives SoundBackgroundService directly under Robolectric, against a local SampleServer that
 * serves the sample data and audio, and checks its playing state, track position, sleep timer and
 * current surah. Each test gets a new service from startService, which also puts the viewer on
 * page 1 and clears the static range end. close stops the service before shutting the server. The
 * play helper sets the static from and to verses before calling play and then blocks until
 * playback starts. The recite, idle and waitUntil helpers from RecitationJobsTest move time on
 * between steps, and network cases change the shadow ConnectivityManager through connect.
 */
package com.developer.quran.logic.player;

import static com.developer.quran.logic.player.RecitationJobsTest.idle;
import static com.developer.quran.logic.player.RecitationJobsTest.recite;
import static com.developer.quran.logic.player.RecitationJobsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.developer.quran.HostServices;
import com.developer.quran.R;
import com.developer.quran.SampleServer;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.ui.viewer.fragments.OverlayBarsFragmentBase;
import com.developer.quran.utils.VerseSelectionHelper;

import io.realm.Realm;
import my.gardatra.pageview.data.ApiPreferences;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.VersePersister;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The next and previous, sleep timer, failure and Wi-Fi-only rules of the sound service,
 * driven as the viewer drives it, on Al-Fatihah (page 1) of the sample reciter (verse k ends at
 * 1000 + 2000k ms).
 */
@RunWith(RobolectricTestRunner.class)
public class SoundBackgroundServiceTest {

    private Application app;
    private SampleServer server;
    private SoundBackgroundService service;

    @Before
    public void startService() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HostServices.provideRecitationMedia(app);
        server = SampleServer.start();
        // Points the data at the server just started, before the service is built or any page or
        // verse is read.
        server.pointDataAtThisServer();
        service = Robolectric.buildService(SoundBackgroundService.class).create().get();
        PagePersister.setCurrentPage(PagePersister.getPage(1, 1));
        // The play-to verse is static, so it outlives a service instance; clearing it keeps a
        // range end set by an earlier test from carrying over.
        SoundBackgroundService.setPlayToVerse(null);
        // the reciter the viewer's spinner stores
        ApiPreferences.getInstance(app).persistLong(OverlayBarsFragmentBase.ReciterID, 1);
    }

    @After
    public void close() {
        // The service stops before the server closes, so playback ends before its audio source
        // goes away.
        service.stop();
        server.close();
    }

    /**
     * Sets both static range verses before play is called, then returns only once isPlaying is
     * true, so the caller's timings count from a running track.
     */
    private void play(long fromVerse, Verse toVerse) throws Exception {
        SoundBackgroundService.setPlayFromVerse(VersePersister.getVerse(fromVerse));
        SoundBackgroundService.setPlayToVerse(toVerse);
        service.play(app, VersePersister.getVerse(fromVerse), 1, true);
        waitUntil(service::isPlaying);
    }

    private static long selected() {
        return VerseSelectionHelper.getSelectedVerse().getIndex();
    }

    private int position() {
        // The position is in ms, read from the status bundle; the callers compare it with a 100 ms
        // tolerance because playback time moves while the test steps.
        return service.getStatus().getInt(SoundBackgroundService.KEY_TRACK_POSITION);
    }

    @Test
    public void previousOnTheFirstVerseStaysAndNextOnTheLastEnds() throws Exception {
        play(1, null);
        // Verse 1 has no earlier verse: after 500 ms the selection is still verse 1 and the
        // position about 500 ms, counted from the track's start.
        service.recitePrevious();
        recite(500);
        assertEquals(1, selected());
        assertEquals(500, position(), 100);

        play(7, null);
        // Verse 7 starts where verse 6 ends: 1000 + 2000 × 6 = 13000 ms.
        assertEquals(13000, position(), 100);
        // Next on verse 7, the last verse of Al-Fatihah, leaves playing mode instead of moving on.
        service.reciteNext();
        recite(0);
        assertFalse(service.isPlayingMode());
    }

    @Test
    public void theSleepTimerCountsDownWhilePlayingAndCanBeCancelled() throws Exception {
        // A timer set while nothing plays does not start.
        service.PlayToTime(1000);
        assertFalse(service.hasActiveTimer());

        play(1, null);
        service.PlayToTime(4000);
        recite(1000);
        assertTrue(service.hasActiveTimer());
        // 4000 ms set and 1000 ms recited leave about 3000 ms.
        assertEquals(3000, service.getCountDownTimerRemaining(), 100);
        app.sendBroadcast(new Intent(SoundBackgroundService.CANCEL_TIMER));
        // idle lets the main looper deliver the cancel broadcast before the check.
        idle();
        assertFalse(service.hasActiveTimer());
        // a resume doesn't start the cancelled countdown again
        service.pause(true);
        service.resume();
        // 4000 ms recited after the cancel is past the 3000 ms that were left, so a countdown
        // started again by the resume would have stopped playback by now.
        recite(2000);
        recite(2000);
        assertTrue(service.isPlaying());
    }

    @Test
    public void aTrackTheServerLacksIsReportedAndNothingPlays() throws Exception {
        // A Realm object changes only inside a write transaction; track 1 now points at a path the
        // server does not serve.
        Realm.getDefaultInstance().executeTransaction(realm ->
                AudioTrackPersister.getAudioTrack(1).setUrl(server.base + "audio/missing.mp3"));
        SoundBackgroundService.setPlayFromVerse(VersePersister.getVerse(1));
        service.play(app, VersePersister.getVerse(1), 1, true);
        // The failure shows as a toast, so the wait is on the toast rather than on playback.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.message_error_unavailable_item), ShadowToast.getTextOfLatestToast());
        assertFalse(service.isPlayingMode());
    }

    @Test
    public void wifiOnlyStopsAStreamedRecitationWhenMobileDataComesUp() throws Exception {
        // Wi-Fi-only is on, with Wi-Fi up and mobile down, so the stream may start.
        SettingsPersistor.updateWifiOnly(app, true);
        connect(ConnectivityManager.TYPE_WIFI, 0, ConnectivityManager.TYPE_MOBILE);
        play(1, null);

        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, ConnectivityManager.TYPE_WIFI);
        // The broadcast is sent by hand so the service sees the new network; idle then delivers
        // it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(service.isPlayingMode());
    }

    @Test
    public void aRecitationStreamsOverAnyMobileNetwork() throws Exception {
        // Wi-Fi-only is left unset here, so a 5G (NR) mobile connection with Wi-Fi down still
        // streams.
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, ConnectivityManager.TYPE_WIFI);
        play(1, null);
        assertTrue(service.isPlaying());
    }

    @Test
    public void aReciterTrackPlaysWholeAfterARangeOfAnotherSurah() throws Exception {
        // Al-Fatihah recited up to its verse 3 (ending at 7 s), then Al-Baqarah from the player
        play(1, VersePersister.getVerse(3));
        // Track 2 plays for 10 s, past the 7 s end of the earlier range, and still plays as surah
        // 2.
        service.playReciterPlaylist(app, AudioTrackPersister.getAudioTrack(2L));
        waitUntil(service::isPlaying);
        for (int i = 0; i < 10; i++) {
            recite(1000);
        }
        assertTrue(service.isPlaying());
        assertEquals(2, service.getCurrentSuraId());
    }

    /** The host's network state: one type connected and active, another one down. */
    static void connect(int type, int subtype, int downType) {
        // The active network and its per-type entry are the same NetworkInfo, so both lookups
        // report it connected.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo up = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        shadowOf(manager).setActiveNetworkInfo(up);
        shadowOf(manager).setNetworkInfo(type, up);
        // The other type is registered as available but disconnected, so a lookup by type finds it
        // down rather than missing.
        shadowOf(manager).setNetworkInfo(downType, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, downType, 0, true, NetworkInfo.State.DISCONNECTED));
    }
}
