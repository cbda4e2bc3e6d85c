/*
 * Holds the same kinds of settings as NawmPrefs, but in the private file "matin" with its own
 * keys, plus a stored user name. Each setter commits through the Editor created in the
 * constructor. With nothing stored, the alarm counts as enabled and its time reads as 07:20.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    /**
     * This is the counterpart key to NawmPrefs.EXTRA_PRAYER_NAME, under its own string.
     */
    public static final String EXTRA_PRAYER_NAME = "appname_matin";
    public static final String EXTRA_TEXT_BODY = "textbody_matin";
    public static final String PREFS_NAME = "matin";

    public static final String IS_ALARM_SET = "is_alarm_set_for_matin";
    /**
     * The key string is the same as in NawmPrefs, but it is stored in a different file, so the two
     * flags stay independent.
     */
    public static final String TIME_CHANGED = "time_changed";

    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";
    public static final int ALARM_ID = 1012;

    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    Context _context;
    SharedPreferences.Editor editor;

    public Prefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }

    public String getString(String key) {
        {
            // A missing key yields "" instead of null.
            if (pref.contains(key)) {
                String stringValue = pref.getString(key, null);
                return stringValue;
            } else return "";
        }
    }


    public void setString(String key, String value) {
        {
            editor.putString(key, value);
            editor.commit();
        }
    }

    public void setToken(String token)
    {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        return pref.getString(TOKEN, "");
    }

    public void setName(String username)
    {
        editor.putString(USER_NAME, username);
        editor.commit();
    }

    /**
     * This returns "" until setName has stored a value.
     */
    public String getName() {
        return pref.getString(USER_NAME, "");
    }

    public boolean isAlarmSetFor() {
        return pref.getBoolean(IS_ALARM_SET, true);
    }

    public void setAlarmFor(boolean value) {

        editor.putBoolean(IS_ALARM_SET, value);
        editor.commit();
    }

    public boolean isTimeChanged() {
        return pref.getBoolean(TIME_CHANGED, false);
    }

    public void setChangeTime(boolean value) {
        editor.putBoolean(TIME_CHANGED, value);
        editor.commit();
    }

    public int getHour() {
        // 07 is an octal literal in Java. It equals 7, but 08 or 09 would not compile, so leading
        // zeros must stay off other defaults.
        return pref.getInt("matinhours_set", 07);
    }

    public void setHour(int value) {
        editor.putInt("matinhours_set", value);
        editor.commit();
    }

    public int getMinutes() {
        // Together with getHour, an unset time reads as 07:20.
        return pref.getInt("matinminutes_set", 20);
    }

    public void setMinutes(int value) {
        editor.putInt("matinminutes_set", value);
        editor.commit();
    }

}
