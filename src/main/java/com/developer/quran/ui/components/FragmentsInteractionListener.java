package com.developer.quran.ui.components;

/**
 * Implemented by the viewer activity, so that its fragments can close what they opened and move
 * the viewer to a page.
 */
public interface FragmentsInteractionListener {

    void finishScreen();

    /**
     * page is a moshaf page number, not a pager position.
     */
    void redirectToPage(int page);
}
