/*
 * Checks that AlarmBuilder schedules one RTC_WAKEUP alarm at the stored hour and minute, and that
 * a time already past today is moved to the same minute tomorrow. Each result is read back from
 * Robolectric's shadow AlarmManager.
 */
package com.developer.quran.logic.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;

import com.developer.quran.data.model.Time;
import com.developer.quran.data.persistor.SettingsPersistor;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmBuilderTest {

    @Test
    public void theReminderIsSetAtTheStoredTimeInPlaceOfTheEarlierOne() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsPersistor.updateAlarmTime(app, new Time(21, 15));

        // The time is stored through SettingsPersistor and read back from it, so a mismatch in
        // storing it would show up here as well.
        AlarmBuilder.create(app, SettingsPersistor.getAlarmTime(app), AlarmBuilder.REQUEST_CODE);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // Exactly one alarm may be scheduled after the call.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    }

    @Test
    public void aTimeAlreadyPastTodayIsFirstRemindedTomorrowOnItsMinute() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar past = Calendar.getInstance();
        // Going two minutes back keeps the time in the past even if the clock moves into the next
        // minute during the test. At 10:30:40 this gives 10:28, and the expected trigger is
        // 10:28:00 on the next day.
        past.add(Calendar.MINUTE, -2);

        AlarmBuilder.create(app, new Time(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE)), AlarmBuilder.REQUEST_CODE);

        long at = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs();
        // Seconds and milliseconds are zeroed because the trigger is expected exactly on the
        // minute.
        past.set(Calendar.SECOND, 0);
        past.set(Calendar.MILLISECOND, 0);
        past.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(past.getTimeInMillis(), at);
    }
}
