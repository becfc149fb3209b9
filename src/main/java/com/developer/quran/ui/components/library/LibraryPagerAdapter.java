/*
 * Supplies one LibraryContentFragment per tab, passing it the tab's index in a Bundle. Titles come
 * from four localized strings or from a caller's array. In right-to-left layouts both the fragment
 * index and the title are mirrored, so tabs[0] ends up at the last pager position.
 */
package com.developer.quran.ui.components.library;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.developer.quran.R;
import com.developer.quran.utils.ui.LayoutHelper;

class LibraryPagerAdapter extends FragmentPagerAdapter {

    private String[] tabs;
    private Context mContext;

    LibraryPagerAdapter(Context c, FragmentManager fm) {
        super(fm);
        tabs = new String[4];
        tabs[0] = c.getString(R.string.tab_title_masahef);
        tabs[1] = c.getString(R.string.tab_title_tafasier);
        tabs[2] = c.getString(R.string.tab_title_translation);
        tabs[3] = c.getString(R.string.tab_title_books);
        mContext = c;
    }

    LibraryPagerAdapter(Context c, FragmentManager fm, String[] tabs) {
        super(fm);
        this.tabs = tabs;
        mContext = c;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = new LibraryContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg.pager.position", altPosition(position));
        f.setArguments(bundle);
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[altPosition(position)];
    }

    /**
     * Mirrors the index in right-to-left layouts: with four tabs, position 0 maps to 3 and
     * position 3 maps to 0.
     */
    private int altPosition(int position) {
        return LayoutHelper.isRTL(mContext)
                ? (tabs.length - 1) - position
                : position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
