/*
 * Opens the sample book's outline from the viewer and checks its top entries and a chapter's
 * nested sections. It then checks that choosing an entry moves the viewer to its page. The outline
 * runs as a separate activity. Its result is handed back by hand with receiveResult, and
 * openOutline only peeks at the started intent so that returnResult can take it off the queue
 * afterwards.
 */
package com.artifex.mupdfdemo.outlines;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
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
public class OutlineActivityTest {

    @Test
    public void theOutlineListsTheBooksEntriesAndATapGoesToTheEntrysPage() throws Exception {
        MuPDFFragmentActivity viewer = ViewerTestSupport.open(ViewerTestSupport.viewIntent()).get();
        TextView pageNumber = (TextView) viewer.findViewById(R.id.mupdf_page_number);

        OutlineActivity outline = openOutline(viewer);
        ExpandableListView list = (ExpandableListView) outline.findViewById(R.id.expandable_list_outlines);
        // The sample book's outline has three top-level entries.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Introduction", titleAt(list, 0));
        assertEquals("Chapter 2: القراءة", titleAt(list, 2));
        // A chapter opens into its sections, after a "..." entry for the chapter's own page.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Once group 1 is expanded, its child list takes position 2, just after its group row.
        OutlineChildExpandableListView sections = (OutlineChildExpandableListView) list.getChildAt(2);
        assertEquals("...", titleAt(sections, 0));
        // Index 0 is the "..." entry for the chapter's own page, so sections start at 1.
        assertEquals("1.2 Words", titleAt(sections, 2));
        sections.performItemClick(sections.getChildAt(2), 2, 2);
        returnResult(viewer, outline);
        // The chosen section is on the third page.
        assertEquals("3 / 5", pageNumber.getText().toString());

        // An entry without sections at the top of the outline leads to its page too.
        outline = openOutline(viewer);
        list = (ExpandableListView) outline.findViewById(R.id.expandable_list_outlines);
        // Group 0 has no sections, so clicking it chooses its page directly.
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnResult(viewer, outline);
        assertEquals("1 / 5", pageNumber.getText().toString());
    }

    private static OutlineActivity openOutline(MuPDFFragmentActivity viewer) {
        ViewerTestSupport.clickMenuItem(viewer, R.id.mupdf_action_outline);
        // Peeks rather than taking the intent, so it stays queued for returnResult.
        Intent intent = shadowOf(viewer).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OutlineActivity.class, intent).setup().get();
    }

    private static void returnResult(MuPDFFragmentActivity viewer, OutlineActivity outline) {
        ShadowActivity shadowOutline = shadowOf(outline);
        // Takes the queued request intent and delivers the outline's result code and intent as if
        // the outline had finished.
        shadowOf(viewer).receiveResult(shadowOf(viewer).getNextStartedActivityForResult().intent,
                shadowOutline.getResultCode(), shadowOutline.getResultIntent());
    }

    private static String titleAt(ExpandableListView list, int position) {
        // The title text is trimmed of surrounding whitespace before comparison.
        return ((TextView) list.getChildAt(position).findViewById(R.id.title_group)).getText().toString().trim();
    }
}
