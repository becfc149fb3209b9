/*
 * Builds the index screen inside IndexFragmentBase's initializeViews. It sets the toolbar title
 * and fills a view pager with the two-page IndexPagerAdapter.
 */
package com.developer.quran.ui.components.index;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.developer.quran.R;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.utils.ui.LayoutHelper;

public class IndexFragment extends IndexFragmentBase {

    private ViewPager viewPager;

    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        return fragment;
    }

    @Override
    public void initializeViews(FragmentActivity activity, View mContentView) {
        Toolbar toolbar = mContentView.findViewById(R.id.toolbar);
        ToolbarHelper.initializeToolbar(activity, toolbar, getResources().getString(R.string.title_activity_index));
        viewPager = mContentView.findViewById(R.id.index_viewPager);
        // The child fragment manager nests the page fragments in this fragment's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new IndexPagerAdapter(getContext(), getChildFragmentManager()));
        // In RTL the pager mirrors pages, so displayed page 1 maps to logical page 0; starting
        // there opens the surah list first in both directions.
        viewPager.setCurrentItem(LayoutHelper.isRTL(getContext()) ? 1 : 0);
    }
}
