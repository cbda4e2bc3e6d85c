// Stands in for org.arabeyes.itl.prayertime.PrayerTime of ITL (Islamic Tools and Libraries), the
// prayertime API; the computation is handed to com.batoulapps.adhan:adhan 1.2.1 (see Prayer).
package org.arabeyes.itl.prayertime;

/**
 * One computed time as local wall-clock hour (0..23) and minute (0..59) in the zone given to
 * Prayer.setDate. 99:99 marks a time adhan could not compute (as ITL did for invalid times).
 */
public class PrayerTime {

    private final int hour;
    private final int minute;

    PrayerTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
