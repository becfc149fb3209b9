/*
 * Holds one selectable theme: the style resource id set on activities, the name under which the
 * choice is saved and looked up, and whether it is a night theme.
 */
package com.developer.quran.utils.ui;

import android.support.annotation.StyleRes;

public class Theme {
    private String name;
    private int id;
    private boolean nightTheme;

    public Theme(@StyleRes int id, String name, boolean nightTheme) {
        this.id = id;
        this.name = name;
        this.nightTheme = nightTheme;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isNightTheme() {
        return nightTheme;
    }
}
