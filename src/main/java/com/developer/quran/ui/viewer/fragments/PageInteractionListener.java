/*
 * Declares a callback that receives the Page shown after a page change.
 */
package com.developer.quran.ui.viewer.fragments;

import my.gardatra.pageview.data.model.Page;

public interface PageInteractionListener {
    void onPageChanged(Page page);
}
