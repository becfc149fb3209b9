/*
 * Starts the search screen from the viewer and runs two queries against the sample book. One is a
 * Latin word found on two pages; the other is an Arabic word typed in plain letters and found
 * where the book holds it in shaped forms. Search runs in the background, so results are awaited
 * with waitUntil. The chosen hit's result is then passed back to the viewer, which must jump to
 * that page.
 */
package com.artifex.mupdfdemo.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFFragmentActivity;
import com.artifex.mupdfdemo.R;
import com.artifex.mupdfdemo.ViewerTestSupport;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aSearchFindsTheWordsPagesWithTheLineOfEachHitAndATapGoesToItsPage() throws Exception {
        MuPDFFragmentActivity viewer = ViewerTestSupport.open(ViewerTestSupport.viewIntent()).get();
        ViewerTestSupport.clickMenuItem(viewer, R.id.mupdf_action_search);
        // Taken off the queue here and reused below for receiveResult.
        Intent intent = shadowOf(viewer).getNextStartedActivityForResult().intent;
        // The keyboard the device has, which the search screen asks for.
        shadowOf((InputMethodManager) viewer.getSystemService(Context.INPUT_METHOD_SERVICE)).setCurrentInputMethodSubtype(
                new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("ar").build());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        MaterialSearchView searchView = (MaterialSearchView) search.findViewById(R.id.search_view);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_results);

        // The second argument submits the query.
        searchView.setQuery("Lantern", true);
        // Each hit appears as one row, so this query finds two hits.
        ViewerTestSupport.waitUntil(() -> results.getChildCount() == 2);
        // Lower-case "lantern" is found by the query "Lantern", so the match is case-insensitive.
        assertEquals("Every letter is a lantern on the road.", textAt(results, 0, R.id.text_content));
        assertEquals("2", textAt(results, 0, R.id.text_page_number));
        assertEquals("4", textAt(results, 1, R.id.text_page_number));

        // Typed in plain letters, the word is found where the book holds it in its shaped forms.
        searchView.setQuery("القراءة", true);
        // The row count is already 2 from the previous query, so the wait also requires the new
        // second row, on page 5.
        ViewerTestSupport.waitUntil(() -> results.getChildCount() == 2 && "5".equals(textAt(results, 1, R.id.text_page_number)));
        // The expected line holds the word in its shaped forms, not in the letters that were
        // typed.
        assertEquals("Chapter 2: \uFE8D\uFEDF\uFED8\uFEAE\uFE8D\u0621\uFE93", textAt(results, 0, R.id.text_content));
        assertEquals("4", textAt(results, 0, R.id.text_page_number));

        // Row 1 is the hit on page 5.
        results.getChildAt(1).performClick();
        ShadowActivity shadowSearch = shadowOf(search);
        shadowOf(viewer).receiveResult(intent, shadowSearch.getResultCode(), shadowSearch.getResultIntent());
        // The viewer goes to page 5 of 5.
        assertEquals("5 / 5", ((TextView) viewer.findViewById(R.id.mupdf_page_number)).getText().toString());
    }

    private static String textAt(RecyclerView results, int position, int id) {
        return ((TextView) results.getChildAt(position).findViewById(id)).getText().toString();
    }
}
