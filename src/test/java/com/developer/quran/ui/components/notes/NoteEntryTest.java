/*
 * Checks AddNoteDialog on a bare activity that has the app theme and English applied. It checks
 * two behaviours: an empty note is refused, and the verse-text button replaces the current
 * selection in the note field. Each test builds a fresh dialog for the verse loaded in setUp.
 */
package com.developer.quran.ui.components.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.developer.quran.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.languagehelperlib.Languages;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.VersePersister;

/**
 * What the note dialog keeps: no empty note, and the verse's text put in where the cursor is.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteEntryTest {

    private Activity activity;
    private Verse verse;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any dialog is built, so the dialog's layout inflates under the
        // app's style.
        activity.setTheme(R.style.NormalTheme);
        // English is forced so the toast text and the surah name in the inserted reference match
        // the literal strings asserted below.
        LanguageHelper.changeLanguageFromSplash(activity, new Languages("en"));
        verse = VersePersister.getVerse(1, 2, 1);
    }

    @Test
    public void anEmptyNoteIsNotSavedAndTheDialogStaysOpenWithAHint() {
        AddNoteDialog dialog = new AddNoteDialog(activity, verse);
        dialog.show();

        dialog.findViewById(R.id.btnSave).performClick();

        assertTrue(dialog.isShowing());
        assertEquals("Add a note", ShadowToast.getTextOfLatestToast());
        // An empty string from getNotes shows that the refused save stored nothing for the verse.
        assertEquals("", verse.getNotes());
    }

    @Test
    public void theVerseTextWithItsReferenceReplacesTheSelection() {
        AddNoteDialog dialog = new AddNoteDialog(activity, verse);
        dialog.show();
        EditText field = dialog.findViewById(R.id.etAddNoteText);
        field.setText("before [here] after");
        // The selection is given end first: index 7 is '[' and index 13 is the space after ']'. So
        // "[here]" is replaced, and " after" is what remains behind the inserted text and its "
        // [Al-Fatihah : 2]" reference.
        field.setSelection(13, 7);

        dialog.findViewById(R.id.btnAddVerseText).performClick();

        assertEquals("before " + verse.getCleantext() + " [Al-Fatihah : 2] after", field.getText().toString());
    }
}
