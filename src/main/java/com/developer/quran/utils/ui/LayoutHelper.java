package com.developer.quran.utils.ui;

import android.content.Context;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;

/**
 * Layout direction of the app's current language, and positions mirrored for it.
 */
public class LayoutHelper {

    /**
     * True when the locale of the context's configuration, the one LanguageHelper.applyLanguage
     * sets, is written right to left, such as Arabic.
     */
    public static boolean isRTL(Context context) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(context.getResources().getConfiguration().locale)
                == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Mirrors position among count positions in right-to-left: with 3 positions, 0 gives 2 and 2
     * gives 0. Left to right, the position is returned as it is.
     */
    public static int directionPosition(Context context, int position, int count) {
        return isRTL(context) ? count - 1 - position : position;
    }
}
