/*
 * Shows the khtma duaa screen: it applies language and theme, asks for user-controlled landscape
 * on tablets, then puts KhtmaDuaaFragment in the frame layout on a fresh start. It is the host
 * that KhtmaDuaaFragment accepts, since the fragment checks for this exact class when it attaches,
 * and the fragment's back button reaches finishScreen().
 */
package com.developer.quran.ui.components.khtma.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;
import com.developer.quran.ui.components.khtma.fragments.KhtmaDuaaFragment;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class KhtmaDuaaActivity extends AppCompatActivity implements KhtmaInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageHelper.applyLanguage(this);

        ThemeHelper.applyTheme(this);

        if (Device.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_framelayout);

        // Skipped on recreation, because the fragment manager brings the earlier fragment back
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, KhtmaDuaaFragment.newInstance())
                    .commit();
        }
    }


    @Override
    public void finishScreen() {
        finish();
    }

    @Override
    public void finishScreen(boolean goToBooks) {

    }

}
