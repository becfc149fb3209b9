package com.developer.quran.ui.components.index;

/**
 * Implemented by the hosting activity so that selections made in the
 * index screens can be communicated to it.
 */
public interface IndexInteractionListener {

    void finishScreen();

    /**
     * The activity returns this under PARAMETER_RETURNED_INDEX and finishes.
     */
    void select(Integer index);

    void selectVerse(long verseIndex);

}
