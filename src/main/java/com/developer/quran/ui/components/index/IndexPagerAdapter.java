/*
 * Two-page pager adapter. altPosition mirrors displayed positions in RTL layouts, so logical page
 * 0 (surahs) and logical page 1 always keep their content and titles whichever side they are shown
 * on. Fragments are created once per logical page and reused from a SparseArray.
 */
package com.developer.quran.ui.components.index;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.developer.quran.R;
import com.developer.quran.utils.ui.LayoutHelper;

class IndexPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;

    private static final int PAGE_COUNT = 2;
    /**
     * Fragments of this adapter instance, kept per logical position, not
     * per displayed position.
     */
    private SparseArray<IndexContentFragmentBase> contentFragments = new SparseArray<>();

    IndexPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Lookup and creation both use the logical position, so a page fragment is tied to its
        // content rather than to the slot where it is displayed.
        IndexContentFragmentBase indexContentFragment = contentFragments.get(altPosition(position));
        if(indexContentFragment == null) {
            indexContentFragment = IndexContentFragment.getNewInstance(altPosition(position));
            contentFragments.put(altPosition(position), indexContentFragment);
        }

        return indexContentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String tabTitle;
        if(altPosition(position) == 0)
            tabTitle = mContext.getString(R.string.title_suras);
        else
            tabTitle = mContext.getString(R.string.title_qurters);

        return tabTitle;
    }

    /**
     * Worked example for RTL: displayed 0 becomes 1 and displayed 1 becomes 0; in LTR the position
     * is returned unchanged. This only works because getCount is 2.
     */
    private int altPosition(int position) {
        return LayoutHelper.isRTL( mContext) ? (1 - position) : position ;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
