/*
 * Keeps the Achora reminder switches in the achora_day shared preferences file and computes the
 * two reminder times. Every setter writes through one Editor created in the constructor and
 * commits synchronously, and every switch reads as true until it has been written. getTwoDays and
 * getOneDay walk the days of the current Gregorian month and convert each to a Hijri date with
 * HijriCalendarDate and the value of PrefsCalendar.getHijriDateM(). They return 15:10 on the day
 * that is 7 or 8 Muharram, or null when that day is not in this month.
 */
package comp.prayerofhonoringparents.SyamAlarm;

import android.content.Context;
import android.content.SharedPreferences;

import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.util.Calendar;

public class PrefsAchoraaDay {
    /**
     * This file name is separate from the other Prefs classes, so their identical keys such as
     * one_days and two_days do not collide.
     */
    public static final String PREFS_NAME = "achora_day";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";

    public static final String IS_ALARM_SET ="is_alarm_set_for_matin";
    public static final String IS_ONE_DAY ="one_days";
    public static final String IS_TWO_DAYS ="two_days";
    public static final String IS_12_HOURS ="hour_12";
    public static final String IS_6_HOURS ="hour_6";
    public static final String EXTRA_PRAYER_NAME = "appname_matin";
    public static final String EXTRA_TEXT_BODY = "textbody_matin";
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
    public PrefsAchoraaDay(Context context){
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
        // Defaults to true, so reminders are on before the user has changed anything.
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
     * Returns the first day of the current Gregorian month whose Hijri date is 7 Muharram, at
     * 15:10:00.000 local time; only the day of month is changed, so year and month stay those of
     * now. For example, if the 14th maps to 7 Muharram the result is the 14th at 15:10. Returns
     * null when no day of this month matches, for example when 7 Muharram falls early next month.
     */
    public Calendar getTwoDays(PrefsCalendar caldata)
    {
        Calendar datemuh = Calendar.getInstance();
        int currentMonth = datemuh.get(Calendar.MONTH);
        Calendar dateRet = Calendar.getInstance();
        // The upper bound is 28 to 31 depending on the month; setting days inside that range keeps
        // datemuh in the same month.
        for (int i = 1; i <= datemuh.getActualMaximum(Calendar.DATE); i++) {
            datemuh.set(Calendar.DATE,i);

            int day1 = HijriCalendarDate.getSimpleDateDayInt(datemuh,caldata.getHijriDateM());
            String month1 = HijriCalendarDate.getSimpleDateMonth(datemuh,caldata.getHijriDateM());

            // The month must match the name string returned by HijriCalendarDate, ignoring case;
            // with another spelling nothing matches and null is returned.
            if(month1.equalsIgnoreCase("Muharram"))
            {
                if (day1==7)
                {
                    dateRet.set(Calendar.DATE,i);
                    int hour1 = 15;
                    int minutes1 = 10;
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
    /**
     * Same scan as getTwoDays but for 8 Muharram, also at 15:10; the receiver needs both results
     * to be non-null before it posts an alarm.
     */
    public Calendar getOneDay(PrefsCalendar caldata)
    {
        Calendar datemuh = Calendar.getInstance();
        int currentMonth = datemuh.get(Calendar.MONTH);
        Calendar dateRet = Calendar.getInstance();
        for (int i = 1; i <= datemuh.getActualMaximum(Calendar.DATE); i++) {
            datemuh.set(Calendar.DATE,i);

            int day1 = HijriCalendarDate.getSimpleDateDayInt(datemuh,caldata.getHijriDateM());
            String month1 = HijriCalendarDate.getSimpleDateMonth(datemuh,caldata.getHijriDateM());

            if(month1.equalsIgnoreCase("Muharram"))
            {
                if (day1==8)
                {
                    dateRet.set(Calendar.DATE,i);
                    int hour1 = 15;
                    int minutes1 = 10;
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
