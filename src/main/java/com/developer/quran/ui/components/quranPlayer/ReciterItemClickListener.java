/*
 * Callback for a tapped reciter row, given the row view and reciter id.
 */
package com.developer.quran.ui.components.quranPlayer;

import android.view.View;

public interface ReciterItemClickListener {
    void onItemClick(View view, long readerId);
}
