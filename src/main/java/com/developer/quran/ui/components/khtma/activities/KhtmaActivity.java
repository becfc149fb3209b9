/*
 * Hosts the khtma fragment inside a single frame layout, after applying the user's language and
 * theme and, on tablets, asking for user-controlled landscape. It acts as the fragment's
 * KhtmaInteractionListener, so a finishScreen() call from the fragment closes this screen.
 */
package com.developer.quran.ui.components.khtma.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;
import com.developer.quran.ui.components.khtma.fragments.KhtmaFragment;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class KhtmaActivity extends AppCompatActivity implements KhtmaInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language and theme helpers run before setContentView, so whatever they change is in
        // place when the layout is inflated.
        LanguageHelper.applyLanguage(this);

        ThemeHelper.applyTheme(this);

        if (Device.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_framelayout);

        // On recreation the fragment manager restores the fragment by itself, and adding it again
        // here would put a second copy in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, KhtmaFragment.newInstance())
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
