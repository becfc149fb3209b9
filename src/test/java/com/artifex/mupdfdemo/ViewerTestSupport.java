/*
 * Test helpers shared by the viewer tests. viewIntent re-creates the database and copies the
 * sample book into app storage, then builds the view intent. open runs the activity to resumed and
 * blocks in waitForViewer, which polls through waitUntil. shownPage finds the pager's current
 * PageView by turning the right-to-left position back into a page index. clickMenuItem and drag
 * drain the main looper after they act, so callers can assert at once.
 */
package com.artifex.mupdfdemo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.artifex.mupdfdemo.database.PdfDatabaseHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the sample book of stubs/server in the viewer as an outside app would, and waits for the
 * viewer's background work.
 */
public class ViewerTestSupport {

    public static Intent viewIntent() throws Exception {
        // A database of this test's own: the helper of an earlier test outlives its files.
        PdfDatabaseHelper.init(RuntimeEnvironment.getApplication());
        // A copy in the app's own files directory, so the viewer gets a file URI it can open.
        File book = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sample_book.pdf");
        // REPLACE_EXISTING lets a second call overwrite the copy instead of failing because the
        // file exists; the source path is relative to the test's working directory.
        Files.copy(new File("stubs/server/books/sample_book.pdf").toPath(), book.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The explicit MIME type lets the intent match the viewer's PDF filter.
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(book), "application/pdf");
    }

    public static ActivityController<MuPDFFragmentActivity> open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume until it is visible.
        ActivityController<MuPDFFragmentActivity> controller = Robolectric.buildActivity(MuPDFFragmentActivity.class, intent).setup();
        waitForViewer(controller.get());
        return controller;
    }

    /**
     * Waits until the thumbnails are drawn and the page shown is.
     */
    public static void waitForViewer(MuPDFFragmentActivity activity) throws Exception {
        // Ready once the thumbnail strip is shown and the current page's image has a drawable.
        waitUntil(() -> activity.findViewById(R.id.mupdf_thumbnails_strip).isShown()
                && ((ImageView) shownPage(activity).getChildAt(0)).getDrawable() != null);
    }

    public static ViewPager pager(MuPDFFragmentActivity activity) {
        return (ViewPager) activity.findViewById(R.id.mupdf_pager);
    }

    /**
     * The page the pager shows now.
     */
    public static PageView shownPage(MuPDFFragmentActivity activity) {
        ViewPager pager = pager(activity);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each pager child wraps its PageView as child 0.
            PageView pageView = (PageView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            // The pager runs right to left. With 5 pages, page 0 sits at position 4 and page 4 at
            // position 0.
            int position = pager.getAdapter().getCount() - 1 - pageView.getPageNumber();
            if (position == pager.getCurrentItem()) return pageView;
        }
        // Reached when no laid-out child matches the current item.
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }

    public static void clickMenuItem(MuPDFFragmentActivity activity, int id) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_pdf);
        // performIdentifierAction returns false when the menu has no item with that id, so a
        // missing item fails here.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Arguments are down time, event time, action, x, y and meta state; a single move jumps
        // straight to the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the condition until it holds, giving up after 30 seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Posted results from background work only land on the UI when the looper is drained,
            // so each round drains it before checking.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // The deadline is checked after the condition, so a condition that becomes true at the
            // end still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The pause gives background threads time to progress between checks.
            Thread.sleep(20);
        }
    }
}
