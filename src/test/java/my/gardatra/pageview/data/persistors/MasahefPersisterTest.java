/*
 * Imports a second moshaf from comma-split marker and line rows. The test then reads back its
 * pages, verses, marker rectangles, line fragments and surah headers through the other persisters.
 * A shared listener records progress percentages and completion. The second test shows that a row
 * naming an unknown surah stops the import, keeps the rows saved before it and never reports
 * completion or the downloaded flag.
 */
package my.gardatra.pageview.data.persistors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.gardatra.pageview.data.model.MarkerRectangle;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Verse;

@RunWith(RobolectricTestRunner.class)
public class MasahefPersisterTest {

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


    /**
     * Fields are split on every comma with no quoting, so these sample rows cannot hold a comma
     * inside a field.
     */
    private static List<String[]> rows(String... lines) {
        List<String[]> rows = new ArrayList<>();
        for (String line : lines) {
            rows.add(line.split(","));
        }
        return rows;
    }

    @Test
    public void aDownloadedMoshafsMarkersAndLinesAreImportedAndFound() {
        // x1,y1,x2,y2,page,key,verse,surah,source width: a header row (key 1), then verse markers
        List<String[]> markers = rows(
                "30,20,270,55,1,1,0,1,300",
                "22,70,47,95,1,0,1,1,300",
                "22,110,47,135,1,0,2,1,300");
        List<String[]> lines = rows(
                "20,65,280,100,1,0,1,1",
                "20,105,280,140,1,0,2,1",
                "20,145,280,180,1,0,2,1");

        // The rows' coordinates were taken at width 300, and the image here is 600 wide, so every
        // coordinate is doubled.
        MasahefPersister.saveMoshafData(markers, lines, MasahefPersister.getMoshaf(2), 600, listener);
        // The import itself does not set the downloaded flag, so it is set separately.
        MasahefPersister.setDownloaded(2, true);

        assertTrue(completed);
        // Three marker rows plus three line rows are six rows, and the recorded steps match
        // k*100/6 truncated for k from 1 to 6, for example 100/6 gives 16 and 400/6 gives 66.
        assertEquals(Arrays.asList(16, 33, 50, 66, 83, 100), progress);
        assertTrue(MasahefPersister.isDownloaded(2));
        assertEquals(1, PagePersister.getPagesCount(2));
        Page page = PagePersister.getPage(1, 2);
        Verse second = VersePersister.getVerse(1, 2, 1);
        // The header row has verse 0 and key 1, so only the two marker rows add verses to page 1.
        assertEquals(2, page.getVerses().size());
        assertEquals(1, page.getQuarter().getIndex());
        // coordinates are scaled from the source width to the image width
        MarkerRectangle marker = VersePersister.getVerseMarker(second, 2, 1);
        // The row 22,110,47,135 doubles to x1 44 and y2 270.
        assertEquals(44, marker.getX1(), 0);
        assertEquals(270, marker.getY2(), 0);
        // The third line row doubles to (40,290)-(560,360), which contains (300,300) and belongs
        // to verse 2.
        assertSame(second, VersePersister.getVerseAtPosition(2, 1, 300, 300));
        // Verse 2 has two line rows, so it gets two fragments.
        assertEquals(2, VersePersister.getLineFragments(second, 2, 1).size());
        SurahHeader header = SurahHeaderPersister.getSurahHeaderList(2, 1).get(0);
        assertEquals(1, header.getSurah().getIndex());
        assertSame(header, SurahPersister.getHeader(header.getSurah(), 2));
        // the default moshaf keeps its own pages and markers
        assertEquals(32, PagePersister.getPagesCount(1));
        assertSame(page, PagePersister.getPageOfVerse(second, 2));
        assertEquals(1, PagePersister.getPageOfVerse(second, 1).getPagenumberinmoshaf());
    }

    @Test
    public void aRowOfAnUnknownSurahEndsTheImportWithoutCompleting() {
        List<String[]> markers = rows(
                "22,70,47,95,1,0,1,1,300",
                "22,110,47,135,1,0,1,10,300");

        // The second row names surah 10, which the sample does not have.
        MasahefPersister.saveMoshafData(markers, rows(), MasahefPersister.getMoshaf(2), 600, listener);

        assertFalse(completed);
        assertFalse(MasahefPersister.isDownloaded(2));
        // the rows before it are kept
        assertEquals(1, PagePersister.getPage(1, 2).getVerses().size());
        assertNull(PagePersister.getPage(2, 2));
    }
}
