package my.gardatra.pageview.data.persistors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Verse;

@RunWith(RobolectricTestRunner.class)
public class PagePersisterTest {


    @Test
    public void theDefaultMoshafHasContiguousPagesWithTheirVersesInReadingOrder() {
        assertEquals(32, PagePersister.getPagesCount(1));
        for (int number = 1; number <= 32; number++) {
            assertEquals(number, PagePersister.getPage(number, 1).getPagenumberinmoshaf());
        }
        assertNull(PagePersister.getPage(33, 1));
        // the second moshaf has no pages until it is downloaded
        assertEquals(0, PagePersister.getPagesCount(2));

        Page first = PagePersister.getPage(1, 1);
        List<Long> numbers = new ArrayList<>();
        for (Verse verse : PagePersister.getVerseList(1, 1)) {
            numbers.add(verse.getNumberinsurah());
        }
        assertEquals("[1, 2, 3, 4, 5, 6, 7]", numbers.toString());
        assertEquals(1, PagePersister.getPageQuarter(1, 1).getIndex());
        Verse firstOfPage2 = PagePersister.getFirstVerseInPage(1, 2);
        assertEquals(8, firstOfPage2.getIndex());
        // a Hafs verse is its own verse in Hafs, so a change of moshaf finds it again
        assertSame(firstOfPage2, VersePersister.getVerseFromHafs(1, firstOfPage2.getVarsesinrewayahafs().first()));
        assertEquals("Praise God in every state, and ask Him alone for guidance.", PagePersister.getPageLessonsTranslation(first, "en"));
        assertEquals("", PagePersister.getPageLessonsTranslation(PagePersister.getPage(4, 1), "en"));
    }

    @Test
    public void theAsyncPageOfAVerseIsHandedToTheListenerOnTheMainLooper() {
        Verse verse = VersePersister.getVerse(1, 142, 2);
        final List<Page> found = new ArrayList<>();
        PagePersister.getPageOfVerseAsync(verse, 1, new PageQueryListener() {
            @Override
            public void onPageFound(Page page) {
                found.add(page);
            }
        });
        assertEquals(0, found.size());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, found.size());
        assertSame(PagePersister.getPage(4, 1), found.get(0));
        assertSame(found.get(0), PagePersister.getPageOfVerse(verse, 1));
        assertSame(found.get(0), PagePersister.getFirstPageOfVerse(verse));
    }
}
