/*
 * Converts between adapter positions and page numbers, which run in reverse order, doubling or
 * halving on tablets.
 */
package com.developer.quran.logic.text;

import android.content.Context;

import com.developer.quran.ui.viewer.QuranPagerAdapter;
import com.developer.quran.utils.ui.Device;

public class ViewerPages {

    /**
     * Calculate the real page for the page position
     */
    public static int getRealPage(Context context, int pageNumber) {

        // The -1 and +1 cancel out, giving the pages count minus the position: with 10 positions,
        // position 0 becomes page 10, or 20 on a tablet.
        int presentionPage = QuranPagerAdapter.getPagesCount(context) - 1 - pageNumber + 1;

        return Device.isTablet(context) ? presentionPage *2: presentionPage;
    }

    /**
     * Calculate page position for the adapter
     */

    public static int getRealPagePosition(Context context, int pageNumber){

        if (Device.isTablet(context)) {
            // Halves rounding up, so pages 5 and 6 both become 3 before the reversal.
            pageNumber = (int) Math.ceil(pageNumber / 2d);
        }

        int realPagePosition = QuranPagerAdapter.getPagesCount(context) - 1 - pageNumber + 1;


        return realPagePosition;
    }

}
