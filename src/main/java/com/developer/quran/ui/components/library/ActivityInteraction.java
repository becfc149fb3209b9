/*
 * Implemented by LibraryActivity to react when a mushaf is selected.
 */
package com.developer.quran.ui.components.library;

public interface ActivityInteraction {
    void onSelectedMushafChanged(int mushafId, int rewayaId);
}
