/*
 * Stand-in for SpinKitView of the Android-SpinKit library (com.github.ybq.android.spinkit), which
 * no registry here serves. Written from its caller, QuranPlayerFragment, which only shows and
 * hides it while the player waits.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate progress view: the platform's spinning progress circle.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
