/*
 * Schedules a daily, device-waking alarm at a given local hour and minute that broadcasts
 * AlarmReceiver's action.
 */
package com.developer.quran.logic.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.developer.quran.data.model.Time;

import java.util.Calendar;

public class AlarmBuilder {

    public static final int REQUEST_CODE = 10011;

    public static void create(Context context, Time time, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent myIntent = new Intent(AlarmReceiver.ACTION_ALARM_RECEIVER);
        // Calling again with the same request code reuses the matching PendingIntent, so the new
        // schedule replaces the earlier alarm; REQUEST_CODE is one code callers can pass.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, myIntent, 0);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Seconds and milliseconds are cleared. A time already past today is moved to
        // tomorrow.
        cal.set(Calendar.HOUR_OF_DAY, time.getHourOfDay());
        cal.set(Calendar.MINUTE, time.getMinute());
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // At 21:30, asking for 07:15 gives today 07:15, which is already past, so the first
        // trigger is tomorrow at 07:15 and then once every day.
        if (cal.getTimeInMillis() < System.currentTimeMillis()) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

}
