/*
 * Supplies the three annotation tabs, favourites, notes and bookmarks, as AnnotationsFragment
 * pages. Each tab index first passes through LayoutHelper.directionPosition, with the context and
 * page count, before a page or title is chosen. Because getItem and getPageTitle map it the same
 * way, a tab's title always matches its content.
 */
package com.developer.quran.ui.components.userAnnotations;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.developer.quran.R;
import com.developer.quran.utils.ui.LayoutHelper;

class PagerAdapter extends FragmentPagerAdapter {
    /**
     * Must cover every position AnnotationsFragment.createAdapter tells apart: 0 favourites, 1
     * notes, 2 bookmarks.
     */
    public static final int PAGE_COUNT = 3;
    private final Context mContext;

    PagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return AnnotationsFragment.getNewInstance(
                LayoutHelper.directionPosition(mContext, position, PAGE_COUNT));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Same mapping as createAdapter: 1 notes, 2 bookmarks, anything else favourites.
        switch (LayoutHelper.directionPosition(mContext, position, PAGE_COUNT)) {
            case 1:
                title = mContext.getString(R.string.menu_titles_notes);
                break;
            case 2:
                title = mContext.getString(R.string.title_bookmark);
                break;
            default:
                title = mContext.getString(R.string.favourites_title);
                break;
        }
        return title;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
