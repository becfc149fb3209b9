package com.developer.quran;

import com.artifex.mupdfdemo.BaseApplication;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.logic.alarm.AlarmBuilder;

import my.gardatra.pageview.data.DatabaseController;

/**
 * The app's process-wide set-up, done once before any activity runs: BaseApplication opens the PDF
 * books database and the ligature table, then the Quran data is opened from its seed asset and the
 * daily reading reminder is scheduled at the stored time.
 */
public class QuranApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseController.initRealm(this, "quran.json");
        // The same request code each start replaces the earlier alarm instead of adding one.
        AlarmBuilder.create(this, SettingsPersistor.getAlarmTime(this), AlarmBuilder.REQUEST_CODE);
    }
}
