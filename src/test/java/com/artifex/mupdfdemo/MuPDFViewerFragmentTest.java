/*
 * Checks on Robolectric that a view intent for the sample PDF resolves to the viewer activity. The
 * viewer opens on page 1 of 5 with visible ink on the page, and moving the pager updates both the
 * label and the page shown.
 */
package com.artifex.mupdfdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MuPDFViewerFragmentTest {

    @Test
    public void aViewIntentOfAPdfOpensItAtItsFirstPageAndPagesThroughIt() throws Exception {
        Intent intent = ViewerTestSupport.viewIntent();
        // The manifest's intent filter must pick the viewer for a PDF view intent.
        assertEquals(MuPDFFragmentActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        MuPDFFragmentActivity activity = ViewerTestSupport.open(intent).get();
        TextView pageNumber = (TextView) activity.findViewById(R.id.mupdf_page_number);
        assertEquals("1 / 5", pageNumber.getText().toString());
        // Right to left: the first page is the pager's last position.
        assertEquals(4, ViewerTestSupport.pager(activity).getCurrentItem());
        PageView page = ViewerTestSupport.shownPage(activity);
        assertEquals(0, page.getPageNumber());
        Bitmap drawn = ((BitmapDrawable) ((ImageView) page.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(hasInk(drawn));

        // Position = count − 1 − page, so item 3 of 5 is page index 1, shown as "2 / 5".
        ViewerTestSupport.pager(activity).setCurrentItem(3);
        assertEquals("2 / 5", pageNumber.getText().toString());
        assertEquals(1, ViewerTestSupport.shownPage(activity).getPageNumber());
    }

    /**
     * Scans every pixel and reports true on the first one whose low byte, the blue channel of an
     * ARGB int, is below 0x80. An all-white page gives 0xFF for every pixel and returns false.
     */
    private static boolean hasInk(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) {
            if ((pixel & 0xFF) < 0x80) return true;
        }
        return false;
    }
}
