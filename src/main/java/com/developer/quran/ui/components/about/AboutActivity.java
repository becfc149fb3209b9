/*
 * Builds a plain screen under a toolbar: the app name, the BuildConfig version name formatted into
 * about_app_version, and a descriptive text. The toolbar's up button closes the screen through
 * finishScreen.
 */
package com.developer.quran.ui.components.about;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.developer.quran.BuildConfig;
import com.developer.quran.R;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

/**
 * About the app: its name, its version and what it offers.
 */
public class AboutActivity extends AppCompatActivity implements AboutInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and theme are applied before setContentView so the inflated layout picks them
        // up.
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        // On tablets the screen stays in landscape and follows the user's rotation between the two
        // landscape sides.
        if (Device.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_about);
        ToolbarHelper.initializeToolbar(this, (Toolbar) findViewById(R.id.toolbar), getString(R.string.about_app_title));

        ((TextView) findViewById(R.id.aboutAppName)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.aboutAppVersion)).setText(getString(R.string.about_app_version, BuildConfig.VERSION_NAME));
        ((TextView) findViewById(R.id.aboutAppText)).setText(R.string.about_app_text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through finishScreen, the same path that AboutInteractionListener callers
            // use.
            finishScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finishScreen() {
        finish();
    }
}
