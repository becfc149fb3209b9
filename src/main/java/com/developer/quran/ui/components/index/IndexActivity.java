/*
 * Hosts the index screen. On a fresh start it adds an IndexFragment to the frame layout. It then
 * waits for IndexInteractionListener callbacks from the page fragments and their adapters. Each
 * callback builds a result Intent, sets a result code and finishes, so the caller starts this
 * activity for a result and reads either PARAMETER_RETURNED_INDEX or PARAMETER_SELECTED_VERSE.
 * Back presses check the fragment's search box first.
 */
package com.developer.quran.ui.components.index;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class IndexActivity extends AppCompatActivity implements IndexInteractionListener {

    IndexFragment indexFragment;
    public static final int REQUEST_CODE = 1001;
    public static final String PARAMETER_SELECTED_VERSE = "parameter.selected.verse";
    public static final String PARAMETER_RETURNED_INDEX = "parameter_returned_index";
    public static final String ARG_SHOW_PARTS = "arg.showParts";
    public boolean isPartIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and theme are applied before setContentView so the inflated layout picks up
        // both; applied later, they would only affect views created afterwards.
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        // USER_LANDSCAPE keeps tablets in landscape while still allowing either landscape
        // rotation.
        if (Device.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_framelayout);
        // After recreation the fragment manager restores the fragment itself, so adding again
        // would stack a second copy; in that case the indexFragment field stays null.
        if (savedInstanceState == null) {
            indexFragment = IndexFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame_layout, indexFragment)
                    .commit();
        }

        Intent intent = getIntent();
        // Defaults to false when the caller did not put ARG_SHOW_PARTS.
        isPartIndex = intent.getBooleanExtra(ARG_SHOW_PARTS, false);
    }

    @Override
    public void select(Integer surahIndex) {
        Intent intent = new Intent();
        intent.putExtra(PARAMETER_RETURNED_INDEX, surahIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void selectVerse(long verseIndex) {
        Intent intent = new Intent();
        intent.putExtra(PARAMETER_SELECTED_VERSE, verseIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finishScreen() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the fragment reports an open search box, the press is swallowed here; when
        // indexFragment is null (for example after recreation) the default back handling always
        // runs.
        if (indexFragment == null || !indexFragment.hasOpenSearchBox())
            super.onBackPressed();
    }

}
