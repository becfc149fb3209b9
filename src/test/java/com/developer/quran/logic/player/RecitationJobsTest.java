/*
 * Drives recitation in the viewer from end to end. Before each test, openViewer binds the sound
 * service, supplies media lengths, serves the seed's tracks from a local server and launches the
 * viewer from the splash; close tears all of this down afterwards. Each test presses the sound
 * bar's buttons and works its spinners and dialogs, then checks the service's state, the playback
 * position, the highlighted verse and the current page. Time moves only through recite, idle and
 * waitUntil, which mix Robolectric's paused main looper with short real sleeps, because server
 * answers arrive in real time.
 */
package com.developer.quran.logic.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.developer.quran.HostServices;
import com.developer.quran.R;
import com.developer.quran.SampleServer;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.logic.events.DownloadProgressEvent;
import com.developer.quran.logic.text.ViewerPages;
import com.developer.quran.ui.components.sound.SoundTimerDialog;
import com.developer.quran.ui.splash.SplashActivity;
import com.developer.quran.ui.viewer.QuranActivity;
import com.developer.quran.utils.VerseSelectionHelper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import io.realm.Realm;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.logic.events.onLongPressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Recitation from the viewer (reciting with the verse highlighted and the pages turned, the range,
 * repeats and the sleep timer, downloading a surah to recite it offline), as a returning user
 * reaches it from the splash, on the sample reciter (verse k of a track ends at 1000 + 2000k ms).
 */
@RunWith(RobolectricTestRunner.class)
public class RecitationJobsTest {

    /**
     * Started in openViewer with the stored URLs pointed at it. The offline test closes it early
     * to show that playback no longer needs it.
     */
    private SampleServer server;
    /**
     * Every bindService call for the service receives this object's binder, so the tests can read
     * its state directly.
     */
    private SoundBackgroundService service;
    private ActivityController<QuranActivity> viewer;
    private QuranActivity activity;
    /**
     * Filled by onDownloadProgress, in event order, only while this test object is registered on
     * EventBus.
     */
    private final List<Integer> progress = new ArrayList<>();

    @Before
    public void openViewer() throws Exception {
        // a new process: no segment or selection left from an earlier test's store
        SoundBackgroundService.setPlayFromVerse(null);
        SoundBackgroundService.setPlayToVerse(null);
        VerseSelectionHelper.clearVerseSelection();
        Application app = RuntimeEnvironment.getApplication();
        service = HostServices.bindSoundService(app);
        HostServices.provideRecitationMedia(app);
        server = SampleServer.start();
        server.pointDataAtThisServer();
        // Not a first launch, so the splash takes the returning user's path to the viewer.
        SettingsPersistor.setFirstLaunch(app, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time let the splash's delay pass. The intent it then started
        // builds the viewer, as a launcher host would do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        viewer = Robolectric.buildActivity(QuranActivity.class, intent).setup();
        activity = viewer.get();
        // Runs the work the viewer posted during setup before the test touches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        // Stops the service first, then takes the viewer through its lifecycle to destroy, then
        // stops the server.
        service.stop();
        viewer.pause().stop().destroy();
        server.close();
    }

    @Test
    public void recitesFromAVerseHighlightingByTheTimingsAndTurningPages() throws Exception {
        // swipe to page 2 (Al-Baqarah 1-5), long-press Al-Baqarah 3 (the page image posts the verse
        // under the finger, see PageViewTest) and play it from its options
        swipeTo(2);
        // The long-press event is posted directly, as the page image would post it, and the
        // options dialog it opens is the latest dialog.
        EventBus.getDefault().post(new onLongPressEvent(VersePersister.getVerse(10)));
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.optionPlay).performClick();
        waitUntil(service::isPlaying);
        assertEquals(1, service.getCurrentTrack().getReciter().getIndex());
        // Verse k ends at 1000 + 2000k ms, so Al-Baqarah 3 starts where verse 2 ends: 1000 +
        // 2000·2 = 5000 ms.
        assertEquals(5000, position(), 100);
        assertSelected(10, 2);
        Spinner reciters = (Spinner) activity.findViewById(R.id.readerSpn);
        // The spinner offers one reciter, the sample one with index 1 that is checked above.
        assertEquals(1, reciters.getCount());

        // Two seconds from 5000 ms reach 7000 ms, the end of Al-Baqarah 3, so verse 11 (Al-Baqarah
        // 4) is highlighted.
        recite(2000);
        assertSelected(11, 2);
        activity.findViewById(R.id.btnSoundNext).performClick();
        recite(0);
        // Next jumps to the start of Al-Baqarah 5: 1000 + 2000·4 = 9000 ms.
        assertEquals(9000, position(), 100);
        assertSelected(12, 2);
        recite(2000);
        // Verse 13 is past Al-Baqarah 5, the last verse of page 2, so the viewer has turned to
        // page 3.
        assertSelected(13, 3);
        activity.findViewById(R.id.btnSoundPrev).performClick();
        recite(0);
        // Prev returns to verse 12 and turns back to page 2.
        assertSelected(12, 2);

        activity.findViewById(R.id.btnSoundPlayPauseResume).performClick();
        recite(2000);
        // While paused, two seconds pass without moving the clock, as the position of 9000 ms
        // after resuming shows.
        assertFalse(service.isPlaying());
        assertTrue(service.isPaused());
        activity.findViewById(R.id.btnSoundPlayPauseResume).performClick();
        recite(0);
        assertTrue(service.isPlaying());
        assertEquals(9000, position(), 100);

        activity.findViewById(R.id.btnSoundStop).performClick();
        idle();
        // Stop leaves playing mode and clears the highlighted verse.
        assertFalse(service.isPlayingMode());
        assertEquals(null, VerseSelectionHelper.getSelectedVerse());
    }

