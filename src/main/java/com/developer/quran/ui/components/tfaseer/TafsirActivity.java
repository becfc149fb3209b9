/*
 * Opens the tafseer view for a single page. On a fresh start it reads the "page_num" int extra
 * and, if the page is non-negative, adds a TafsirFragment in TAFSEER mode to the frame layout.
 * Language, theme and the tablet landscape lock are applied before the layout is set. As the
 * fragment's TfseerInteractionListener, it closes itself when finishScreen is called.
 */
package com.developer.quran.ui.components.tfaseer;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.ui.PagesMode;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class TafsirActivity  extends AppCompatActivity implements TfseerInteractionListener
{

    TafsirFragment tafsirFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        if (Device.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_framelayout);
        if (savedInstanceState == null) {
        // The default of -1 marks a missing extra. Because the check below is "greater than -1",
        // page 0 counts as valid.
        int pageNumber =getIntent().getIntExtra("page_num", -1);

            if(pageNumber >-1) {
             
                 tafsirFragment =TafsirFragment.newInstance(pageNumber, PagesMode.TAFSEER.name());
                
            }

                // With no valid page the field stays null, nothing is added, and the frame stays
                // empty.
                if (tafsirFragment != null) {
                    getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, tafsirFragment).commit();

                }
          
        }
    }

    @Override
    public void finishScreen() {
        this.finish();

    }
}
