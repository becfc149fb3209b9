package my.gardatra.pageview.data.persistors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;

@RunWith(RobolectricTestRunner.class)
public class SurahPersisterTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theIndexListsTheSampleSurahsInOrderWithTheirTitles() {
        List<Surah> index = SurahPersister.getIndexList();
        assertEquals(28, index.size());
        assertEquals(1, index.get(0).getIndex());
        assertEquals(78, index.get(27).getIndex());

        Surah baqarah = SurahPersister.getSurah(2);
        assertEquals("Al-Baqarah", SurahPersister.getTitleTranslation(baqarah, "en"));
        assertEquals("سورة البقرة", SurahPersister.getTitleTranslation(baqarah, "ar"));
        // a language without titles falls back to English
        assertEquals("Al-Baqarah", SurahPersister.getTitleTranslation(baqarah, "fa"));
        assertEquals("صفات المؤمنين والكافرين والمنافقين وأحكام الشريعة", SurahPersister.getSurahTopic(baqarah, "fa"));
        assertNull(SurahPersister.getSurah(10));
        // each row shows the part of the surah's first verse and jumps to that verse's page
        for (Surah surah : index) {
            Verse first = surah.getVerses().get(0);
            assertNotNull(PartPersister.getPartOfQuarter(first.getQuarter().getIndex()));
            assertNotNull(PagePersister.getPageOfVerse(first, 1));
        }
    }

    @Test
    public void searchFindsASurahByItsEnglishOrItsNormalisedArabicName() {
        List<Surah> found = SurahPersister.searchInSurah("BAQARAH");
        assertEquals(1, found.size());
        assertEquals(2, found.get(0).getIndex());
        assertEquals(2, SurahPersister.searchInSurah("البقره").get(0).getIndex());
        assertEquals(0, SurahPersister.searchInSurah("xyz").size());
    }

    @Test
    public void aSurahKnowsItsFirstAndLastVerseItsPartAndTheStartOfAPage() {
        Surah baqarah = SurahPersister.getSurah(2);
        assertEquals(1, SurahPersister.getFirstVerseInSurah(2, 1).getNumberinsurah());
        assertEquals(253, SurahPersister.getLastVerseInSurah(2, 1).getNumberinsurah());
        assertNull(SurahPersister.getFirstVerseInSurah(2, 7));
        assertEquals(1, SurahPersister.getSuraPartNumber(baqarah));
        assertEquals(2, SurahPersister.getHeader(baqarah, 1).getPage().getPagenumberinmoshaf());
        // the page of zero-based index 1 is page 2, which starts with Al-Baqarah
        assertEquals("From سورة البقرة", SurahPersister.getSuraNameFromDatabase(app, 1, 1));
        assertEquals("", SurahPersister.getSuraNameFromDatabase(app, 99, 1));
    }
}
