/*
 * Launch screen that applies the saved language and theme, shows the splash layout, then moves on
 * after a fixed delay. When the mecca_update_prefrence resource is true, the first launch resets
 * the moshaf-related preferences and clears the first-launch flag in onCreate. After the delay it
 * opens QuranActivity, unless it is still the first launch and has_language_dialog is true. In
 * that case the language dialog appears, and QuranActivity opens only once the dialog is
 * dismissed. Because onCreate may already have cleared the flag, the dialog never appears when
 * mecca_update_prefrence is true. The delayed task is posted in onStart and removed in onStop, so
 * returning to the screen restarts the wait.
 */
package com.developer.quran.ui.splash;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.ui.viewer.QuranActivity;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class SplashActivity extends Activity {

    /**
     * Milliseconds between onStart and leaving the splash: 1500, that is 1.5 seconds.
     */
    private static final int DELAY_MILLIS = 1500;

    /**
     * Created with the activity, so it posts to the thread's main looper; onStop clears it.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);

        // Runs before the first-launch check in onStart and clears the same flag, which decides
        // whether the language dialog can appear.
        if(this.getResources().getBoolean(R.bool.mecca_update_prefrence)){
            if (SettingsPersistor.getFirstLaunch(this)) {
                updateMoshafMeccaPrefrence();
                SettingsPersistor.setFirstLaunch(this, false);
            }
        }

        // Tablets are held in landscape, while still following the user's rotation between its two
        // sides.
        if (Device.isTablet(this))
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        setTheme(android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        setContentView(R.layout.splash);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Waiting before loading next screen
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // On first launch show the language dialog, otherwise open next activity
                if (SettingsPersistor.getFirstLaunch(SplashActivity.this)
                        && SplashActivity.this.getResources().getBoolean(R.bool.has_language_dialog)) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(SplashActivity.this).
                            setView(R.layout.view_language)
                            .setCancelable(true)
                            .create();

                    LanguagesDialog.show(SplashActivity.this, alertDialog);

                    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            openQuranActivity();
                            SettingsPersistor.setFirstLaunch(SplashActivity.this, false);
                        }
                    });
                } else {
                    openQuranActivity();
                }
            }
        }, DELAY_MILLIS);
    }

    @Override
    protected void onStop() {
        // Drops the pending delayed run, so the next screen does not open after the user has left;
        // onStart posts it again.
        mHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    void openQuranActivity() {
        // Open the quran screen
        Intent intent = new Intent(this, QuranActivity.class);
        // If QuranActivity is already in the task, activities above it are cleared and that
        // instance is reused. The finish below takes the splash off the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Writes each fixed id only when the stored value differs: moshaf 1, tafsir 2, translation 11,
     * rewaya 10.
     */
    private void updateMoshafMeccaPrefrence() {
        if(UserPreferences.getInstance(this).getMoshafId() != 1){
            UserPreferences.getInstance(this).setMoshafId(1);
        }

        if(UserPreferences.getInstance(this).getTafsirId() != 2){
            UserPreferences.getInstance(this).setTafsirId(2);
        }

        if(UserPreferences.getInstance(this).getTranslationId() != 11){
            UserPreferences.getInstance(this).setTranslationId(11);
        }

        if(UserPreferences.getInstance(this).getRewayaId() != 10){
            UserPreferences.getInstance(this).setRewayaId(10);
        }
    }
}
