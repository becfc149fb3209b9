/*
 * Robolectric tests of VersePersister's static queries, checked against the part, hizb, surah and
 * page persisters, and of its favourite, bookmark and note operations. The second test changes
 * stored user state step by step, so each assertion there depends on the calls made before it in
 * that method.
 */
package my.gardatra.pageview.data.persistors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import my.gardatra.pageview.data.model.Verse;

@RunWith(RobolectricTestRunner.class)
public class VersePersisterTest {

    @Test
    public void everyPartStartsAtAVerseOfItsFirstQuarterThatIsOnAPage() {
        for (int part = 0; part < 30; part++) {
            // Eight quarters make a part, so part 0 asks for quarter 1 and part 29 asks for
            // quarter 233.
            Verse verse = VersePersister.getVerseAtQuarter(part * 8 + 1, 1);
            assertNotNull("part " + (part + 1), verse);
            assertEquals(part + 1, PartPersister.getPartOfQuarter(verse.getQuarter().getIndex()).getIndex());
            // There are two hizbs per part, so part index 0 gives hizb 1 and part 29 gives hizb
            // 59.
            assertEquals(part * 2 + 1, HizbPersister.getHizbOfQuarter(verse.getQuarter().getIndex()).getIndex());
            assertNotNull(SurahPersister.getTitleTranslation(verse.getSurah(), "ar"));
            assertNotNull(PagePersister.getPageOfVerse(verse, 1));
        }
        assertEquals("الجزء الثلاثون", PartPersister.getPartTitleTranslation(PartPersister.getPart(30), "ar"));
        // Quarter 2, the second quarter of the first part, is expected to give no verse.
        assertNull(VersePersister.getVerseAtQuarter(2, 1));
    }

    @Test
    public void favouritesBookmarksAndNotesAreListed() {
        Verse fatihah2 = VersePersister.getVerse(1, 2, 1);
        Verse baqarah5 = VersePersister.getVerse(1, 5, 2);

        VersePersister.toggleFavourite(fatihah2.getIndex(), false);
        VersePersister.toggleFavourite(baqarah5.getIndex(), false);
        assertEquals(2, VersePersister.getFavourites().size());
        assertEquals(2, VersePersister.getFavouritesByMoshaf(1).size());
        // with clear, the toggled verse becomes the only favourite
        VersePersister.toggleFavourite(baqarah5.getIndex(), true);
        // baqarah5 was already a favourite, so clearing and then toggling it off leaves no
        // favourites at all.
        assertEquals(0, VersePersister.getFavourites().size());
        VersePersister.toggleFavourite(fatihah2.getIndex(), true);
        assertSame(fatihah2, VersePersister.getFavourites().get(0));

        // one bookmark per moshaf: a second one moves it, the same one again removes it
        VersePersister.bookmarkVerse(fatihah2.getIndex(), 1);
        VersePersister.bookmarkVerse(baqarah5.getIndex(), 1);
        // The second call moved the moshaf's bookmark instead of adding another, so the count
        // stays at 1.
        assertEquals(1, VersePersister.getBookmark().size());
        assertSame(baqarah5, VersePersister.getBookmarkByMoshaf(1).get(0));
        VersePersister.bookmarkVerse(baqarah5.getIndex(), 1);
        assertEquals(0, VersePersister.getBookmark().size());
        // a verse not in that moshaf is not bookmarked
        VersePersister.bookmarkVerse(fatihah2.getIndex(), 2);
        assertFalse(fatihah2.isIsbookmarked());

        VersePersister.createOrUpdateVerseNote(baqarah5, "a note");
        assertSame(baqarah5, VersePersister.getNotes().get(0));
        assertEquals("a note", VersePersister.getNotesByMoshaf(1).get(0).getNotes());
        // The two verses are fatihah2, as the favourite, and baqarah5, by its note; the bookmark
        // was already removed.
        assertEquals(2, VersePersister.getAnnotatedVerses().size());
        VersePersister.deleteNote(baqarah5);
        assertTrue(VersePersister.getNotes().isEmpty());
    }

    @Test
    public void aPointOnThePageImageFindsTheVerseOfItsLineAndItsMarker() {
        // page 2: Al-Baqarah 3 takes the third and fourth lines (y 290 to 360 and 370 to 440)
        Verse verse = VersePersister.getVerseAtPosition(1, 2, 300, 400);
        // y 300 falls in the third line (290 to 360), which belongs to verse 3.
        assertEquals(3, verse.getNumberinsurah());
        assertEquals(2, VersePersister.getLineFragments(verse, 1, 2).size());
        // The verse position is the top of the verse's first line fragment.
        assertEquals(290, VersePersister.getVersePosition(verse, 1));
        assertEquals(380, VersePersister.getVerseMarker(verse, 1, 2).getY1(), 0);
        // y 20 lies above every line of the page, so no verse is found.
        assertNull(VersePersister.getVerseAtPosition(1, 2, 300, 20));
        // The verse has no marker on page 3.
        assertNull(VersePersister.getVerseMarker(verse, 1, 3));
    }
}
