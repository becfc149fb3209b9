/*
 * Stores one night-mode flag in its own preferences file. isNightMode gives false when nothing is
 * stored or the context is null. update saves the flag and then passes the same value to the
 * caller's callback on the calling thread.
 */
package com.developer.quran.data.persistor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

public class NightModePersistor {
    public static final String TAG = "NightModePersistor";
    public static final String NIGHT_MODE_DATABASE_NAME = "nightModePrefs";
    public static final String NIGHT_MODE_KEY = "night_mode";
    public static void set(Context context, boolean nightMode) {
        context.getSharedPreferences(NIGHT_MODE_DATABASE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(NIGHT_MODE_KEY, nightMode).apply();
    }
    public static boolean isNightMode(Context context) {
        if (context == null)
            return false;
        return context.getSharedPreferences(NIGHT_MODE_DATABASE_NAME, Context.MODE_PRIVATE)
                .getBoolean(NIGHT_MODE_KEY, false);
    }

    /**
     * apply() updates the in-memory preferences before it returns, so a read inside onSaved
     * already sees the new value even though the disk write may still be pending.
     */
    public static void update(Context context, boolean nightMode, @NonNull DataCallbacks dataCallbacks){
        set(context, nightMode);
        Log.d("TAG", "nightMode: "+nightMode);
        dataCallbacks.onSaved(nightMode);
    }

    /**
     * Tells the caller that the value has been stored, with the value that was saved.
     */
    public interface DataCallbacks{
        void onSaved(boolean nightMode);
    }
}
