/*
 * Wraps the private istiykad preferences file, which holds the on/off flag and the hour and minute
 * the daily alarm uses, plus a few string values. It also defines the request code and extra keys
 * that the alarm receiver and service share. Each setter writes through one editor and commits at
 * once.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class IstiykadPrefs {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    public static final String PREFS_NAME = "istiykad";

    /**
     * Request code for the alarm PendingIntent; setAlarm and cancelAlarm must both use it to find
     * the same alarm.
     */
    public static final int ALARM_ID =1012;

    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";

    /**
     * Receivers also read these keys as literals, so any change here must be matched there.
     */
    public static final String EXTRA_PRAYER_NAME = "appname_matin";
    public static final String EXTRA_TEXT_BODY = "textbody_matin";

    public static final String IS_ALARM_SET = "is_alarm_set_for_istiykad";

    // Constructor
    public IstiykadPrefs(Context context) {
        this._context = context;
        pref = context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        // One editor serves all setters; commit writes synchronously and returns after the write.
        editor = pref.edit();

    }

    /**
     * Read String, empty if the key is missing
     */
    public String getString(String key) {
        // A present key returns its stored string; a missing one returns "" rather than null.
        if (pref.contains(key))
            return pref.getString(key, null);
        else
            return "";
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        return pref.getString(TOKEN, "");
    }


    public void setName(String name) {
        editor.putString(USER_NAME, name);
        editor.commit();
        // Store name in shared pref
    }

    public String getName() {
        return pref.getString(USER_NAME, "");
    }

    /**
     * Check if an alarm has been set yet
     */
    public boolean isAlarmSetFor() {
        return pref.getBoolean(IS_ALARM_SET, false);
    }

    public void setAlarmFor(boolean isalarm) {

        // Save alarm status to shared preferences
        editor.putBoolean(IS_ALARM_SET, isalarm);
        // commit changes
        editor.commit();
    }

    public int getHour() {
        // The defaults give 08:10 until a time is saved. No range is checked, and the lenient
        // Calendar in setAlarm rolls a stored 25 over to 01:00 the next day.
        return pref.getInt("istiykadhours_set", 8);
    }

    public void setHour(int hs) {
        editor.putInt("istiykadhours_set", hs);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("istiykadminutes_set", 10);
    }

    public void setMinutes(int ms) {
        editor.putInt("istiykadminutes_set", ms);
        editor.commit();
    }
}
