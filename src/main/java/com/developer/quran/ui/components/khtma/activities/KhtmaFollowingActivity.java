/*
 * Opens the following screen for one khtma, whose id arrives as the "khtma_id" int extra and is
 * passed to KhtmaFollowingFragment. Back presses go to the fragment when it implements
 * OnBackPressedListener. finishScreen(boolean) turns the fragment's answer into RESULT_OK or
 * RESULT_CANCELED for whoever started this screen.
 */
package com.developer.quran.ui.components.khtma.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.ui.components.OnBackPressedListener;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;
import com.developer.quran.ui.components.khtma.fragments.KhtmaFollowingFragment;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class KhtmaFollowingActivity extends AppCompatActivity implements KhtmaInteractionListener {
    /**
     * Marks a missing extra; any id that gets a fragment must be greater than this.
     */
    private static final int DEFAULT_VALUE = -1;
    public static final int REQUEST_CODE=7002;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageHelper.applyLanguage(this);

        ThemeHelper.applyTheme(this);

        if (Device.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_framelayout);

        // getIntExtra returns DEFAULT_VALUE when the extra is absent, so a launch without an id
        // reads as -1.
        int khtmaId = getIntent().getIntExtra("khtma_id", DEFAULT_VALUE);

        // The fragment is added only on a fresh start and only for ids of 0 and up; with -1 the
        // frame stays empty.
        if (savedInstanceState == null && khtmaId>DEFAULT_VALUE) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, KhtmaFollowingFragment.newInstance(khtmaId))
                    .commit();
        }
    }


    @Override
    public void onBackPressed() {
        // The fragment answers back as its back button does, with the result the list reloads on
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment instanceof OnBackPressedListener)
            ((OnBackPressedListener) fragment).onBackPressed();
        else
            super.onBackPressed();
    }

    @Override
    public void finishScreen() {
        finish();
    }

    /**
     * true finishes with RESULT_OK and false with RESULT_CANCELED; either way an empty Intent is
     * attached.
     */
    @Override
    public void finishScreen(boolean goToBooks) {
        if (goToBooks) {
            setResult(RESULT_OK,new Intent());
            finish();
        } else {
            setResult(RESULT_CANCELED,new Intent());
            finish();
        }
    }

}
