/*
 * Callback receiving the clicked row's view together with the verse it shows.
 */
package com.developer.quran.ui.components.search;

import android.view.View;

import my.gardatra.pageview.data.model.Verse;

public interface SearchItemClickListener {
    void onItemClick(View view, Verse Verse);
}
