/*
 * Lets the user search the open document and pick a hit, and hands the choice back through
 * SearchDataHolder rather than through the result intent. onCreate takes the MuPDFCore and an
 * auto-submit flag from the intent, refills the query and result list from SearchDataHolder, and
 * sets up a SearchTask whose completion callback feeds notifyResult. Typing only enforces the
 * length limit in onQueryTextChange, while submitting runs processSearch. The adapter bolds the
 * matched text inside each hit's surrounding text. Tapping a hit stores it and finishes with
 * RESULT_OK, and closing the search view just finishes.
 */
package com.artifex.mupdfdemo.search;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.R;
import com.artifex.mupdfdemo.SearchTask;
import com.artifex.mupdfdemo.managers.LanguageManager;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchActivity extends AppCompatActivity implements MaterialSearchView.OnQueryTextListener,
        MaterialSearchView.SearchViewListener {

    /**
     * Maximum query length in characters, enforced only while the app language is right-to-left.
     */
    private static final int RTL_QUERY_LIMIT = 500;
    public final static String SEARCH_RESULT_KEY = "results";
    public static final String AUTO_SUBMIT_KEY = "auto_submit";
    private MaterialSearchView searchView;
    private RecyclerView resultsRecyclerView;
    private ResultsAdapter resultsAdapter;
    private List<SearchTaskResult> results;
    /**
     * Static, so the scroll position outlives this activity instance: onPause saves it and the
     * next instance applies it when it builds its list.
     */
    private static int lastPosition;

    private String query;
    private LinearLayoutManager mLayoutManager;
    private boolean isAutoSubmit;
    private MuPDFCore core;
    @SuppressWarnings("FieldCanBeLocal")
    private SearchTask mSearchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Intent intent = getIntent();
        if (intent != null) {
            // The core arrives as a Serializable extra; if the intent lacks it, core stays null
            // and is handed to SearchTask as it is.
            core = (MuPDFCore) intent.getSerializableExtra("core");
            // The literal key is the same text as AUTO_SUBMIT_KEY; without the extra, auto-submit
            // is off.
            isAutoSubmit = intent.getBooleanExtra("auto_submit", false);
        }

        initComponents();
        initSearchTask();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every start, not only the first, so coming back to this screen repeats the
        // stored query's search.
        if (isAutoSubmit) {
            processSearch(SearchDataHolder.get().query);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        switchKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the first fully visible row; the layout manager gives -1 when no row is fully
        // visible.
        lastPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    private void initSearchTask() {
        // A finished search reaches the list only through this callback, which passes the query
        // and hits to notifyResult.
        mSearchTask = new SearchTask(this, core) {
            @Override
            protected void onCompleteSearchFound(String query, List<SearchTaskResult> results) {
                notifyResult(query, results);
            }
        };
    }

    private void switchKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The keyboard's locale is only logged; the configuration change below does not use it.
        InputMethodSubtype ims = imm.getCurrentInputMethodSubtype();
        String lang = ims.getLocale();
        Log.e("LOCATE", lang);

        // The app locale is always forced to English, whatever the keyboard language
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale("en_US".toLowerCase());
        res.updateConfiguration(conf, dm);
    }

    /**
     * Points the adapter at the new list itself rather than a copy, redraws every row, and jumps
     * back to the first hit so a new search never opens mid-list.
     */
    private void notifyResult(String query, List<SearchTaskResult> results) {
        this.query = query;
        this.results = results;

        resultsAdapter.setData(results);
        resultsAdapter.notifyDataSetChanged();

        mLayoutManager.scrollToPosition(0);
    }

    private void initComponents() {
        initSearchView();
        initResultsRecyclerView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_pdf);
        setSupportActionBar(toolbar);
    }

    /**
     * Starts from the results kept in SearchDataHolder, if any, so reopening the screen shows the
     * earlier hits before any new search runs.
     */
    private void initResultsRecyclerView() {
        resultsRecyclerView = (RecyclerView) findViewById(R.id.recycler_results);
        results = new ArrayList<>();
        if (SearchDataHolder.get().results != null) {
            results = SearchDataHolder.get().results;
        }
        resultsAdapter = new ResultsAdapter(results);

        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        resultsRecyclerView.setLayoutManager(mLayoutManager);
        // Restores the row saved by the previous instance's onPause.
        mLayoutManager.scrollToPosition(lastPosition);

        resultsRecyclerView.setAdapter(resultsAdapter);
    }

    private void initSearchView() {
        searchView = (MaterialSearchView) findViewById(R.id.search_view);

        // Opens the search field without the reveal animation and hides the voice button.
        searchView.showSearch(false);
        searchView.setVoiceSearch(false);

        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchViewListener(this);

        // Refills the field with the stored query; passing false sets the text without submitting
        // it, so no search starts here.
        query = SearchDataHolder.get().query;
        if (query != null) {
            searchView.setQuery(query, false);
        }
    }

    /**
     * An empty query clears the list directly instead of searching; any other text goes to the
     * SearchTask, whose hits arrive later through notifyResult.
     */
    private void processSearch(String query) {
        if (!"".equals(query)) {
            mSearchTask.go(query);
        } else {
            results = new ArrayList<>();
            notifyResult(query, results);
        }
    }
    /**
     * Cuts an over-long right-to-left query down to its first RTL_QUERY_LIMIT characters and shows
     * a warning toast; a 650-character query typed while the app is right-to-left becomes 500
     * characters. Every other query comes back unchanged.
     */
    private String validateQueryLength(String query) {
        if (!isValidQuery(query)) {
            query = query.substring(0, RTL_QUERY_LIMIT);
            Toast.makeText(this, getString(R.string.query_search_limit), Toast.LENGTH_LONG).show();
        }

        return query;
    }

    @SuppressWarnings("RedundantIfStatement")
    private boolean isValidQuery(String query) {
        // Left-to-right queries pass at any length.
        if (LanguageManager.instance().isRTL() && query.length() > RTL_QUERY_LIMIT) {
            return false;
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        processSearch(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Nothing is searched while the user types; this only keeps the text within the length
        // limit.
        String validQuery = validateQueryLength(newText);
        Log.e("VALID", validQuery + "   " + newText);
        // The field is rewritten only when trimming changed the text, and false keeps that rewrite
        // from submitting it.
        if (!validQuery.equals(newText)) {
            searchView.setQuery(validQuery, false);
        }
        return true;
    }

    private void onResultSelected(SearchTaskResult searchResult) {
        saveSelectedResult(searchResult);

        // The result intent carries no data; the caller reads the chosen hit from
        // SearchDataHolder.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void saveSelectedResult(SearchTaskResult searchResult) {
        // A null hit leaves the earlier selection in place, yet the activity still finishes with
        // RESULT_OK.
        if (searchResult != null) {
            SearchDataHolder.get().selectedSearchResult = searchResult;
        }
    }

    @Override
    public void onSearchViewShown() {
    }

    @Override
    public void onSearchViewClosed() {
        finish();
    }

    /**
     * Shows one row per hit, with its bolded context and one-based page number; every item view
     * uses this adapter as its click listener.
     */
    private class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultsHolder> implements View.OnClickListener {

        private List<SearchTaskResult> searchResults;

        public ResultsAdapter(List<SearchTaskResult> searchResults) {
            this.searchResults = searchResults;
        }

        @Override
        public ResultsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_result, parent, false);
            itemView.setOnClickListener(this);
            return new ResultsHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ResultsHolder holder, int position) {
            SearchTaskResult searchResult = searchResults.get(position);

            SpannableString spannableString = getSpannableWrappingText(position);

            holder.contentTextView.setText(spannableString);
            holder.pageNumberTextView.setText(getPageNumber(searchResult.pageNumber));
        }

        private String getPageNumber(int pageNumber) {
            // Turns the zero-based page index into the number shown to users, so page 0 shows as
            // "1".
            return String.valueOf(pageNumber + 1);
        }

        /**
         * Bolds the match inside the hit's wrapping text. For txt "the cat sat" and query "cat"
         * with no earlier identical hits, the start is 4 and the span covers 4 to 7. The end is
         * clamped to the text length, and a start of -1 leaves the text plain.
         */
        private SpannableString getSpannableWrappingText(int position) {
            SearchTaskResult searchResult = searchResults.get(position);
            String query = searchResult.txt;
            String txt = searchResult.wrappingText;

            SpannableString spannableString = new SpannableString(txt);
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            int startIndex = getStartIndex(position, query, txt);
            Log.e("SEARCH", query);
            Log.e("SEARCH", txt);
            Log.e("SEARCH", startIndex + "");

            if (startIndex >= 0) {
                int endIndex = startIndex + query.length();

                if (endIndex >= txt.length()) {
                    endIndex = txt.length();
                }
                spannableString.setSpan(bss, startIndex, Math.max(endIndex, startIndex), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return spannableString;
        }

        private int getStartIndex(int position, String query, String txt) {
            // A searched text longer than the shown context cannot appear in it whole, so only its
            // first space-separated word is looked for.
            if (query.length() > txt.length()) {
                query = getIntersection(txt, query);
                Log.e("INTER", query);
            }
            // With wrapping text "cat and cat" and two hits for "cat", the second hit gets
            // occurrence index 1, so the loop below moves the start from 0 to 8; if the text holds
            // fewer matches than that, the result ends at -1.
            int occurrenceIndex = getOccurrenceIndex(position);

            // Both strings are lowercased, so matching ignores case.
            int startIndex = txt.toLowerCase().indexOf(query.toLowerCase());
            Log.e("START INDEX", startIndex + "  " + occurrenceIndex);

            // Skip the matches already shown by earlier results with the same wrapping text
            while (startIndex >= 0 && occurrenceIndex > 0) {
                // Searching on from startIndex + 1 also counts overlapping matches: "aa" in "aaa"
                // is found at 0 and then at 1.
                startIndex = txt.toLowerCase().indexOf(query.toLowerCase(), startIndex + 1);

                Log.e("START INDEX", startIndex + "  " + occurrenceIndex);
                occurrenceIndex--;
            }

            return startIndex;
        }

        private String getIntersection(String txt, String query) {
            String[] split = query.split(" ");
            return split[0];
        }

        /**
         * Counts the earlier rows whose wrapping text and searched text both equal this row's,
         * scanning back to row 0 on every bind; row 0 and rows with null wrapping text get 0.
         */
        private int getOccurrenceIndex(int position) {
            String wrappingTxt = searchResults.get(position).wrappingText;
            String query = searchResults.get(position).txt;
            int occurrenceIndex = 0;
            if (position > 0 && wrappingTxt != null) {
                for (int i = position - 1; i >= 0; i--) {
                    String currentWrappingTxt = searchResults.get(i).wrappingText;
                    String currentQuery = searchResults.get(i).txt;
                    if (wrappingTxt.equals(currentWrappingTxt) && currentQuery.equals(query)) {
                        occurrenceIndex++;
                    }
                }
            }

            return occurrenceIndex;
        }


        @Override
        public int getItemCount() {
            return searchResults.size();
        }

        @Override
        public void onClick(View v) {
            // Maps the tapped view back to its row in the current list.
            int position = resultsRecyclerView.getChildLayoutPosition(v);
            SearchTaskResult searchResult = searchResults.get(position);
            onResultSelected(searchResult);
        }

        /**
         * Keeps the caller's list itself; notifyDataSetChanged has to follow, as it does in
         * notifyResult.
         */
        public void setData(List<SearchTaskResult> results) {
            this.searchResults = results;
        }

        public class ResultsHolder extends RecyclerView.ViewHolder {

            public TextView contentTextView;
            public TextView pageNumberTextView;

            public ResultsHolder(View itemView) {
                super(itemView);

                contentTextView = (TextView) itemView.findViewById(R.id.text_content);
                pageNumberTextView = (TextView) itemView.findViewById(R.id.text_page_number);
            }
        }
    }
}
