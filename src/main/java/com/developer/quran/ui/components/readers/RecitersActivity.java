/*
 * Hosts RecitersFragment in a frame layout after applying the saved language and theme, and locks
 * tablets to landscape. It closes when the fragment calls finishScreen. It also receives the
 * runtime-permission result for request code 123 and, if the permission was granted, asks the
 * fragment to open the download screen.
 */
package com.developer.quran.ui.components.readers;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.logic.permissions.RuntimePermission;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class RecitersActivity extends AppCompatActivity implements ReadersInteractionListener {
    private RecitersFragment readersFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Language and theme are applied before setContentView, so the inflated layout picks up
        // the locale and theme attributes.
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);

        if (Device.isTablet(this)) {
            // User landscape allows either landscape direction, subject to the user's rotation
            // setting.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }

        setContentView(R.layout.activity_framelayout);

        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores it and readersFragment is looked up from the container.
        if (savedInstanceState == null) {
            readersFragment = RecitersFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, readersFragment)
                    .commit();
        } else {
            readersFragment = (RecitersFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.frame_layout);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull
    String[] permissions, @NonNull
    int[] grantResults) {
        // Only request code 123 is handled here; any other code is passed to the superclass.
        switch (requestCode) {
            case 123:
                // An empty grantResults array, as with a cancelled request, counts as a denial and
                // leads to the go-to-settings message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The field can be null if the container lookup after recreation found no
                    // fragment.
                    if (readersFragment != null) {
                        // Always opens the download screen with reader id 0, not a reciter taken
                        // from the list.
                        readersFragment.openDownloadFiles(0);
                    }
                } else {
                    RuntimePermission.showGoToSettingsMessage(this,
                            R.string.permission_denied, 0);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    public void finishScreen() {
        finish();
    }


}
