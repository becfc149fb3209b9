/*
 * Runs SearchHelper.search against the sample data and records every callback it makes as a
 * string, so call order and counts can be compared. A real SearchAdapter collects the results. The
 * helper headersAndTapAllRows then walks that adapter as a sticky-header list would. It binds one
 * header per group and taps every row, so the click listener records each row's verse index in
 * list order.
 */
package com.developer.quran.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.developer.quran.R;
import com.developer.quran.ui.components.search.SearchActivity;
import com.developer.quran.ui.components.search.SearchAdapter;
import com.developer.quran.ui.components.search.SearchHeaderViewHolder;
import com.developer.quran.ui.components.search.SearchViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;

@RunWith(RobolectricTestRunner.class)
public class SearchHelperTest {

    private final Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    private final List<Long> versesOfRows = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    /**
     * Each tapped row adds its verse's index, so versesOfRows lists the rows' verses in the order
     * they are tapped.
     */
    private final SearchAdapter adapter = new SearchAdapter(activity, (view, verse) -> versesOfRows.add(verse.getIndex()));
    /**
     * Each callback is stored as text, for example onResultsUpdated(4) as "4 results", so one list
     * equality checks both which callbacks ran and in what order.
     */
    private final SearchHelper.SearchHelperActions actions = new SearchHelper.SearchHelperActions() {
        public void onFirstTime() {
            calls.add("first time");
        }

        public void onResultsUpdated(int count) {
            calls.add(count + " results");
        }

        public void onResultsCleared() {
            calls.add("cleared");
        }
    };

    @Test
    public void aNumberIsReadAsSurahPagePartAndHizb() {
        // A bare number makes one onResultsUpdated call and no onFirstTime call, with one row for
        // each of the four readings.
        SearchHelper.search(activity, "3", adapter, actions);

        assertEquals(Arrays.asList("4 results"), calls);
        assertEquals(Arrays.asList(
                activity.getString(R.string.header_surah) + " " + n(3),
                activity.getString(R.string.header_page) + " " + n(3),
                activity.getString(R.string.header_part) + " " + n(3),
                activity.getString(R.string.header_hizb) + " " + n(3) + " (" + n(1) + ")"), headersAndTapAllRows());
        // Aal-Imran's verse of the sample, page 3's first verse (Al-Baqarah 6), the first verse of
        // part 3 (Al-Baqarah 253) and of hizb 3's quarter (Al-Baqarah 142)
        assertEquals(Arrays.asList(17L, 13L, 16L, 15L), versesOfRows);

        // four digits are no surah, page, part or hizb: they are searched as text
        SearchHelper.search(activity, "1234", adapter, actions);
        // The second search's count is the second recorded call, at index 1.
        assertEquals("0 results", calls.get(1));
    }

    @Test
    public void anEmptyQueryClearsTheResults() {
        // An empty query reports only onResultsCleared, with neither a first-time call nor a
        // result count.
        SearchHelper.search(activity, "", adapter, actions);
        assertEquals(Arrays.asList("cleared"), calls);
    }

    /** Binds every row and header as the list does, taps every row, and returns the headers' texts. */
    private List<String> headersAndTapAllRows() {
        FrameLayout parent = new FrameLayout(activity);
        List<String> headers = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A header is bound only at the first position or where the header id changes from the
            // previous row's, so each group gets exactly one header.
            if (position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)) {
                SearchHeaderViewHolder header = adapter.onCreateHeaderViewHolder(parent);
                adapter.onBindHeaderViewHolder(header, position);
                headers.add(header.header.getText().toString());
            }
            // View type 0 is the plain result row, and performClick on it fires the adapter's
            // listener.
            SearchViewHolder row = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(row, position);
            row.itemView.performClick();
        }
        return headers;
    }

    private String n(long number) {
        // Numbers are formatted in the app's own locale, so the expected header text uses the same
        // digits the adapter shows.
        return String.format(LanguageHelper.getLocale(activity), "%d", number);
    }
}
