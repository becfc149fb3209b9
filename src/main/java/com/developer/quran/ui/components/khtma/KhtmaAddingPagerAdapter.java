/*
 * Supplies the pages of the khtma creation screen: position 0 creates a fresh duration-based
 * fragment and position 1 a pages-based one. The page count comes from the constructor and should
 * be at most 2, since other positions yield null.
 */
package com.developer.quran.ui.components.khtma;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.developer.quran.ui.components.khtma.fragments.KhtmaAddingFragmentByDuration;
import com.developer.quran.ui.components.khtma.fragments.KhtmaAddingFragmentByPages;

public class KhtmaAddingPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public KhtmaAddingPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return KhtmaAddingFragmentByDuration.newInstance();
            case 1:
                return KhtmaAddingFragmentByPages.newInstance();
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
