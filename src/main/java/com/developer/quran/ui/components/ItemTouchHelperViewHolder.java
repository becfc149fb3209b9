package com.developer.quran.ui.components;

/**
 * A row holder that hears when SimpleItemTouchHelperCallback picks it up for a drag or swipe and
 * when it lets it go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
