package com.artifex.mupdfdemo.search;

/**
 * One hit of a search: the text that matched, the line of the page it was found in, and the page
 * (from 0).
 */
public class SearchTaskResult {

    public final String txt;
    public final String wrappingText;
    public final int pageNumber;

    public SearchTaskResult(String txt, String wrappingText, int pageNumber) {
        this.txt = txt;
        this.wrappingText = wrappingText;
        this.pageNumber = pageNumber;
    }
}
