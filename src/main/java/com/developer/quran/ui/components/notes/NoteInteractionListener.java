/*
 * Implemented by the notes screen so its content can close it, passing the chosen verse, or null
 * to cancel.
 */
package com.developer.quran.ui.components.notes;

import my.gardatra.pageview.data.model.Verse;

public interface NoteInteractionListener {
    void finishScreen(Verse verse);
}
