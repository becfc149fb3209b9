/*
 * Receives the verse range chosen in VerseRangeBottomSheetDialog when its OK button is pressed.
 */
package com.developer.quran.ui.components.verseRange;

public interface DialogInteractionListener {
    void saveNewValues(int from, int to);
}
