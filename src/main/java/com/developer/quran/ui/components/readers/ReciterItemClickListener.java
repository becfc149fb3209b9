/*
 * Receives the tapped row's view and that reciter's index.
 */
package com.developer.quran.ui.components.readers;

import android.view.View;

public interface ReciterItemClickListener {
    void onItemClick(View view, Long readerId);
}
