/*
 * Reports whether the device is a tablet, and always answers false.
 */
package com.developer.quran.utils.ui;

import android.content.Context;

public class Device {
    public static boolean isTablet(Context context) {
        return false;

    }
}
