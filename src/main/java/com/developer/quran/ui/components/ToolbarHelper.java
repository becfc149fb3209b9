package com.developer.quran.ui.components;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Sets up the screens' toolbars the same way everywhere.
 */
public class ToolbarHelper {

    /**
     * Makes the toolbar the activity's support action bar, titled with title and showing the up
     * button. The up button arrives as android.R.id.home in onOptionsItemSelected, which every
     * caller handles. The activity must be an AppCompatActivity.
     */
    public static void initializeToolbar(Activity activity, Toolbar toolbar, String title) {
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setTitle(title);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Tints the icon of every item of the menu, and of its sub-menus, with color. The icons are
     * mutated first, so other users of the same drawables keep their colour.
     */
    public static void tintAllIcons(int color, Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                item.setIcon(icon);
            }
            if (item.hasSubMenu()) {
                tintAllIcons(color, item.getSubMenu());
            }
        }
    }
}
