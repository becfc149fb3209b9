package com.developer.quran.utils.widgets;

/**
 * Callback that receives the position of the color the user tapped.
 */
public interface OnSelectedColorChangedListener {
    void onColorSelected(int index);
}
