package comp.sahaab.hijricalendar;

import android.icu.util.GregorianCalendar;
import android.icu.util.IslamicCalendar;

import java.util.Calendar;

/**
 * Gregorian to Hijri conversion with the Umm al-Qura calendar. Every method takes the Gregorian
 * date and the user's day offset (-3..3, see PrefsCalendar.getHijriDateM), which is added to the
 * Gregorian date before converting. The Calendar passed in is never changed, because callers loop
 * over it with set(DATE, i) and call several of these methods on the same object.
 */
public class HijriCalendarDate {

    /**
     * The English month names, Muharram first. Callers compare against these exact spellings
     * (ignoring case) to translate them, so renaming one breaks those matches.
     */
    private static final String[] MONTH_NAMES = {
            "Muharram", "Safar", "Rabi Awwal", "Rabi Akhir", "Jumadal Ula", "Jumadal Akhira",
            "Rajab", "Shaaban", "Ramadhan", "Shawwal", "Dhulqaada", "Dhulhijja"
    };

    // Hijri day of month as text, for example "1" (not zero padded)
    public static String getSimpleDateDay(Calendar calendar, int offsetDays) {
        return String.valueOf(getSimpleDateDayInt(calendar, offsetDays));
    }

    // Hijri day of month, 1..30
    public static int getSimpleDateDayInt(Calendar calendar, int offsetDays) {
        return toHijri(calendar, offsetDays).get(IslamicCalendar.DAY_OF_MONTH);
    }

    // English Hijri month name, one of MONTH_NAMES
    public static String getSimpleDateMonth(Calendar calendar, int offsetDays) {
        return MONTH_NAMES[toHijri(calendar, offsetDays).get(IslamicCalendar.MONTH)];
    }

    // Hijri year as text, for example "1445"
    public static String getSimpleDateYear(Calendar calendar, int offsetDays) {
        return String.valueOf(toHijri(calendar, offsetDays).get(IslamicCalendar.YEAR));
    }

    /**
     * Works on a clone. Only the clone's year, month and day are used, so the time of day and
     * the Calendar's time zone do not move the date: the day changes at midnight, not at sunset.
     */
    private static IslamicCalendar toHijri(Calendar calendar, int offsetDays) {
        Calendar date = (Calendar) calendar.clone();
        date.add(Calendar.DATE, offsetDays);

        // Noon of that day in the default zone, converted in the same zone.
        GregorianCalendar gregorian = new GregorianCalendar(date.get(Calendar.YEAR),
                date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 12, 0);
        IslamicCalendar islamic = new IslamicCalendar();
        // ISLAMIC_UMALQURA gives the standard (Saudi) dates, the same as java.time's HijrahDate.
        // ISLAMIC_CIVIL is one day early for some months, e.g. 9 Dhulhijja on 16 June 2024.
        islamic.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        islamic.setTimeInMillis(gregorian.getTimeInMillis());
        return islamic;
    }
}
