/*
 * Checks that a download the sample server cannot serve is reported as a DownloadFailedEvent on
 * EventBus, and that afterwards the track is marked neither as downloading nor as downloaded, so
 * it can be requested again. The test object itself collects the failure events. It registers
 * before the download and unregisters in finally, so a failed assertion does not leave it on the
 * default bus.
 */
package com.developer.quran.logic.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.developer.quran.R;
import com.developer.quran.SampleServer;
import com.developer.quran.logic.events.DownloadFailedEvent;

import io.realm.Realm;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private final List<DownloadFailedEvent> failures = new ArrayList<>();

    @Subscribe
    public void onDownloadFailed(DownloadFailedEvent event) {
        failures.add(event);
    }

    @Test
    public void aRecitationTheServerLacksIsReportedAndCanBeAskedForAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        try (SampleServer server = SampleServer.start()) {
            Realm.getDefaultInstance().executeTransaction(realm ->
                    AudioTrackPersister.getAudioTrack(1).setUrl(server.base + "audio/missing.mp3"));
            DownloadManager.getInstance().download(app, AudioTrackPersister.getAudioTrack(1));
            // The download counts as running right after the call, before the server has answered.
            assertTrue(DownloadManager.getInstance().isDownloadingNow(1, 1));

            // Waits in real time for the server's answer and idles the main looper on each turn so
            // that anything posted to it runs. The wait stops at the first failure or after 20 s;
            // if none arrived, failures.get(0) below throws.
            long end = System.currentTimeMillis() + 20000;
            while (failures.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(app.getString(R.string.readers_download_fail), failures.get(0).getMessage());
            assertFalse(DownloadManager.getInstance().isDownloadingNow(1, 1));
            // Nothing was stored as downloaded, which leaves the track free to be asked for again.
            assertFalse(AudioTrackPersister.getIsDownloaded(1));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
