/*
 * Runs the viewer's bookmark and note flow across an activity recreation. The test bookmarks the
 * page and drags out a note, then recreates the activity, so both must come back from storage. It
 * then edits the note through its icon and reopens it by dragging inside its region. Deleting it
 * removes both its view and its database row. Each dialog is answered through answerNoteDialog,
 * which returns the text the dialog showed.
 */
package com.artifex.mupdfdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.artifex.mupdfdemo.database.BookDatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoteAndBookmarkTest {

    @Test
    public void aBookmarkAndANoteAreFoundAgainAfterRecreationAndTheNoteCanBeEditedAndDeleted() throws Exception {
        ActivityController<MuPDFFragmentActivity> controller = ViewerTestSupport.open(ViewerTestSupport.viewIntent());
        // The bookmark goes on the page shown at start; the second item puts the page into
        // note-drawing mode for the drag that follows.
        ViewerTestSupport.clickMenuItem(controller.get(), R.id.mupdf_action_bookmark);
        ViewerTestSupport.clickMenuItem(controller.get(), R.id.mupdf_action_note);
        // The region from (20,20) to (200,120) is the new note's area.
        ViewerTestSupport.drag(ViewerTestSupport.shownPage(controller.get()), 20, 20, 200, 120);
        answerNoteDialog("first thought", DialogInterface.BUTTON_POSITIVE);

        // Recreation destroys the activity and rebuilds it, so the bookmark icon and the note
        // below are only there if they were saved.
        controller.recreate();
        MuPDFFragmentActivity activity = controller.get();
        // Drawing runs in the background after recreation, so the test must wait before reading
        // the page.
        ViewerTestSupport.waitForViewer(activity);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_pdf);
        // The icon's source resource shows the page is still marked.
        assertEquals(R.drawable.ic_bookmark_selected,
                shadowOf(toolbar.getMenu().findItem(R.id.mupdf_action_bookmark).getIcon()).getCreatedFromResId());
        PageView page = ViewerTestSupport.shownPage(activity);
        // Child 0 is the page image and child 1 the restored note view.
        assertEquals(2, page.getChildCount());

        // A tap on the note's icon opens it for editing.
        page.getChildAt(1).performClick();
        assertEquals("first thought", answerNoteDialog("second thought", DialogInterface.BUTTON_POSITIVE));
        assertEquals("second thought", ((NoteView) page.getChildAt(1)).noteModel.getContent());

        // A region inside the note's region opens that note, which can be deleted.
        ViewerTestSupport.clickMenuItem(activity, R.id.mupdf_action_note);
        // The region (60,40)–(100,80) lies inside the note's (20,20)–(200,120), so the existing
        // note opens instead of a new one.
        ViewerTestSupport.drag(page, 60, 40, 100, 80);
        // A null text leaves the input untouched; the neutral button deletes the note.
        assertEquals("second thought", answerNoteDialog(null, DialogInterface.BUTTON_NEUTRAL));
        assertEquals(1, page.getChildCount());
        // The delete must reach the database too, not only the view.
        assertTrue(BookDatabaseManager.instance().getAllNotes(0).isEmpty());
    }

    /**
     * Types the text (when given) into the note dialog shown last, presses the button and
     * returns the text the dialog opened with.
     */
    private static String answerNoteDialog(String text, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        // Read before any typing, so the returned text is what the dialog opened with.
        String shown = input.getText().toString();
        if (text != null) input.setText(text);
        dialog.getButton(button).performClick();
        // Drains the main looper so the work the button posts runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /**
     * A depth-first search that returns the first EditText in the tree, or null when there is
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
