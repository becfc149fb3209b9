/*
 * Reads the seeded Arabic tafsir (book 1) and English translation (book 2) of single verses and of
 * page 2's verses. Books that are not downloaded, and a null verse, give empty text. The test also
 * checks which downloaded books exist and which translation book is picked for a language.
 */
package my.gardatra.pageview.data.persistors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Verse;

@RunWith(RobolectricTestRunner.class)
public class TafseerPersisterTest {


    @Test
    public void theDownloadedTafsirAndTranslationGiveTheTextOfEachVerseOfAPage() {
        Verse verse = VersePersister.getVerse(1, 4, 1);
        assertEquals("هو وحده المالك ليوم الحساب والجزاء.", TafseerPersister.getTafsirOfVerse(verse, 1));
        assertEquals("Master of the Day of Judgement.", TafseerPersister.getTafsirOfVerse(verse, 2));
        // a book that is not downloaded has no text
        assertEquals("", TafseerPersister.getTafsirOfVerse(verse, 3));
        // A null verse gives empty text rather than an exception.
        assertEquals("", TafseerPersister.getTafsirOfVerse(null, 1));

        Page page = PagePersister.getPage(2, 1);
        List<String> texts = TafseerPersister.getTafseerForPage(page, 2);
        // Page 2 has five verses, and the texts come in verse order, starting with the first
        // verse's translation.
        assertEquals(5, texts.size());
        assertEquals("Alif, Lam, Mim.", texts.get(0));
        List<VerseTafsir> grouped = TafseerPersister.getVerseTafseerForPage(page, 1);
        assertEquals(5, grouped.size());
        // The grouped form keeps five entries here, the first starting at verse 1.
        assertEquals(1, grouped.get(0).getFirtsVerse().getNumberinsurah());

        assertEquals(2, TextBooksPersister.getDownloadedTafasir().size() + TextBooksPersister.getDownloadedTranslations().size());
        // With "en" the lookup gives book 2, and with "ar" it returns the given id 4 unchanged.
        assertEquals(2, TextBooksPersister.getTranslationBookId("en", 4));
        assertEquals(4, TextBooksPersister.getTranslationBookId("ar", 4));
    }
}
