package com.developer.quran.data.model;

/**
 * A time of day, such as the daily reminder's: hour 0 to 23 and minute 0 to 59.
 */
public class Time {

    private final int hourOfDay;
    private final int minute;

    public Time(int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }
}
