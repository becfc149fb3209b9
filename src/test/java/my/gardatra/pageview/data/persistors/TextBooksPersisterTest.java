/*
 * Imports rows of surah, verse and text for tafsir book 3 through saveBookData. Malformed rows are
 * skipped, completion is reported, and each text can then be read by verse. clearBookData then
 * removes only that book's texts, leaving the seeded books as they were. A row naming an unknown
 * surah makes the import write nothing and skip completion.
 */
package my.gardatra.pageview.data.persistors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.gardatra.pageview.data.model.Verse;

@RunWith(RobolectricTestRunner.class)
public class TextBooksPersisterTest {

    private final List<Integer> progress = new ArrayList<>();
    private boolean completed;
    private final ProgressListener listener = new ProgressListener() {
        @Override
        public void onProgress(int percent) {
            progress.add(percent);
        }

        @Override
        public void onCompleted() {
            completed = true;
        }
    };


    @Test
    public void aDownloadedBooksTextsAreImportedAndFoundByVerse() {
        // The rows are already split, so a comma inside a text stays part of it. The two-field row
        // and the row with a non-numeric surah store nothing.
        List<String[]> rows = Arrays.asList(
                new String[]{"1", "1", "first, with a comma"},
                new String[]{"1", "2"},
                new String[]{"x", "3", "not a number"},
                new String[]{"2", "2", "second"});

        TextBooksPersister.saveBookData(rows, 3, listener);
        TextBooksPersister.setDownloaded(3, true);

        assertTrue(completed);
        assertEquals(Arrays.asList(25, 50), progress);
        assertTrue(TextBooksPersister.isDownloaded(3));
        // Book 3 is a tafsir, so marking it downloaded raises the tafsir count from 1 to 2.
        assertEquals(2, TextBooksPersister.getDownloadedTafasir().size());
        Verse verse = VersePersister.getVerse(1, 1, 1);
        assertEquals("first, with a comma", TafseerPersister.getTafsirOfVerse(verse, 3));
        assertEquals("second", TafseerPersister.getTafsirOfVerse(VersePersister.getVerse(1, 2, 2), 3));
        // the seeded tafsir of the same verse is untouched
        assertEquals("أبتدئ قراءتي مستعينا باسم الله، وهو الرحمن الرحيم الذي وسعت رحمته كل شيء.", TafseerPersister.getTafsirOfVerse(verse, 1));

        // Clearing book 3 empties its text but leaves book 2's translation in place.
        TextBooksPersister.clearBookData(3);
        assertEquals("", TafseerPersister.getTafsirOfVerse(verse, 3));
        assertEquals("Master of the Day of Judgement.", TafseerPersister.getTafsirOfVerse(VersePersister.getVerse(1, 4, 1), 2));
    }

    @Test
    public void aRowOfAnUnknownSurahEndsTheImportWithoutWriting() {
        List<String[]> rows = Arrays.asList(
                new String[]{"1", "1", "kept back"},
                new String[]{"10", "1", "unknown surah"});

        TextBooksPersister.saveBookData(rows, 3, listener);

        assertFalse(completed);
        // Unlike the moshaf import, the valid row before the unknown surah is not kept either.
        assertEquals("", TafseerPersister.getTafsirOfVerse(VersePersister.getVerse(1, 1, 1), 3));
    }
}
