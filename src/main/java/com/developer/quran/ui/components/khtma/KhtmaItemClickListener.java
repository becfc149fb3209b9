/*
 * Receives the tapped khtma row's view, its bound position and its record.
 */
package com.developer.quran.ui.components.khtma;

import android.view.View;

import com.developer.quran.data.model.Khtma;

public interface KhtmaItemClickListener {
    void onItemClick(View view, int position, Khtma khtma);
}
