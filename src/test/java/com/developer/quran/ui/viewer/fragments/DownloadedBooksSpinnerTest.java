/*
 * Checks which downloaded books the spinner adapter lists for each pages mode, and where it
 * selects a book. Each mode gets a fresh TextBooksSpinnerAdapter on a themed Robolectric activity.
 * The test marks one more book downloaded in Realm, builds a new adapter, and checks the new count
 * and positions.
 */
package com.developer.quran.ui.viewer.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.developer.quran.R;
import com.developer.quran.ui.PagesMode;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import my.gardatra.pageview.data.model.textBooks;

/**
 * The tafsir and translation pages offer the downloaded books of their kind only. The sample has
 * tafsir 1 and translation 2 downloaded, tafsir 3 and translation 4 not.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadedBooksSpinnerTest {

    @Test
    public void onlyDownloadedBooksOfThePagesKindAreOfferedAnUnknownBookSelectsTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.NormalTheme);

        // Of the sample's books, tafsir mode lists only book 1, and getItemId gives a book's
        // index, not its list position.
        TextBooksSpinnerAdapter tafasir = new TextBooksSpinnerAdapter(activity, PagesMode.TAFSEER);
        assertEquals(1, tafasir.getCount());
        assertEquals(1, tafasir.getItemId(0));
        assertEquals(1, new TextBooksSpinnerAdapter(activity, PagesMode.TRANSLATION).getCount());
        assertEquals(2, new TextBooksSpinnerAdapter(activity, PagesMode.TRANSLATION).getItemId(0));
        // The Quran mode lists no books at all.
        assertEquals(0, new TextBooksSpinnerAdapter(activity, PagesMode.QURAN).getCount());

        Realm realm = Realm.getDefaultInstance();
        textBooks third = realm.where(textBooks.class).equalTo("index", 3).findFirst();
        // Realm accepts writes only inside a transaction, so the flag is set between begin and
        // commit.
        realm.beginTransaction();
        third.setIsdownloaded(true);
        realm.commitTransaction();

        // The adapter is rebuilt after the write, and the checks run on the new one.
        tafasir = new TextBooksSpinnerAdapter(activity, PagesMode.TAFSEER);
        assertEquals(2, tafasir.getCount());
        // Book 3 follows book 1, so it sits at position 1, while book 4 is a translation and not
        // in this list, so indexOf falls back to position 0.
        assertEquals(1, tafasir.indexOf(3));
        assertEquals(0, tafasir.indexOf(4));
        // A new tafsir does not change the translation list's count.
        assertEquals(1, new TextBooksSpinnerAdapter(activity, PagesMode.TRANSLATION).getCount());
    }
}
