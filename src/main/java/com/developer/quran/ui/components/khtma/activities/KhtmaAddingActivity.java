/*
 * Hosts the tabbed KhtmaAddingFragment and reports to its caller whether a khtma was created. The
 * nested adding pages call finishScreen(true) after saving one, which finishes with RESULT_OK. The
 * toolbar back button calls finishScreen(), which finishes without setResult, so the caller sees
 * the default RESULT_CANCELED.
 */
package com.developer.quran.ui.components.khtma.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;
import com.developer.quran.ui.components.khtma.fragments.KhtmaAddingFragment;
import com.developer.quran.utils.ui.Device;

import my.gardatra.languagehelperlib.LanguageHelper;

public class KhtmaAddingActivity extends AppCompatActivity implements KhtmaInteractionListener {

    /**
     * Public request code for starting this screen for a result, whose outcome is set in
     * finishScreen(boolean).
     */
    public static final int REQUEST_CODE=7001;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageHelper.applyLanguage(this);

        if (Device.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_framelayout);

        // Only a fresh start adds the fragment; after recreation the restored one is reused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, KhtmaAddingFragment.newInstance())
                    .commit();
        }
    }


    @Override
    public void finishScreen() {
        finish();
    }

    /**
     * true maps to RESULT_OK and false to RESULT_CANCELED, each with an empty Intent, and then the
     * screen closes.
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
