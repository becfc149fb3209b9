/*
 * Shows the document outline as a nested expandable list and returns the chosen entry's page to
 * the caller. The items and the last scroll position come from the shared OutlineActivityData. A
 * click on an entry without children stores the first visible row there and then finishes.
 */
package com.artifex.mupdfdemo.outlines;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;

import com.artifex.mupdfdemo.OutlineItem;
import com.artifex.mupdfdemo.R;

import java.util.List;

public class OutlineActivity extends AppCompatActivity implements OnOutlineClickListener {

    private List<OutlineItem> mItems;
    private ExpandableListView outlinesExpandableListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlines);
        mItems = OutlineActivityData.get().getHierarichalItems();
        initOutlinesExpandableList();
    }

    private void initOutlinesExpandableList() {
        outlinesExpandableListView = (ExpandableListView) findViewById(R.id.expandable_list_outlines);
        OutlineGroupExpandableAdapter adapter =
                new OutlineGroupExpandableAdapter(this, outlinesExpandableListView, mItems, this);
        outlinesExpandableListView.setAdapter(adapter);
        // Reopening the outline scrolls back to the top-level row saved by the last click.
        outlinesExpandableListView.setSelection(OutlineActivityData.get().position);
    }

    @Override
    public void OnOutlineClicked(OutlineItem item) {
        OutlineActivityData.get().position = outlinesExpandableListView.getFirstVisiblePosition();
        // The page index goes back through the result code rather than an Intent extra, counted
        // from RESULT_FIRST_USER so that page 0 is not taken for RESULT_CANCELED.
        setResult(RESULT_FIRST_USER + item.page);
        finish();
    }
}
