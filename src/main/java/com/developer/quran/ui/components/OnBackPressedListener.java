package com.developer.quran.ui.components;

/**
 * A fragment that handles the back key for its host screen.
 */
public interface OnBackPressedListener {

    void onBackPressed();
}
