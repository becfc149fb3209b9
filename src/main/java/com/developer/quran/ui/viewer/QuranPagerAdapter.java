/*
 * Supplies the viewer's ViewPager with one fragment per position: PageFragment in QURAN mode and
 * TafsirFragment in TAFSEER or TRANSLATION mode. The page count and the mode are static, so the
 * newest adapter's values are also what the static getPagesCount and getPagesMode return. Because
 * getItemPosition always reports POSITION_NONE, every notifyDataSetChanged, as in setPageCount,
 * rebuilds all fragments. The adapter records which fragment is live at each position, so callers
 * can reach the current PageFragment. In QURAN mode on devices with a page separator, page widths
 * alternate between two values that setDisplayMetrics must compute before pages are laid out.
 */
package com.developer.quran.ui.viewer;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.ui.PagesMode;
import com.developer.quran.ui.components.tfaseer.TafsirFragment;
import com.developer.quran.ui.viewer.fragments.PageFragment;
import com.developer.quran.utils.ui.Device;

public class QuranPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Static, so the constructor and setPagesMode overwrite the value that all instances and
     * static callers see.
     */
    private static PagesMode mPagesMode;
    private static int mPageCount;
    private final boolean hasPageSeparator;
    private Context mContext;
    private float mOddPageWidth;
    private float mEvenPageWidth;
    private final SparseArray<Fragment> mActiveFragments = new SparseArray<>();

    public QuranPagerAdapter(Context context, int count, FragmentManager fm, PagesMode mPagesMode) {
        super(fm);
        mContext = context;
        QuranPagerAdapter.mPagesMode = mPagesMode;
        mPageCount = count;
        hasPageSeparator = mContext.getResources().getBoolean(R.bool.has_page_separator);
    }

    @Override
    public int getCount() {
        return getPagesCount(mContext);
    }

    @Override
    public Fragment getItem(int position) {
        switch (mPagesMode) {
            case TAFSEER:
            case TRANSLATION:
                return TafsirFragment.newInstance(position, mPagesMode.name());
            case QURAN:
            default:
                return PageFragment.newInstance(position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Kept alongside the base adapter so getActiveFragment can find the fragment shown at a
        // position; destroyItem removes the entry.
        mActiveFragments.put(position, (Fragment) item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mActiveFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public static int getPagesCount(Context context) {
        // On tablets the pages are halved by integer division, for example 604 gives 302 and an
        // odd count drops one.
        if (Device.isTablet(context))
            return mPageCount / 2;
        return mPageCount;
    }

    public PageFragment getActiveFragment(ViewPager container, int position) {
        Fragment fragment = mActiveFragments.get(position);
        return fragment instanceof PageFragment ? (PageFragment) fragment : null;
    }

    @Override
    public float getPageWidth(int position) {
        if (mPagesMode == PagesMode.QURAN && hasPageSeparator) {
            // Positions whose parity matches the page count's parity get the narrow width. The
            // others get the wide width, which leaves room for the separator. With an even count,
            // even positions are narrow.
            return position % 2 == getPagesCount(mContext) % 2 ? mEvenPageWidth : mOddPageWidth;
        }
        return 1f;
    }

    static void setPagesMode(PagesMode mPagesMode) {
        QuranPagerAdapter.mPagesMode = mPagesMode;
    }

    public static PagesMode getPagesMode() {
        return mPagesMode;
    }

    public void setDisplayMetrics(DisplayMetrics display) {
        // Example with widthPixels 1080 and density 3: odd width is (1080 + 240) / 1080 ≈ 1.222,
        // and even width is (1080 + 6) / 1080 ≈ 1.006.
        final float width = display.widthPixels + display.density * 80f;
        mOddPageWidth = width / display.widthPixels;

        final float evenWidth = display.widthPixels + display.density * 2f;
        mEvenPageWidth = evenWidth / display.widthPixels;
    }

    public void setPageCount(int count) {
        mPageCount = count;
        notifyDataSetChanged();
    }

}
