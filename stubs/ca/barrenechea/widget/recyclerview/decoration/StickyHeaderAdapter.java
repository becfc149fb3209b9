/*
 * Stand-in for StickyHeaderAdapter of the header-decor library
 * (ca.barrenechea.widget.recyclerview.decoration), which no registry here serves. Written from its
 * callers: SearchAdapter, AnnotationsAdapter, SuraIndexAdapter and QuarterIndexAdapter.
 */
package ca.barrenechea.widget.recyclerview.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Implemented by an adapter whose rows fall into groups, each shown under one header.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * Rows with equal ids share one header; a negative id means the row has no header.
     */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Binds the header of the group that the row at position belongs to.
     */
    void onBindHeaderViewHolder(T holder, int position);
}
