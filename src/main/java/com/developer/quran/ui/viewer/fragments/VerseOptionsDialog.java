/*
 * Blank dialog in CustomDialog style, language applied and title bar removed, for callers to fill.
 */
package com.developer.quran.ui.viewer.fragments;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;

import com.developer.quran.R;

import my.gardatra.languagehelperlib.LanguageHelper;

public class VerseOptionsDialog extends Dialog {

    public VerseOptionsDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        LanguageHelper.applyLanguage(context);

        // Must come before any content is set, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }
}
