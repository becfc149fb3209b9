/*
 * Checks which verses the two share dialogs offer. ShareBottomSheetDialog uses NumberPickers over
 * an image range. ShareDialog uses Spinners and switches between a whole-surah text list and a
 * narrower image list. Each test builds the dialogs on a bare themed activity in English and
 * drains the main looper after every show or selection, so that posted selection listeners run
 * before values are checked.
 */
package com.developer.quran.ui.components.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.developer.quran.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.languagehelperlib.Languages;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.VersePersister;

/**
 * Which verses the share dialogs offer and share. The sample's Al-Baqarah has verses 1-5 on page
 * 2, 6-7 on page 3, 142 on page 4 and 253 on page 5.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRangeTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.NormalTheme);
        LanguageHelper.changeLanguageFromSplash(activity, new Languages("en"));
    }

    /**
     * Spinner selection callbacks are posted rather than called at once, so every setSelection
     * needs this before its effects can be asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anImageOffersTheVersesPageAndThePagesBeforeAndAfterTextTheWholeSurah() {
        Verse baqarah6 = VersePersister.getVerse(1, 6, 2);

        ShareBottomSheetDialog sheet = new ShareBottomSheetDialog(activity, baqarah6);
        NumberPicker from = sheet.findViewById(R.id.fromSpn);
        NumberPicker to = sheet.findViewById(R.id.toSpn);
        // Verse 6 is on page 3. Pages 2 to 4 hold verses 1 to 142, which gives the range 1..142.
        assertEquals(1, from.getMinValue());
        assertEquals(142, from.getMaxValue());
        assertEquals(6, from.getValue());
        // the end starts at the chosen verse
        assertEquals(6, to.getMinValue());

        ShareDialog dialog = new ShareDialog(activity, baqarah6);
        dialog.show();
        idle();
        Spinner fromSpinner = dialog.findViewById(R.id.fromSpn);
        // Text mode lists all nine sample verses (1-5, 6-7, 142, 253), and position 5 is verse 6.
        assertEquals(9, fromSpinner.getCount());
        assertEquals(5, fromSpinner.getSelectedItemPosition());
        dialog.findViewById(R.id.imgRdBtn).performClick();
        idle();
        // Image mode drops verse 253, which is on page 5, leaving eight entries with verse 6 still
        // at position 5.
        assertEquals(8, fromSpinner.getCount());
        assertEquals(5, fromSpinner.getSelectedItemPosition());
    }

    @Test
    public void aTextRangeTheImageCannotOfferFallsBackToTheDialogsVerse() {
        // Verse 142 is on page 4, so image mode covers pages 3 to 5: verses 6, 7, 142 and 253.
        ShareDialog dialog = new ShareDialog(activity, VersePersister.getVerse(1, 142, 2));
        dialog.show();
        idle();
        Spinner from = dialog.findViewById(R.id.fromSpn);
        Spinner to = dialog.findViewById(R.id.toSpn);
        from.setSelection(0);
        idle();
        // The end list starts at verse 1, so position 5 is verse 6.
        to.setSelection(5);
        idle();
        // verse 1 is not on pages 3 to 5, and verse 6 comes before 142
        dialog.findViewById(R.id.imgRdBtn).performClick();
        idle();
        assertEquals(4, from.getCount());
        // Position 2 of the image list is verse 142, and the end list now starts there, at
        // position 0.
        assertEquals(2, from.getSelectedItemPosition());
        assertEquals(0, to.getSelectedItemPosition());
    }

    @Test
    public void aStartAfterTheEndMovesTheEndWithItAndDiacriticsShareTheUthmaniText() {
        Verse fatihah2 = VersePersister.getVerse(1, 2, 1);
        ShareDialog dialog = new ShareDialog(activity, fatihah2);
        dialog.show();
        idle();
        Spinner from = dialog.findViewById(R.id.fromSpn);
        Spinner to = dialog.findViewById(R.id.toSpn);
        to.setSelection(1);
        idle();
        // The start list begins at verse 1, so position 4 is verse 5, which is past the end chosen
        // earlier (verse 3).
        from.setSelection(4);
        idle();
        // the end list starts at the new start, on it
        assertEquals(3, to.getCount());
        assertEquals(0, to.getSelectedItemPosition());
        dialog.findViewById(R.id.tashkelSwitch).performClick();
        // The diacritics switch is turned on before sharing, which is why the expected text is the
        // Uthmani one.
        dialog.findViewById(R.id.btnShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(VersePersister.getVerse(1, 5, 1).getTextuthmani() + "(5)  Al-Fatihah", sent.getStringExtra(Intent.EXTRA_TEXT));

        ShareBottomSheetDialog sheet = new ShareBottomSheetDialog(activity, fatihah2);
        NumberPicker sheetFrom = sheet.findViewById(R.id.fromSpn);
        NumberPicker sheetTo = sheet.findViewById(R.id.toSpn);
        sheetFrom.setValue(5);
        // NumberPicker.setValue does not notify its listener, so the change from 2 to 5 is
        // delivered by hand.
        shadowOf(sheetFrom).getOnValueChangeListener().onValueChange(sheetFrom, 2, 5);
        assertEquals(5, sheetTo.getMinValue());
        assertEquals(5, sheetTo.getValue());
    }
}
