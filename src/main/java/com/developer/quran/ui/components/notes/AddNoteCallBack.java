/*
 * Callback through which the note dialog reports the verse whose note was just saved.
 */
package com.developer.quran.ui.components.notes;

import my.gardatra.pageview.data.model.Verse;

public interface AddNoteCallBack {
    void saveNote(Verse verse);
}
