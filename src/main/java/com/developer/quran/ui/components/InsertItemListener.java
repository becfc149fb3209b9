package com.developer.quran.ui.components;

/**
 * Lets an adapter that put a row back ask its list to show that row.
 */
public interface InsertItemListener {

    void scrollToPosition(int position);
}
