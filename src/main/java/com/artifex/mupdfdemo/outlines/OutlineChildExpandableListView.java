package com.artifex.mupdfdemo.outlines;

import android.content.Context;
import android.widget.ExpandableListView;

import com.artifex.mupdfdemo.OutlineItem;

import java.util.List;

/**
 * The list of an outline entry's children, shown as one child row of its parent's list: it takes
 * the full height of its rows instead of scrolling.
 */
public class OutlineChildExpandableListView extends ExpandableListView {

    public List<OutlineItem> mItems;

    public OutlineChildExpandableListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * Rebuilds the rows from mItems and measures the list again, after items were reassigned or a
     * group was expanded or collapsed.
     */
    public void updateRows() {
        invalidateViews();
    }

    public boolean hasChildAt(int position) {
        return mItems.get(position).hasChild();
    }
}
