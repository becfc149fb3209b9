/*
 * Hosts the tafseer book's about screen. It applies the saved language and theme before inflating
 * a plain frame layout, and locks tablets to user-landscape. It adds an AboutTafseerFragment to
 * the frame only on a fresh start.
 */
package com.developer.quran.ui.components.tafseerBookInfo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class AboutTafseerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        if (Device.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_framelayout);
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // here again would stack a second copy in the frame.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, AboutTafseerFragment.newInstance()).commit();

        }
    }
}
