package com.developer.quran.ui.components;

/**
 * An adapter whose rows SimpleItemTouchHelperCallback can move and swipe away.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Returns true when the row was moved, false when the move is refused.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The row at position was swiped away.
     */
    void onItemDismiss(int position);
}
