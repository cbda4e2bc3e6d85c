/*
 * Keeps four reminder switches in the lundi_jeudi shared preferences file and computes four weekly
 * reminder times. The switches use the keys one_days and two_days like the other Prefs classes,
 * plus hour_12 and hour_6 for the Jeu pair. All of them read as true until written, and each
 * setter commits synchronously through the shared Editor. The time getters set a day of the week
 * on the current date and fix the time at 19:01:00.000, so each result lies in the current week
 * and may already be past; unlike the other Prefs classes they take no Hijri input.
 */
package comp.prayerofhonoringparents.SyamAlarm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class PrefsLunJeu {
    public static final String PREFS_NAME = "lundi_jeudi";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";

    /**
     * Only the master switch key carries a file-specific suffix; the other keys repeat those of
     * PrefsAchoraaDay and PrefsWhiteDays, and each class reads its own file.
     */
    public static final String IS_ALARM_SET ="is_alarm_set_for_lun";
    public static final String IS_ONE_DAY ="one_days";
    public static final String IS_TWO_DAYS ="two_days";
    /**
     * Stores the isTwoDayJeuSetFor switch, while IS_6_HOURS stores isOneDayJeuSetFor.
     */
    public static final String IS_12_HOURS ="hour_12";
    public static final String IS_6_HOURS ="hour_6";
    public static final String EXTRA_PRAYER_NAME = "appname_lun";
    public static final String EXTRA_TEXT_BODY = "textbody_lun";
    public static final int ALARM_ID = 1012;
    Context _context;
    // Shared Preferences reference
    SharedPreferences pref;
    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    /**
     * One Editor per instance, reused by every setter.
     */
    public PrefsLunJeu(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Read a string from shared preferences, or "" if it is missing
     */
    public String getString(String key) {
        // Missing keys give an empty string, while a stored value is returned as it was saved.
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
     * Reads the hour_12 key, defaulting to true like every switch here.
     */
    public boolean isTwoDayJeuSetFor() {
        return pref.getBoolean(IS_12_HOURS, true);
    }

    public void setTwoDaysJeuFor(boolean isAlarmSet) {
        editor.putBoolean(IS_12_HOURS, isAlarmSet);
        editor.commit();
    }

    public boolean isOneDayJeuSetFor() {
        return pref.getBoolean(IS_6_HOURS, true);
    }

    public void setOneDayJeuFor(boolean isAlarmSet) {
        editor.putBoolean(IS_6_HOURS, isAlarmSet);
        editor.commit();
    }



    /**
     * Saturday at 19:01 of the week containing today, where the week starts on the default
     * locale's first day of week. For example, with weeks starting on Sunday and today a
     * Wednesday, the result is three days ahead.
     */
    public Calendar getTwoDays()
    {
        Calendar cal = Calendar.getInstance();
        // Calendar resolves DAY_OF_WEEK within the current week when the fields are next computed,
        // and does not roll forward to the next week.
        cal.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
        int hour1 =19;
        int minutes1 = 1;
        cal.set(Calendar.HOUR_OF_DAY, hour1);
        cal.set(Calendar.MINUTE, minutes1);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int sec =cal.get(Calendar.SECOND);
        int millisecond  = cal.get(Calendar.MILLISECOND);

        return  cal;
    }
    /**
     * Sunday at 19:01 of the current week; with weeks starting on Sunday and today a Wednesday
     * this is three days in the past, so a caller that posts it needs to check that it is still
     * ahead.
     */
    public Calendar getOneDay()
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
        int hour1 =19;
        int minutes1 = 1;
        cal.set(Calendar.HOUR_OF_DAY, hour1);
        cal.set(Calendar.MINUTE, minutes1);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int sec =cal.get(Calendar.SECOND);
        int millisecond  = cal.get(Calendar.MILLISECOND);

        return  cal;
    }
    /**
     * Tuesday at 19:01 of the current week; like the other getters it can lie in the past.
     */
    public Calendar getTwoDaysJeu()
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
        int hour1 =19;
        int minutes1 = 1;
        cal.set(Calendar.HOUR_OF_DAY, hour1);
        cal.set(Calendar.MINUTE, minutes1);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int sec =cal.get(Calendar.SECOND);
        int millisecond  = cal.get(Calendar.MILLISECOND);

        return  cal;
    }
    /**
     * Wednesday at 19:01 of the current week, resolved the same way as the other getters.
     */
    public Calendar getOneDayJeu()
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
        int hour1 =19;
        int minutes1 = 1;
        cal.set(Calendar.HOUR_OF_DAY, hour1);
        cal.set(Calendar.MINUTE, minutes1);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long time =cal.getTimeInMillis();
        int day = cal.get(Calendar.DAY_OF_WEEK);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int sec =cal.get(Calendar.SECOND);
        int millisecond  = cal.get(Calendar.MILLISECOND);

        return  cal;
    }

}
