// Stands in for org.arabeyes.itl.prayertime.Prayer of ITL (Islamic Tools and Libraries), the
// prayertime API; the computation is handed to com.batoulapps.adhan:adhan 1.2.1.
//
// High latitudes: adhan's default rule (HighLatitudeRule.MIDDLE_OF_THE_NIGHT) is kept. ITL used
// "nearest good day" instead, so Fajr and Ishaa can differ from ITL in UK summers (for example
// London on 21 June with an 18 degree Fajr). Sea level is not used (adhan has no elevation).
package org.arabeyes.itl.prayertime;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Computes the six times of one day for a method, a location and a date in a time zone. The
 * parameters are built from the Method's own values, not from an adhan CalculationMethod, so that
 * no adhan method adjustments are added.
 */
public class Prayer {

    private Method method;
    private double latitude;
    private double longitude;
    private Date date;
    private TimeZone timeZone;

    public Prayer() {
    }

    public Prayer setMethod(Method method) {
        this.method = method;
        return this;
    }

    public Prayer setLocation(double latitude, double longitude, double seaLevel) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    /** The day computed is the calendar date of this Date in the zone; times are given in that zone. */
    public Prayer setDate(Date date, TimeZone timeZone) {
        this.date = date;
        this.timeZone = timeZone;
        return this;
    }

    /** Returns FAJR..ISHAA in order, as local wall-clock times (DST included) in the zone of setDate. */
    public Map<TimeType, PrayerTime> getPrayerTimes() {
        CalculationParameters params = method.ishaaInterval > 0
                ? new CalculationParameters(method.fajrAngle, method.ishaaInterval)
                : new CalculationParameters(method.fajrAngle, method.ishaaAngle);
        params.madhab = method.mathhab == Mathhab.HANAFI ? Madhab.HANAFI : Madhab.SHAFI;
        if (method.useOffset) {
            double[] off = method.offsetMinutes;
            params.adjustments = new PrayerAdjustments((int) Math.round(off[0]), (int) Math.round(off[1]),
                    (int) Math.round(off[2]), (int) Math.round(off[3]), (int) Math.round(off[4]),
                    (int) Math.round(off[5]));
        }

        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        DateComponents day = new DateComponents(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        PrayerTimes times = new PrayerTimes(new Coordinates(latitude, longitude), day, params);

        Map<TimeType, PrayerTime> result = new LinkedHashMap<>();
        result.put(TimeType.FAJR, toLocal(times.fajr));
        result.put(TimeType.SHUROOQ, toLocal(times.sunrise));
        result.put(TimeType.ZUHR, toLocal(times.dhuhr));
        result.put(TimeType.ASSR, toLocal(times.asr));
        result.put(TimeType.MAGHRIB, toLocal(times.maghrib));
        result.put(TimeType.ISHAA, toLocal(times.isha));
        return result;
    }

    // adhan gives null when a time cannot be computed (polar day or night); ITL gave 99:99 then.
    private PrayerTime toLocal(Date time) {
        if (time == null) {
            return new PrayerTime(99, 99);
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(time);
        return new PrayerTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }
}
