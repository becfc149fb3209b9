/*
 * Immutable event carrying the Verse that became selected, set once and read through
 * getSelectedVerse().
 */
package com.developer.quran.logic.events;

import my.gardatra.pageview.data.model.Verse;

public class VerseSelectionChangeEvent {

    private final Verse selectedVerse;

    public VerseSelectionChangeEvent(Verse selectedVerse) {
        this.selectedVerse = selectedVerse;
    }

    public Verse getSelectedVerse() {
        return selectedVerse;
    }
}
