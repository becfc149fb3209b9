/*
 * Stand-in for StickyHeaderDecoration of the header-decor library
 * (ca.barrenechea.widget.recyclerview.decoration), which no registry here serves. Written from its
 * callers: SearchFragment, IndexContentFragmentBase and OverlayBarsFragment.
 */
package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Leaves room above the first row of each group and draws the group's header there. The header of
 * the group at the top of the list stays pinned until the next group's header pushes it up.
 * Headers are built once per header id (once the list has a width) and kept until
 * clearHeaderCache.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Drops the built headers, so they are bound again from the adapter's current data.
     */
    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && isFirstInGroup(position)) {
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        boolean pinnedDrawn = false;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) {
                continue;
            }
            boolean pinned = !pinnedDrawn;
            if (!pinned && !isFirstInGroup(position)) {
                continue;
            }
            View header = getHeader(parent, position);
            int top = (int) child.getY() - header.getHeight();
            if (pinned) {
                pinnedDrawn = true;
                top = Math.max(parent.getPaddingTop(), top);
                top = pushedUp(parent, i, position, header, top);
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Moves the pinned header up as far as the next group's header has come into it.
     */
    private int pushedUp(RecyclerView parent, int childIndex, int position, View header, int top) {
        long headerId = adapter.getHeaderId(position);
        for (int i = childIndex + 1; i < parent.getChildCount(); i++) {
            View next = parent.getChildAt(i);
            int nextPosition = parent.getChildAdapterPosition(next);
            if (nextPosition == RecyclerView.NO_POSITION || adapter.getHeaderId(nextPosition) == headerId) {
                continue;
            }
            if (hasHeader(nextPosition) && isFirstInGroup(nextPosition)) {
                int nextHeaderTop = (int) next.getY() - getHeader(parent, nextPosition).getHeight();
                return Math.min(top, nextHeaderTop - header.getHeight());
            }
            break;
        }
        return top;
    }

    private boolean hasHeader(int position) {
        return adapter.getHeaderId(position) >= 0;
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    /**
     * The header view of the row's group, built, bound and laid out to the list's width.
     */
    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(headerId);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int width = params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : parent.getMeasuredWidth();
            int widthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                    parent.getPaddingLeft() + parent.getPaddingRight(), width);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED),
                    parent.getPaddingTop() + parent.getPaddingBottom(), height);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            if (parentWidth > 0) {
                headerCache.put(headerId, holder);
            }
        }
        return holder.itemView;
    }
}
