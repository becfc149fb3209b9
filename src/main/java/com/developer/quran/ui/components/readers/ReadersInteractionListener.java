/*
 * Lets the reciters screen ask its host activity to close.
 */
package com.developer.quran.ui.components.readers;

public interface ReadersInteractionListener {

    void finishScreen();
}
