/*
 * Hosts either a downloads pager or a downloaded-files list, chosen from intent extras, after
 * applying language and theme. Tablets are locked to landscape. The screen closes through
 * finishScreen from AboutInteractionListener. The public constants are extra keys and a result
 * code shared with callers.
 */
package com.developer.quran.ui.components.readers.download;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.ui.components.about.AboutInteractionListener;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class DownloadFilesActivity extends AppCompatActivity implements AboutInteractionListener {
    /**
     * Result code and extra keys that other screens use when exchanging intents with this
     * activity.
     */
    public static final int RESULT_RECITER_CLICKED = 102;
    public static final String ARG_TIMING_DOWNLOADS = "arg.timingDownloads";
    public static final String ARG_DOWNLOADS_PAGER = "arg.downloads.pager";
    public static final String RESULT_ARG_TRACK_ID = "arg.track.id";
    public static final String RESULT_ARG_IS_READING_TRACK = "arg.isReadingTrack";
    public static String RESULT_ARG_SURA_CLICKED = "arg_sura_clicked";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);

        if (Device.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }

        setContentView(R.layout.activity_framelayout);

        // If the pager extra is missing, the plain list is shown; if the timing extra is missing,
        // shouldBeTimed defaults to true.
        boolean isPager = getIntent().getBooleanExtra(ARG_DOWNLOADS_PAGER, false);
        boolean shouldBeTimed = getIntent().getBooleanExtra(ARG_TIMING_DOWNLOADS, true);

        // The fragment is added only on first creation; after recreation the FragmentManager
        // restores the existing one, so the extras do not pick a new fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout,
                            isPager
                                    ? DownloadsPagerFragment.newInstance()
                                    : DownloadedFilesFragment.newInstance(shouldBeTimed))
                    .commit();

        }
    }

    @Override
    public void finishScreen() {
        finish();
    }

}
