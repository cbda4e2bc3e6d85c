/*
 * Checks HijriCalendarDate against known Umm al-Qura dates, the month spellings it returns, how
 * the day offset shifts the result, and that the Calendar passed in is not changed. The helpers
 * build a date at 23:30 and join day, month name and year, so a whole Hijri date is compared in
 * one assertion.
 */
package comp.sahaab.hijricalendar;

import static org.junit.Assert.assertEquals;

import comp.sahaab.hijri.caldroid.PrefsCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HijriCalendarDateTest {

    // month is 1-based here; the time of day must not matter
    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time, so only the fields set next count.
        c.clear();
        c.set(year, month - 1, day, 23, 30);
        return c;
    }

    /**
     * Gives "day month year", for example "1 Ramadhan 1445".
     */
    private static String hijri(Calendar c, int offset) {
        return HijriCalendarDate.getSimpleDateDay(c, offset) + " "
                + HijriCalendarDate.getSimpleDateMonth(c, offset) + " "
                + HijriCalendarDate.getSimpleDateYear(c, offset);
    }

    @Test
    public void knownDatesConvertToUmmAlQura() {
        assertEquals("1 Ramadhan 1445", hijri(date(2024, 3, 11), 0));
        assertEquals("10 Dhulhijja 1445", hijri(date(2024, 6, 16), 0));
        assertEquals("10 Muharram 1445", hijri(date(2023, 7, 28), 0));
        assertEquals(10, HijriCalendarDate.getSimpleDateDayInt(date(2023, 7, 28), 0));
    }

    @Test
    public void monthNamesUseTheSpellingsCallersCompare() {
        // 1 Muharram 1445 is 19 July 2023; the year has 354 days.
        Calendar c = date(2023, 7, 19);
        List<String> names = new ArrayList<>();
        // Walks day by day through the year and adds a name only when it differs from the last
        // one, so each month appears once, in order.
        for (int i = 0; i < 354; i++) {
            String name = HijriCalendarDate.getSimpleDateMonth(c, 0);
            if (names.isEmpty() || !names.get(names.size() - 1).equals(name)) {
                names.add(name);
            }
            c.add(Calendar.DATE, 1);
        }
        assertEquals(Arrays.asList("Muharram", "Safar", "Rabi Awwal", "Rabi Akhir", "Jumadal Ula",
                "Jumadal Akhira", "Rajab", "Shaaban", "Ramadhan", "Shawwal", "Dhulqaada", "Dhulhijja"), names);
    }

    @Test
    public void offsetShiftsTheDay() {
        Calendar c = date(2024, 3, 11);
        // An offset of 1 moves 1 Ramadhan to 2 Ramadhan, and -1 crosses back into the previous
        // month, to 29 Shaaban.
        assertEquals("2 Ramadhan 1445", hijri(c, 1));
        assertEquals("29 Shaaban 1445", hijri(c, -1));

        // The stored user offset defaults to 0 and is what the callers pass in.
        PrefsCalendar prefsCalendar = new PrefsCalendar(RuntimeEnvironment.getApplication());
        assertEquals(0, prefsCalendar.getHijriDateM());
        prefsCalendar.setHijriDateM(-1);
        assertEquals("29 Shaaban 1445", hijri(c, prefsCalendar.getHijriDateM()));
    }

    @Test
    public void calendarPassedInIsLeftUnchanged() {
        Calendar c = date(2024, 3, 11);
        // The clone keeps the original time and settings, and Calendar.equals compares both, so
        // any set or add on c would fail the check.
        Calendar before = (Calendar) c.clone();
        HijriCalendarDate.getSimpleDateDayInt(c, 3);
        hijri(c, -3);
        assertEquals(before, c);
    }
}
