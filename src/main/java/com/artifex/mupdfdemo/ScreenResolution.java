/*
 * Asks the window manager's default display for its pixel size, written into a new Point,
 * following the current rotation.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Size of the device screen in pixels.
 */
public class ScreenResolution {

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }
}
