/*
 * Robolectric tests of the annotations screen that store marks straight through VersePersister,
 * build AnnotationsActivity, and read its tabs with the NavigationJobsTest helpers: tab 0 holds
 * favourites, tab 1 notes and tab 2 bookmarks, as the empty-list strings asserted on each show. A
 * list with nothing in it shows a single row, and the texts of that row are that list's empty
 * message followed by "|". The deletion test works a row's menu and then calls confirm, and it
 * checks both the list on screen and the stored verse.
 */
package com.developer.quran.ui.components.userAnnotations;

import static com.developer.quran.ui.components.NavigationJobsTest.annotationsTab;
import static com.developer.quran.ui.components.NavigationJobsTest.chooseFromMenu;
import static com.developer.quran.ui.components.NavigationJobsTest.idle;
import static com.developer.quran.ui.components.NavigationJobsTest.row;
import static com.developer.quran.ui.components.NavigationJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import my.gardatra.pageview.data.persistors.VersePersister;

@RunWith(RobolectricTestRunner.class)
public class AnnotationsFragmentTest {

    @Test
    public void theListsHoldOnlyTheMarksOfTheChosenMoshaf() {
        // marks on the sample mushaf (moshaf 1); moshaf 2 has no pages yet, so none of its verses
        VersePersister.toggleFavourite(15, false);
        VersePersister.bookmarkVerse(15, 1);
        VersePersister.createOrUpdateVerseNote(VersePersister.getVerse(2), "a note");
        // The moshaf is switched after the marks are stored but before the activity is built, so
        // the activity loads its lists for moshaf 2. Each of the three tabs must then show only
        // its empty row.
        UserPreferences.getInstance(RuntimeEnvironment.getApplication()).setMoshafId(2);

        AnnotationsActivity activity = Robolectric.buildActivity(AnnotationsActivity.class).setup().get();
        // texts() gives the joined texts of the row, here the empty-list message and the trailing
        // separator, so any favourite row left over from moshaf 1 would fail this.
        assertEquals(activity.getString(R.string.favourite_list_empty) + "|", texts(row(annotationsTab(activity, 0), 0)));
        assertEquals(activity.getString(R.string.notes_list_empty) + "|", texts(row(annotationsTab(activity, 1), 0)));
        assertEquals(activity.getString(R.string.bookmarks_list_empty) + "|", texts(row(annotationsTab(activity, 2), 0)));
    }

    @Test
    public void aDeletedNoteAndARemovedFavouriteLeaveTheirLists() {
        VersePersister.toggleFavourite(15, false);
        VersePersister.createOrUpdateVerseNote(VersePersister.getVerse(2), "a note");
        AnnotationsActivity activity = Robolectric.buildActivity(AnnotationsActivity.class).setup().get();

        RecyclerView notes = annotationsTab(activity, 1);
        // On a note row the menu lists edit first and delete second, so index 1 is delete. On a
        // favourite row delete is the first entry, index 0.
        chooseFromMenu(row(notes, 0), 1 /* delete, after edit */);
        confirm();
        assertEquals(activity.getString(R.string.notes_list_empty) + "|", texts(row(notes, 0)));
        // A deleted note is stored as an empty string, and the test reads it back from the store
        // as well as from the list.
        assertEquals("", VersePersister.getVerse(2).getNotes());

        RecyclerView favourites = annotationsTab(activity, 0);
        chooseFromMenu(row(favourites, 0), 0 /* delete */);
        confirm();
        assertEquals(activity.getString(R.string.favourite_list_empty) + "|", texts(row(favourites, 0)));
        // Removing the favourite in the list must also clear the flag on the stored verse 15.
        assertFalse(VersePersister.getVerse(15).isIsfavorited());
    }

    /**
     * Presses the positive button of the most recent dialog, which is the delete confirmation,
     * then runs the main looper's pending work so the list shows the change before it is read.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
