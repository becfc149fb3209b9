/*
 * Stores reader settings as typed values under separate keys in one private preferences file, with
 * a getter and a setter for each setting. Getters return one default when the key is missing and a
 * fixed fallback when the context is null. These two can differ: for continuous lighting and
 * wifi-only, a missing key gives false but a null context gives true. Setters do nothing for a
 * null context. The background color is kept as an index into a color array resource and turned
 * into a color only when read, and the alarm time is split into hour and minute keys.
 */
package com.developer.quran.data.persistor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;

import com.developer.quran.R;
import com.developer.quran.data.model.Time;
import com.developer.quran.ui.viewer.QuranPagerAdapter;

public class SettingsPersistor {
    private static final String TAG = SettingsPersistor.class.getSimpleName();
    private static final String SETTINGS_DATABASE_NAME = "settingsPrefs";
    private static final String BACKGROUND_COLOR = "background_color";
    private static final String CONTINUOUS_LIGHTING_KEY = "continuous_lighting";
    private static final String FRAME_STATUS = "fram_status";
    private static final String WIFI_ONLY = "wifi_only";
    private static final String KEY_ALARM_HOUR_OF_DAY = "alarm_hour_of_day";
    private static final String KEY_ALARM_MINUTE = "alarm_minute";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String ENABLE_ALARM_KEY = "enable_alarm";
    private static final String SINGLE_TAP_STATUS = "single_tap";
    private static final String KEY_LAST_PAGE_INDEX = "last_page_index";

    /**
     * With no stored value, index 0 selects the first entry of R.array.background_colors.
     */
    public static int getPageBackgrounColorIndex(Context context) {
        if (context != null) {
            return context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .getInt(BACKGROUND_COLOR, 0);
        } else return 0;
    }

    /**
     * Resolves the stored index to a color by looking it up in the resource array, with
     * R.color.pageColor as the fallback.
     */
    public static int getPageBackgrounColor(Context context) {
        if (context != null) {
            int index = getPageBackgrounColorIndex(context);
            int pageColor = ContextCompat.getColor(context, R.color.pageColor);
            TypedArray backgroundColors = context.getResources()
                    .obtainTypedArray(R.array.background_colors);
            // If the index has no color entry, for example index 2 in a two-entry array, getColor
            // returns pageColor instead.
            return backgroundColors.getColor(index, pageColor);
        } else {
            // 0 is a fully transparent ARGB color, not the default page color.
            return 0;
        }
    }

    /**
     * save the page background color index on SharedPreferences.
     * <p>
     * @param context to know the context for the data
     * @param index   of the color in R.array.background_colors
     */
    public static void updatePageBackgrounColor(Context context, int index) {
        if (context != null) {
            context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .edit().putInt(BACKGROUND_COLOR, index).apply();
        }
    }

    /**
     * A missing key gives false, but a null context gives true.
     */
    public static boolean isContinuousLighting(Context context) {
        if (context != null) {
            return context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .getBoolean(CONTINUOUS_LIGHTING_KEY, false);
        } else return true;
    }

    public static void updateContinuousLighting(Context context, boolean continuousLighting) {
        if (context != null) {
            context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(CONTINUOUS_LIGHTING_KEY, continuousLighting).apply();
        }
    }

    /**
     * The frame counts as visible until false is stored.
     */
    public static boolean isFrameVisible(Context context) {
        if (context != null) {
            return context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .getBoolean(FRAME_STATUS, true);
        } else return true;
    }

    public static void toggleFrameVisibalty(Context context, boolean show) {
        if (context != null) {
            context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(FRAME_STATUS, show).apply();
        }
    }

    /**
     * true means a single tap opens the menus; this is the value when nothing is stored.
     */
    public static boolean isSingleTaPOpenMenus(Context context) {
        if (context != null) {
            return context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .getBoolean(SINGLE_TAP_STATUS, true);
        } else return true;
    }

    /**
     * Stores the argument exactly as given under SINGLE_TAP_STATUS, so passing false is what
     * switches to double tap and passing true switches back.
     */
    public static void changeToDoubleTap(Context context,
                                        boolean continuous_lighting) {
        if (context != null) {
            context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(SINGLE_TAP_STATUS, continuous_lighting).apply();
        }
    }

    /**
     * A missing key gives false, but a null context gives true.
     */
    public static boolean isWifiOnly(Context context) {
        if (context != null) {
            return context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .getBoolean(WIFI_ONLY, false);
        } else return true;
    }

    public static void updateWifiOnly(Context context, boolean wifi) {
        if (context != null) {
            context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(WIFI_ONLY, wifi).apply();
        }
    }

    /**
     * Stays true until setFirstLaunch stores false.
     */
    public static boolean getFirstLaunch(Context context) {
        if (context != null) {
            return context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .getBoolean(FIRST_LAUNCH, true);
        } else return true;
    }

    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        if (context != null) {
            context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(FIRST_LAUNCH, firstLaunch).apply();
        }
    }

    /**
     * Hour and minute are read from separate keys, and each has its own default.
     */
    public static Time getAlarmTime(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_DATABASE_NAME,
                    Context.MODE_PRIVATE);
            // A missing hour gives 6 and a missing minute gives 0, so with nothing stored the
            // alarm time is 6:00.
            int alarmHourOfDay = sharedPreferences.getInt(KEY_ALARM_HOUR_OF_DAY, 6);
            int alarmMinute = sharedPreferences.getInt(KEY_ALARM_MINUTE, 0);
            return new Time(alarmHourOfDay, alarmMinute);
        } else {
            return new Time(6, 0);
        }
    }

    /**
     * time must be non-null when context is set, because its getters are called directly.
     */
    public static void updateAlarmTime(Context context, Time time) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SETTINGS_DATABASE_NAME,
                    Context.MODE_PRIVATE);
            // Each part is written by its own editor and apply(), under the keys that getAlarmTime
            // reads.
            sharedPreferences.edit().putInt(KEY_ALARM_HOUR_OF_DAY, time.getHourOfDay()).apply();
            sharedPreferences.edit().putInt(KEY_ALARM_MINUTE, time.getMinute()).apply();
        }
    }

    /**
     * With nothing stored, the default is the last index of the pager; for example, a count of 604
     * pages gives 603.
     */
    public static int getLastPageIndex(Context context) {
        if (context != null) {
            return context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .getInt(KEY_LAST_PAGE_INDEX, QuranPagerAdapter.getPagesCount(context) - 1);
        } else return 0;
    }

    /**
     * The index is stored as given, with no range check.
     */
    public static void updateLastPageIndex(Context context, int lastPageIndex) {
        if (context != null) {
            context.getSharedPreferences(SETTINGS_DATABASE_NAME, Context.MODE_PRIVATE)
                    .edit().putInt(KEY_LAST_PAGE_INDEX, lastPageIndex).apply();
        }
    }
}
