// Stands in for org.arabeyes.itl.prayertime.TimeType of ITL (Islamic Tools and Libraries), the
// prayertime API; the computation is handed to com.batoulapps.adhan:adhan 1.2.1 (see Prayer).
package org.arabeyes.itl.prayertime;

/**
 * The six times of a day, in the order Prayer.getPrayerTimes returns them.
 */
public enum TimeType {
    FAJR,
    SHUROOQ,
    ZUHR,
    ASSR,
    MAGHRIB,
    ISHAA
}
