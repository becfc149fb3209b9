/*
 * Callback through which a host is asked to finish its screen, given a verse.
 */
package com.developer.quran.ui.components.userAnnotations;

import my.gardatra.pageview.data.model.Verse;

public interface AnnotationsInteractionListener {
    void finishScreen(Verse verse);
}
