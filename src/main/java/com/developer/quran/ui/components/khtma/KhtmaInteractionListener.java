/*
 * Callbacks a khtma screen uses to ask its host to close, with or without a success flag.
 */
package com.developer.quran.ui.components.khtma;

public interface KhtmaInteractionListener{
    void finishScreen();
    void finishScreen(boolean success);
}
