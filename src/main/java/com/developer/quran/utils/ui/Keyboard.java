package com.developer.quran.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class Keyboard {

    /**
     * Hides the soft keyboard for the focused view of the activity. Does nothing when no view has
     * focus.
     */
    public static void close(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view supplies the window token; without one there is nothing to hide
        if (activity.getCurrentFocus() == null || imm == null) return;
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

}
