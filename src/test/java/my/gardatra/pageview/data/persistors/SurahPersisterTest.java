/*
 * Reads Al-Baqarah's first and last verses, part and header page from the sample data, along with
 * the "From" surah name text for a page position.
 */
package my.gardatra.pageview.data.persistors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import my.gardatra.pageview.data.model.Surah;

@RunWith(RobolectricTestRunner.class)
public class SurahPersisterTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aSurahKnowsItsFirstAndLastVerseItsPartAndTheStartOfAPage() {
        Surah baqarah = SurahPersister.getSurah(2);
        assertEquals(1, SurahPersister.getFirstVerseInSurah(2, 1).getNumberinsurah());
        assertEquals(253, SurahPersister.getLastVerseInSurah(2, 1).getNumberinsurah());
        // For the argument 7, surah 2 has no first verse, so null is returned.
        assertNull(SurahPersister.getFirstVerseInSurah(2, 7));
        assertEquals(1, SurahPersister.getSuraPartNumber(baqarah));
        // Al-Baqarah's header is on page 2 of moshaf 1.
        assertEquals(2, SurahPersister.getHeader(baqarah, 1).getPage().getPagenumberinmoshaf());
        // the page of zero-based index 1 is page 2, which starts with Al-Baqarah
        assertEquals("From سورة البقرة", SurahPersister.getSuraNameFromDatabase(app, 1, 1));
        // A position past the sample's pages gives an empty string, not an exception.
        assertEquals("", SurahPersister.getSuraNameFromDatabase(app, 99, 1));
    }
}
