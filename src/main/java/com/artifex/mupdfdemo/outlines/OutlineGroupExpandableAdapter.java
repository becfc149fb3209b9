/*
 * Adapts a list of outline items to an ExpandableListView, one group row per item. An item with
 * children gets exactly one child row: a nested OutlineChildExpandableListView whose adapter is
 * another instance of this class over the children. The tree therefore unfolds one level per
 * nested list, with each level's adapter handling its own clicks and reporting leaves to the same
 * listener.
 */
package com.artifex.mupdfdemo.outlines;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.artifex.mupdfdemo.OutlineItem;
import com.artifex.mupdfdemo.R;
import com.artifex.mupdfdemo.managers.LanguageManager;

import java.util.List;

public class OutlineGroupExpandableAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnGroupClickListener {

    private Context context;
    private ExpandableListView expandableListView;
    private List<OutlineItem> mItems;
    private LayoutInflater inflater;
    /**
     * One cached nested list per group, indexed by group position and sized to the item count at
     * construction.
     */
    private OutlineChildExpandableListView[] childListViewManager;
    private OnOutlineClickListener outlineClickListener;

    public OutlineGroupExpandableAdapter(Context context, ExpandableListView expandableListView, List<OutlineItem> mItems, OnOutlineClickListener outlineClickListener) {
        super();
        this.context = context;
        this.expandableListView = expandableListView;
        this.outlineClickListener = outlineClickListener;
        this.inflater = LayoutInflater.from(context);
        this.mItems = mItems;
        childListViewManager = new OutlineChildExpandableListView[this.mItems.size()];
        Drawable groupIndicator = ResourcesCompat.getDrawable(context.getResources(), R.drawable.state_list_group, null);
        this.expandableListView.setGroupIndicator(groupIndicator);
        // Clicks on this list's rows come back to this adapter, which also handles expansion
        // itself.
        this.expandableListView.setOnGroupClickListener(this);
        adaptItems(mItems);
    }

    private void adaptItems(List<OutlineItem> items) {
        for(OutlineItem item : items) {
            // A parent gains a leading "..." child carrying its own level and page, so the
            // parent's page can be chosen from its expanded list.
            if(item.hasChild()) item.addChildFirst(getExtendedOutletItemFrom(item));
        }
    }

    private OutlineItem getExtendedOutletItemFrom(OutlineItem item) {
        return new OutlineItem(item.level, "...", item.page);
    }

    @Override
    public int getGroupCount() {
        return mItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int numberOfChilds = mItems.get(groupPosition).getChilds().size();
        // All children are shown inside the single nested list row, so the count is 1 for a parent
        // and 0 otherwise.
        return numberOfChilds > 0 ? 1 : 0;
    }

    @Override
    public OutlineItem getGroup(int groupPosition) {
        return mItems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mItems.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition * (childPosition + groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_item_outline, parent, false);
        }
        bindGroup(convertView, groupPosition);
        return convertView;
    }

    /**
     * Parents are shown bold in the primary color with no page number; leaves show their page in
     * gray.
     */
    private void bindGroup(View groupView, int groupPosition) {
        OutlineItem item = getGroup(groupPosition);
        TextView titleTextView = (TextView) groupView.findViewById(R.id.title_group);
        TextView pageNumberTextView = (TextView) groupView.findViewById(R.id.number_page);
        titleTextView.setText(getAppropriateTitle(item));
        if (item.hasChild()) {
            pageNumberTextView.setText("");
            titleTextView.setTypeface(null, Typeface.BOLD);
            titleTextView.setTextColor(ContextCompat.getColor(context, R.color.primary));
        } else {
            pageNumberTextView.setText(getAppropriatePageNumber(item.page));
            titleTextView.setTypeface(null, Typeface.NORMAL);
            titleTextView.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        }
    }

    private String getAppropriateTitle(OutlineItem item) {
        String indent = "";
        // Three spaces per level, capped at level 8 (24 spaces); level 2 gives six spaces. In
        // right-to-left mode the padding goes after the title so it stays on the leading side.
        int level = item.level > 8 ? 8 : item.level;
        for (int i = 0; i < level; i++) indent += "   ";
        return LanguageManager.instance().isRTL() ? item.title + indent : indent + item.title;
    }

    private String getAppropriatePageNumber(int pageNumber) {
        // Pages are stored from 0, so page 0 shows as "1".
        return "" + (pageNumber + 1);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OutlineChildExpandableListView childListView = null;
        if (childListViewManager[groupPosition] != null) {
            childListView = childListViewManager[groupPosition];
        } else {
            childListView = new OutlineChildExpandableListView(context);
            childListView.setAdapter(new OutlineGroupExpandableAdapter(context, childListView, mItems.get(groupPosition).getChilds(), this.outlineClickListener));
            childListViewManager[groupPosition] = childListView;
        }
        childListView.mItems = mItems.get(groupPosition).getChilds();
        childListView.updateRows();
        return childListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else parent.expandGroup(groupPosition);
        // A nested list looks the item up in its own items, while the top-level list uses this
        // adapter's groups.
        if (parent instanceof OutlineChildExpandableListView) {
            OutlineChildExpandableListView listView = (OutlineChildExpandableListView) parent;
            listView.updateRows();
            // Reports a click only for a row without children.
            if (this.outlineClickListener != null && !listView.hasChildAt(groupPosition)) {
                this.outlineClickListener.OnOutlineClicked(listView.mItems.get(groupPosition));
            }
        } else if (this.outlineClickListener != null && !getGroup(groupPosition).hasChild()) {
            this.outlineClickListener.OnOutlineClicked(getGroup(groupPosition));
        }
        // Asks for a new layout pass, since expanding or collapsing changes the height of the
        // rows.
        expandableListView.requestLayout();
        return true;
    }
}
