package my.gardatra.pageview.data.persistors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.model.audio_timing;
import my.gardatra.pageview.data.model.audio_tracks;

@RunWith(RobolectricTestRunner.class)
public class ReciterPersisterTest {


    @Test
    public void theReciterHasATrackWithVerseTimingsForEachSampleSurah() {
        List<audio_reciters> reciters = ReciterPersister.getRecitersWithTimings(1);
        assertEquals(1, reciters.size());
        audio_reciters reciter = reciters.get(0);
        assertTrue(reciter.getIndex() >= 1);
        assertSame(reciter, ReciterPersister.getRecitersWithoutTimings().get(0));
        assertSame(reciter, ReciterPersister.getRecitersWithoutTimingsFilteredByName("SAMPLE").get(0));
        assertEquals("Sample reciter", ReciterPersister.getReciterTitle(reciter, "fa"));
        assertEquals("حفص عن عاصم", ReciterPersister.getRewayaTranslated(reciter, "ar"));
        assertEquals(1, ReciterPersister.getRecitersBySoraIdWithTimings(2L, 1).size());
        assertEquals(0, ReciterPersister.getRecitersBySoraId(3L).size());

        Verse verse = VersePersister.getVerse(1, 3, 2);
        audio_tracks track = AudioTrackPersister.getAudioTrack(verse, reciter.getIndex());
        assertEquals("http://localhost:8089/audio/002.mp3", track.getUrl());
        // timing n holds the end of verse n; timing 0 is where verse 1 starts
        List<audio_timing> timings = track.getTimings();
        assertEquals(8, timings.size());
        assertNull(timings.get(0).getVerse());
        assertSame(verse, timings.get(3).getVerse());
        assertTrue(timings.get(2).getTimeofending() < timings.get(3).getTimeofending());
        assertNull(AudioTrackPersister.getAudioTrack(3, (int) reciter.getIndex()));
    }

    @Test
    public void aDownloadedTrackIsListedWithOrWithoutTimings() {
        assertTrue(AudioTrackPersister.getDownloadedTracks().isEmpty());
        AudioTrackPersister.setIsDownloaded(2, true);

        assertTrue(AudioTrackPersister.getIsDownloaded(2));
        assertEquals(2, AudioTrackPersister.getDownloadedTracks(true, 1).get(0).getIndex());
        assertTrue(AudioTrackPersister.getDownloadedTracks(false).isEmpty());
    }
}
