/*
 * Formats a Time's hour and minute as a 12-hour clock string with an AM or PM suffix.
 */
package com.developer.quran.logic.text;

import com.developer.quran.data.model.Time;

import java.util.Calendar;

/**
 * it has the common time formatting methods
 */

public class TimeUtils {

    public static String getTimeCountry(Time time) {

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, time.getHourOfDay());
        calendar.set(Calendar.MINUTE, time.getMinute());

        // Calendar.HOUR runs from 0 to 11, so 13:05 gives "01:05 PM" and 12:30 gives "00:30 PM".
        String formattedTime = String.format("%02d", calendar.get(Calendar.HOUR)) + ":" +
                String.format("%02d", calendar.get(Calendar.MINUTE));

        int am_pm = calendar.get(Calendar.AM_PM);

        if (am_pm == Calendar.AM) {
            formattedTime += " AM";
        } else {
            formattedTime += " PM";
        }

        return formattedTime;
    }
}
