/*
 * Item actions (edit note, delete note, delete favourite); AnnotationsFragment implements them and
 * passes itself to its adapter.
 */
package com.developer.quran.ui.components.userAnnotations;

import my.gardatra.pageview.data.model.Verse;

public interface ItemOptionsInteractionListener {
    void editNote(Verse verse);

    void deleteNote(Verse verse);

    void deleteFavourite(Verse verse);
}
