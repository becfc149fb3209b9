/*
 * Checks that marking audio track 2 downloaded makes it the first entry of
 * getDownloadedTracks(true, 1), while getDownloadedTracks(false) stays empty.
 */
package my.gardatra.pageview.data.persistors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReciterPersisterTest {


    @Test
    public void aDownloadedTrackIsListedWithOrWithoutTimings() {
        // In the seed, no track is downloaded.
        assertTrue(AudioTrackPersister.getDownloadedTracks().isEmpty());
        AudioTrackPersister.setIsDownloaded(2, true);

        assertTrue(AudioTrackPersister.getIsDownloaded(2));
        assertEquals(2, AudioTrackPersister.getDownloadedTracks(true, 1).get(0).getIndex());
        assertTrue(AudioTrackPersister.getDownloadedTracks(false).isEmpty());
    }
}
