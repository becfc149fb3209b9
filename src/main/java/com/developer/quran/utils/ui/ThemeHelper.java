/*
 * Keeps a static list of themes and applies the saved one to activities. The list starts with
 * NORMAL at index 0 and DARK at index 1, and setupThemes can replace it from resource arrays.
 * changeTheme saves a theme name in the "theme.prefs" preferences and restarts the activity. On
 * the new start, applyTheme calls getTheme, which reads that name back, then sets the style and
 * colors the system bars. Callers need a non-empty list, because getTheme falls back to index 0.
 */
package com.developer.quran.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import com.developer.quran.R;
import com.developer.quran.data.persistor.NightModePersistor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThemeHelper {
    private static List<Theme> themesList = new ArrayList<>();

    static {
        setThemes(
                new Theme[]{
                        new Theme(R.style.NormalTheme, ThemeType.NORMAL.name(), false),
                        new Theme(R.style.NightTheme, ThemeType.DARK.name(), true)
                }
        );
    }


    private static void setThemes(Theme[] themes) {
        themesList.clear();
        themesList.addAll(Arrays.asList(themes));
    }

    /**
     * resolveAttribute follows references, so typedValue.data holds the final color value when the
     * attribute resolves to a color.
     */
    public static int getColor(Context context, @AttrRes int attrId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.data;
    }

    public static Drawable getDrawable(Context context, @AttrRes int attrId) {
        int[] attrs = new int[]{attrId};

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);

        Drawable drawableFromTheme = ta.getDrawable(0);

        return drawableFromTheme;
    }

    public static @DrawableRes
    int getDrawableResourceId(Context context, @AttrRes int attrId, @DrawableRes int defaultId) {
        int[] attrs = {attrId};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        int resourceId = ta.getResourceId(0, defaultId);
        return resourceId;
    }

    /**
     * The index is a position in themesList and can be passed to changeTheme(int); indexOf works
     * because getTheme returns an element of that list.
     */
    public static int getThemeIndex(Activity activity) {
        return themesList.indexOf(getTheme(activity));
    }


    public static void setupThemes(Resources res, @ArrayRes int themesId, @ArrayRes int themeStylesId, @ArrayRes int nightThemeIndecesId) {
        final String[] themeNames = res.getStringArray(themesId);
        final TypedArray themeStyles = res.obtainTypedArray(themeStylesId);
        final int[] nightThemeIndeces = res.getIntArray(nightThemeIndecesId);
        // The three arrays are matched by position, so any length mismatch is logged and the
        // current list is kept.
        if (themeNames.length != themeStyles.length() || themeStyles.length() != nightThemeIndeces.length) {
            Log.e(ThemeHelper.class.getSimpleName(), "setupThemes: invalid array length");
        } else {
            Theme[] themes = new Theme[themeNames.length];
            for (int i = 0; i < themeNames.length; i++) {
                Log.d(ThemeHelper.class.getSimpleName(), "theme Ids:" + themeStyles.getResourceId(i, R.style.NormalTheme));
                // An entry that is not a resource falls back to NormalTheme, and a night value of
                // exactly 1 marks a night theme.
                themes[i] = new Theme(themeStyles.getResourceId(i, R.style.NormalTheme), themeNames[i], nightThemeIndeces[i] == 1);

            }
            setThemes(themes);
        }
        themeStyles.recycle();
    }

    /**
     * Assumes the default order, with the light theme at index 0 and the dark theme at index 1.
     */
    public static void changeTheme(Activity activity, boolean useDarkTheme) {
        changeTheme(activity, (useDarkTheme ? 1 : 0));
    }

    public static void changeTheme(Activity activity, int themeIndex) {
        // An index past the end does nothing, so no preference is written and the activity keeps
        // running.
        if (themeIndex < themesList.size()) {
            Log.d(ThemeHelper.class.getSimpleName(), "theme> changeTheme: " + themesList.get(themeIndex).getName());
            // The night flag is saved on its own, apart from the theme name that getTheme reads
            // back.
            NightModePersistor.set(activity, themesList.get(themeIndex).isNightTheme());
            activity.
                    getSharedPreferences("theme.prefs", android.content.Context.MODE_PRIVATE).
                    edit().
                    putString("theme", themesList.get(themeIndex).getName()).
                    apply();

            // reload activity with new theme
            Intent intent = new Intent(activity, activity.getClass());
            // Starting a new instance before finishing this one rebuilds the screen, so applyTheme
            // runs again with the saved name.
            activity.startActivity(intent);
            activity.finish();

            // fade animation
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static void applyTheme(Activity activity) {
        // setTheme must come before getColor, so that the bar color is read from the chosen theme
        // and not the old one.
        activity.setTheme(getTheme(activity).getId());
        // Setup Status bar color
        int colorPrimaryDark = ThemeHelper.getColor(activity, R.attr.ui_active_bg_color);
        float[] hsv = new float[3];
        Color.colorToHSV(colorPrimaryDark, hsv);

        // Lowers brightness by 0.1, so a color with value 0.8 is drawn at 0.7, which gives bars
        // darker than the active background.
        hsv[2] -= 0.1f;  // value component
        int color = Color.HSVToColor(hsv);
        // Status and navigation bar colors can only be set from Lollipop on; older versions keep
        // their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        }

    }

    private static Theme getTheme(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("theme.prefs", android.content.Context.MODE_PRIVATE);
        // When nothing is saved yet, the default is the name of the first theme, so the loop
        // returns index 0.
        String savedTheme = prefs.getString("theme", themesList.get(0).getName());
        Log.d(ThemeHelper.class.getSimpleName(), "getTheme: savedTheme: " + savedTheme);
        for (Theme theme : themesList) {
            Log.d(ThemeHelper.class.getSimpleName(), "getTheme: ThemeList: " + theme.getName() + ", id: " + theme.getId());
            // Names are compared case-insensitively, so a saved "dark" matches a theme named
            // "DARK"; an unknown name falls through to the first theme.
            if (theme.getName().toLowerCase().equals(savedTheme.toLowerCase())) {
                return theme;
            }
        }
        return themesList.get(0);
    }

    public enum ThemeType {NORMAL, DARK}

    public static @NonNull
    ThemeType getThemeType(Context context) {
        // Only a theme whose name equals "DARK", ignoring case, counts as DARK; every other name
        // is NORMAL.
        if (getTheme(context).getName().toLowerCase().equals(ThemeType.DARK.name().toLowerCase())) {
            return ThemeType.DARK;
        }
        return ThemeType.NORMAL;
    }
}
