package com.developer.quran.ui.components;

import android.support.v7.widget.RecyclerView;

/**
 * Starts a drag of a row, for example from a drag handle.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
