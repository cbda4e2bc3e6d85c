/*
 * Keeps reminder switches in the white_days shared preferences file and finds two reminder times
 * from the Hijri calendar. Switches default to true, and setters commit synchronously through one
 * shared Editor. getTwoDays and getOneDay walk the current Gregorian month and convert each day
 * with HijriCalendarDate and PrefsCalendar.getHijriDateM(). They return 17:30 on the first day
 * whose Hijri day of month is 11 or 12, checking no Hijri month name, so any month matches.
 */
package comp.prayerofhonoringparents.SyamAlarm;

import android.content.Context;
import android.content.SharedPreferences;

import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.util.Calendar;

public class PrefsWhiteDays {
    public static final String PREFS_NAME = "white_days";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";

    /**
     * The master switch key differs from the other classes; the remaining keys repeat theirs but
     * live in a separate file.
     */
    public static final String IS_ALARM_SET = "is_alarm_set_for_white";
    public static final String IS_ONE_DAY ="one_days";
    public static final String IS_TWO_DAYS ="two_days";
    public static final String IS_12_HOURS ="hour_12";
    public static final String IS_6_HOURS ="hour_6";
    public static final String EXTRA_PRAYER_NAME = "appname_white";
    public static final String EXTRA_TEXT_BODY = "textbody_white";
    public static final int ALARM_ID = 1012;
    Context _context;
    // Shared Preferences reference
    SharedPreferences pref;
    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    Calendar Qurancal = Calendar.getInstance();
    /**
     * The editor is created once and shared by all setters; each setter commits before returning.
     */
    public PrefsWhiteDays(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Read a string from shared preferences, or "" if it is missing
     */
    public String getString(String key) {
        // A missing key yields an empty string, while a stored value is returned as it was saved.
        if(pref.contains(key))
            return pref.getString(key, null);
        else return "";
    }

    /**
     * Store a string in shared preferences
     */
    public void setString(String key, String value) {
        editor.putString(key, value);
        // commit changes
        editor.commit();
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);
        // commit changes
        editor.commit();
    }

    public String getToken() {

        if(pref.contains(TOKEN))
            return pref.getString(TOKEN, "");
        else return "";
    }
    public void setName(String name) {
        editor.putString(USER_NAME, name);
        // commit changes
        editor.commit();
    }

    public String getName() {
        return pref.getString(USER_NAME, "");
    }

    /**
     * Check if the alarm is set
     */
    public boolean isAlarmSetFor() {
        // Defaults to true, so the reminders count as enabled until the user switches them off.
        return pref.getBoolean(IS_ALARM_SET, true);
    }

    public void setAlarmFor(boolean isAlarmSet) {
        editor.putBoolean(IS_ALARM_SET, isAlarmSet);
        editor.commit();
    }
    public boolean isTwoDaysSetFor() {
        return pref.getBoolean(IS_TWO_DAYS, true);
    }

    public void setTwoDaysFor(boolean isAlarmSet) {
        editor.putBoolean(IS_TWO_DAYS, isAlarmSet);
        editor.commit();
    }


    public boolean isOneDaySetFor() {
        return pref.getBoolean(IS_ONE_DAY, true);
    }

    public void setOneDayFor(boolean isAlarmSet) {
        editor.putBoolean(IS_ONE_DAY, isAlarmSet);
        editor.commit();
    }





    /**
     * Returns the first Gregorian day of the current month whose Hijri day is 11, at 17:30:00.000,
     * keeping the current year and month. If the Hijri 11th falls on the 5th, the result is the
     * 5th at 17:30 even when that time has already passed. Returns null when no day of this month
     * maps to an 11th.
     */
    public Calendar getTwoDays(PrefsCalendar caldata)
    {
        Calendar datemuh = Calendar.getInstance();
        int currentMonth = datemuh.get(Calendar.MONTH);
        Calendar dateRet = Calendar.getInstance();
        for (int i = 1; i <= datemuh.getActualMaximum(Calendar.DATE); i++) {
            datemuh.set(Calendar.DATE,i);

            int day1 = HijriCalendarDate.getSimpleDateDayInt(datemuh,caldata.getHijriDateM());

                // Any Hijri month qualifies and the scan stops at the first hit; when a 31-day
                // month holds two Hijri 11ths, for example on the 1st and on the 30th after a
                // 29-day Hijri month, the earlier one is returned.
                if (day1==11)
                {
                    dateRet.set(Calendar.DATE,i);
                    int hour1 = 17;
                    int minutes1 = 30;
                    dateRet.set(Calendar.HOUR_OF_DAY, hour1);
                    dateRet.set(Calendar.MINUTE, minutes1);
                    dateRet.set(Calendar.SECOND, 0);
                    dateRet.set(Calendar.MILLISECOND, 0);


                    return dateRet;
                }

            }

        return null;
    }
    /**
     * Same scan for the Hijri 12th, also at 17:30 and also returning the first match in the month,
     * or null.
     */
    public Calendar getOneDay(PrefsCalendar caldata)
    {
        Calendar datemuh = Calendar.getInstance();
        int currentMonth = datemuh.get(Calendar.MONTH);
        Calendar dateRet = Calendar.getInstance();
        for (int i = 1; i <= datemuh.getActualMaximum(Calendar.DATE); i++) {
            datemuh.set(Calendar.DATE,i);

            int day1 = HijriCalendarDate.getSimpleDateDayInt(datemuh,caldata.getHijriDateM());

            {
                if (day1==12)
                {
                    dateRet.set(Calendar.DATE,i);
                    int hour1 = 17;
                    int minutes1 = 30;
                    dateRet.set(Calendar.HOUR_OF_DAY, hour1);
                    dateRet.set(Calendar.MINUTE, minutes1);
                    dateRet.set(Calendar.SECOND, 0);
                    dateRet.set(Calendar.MILLISECOND, 0);

                    return dateRet;
                }

            }

        }
        return null;
    }

}
