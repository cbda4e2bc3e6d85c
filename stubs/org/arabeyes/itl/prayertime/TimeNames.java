// Stands in for org.arabeyes.itl.prayertime.TimeNames of ITL (Islamic Tools and Libraries), the
// prayertime API; the computation is handed to com.batoulapps.adhan:adhan 1.2.1 (see Prayer).
package org.arabeyes.itl.prayertime;

import java.util.Locale;

/**
 * Names of the six times. The caller compares them with the literals "Fajr", "Shurooq", "Zuhr",
 * "Assr", "Maghrib" and "Ishaa", so these names (those of ITL's older bundle) are returned
 * whatever the locale.
 */
public class TimeNames {

    private static final TimeNames INSTANCE = new TimeNames();

    private TimeNames() {
    }

    /** The locale is ignored (the app passes null). */
    public static TimeNames getInstance(Locale locale) {
        return INSTANCE;
    }

    public String get(TimeType type) {
        switch (type) {
            case FAJR:
                return "Fajr";
            case SHUROOQ:
                return "Shurooq";
            case ZUHR:
                return "Zuhr";
            case ASSR:
                return "Assr";
            case MAGHRIB:
                return "Maghrib";
            default:
                return "Ishaa";
        }
    }
}
