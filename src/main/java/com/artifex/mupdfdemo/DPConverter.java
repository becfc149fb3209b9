package com.artifex.mupdfdemo;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the context's screen.
 */
public class DPConverter {

    public static float toPX(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
