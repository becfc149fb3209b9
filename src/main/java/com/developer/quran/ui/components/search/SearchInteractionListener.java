/*
 * Callbacks a search screen uses to close itself or pick a verse by position.
 */
package com.developer.quran.ui.components.search;

public interface SearchInteractionListener {

    void finishScreen();

    void selectVerse(int position);

}
