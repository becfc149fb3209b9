package com.artifex.mupdfdemo;

import android.content.Context;
import android.widget.Toast;

import com.artifex.mupdfdemo.managers.EncodingManager;
import com.artifex.mupdfdemo.search.SearchDataHolder;
import com.artifex.mupdfdemo.search.SearchTaskResult;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Searches every page of the book off the main thread for the query and for each spelling
 * EncodingManager gives of it (shaped forms, ligatures), ignoring case. Each hit comes with the
 * page line it starts in; hits are in page order, then in order along the page. The finished
 * search is kept in SearchDataHolder and handed to onCompleteSearchFound.
 */
public abstract class SearchTask {

    private final Context context;
    private final MuPDFCore core;
    private AsyncTask<Void, Void, List<SearchTaskResult>> task;

    public SearchTask(Context context, MuPDFCore core) {
        this.context = context;
        this.core = core;
    }

    protected abstract void onCompleteSearchFound(String query, List<SearchTaskResult> results);

    /**
     * Starts a search; one still running is cancelled and reports nothing.
     */
    public void go(final String query) {
        if (task != null) {
            task.cancel(false);
        }
        task = new AsyncTask<Void, Void, List<SearchTaskResult>>() {
            @Override
            protected List<SearchTaskResult> doInBackground(Void... params) {
                List<String> possibilities = EncodingManager.instance().getEncodedPossibilities(query);
                List<SearchTaskResult> results = new ArrayList<>();
                for (int page = 0; page < core.countPages() && !isCancelled(); page++) {
                    results.addAll(searchPage(page, possibilities));
                }
                return results;
            }

            @Override
            protected void onPostExecute(List<SearchTaskResult> results) {
                SearchDataHolder.get().query = query;
                SearchDataHolder.get().results = results;
                if (results.isEmpty()) {
                    Toast.makeText(context, context.getString(R.string.mupdf_search_not_found, query), Toast.LENGTH_SHORT).show();
                }
                onCompleteSearchFound(query, results);
            }
        };
        task.execute();
    }

    private List<SearchTaskResult> searchPage(int page, List<String> possibilities) {
        String text = core.getPageText(page);
        String lowerText = text.toLowerCase();
        // Keyed by where a hit starts: a place found by two spellings is one hit, kept under the
        // first spelling.
        TreeMap<Integer, SearchTaskResult> hits = new TreeMap<>();
        for (String possibility : possibilities) {
            String lowerPossibility = possibility.toLowerCase();
            if (lowerPossibility.isEmpty()) continue;
            int start = lowerText.indexOf(lowerPossibility);
            while (start >= 0) {
                if (!hits.containsKey(start)) {
                    int lineStart = text.lastIndexOf('\n', start) + 1;
                    int lineEnd = text.indexOf('\n', start);
                    String line = text.substring(lineStart, lineEnd < 0 ? text.length() : lineEnd);
                    String txt = text.substring(start, start + lowerPossibility.length());
                    hits.put(start, new SearchTaskResult(txt, line.trim(), page));
                }
                start = lowerText.indexOf(lowerPossibility, start + 1);
            }
        }
        return new ArrayList<>(hits.values());
    }
}
