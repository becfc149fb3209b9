/*
 * Keeps an activity's screen awake while the stored continuous-lighting setting is on by adding
 * the window's keep-screen-on flag, and clears the flag otherwise; the disable method clears it
 * without consulting the setting.
 */
package com.developer.quran.logic;

import android.app.Activity;
import android.view.WindowManager;

import com.developer.quran.data.persistor.SettingsPersistor;

public class Lighting {

    public static void checkContinuousLightingWhileReading(Activity activity) {
        if (SettingsPersistor.isContinuousLighting(activity)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void disableContinuousLightingWhileReading(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