    @Test
    public void theRangeChosenInTheSoundBarRestartsAtItsFirstVerseAndEndsAfterItsLast() throws Exception {
        activity.findViewById(R.id.btnSoundPlayPauseResume).performClick();
        waitUntil(service::isPlaying);
        ((Spinner) activity.findViewById(R.id.fromSpn)).setSelection(2);
        // Picking the third entry restarts playback at verse 3, which starts at 1000 + 2000·2 =
        // 5000 ms.
        waitUntil(() -> service.isPlaying() && VerseSelectionHelper.getSelectedVerse().getIndex() == 3);
        assertEquals(5000, position(), 100);
        Spinner to = (Spinner) activity.findViewById(R.id.toSpn);
        // The "to" spinner lists the verses from the chosen first verse on; here there are five.
        assertEquals(5, to.getCount());
        // The second entry ends the range at verse 4. Two verses later (5000 to 9000 ms), playing
        // mode ends.
        to.setSelection(1);
        idle();

        recite(2000);
        assertSelected(4, 1);
        recite(2000);
        assertFalse(service.isPlayingMode());
    }

    @Test
    public void repeatsEachVerseAndTheRangeUntilTheSleepTimerEnds() throws Exception {
        // each verse twice, the surah ten times
        activity.findViewById(R.id.repeatBtn).performClick();
        Dialog repeating = ShadowDialog.getLatestDialog();
        Spinner occurrences = (Spinner) repeating.findViewById(R.id.repeatingOccurrence_Spinner);
        ((RadioGroup) repeating.findViewById(R.id.repeatingMode_segmentGroup)).check(R.id.verse_radioButton);
        // The spinner index is one less than the count: index 1 for two plays and index 9 for the
        // "10" asserted below. The radio button checked before each selection decides which count
        // is set.
        occurrences.setSelection(1);
        idle();
        ((RadioGroup) repeating.findViewById(R.id.repeatingMode_segmentGroup)).check(R.id.segment_radioButton);
        occurrences.setSelection(9);
        idle();
        assertEquals("10", occurrences.getSelectedItem());
        repeating.findViewById(R.id.accept_button).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.repeatBtn).isSelected());

        activity.findViewById(R.id.btnSoundPlayPauseResume).performClick();
        waitUntil(service::isPlaying);
        assertSelected(1, 1);
        // Three seconds carry the clock past 3000 ms, the end of verse 1. The repeat seeks back to
        // the verse's start at 1000 ms, so verse 1 stays highlighted.
        recite(3000);
        assertEquals(1000, position(), 100);
        assertSelected(1, 1);
        // The second play of verse 1 ends, and playback moves on to verse 2.
        recite(2000);
        assertSelected(2, 1);

        activity.findViewById(R.id.timerBtn).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        // The minute picker starts at 1, and saving it unchanged sets a one-minute timer.
        assertEquals(1, ((NumberPicker) timer.findViewById(R.id.minute_picker)).getValue());
        timer.findViewById(R.id.btnSave).performClick();
        idle();
        long recited = 0;
        // Two-second steps until nothing is highlighted. The 120000 ms cap ends the loop if the
        // timer never fires.
        while (VerseSelectionHelper.getSelectedVerse() != null && recited < 120000) {
            // the range starts again: its track is looked up on the server first
            waitUntil(() -> service.isPlaying() || VerseSelectionHelper.getSelectedVerse() == null);
            recite(2000);
            recited += 2000;
        }
        // The one-minute timer ends playback after about 60000 ms, within one 2000 ms step.
        assertEquals(60000, recited, 2000);
        assertFalse(service.isPlayingMode());
    }

    @Test
    public void theLargeScreensTimerDialogTakesWholeMinutesAndShowsTheTimeLeft() throws Exception {
        // the timer dialog of values-sw600dp
        activity.findViewById(R.id.btnSoundPlayPauseResume).performClick();
        waitUntil(service::isPlaying);
        SoundTimerDialog dialog = new SoundTimerDialog(activity, activity);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.ed_NumOfMinute)).setText("0");
        dialog.findViewById(R.id.btnSave).performClick();
        // Zero minutes is refused with a toast, and the dialog stays open.
        assertEquals(activity.getString(R.string.plz_enter_minute), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.ed_NumOfMinute)).setText("2");
        dialog.findViewById(R.id.btnSave).performClick();
        // Two minutes are accepted, and the dialog closes.
        assertFalse(dialog.isShowing());

        recite(1000);
        dialog = new SoundTimerDialog(activity, activity);
        dialog.show();
        // in the app's language's digits
        assertEquals(String.format(Locale.getDefault(), "%d", 2), ((TextView) dialog.findViewById(R.id.ed_NumOfMinute)).getText().toString());
        // One second into the two-minute timer, the reopened dialog shows 1:59 left.
        assertEquals(String.format(Locale.getDefault(), "%s %02d:%02d ", activity.getString(R.string.telawaa_stop_at), 1, 59),
                ((TextView) dialog.findViewById(R.id.text_view_stop_at)).getText().toString());
    }

    @Test
    public void downloadsTheSurahWithProgressAndThenRecitesItOffline() throws Exception {
        // while listening to page 2, the user downloads its surah
        swipeTo(2);
        activity.findViewById(R.id.btnSoundPlayPauseResume).performClick();
        waitUntil(service::isPlaying);
        // Registered only once playback is running, so progress holds only this download's events.
        // It is unregistered once the track is downloaded.
        EventBus.getDefault().register(this);
        View download = activity.findViewById(R.id.downloadBtn);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // the user allows the storage permission asked for
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is recorded in the shadow and the result is delivered by hand, as the system
        // would deliver it after the user allows.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // only the ring shows while downloading
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cpv_downloadProgress).getVisibility());
        assertEquals(View.INVISIBLE, download.getVisibility());

        waitUntil(() -> AudioTrackPersister.getIsDownloaded(2));
        EventBus.getDefault().unregister(this);
        // A first value below 100 shows that progress was reported on the way, and the last value
        // must be 100.
        assertTrue(progress.get(0) < 100);
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        File file = new File(Environment.getExternalStorageDirectory(), "com.developer.quran/Readers/sample_timings_001/Al-Baqarah_002.mp3");
        // The stored file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/audio/002.mp3")), Files.readAllBytes(file.toPath()));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cpv_downloadProgress).getVisibility());
        assertEquals(View.INVISIBLE, download.getVisibility());

        activity.findViewById(R.id.btnSoundStop).performClick();
        // With the server closed, playback can only come from the downloaded file, which the
        // data-source check below confirms.
        server.close();
        activity.findViewById(R.id.btnSoundPlayPauseResume).performClick();
        waitUntil(service::isPlaying);
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(service.mPlayer).getDataSource());
    }

    @Test
    public void wifiOnlyStopsTheDownloadWhenMobileDataComesUp() throws Exception {
        // Wi-Fi only is switched on while Wi-Fi is the connection, and the broadcast lets the app
        // see that state.
        SettingsPersistor.updateWifiOnly(activity, true);
        SoundBackgroundServiceTest.connect(ConnectivityManager.TYPE_WIFI, 0, ConnectivityManager.TYPE_MOBILE);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a server that has not answered yet
        try (ServerSocket silent = new ServerSocket(0)) {
            Realm.getDefaultInstance().executeTransaction(realm ->
                    AudioTrackPersister.getAudioTrack(1).setUrl("http://localhost:" + silent.getLocalPort() + "/audio/001.mp3"));
            View download = activity.findViewById(R.id.downloadBtn);
            download.performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.cpv_downloadProgress).getVisibility());

            // mobile data comes up beside the Wi-Fi
            ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                    ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTING));
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            // With Wi-Fi only on, mobile data coming up stops the download: the button comes back
            // and the ring is hidden.
            assertEquals(View.VISIBLE, download.getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.cpv_downloadProgress).getVisibility());
        }
    }

    @Subscribe
    public void onDownloadProgress(DownloadProgressEvent event) {
        progress.add(event.getProgress());
    }

    private void swipeTo(int page) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(ViewerPages.getRealPagePosition(activity, page));
        idle();
    }

    private int position() {
        // The position is read from the service's status bundle, as the UI would read it.
        return service.getStatus().getInt(SoundBackgroundService.KEY_TRACK_POSITION);
    }

    private void assertSelected(long verseIndex, int page) {
        assertEquals(verseIndex, VerseSelectionHelper.getSelectedVerse().getIndex());
        // The page check shows whether the viewer turned pages along with the highlighted verse.
        assertEquals(page, activity.getCurrentPage());
    }

    /**
     * Lets the player's clock run on, then lets the service's next progress check (a timer
     * posting every 200 ms) look at the new position.
     */
    public static void recite(long millis) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Moves the looper's clock forward, and with it the player's position.
        looper.idleFor(Duration.ofMillis(millis));
        long end = System.currentTimeMillis() + 1000;
        while (looper.isIdle() && System.currentTimeMillis() < end) Thread.sleep(5);
        looper.idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // A 20 s real-time limit. Each turn checks the condition first, then sleeps 20 ms and
        // idles the main looper so that posted work runs before the next check.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            idle();
        }
    }
}
