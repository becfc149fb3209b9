package com.developer.quran.ui.components;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.developer.quran.R;
import com.developer.quran.ui.components.khtma.activities.KhtmaActivity;
import com.developer.quran.ui.components.library.LibraryActivity;
import com.developer.quran.ui.components.quranPlayer.QuranPlayerActivity;
import com.developer.quran.ui.components.settings.SettingsActivity;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

/**
 * The hub the viewer's library button opens for a result: it opens the khatma plans, the Quran
 * player and the settings, and goes back to the mushaf with RESULT_MUSHAF, on which the viewer
 * switches to mushaf mode. Back returns RESULT_CANCELED.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int RESULT_MUSHAF = 1;

    /**
     * The language code this screen was built in, to rebuild it when the settings change it.
     */
    private String mLanguageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and theme are applied before setContentView so the inflated layout picks them
        // up.
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        if (Device.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_home);
        ToolbarHelper.initializeToolbar(this, (Toolbar) findViewById(R.id.toolbar), getString(R.string.home_title));

        findViewById(R.id.homeMushaf).setOnClickListener(this);
        findViewById(R.id.homeKhatma).setOnClickListener(this);
        findViewById(R.id.homeQuranPlayer).setOnClickListener(this);
        findViewById(R.id.homeSettings).setOnClickListener(this);

        mLanguageCode = LanguageHelper.getLanguage(this).getLanguageCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeMushaf:
                setResult(RESULT_MUSHAF);
                finish();
                break;
            case R.id.homeKhatma:
                startActivity(new Intent(this, KhtmaActivity.class));
                break;
            case R.id.homeQuranPlayer:
                startActivity(new Intent(this, QuranPlayerActivity.class));
                break;
            case R.id.homeSettings:
                // Started from home, the settings' downloads list opens the viewer itself to play
                // the chosen track.
                Intent intent = new Intent(this, SettingsActivity.class);
                intent.putExtra(SettingsActivity.ARG_STARTED_FROM_HOME, true);
                startActivityForResult(intent, SettingsActivity.REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getBooleanExtra(LibraryActivity.KEY_MUSHAF_CHANGED, false)) {
            // A mushaf chosen in the library goes back to the viewer, in mushaf mode.
            setResult(RESULT_MUSHAF, data);
            finish();
            return;
        }
        if (requestCode == SettingsActivity.REQUEST_CODE
                && !LanguageHelper.getLanguage(this).getLanguageCode().equals(mLanguageCode)) {
            recreate();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
