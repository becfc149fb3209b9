package com.artifex.mupdfdemo.search;

import java.util.List;

/**
 * The last search on the open book (its query and results) and the result picked from it, kept
 * while SearchActivity is closed.
 */
public class SearchDataHolder {

    private static SearchDataHolder singleton;
    public String query;
    public List<SearchTaskResult> results;
    public SearchTaskResult selectedSearchResult;

    public static SearchDataHolder get() {
        if (singleton == null) {
            singleton = new SearchDataHolder();
        }
        return singleton;
    }

    public static void set(SearchDataHolder searchDataHolder) {
        singleton = searchDataHolder;
    }
}
