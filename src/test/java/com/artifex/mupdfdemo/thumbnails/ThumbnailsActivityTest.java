/*
 * Bookmarks one page in the viewer, then opens the thumbnails screen. It checks that all pages are
 * listed and that the bookmark filter keeps only the marked page. A tap on that thumbnail, passed
 * back as a result, moves the viewer there. The test ends by dragging across the page strip to the
 * book's last page.
 */
package com.artifex.mupdfdemo.thumbnails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFFragmentActivity;
import com.artifex.mupdfdemo.R;
import com.artifex.mupdfdemo.ViewerTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailsActivityTest {

    @Test
    public void theThumbnailsListAllOrTheBookmarkedPagesAndATapOnThemOrOnTheStripGoesToThePage() throws Exception {
        MuPDFFragmentActivity viewer = ViewerTestSupport.open(ViewerTestSupport.viewIntent()).get();
        TextView pageNumber = (TextView) viewer.findViewById(R.id.mupdf_page_number);
        // Position 1 of 5 is page index 5 − 1 − 1 = 3, shown as "4 / 5"; the bookmark goes there.
        ViewerTestSupport.pager(viewer).setCurrentItem(1);
        ViewerTestSupport.clickMenuItem(viewer, R.id.mupdf_action_bookmark);
        // Position 4 is page index 0, so the viewer is back on the first page before the
        // thumbnails open.
        ViewerTestSupport.pager(viewer).setCurrentItem(4);
        assertEquals("1 / 5", pageNumber.getText().toString());

        ViewerTestSupport.clickMenuItem(viewer, R.id.mupdf_action_thumbnails);
        Intent intent = shadowOf(viewer).getNextStartedActivityForResult().intent;
        ThumbnailsActivity thumbnails = Robolectric.buildActivity(ThumbnailsActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) thumbnails.findViewById(R.id.recycler_thumbnails);
        // Every page of the five-page book has a thumbnail.
        assertEquals(5, grid.getAdapter().getItemCount());
        shadowOf(thumbnails).clickMenuItem(R.id.action_bookmark);
        shadowOf(Looper.getMainLooper()).idle();
        // After the bookmark filter, only the page marked above remains.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("4", ((TextView) grid.getChildAt(0).findViewById(R.id.text_page_number)).getText().toString());

        grid.getChildAt(0).performClick();
        ShadowActivity shadowThumbnails = shadowOf(thumbnails);
        shadowOf(viewer).receiveResult(intent, shadowThumbnails.getResultCode(), shadowThumbnails.getResultIntent());
        // The tap moves the viewer back to the bookmarked page, not the page it was on.
        assertEquals("4 / 5", pageNumber.getText().toString());

        // Right to left, the strip's left end is the last page.
        ViewerTestSupport.drag(viewer.findViewById(R.id.mupdf_strip_image), 300, 10, 0, 10);
        // Dragging the strip from x=300 to its left end lands on the last page.
        assertEquals("5 / 5", pageNumber.getText().toString());
    }
}
