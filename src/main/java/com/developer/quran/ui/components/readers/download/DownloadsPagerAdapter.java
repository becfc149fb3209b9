/*
 * Supplies two pages of DownloadedFilesFragment, both with their toolbar hidden: reading (timing)
 * downloads and player downloads. In right-to-left layouts altPosition mirrors the screen
 * positions, so logical page 0 is always the reading page and its title matches. Fragments are
 * cached in a SparseArray keyed by logical page.
 */
package com.developer.quran.ui.components.readers.download;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.developer.quran.R;
import com.developer.quran.utils.ui.LayoutHelper;

class DownloadsPagerAdapter extends FragmentPagerAdapter  {

    private Context mContext;
    /**
     * The page count is fixed at 2, and altPosition's mirroring depends on it.
     */
    private int PAGE_COUNT = 2;
    private CharSequence[] titles;
    /**
     * Held per adapter instance, so it lives only as long as this adapter. It is keyed by
     * logical page, not screen position.
     */
    private SparseArray<DownloadedFilesFragment> contentFragments = new SparseArray<>();

    DownloadsPagerAdapter(final Context context, final FragmentManager fragmentManager) {
        super(fragmentManager);
        mContext = context;
        titles = new CharSequence[]{
                mContext.getString(R.string.settings_title_readingDownloads),
                mContext.getString(R.string.settings_title_playerDownloads)
        };
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {

        // The cache is keyed by logical page. getItem is called only when the FragmentManager does
        // not already hold a fragment for that position.
        DownloadedFilesFragment fragment = contentFragments.get(altPosition(position));
        if (fragment == null) {
            fragment = DownloadedFilesFragment.newInstance(isTimingTracksDownloads(altPosition(position)), true);
            contentFragments.put(altPosition(position), fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[altPosition(position)];
    }

    private int altPosition(final int position) {
        // Worked example: in RTL, screen position 0 maps to 1 (player) and position 1 maps to 0
        // (reading). In left-to-right layouts the position is returned unchanged.
        return LayoutHelper.isRTL(mContext) ? PAGE_COUNT - 1 - position : position;
    }

    /**
     * Logical page 0 is the reading page, which lists tracks with timings.
     */
    private boolean isTimingTracksDownloads(final int position) {
        return position == 0;
    }
}
