package com.developer.quran.ui.components.about;

/**
 * Implemented by a screen whose content asks it to close.
 */
public interface AboutInteractionListener {

    void finishScreen();
}
