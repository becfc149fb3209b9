/*
 * Shows a language picker in a given dialog, doing nothing if the dialog is null or already
 * showing. The dialog's spinner is filled with a LanguageListAdapter and preset to the current
 * language. Choosing an item applies that language through LanguageHelper.changeLanguageFromSplash
 * and dismisses the dialog, which triggers the caller's dismiss listener.
 */
package com.developer.quran.ui.splash;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;

import com.developer.quran.R;
import com.developer.quran.ui.components.settings.LanguageListAdapter;
import com.developer.quran.ui.components.settings.SettingsFragmentBase;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.languagehelperlib.Languages;

public class LanguagesDialog {
    public static void show(final Activity activity, AlertDialog alertDialog) {
        if (alertDialog != null && !alertDialog.isShowing()) {
            // Shown before the lookup because an AlertDialog's content view is installed only when
            // it is shown; earlier, findViewById would not find the spinner.
            alertDialog.show();

            final Spinner spinner = alertDialog.findViewById(R.id.settingsLanguagesSpinner);
            LanguageListAdapter languageListAdapter = new LanguageListAdapter(
                    activity,
                    android.R.layout.simple_list_item_1,
                    R.array.theme_titles,
                    new SettingsFragmentBase.OnItemSelected() {
                        @Override
                        public void itemSelected(int position, Languages language) {
                            spinner.setSelection(position);
                            LanguageHelper.changeLanguageFromSplash(activity, language);
                            alertDialog.dismiss();
                        }
                    });

            spinner.setAdapter(languageListAdapter);
            // Preselects the language currently applied, by its position.
            spinner.setSelection(LanguageHelper.getLanguagePosition(activity));
        }
    }
}
