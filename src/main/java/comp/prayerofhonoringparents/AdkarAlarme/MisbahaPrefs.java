/*
 * Stores the misbaha alarm settings in a private SharedPreferences file named by PREFS_NAME: an
 * on/off flag, the hour and minute, plus a token, a user name and free-form strings. It also holds
 * the extra keys and the ALARM_ID request code the receiver uses. The constructor opens the file
 * and one editor that every setter reuses, and each setter commits before returning.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class MisbahaPrefs {

    public static final int ALARM_ID = 1011;
    public static final String EXTRA_PRAYER_NAME = "appname_misbaha";
    public static final String EXTRA_TEXT_BODY = "textbody_misbaha";
    public static final String PREFS_NAME = "misbaha";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String TOKEN = "token";
    public static final String IS_ALARM_SET = "is_alarm_set_for_misbaha";


    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;


    public MisbahaPrefs(Context context) {
        this._context = context;
        // PRIVATE_MODE is 0, which is the value of Context.MODE_PRIVATE, so the file is private to
        // the app.
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public String getString(String key) {
        // A missing key gives an empty string rather than null.
        if (pref.contains(key)) {
            return pref.getString(key, null);
        } else {
            return "";
        }
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously. Its boolean result is ignored here, as it is in every
        // setter below.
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
    }

    public String getName() {
        return pref.getString(USER_NAME, "");
    }


    public boolean isAlarmSetFor() {
        return pref.getBoolean(IS_ALARM_SET, false);
    }

    public void setAlarmFor(boolean isSet) {
        editor.putBoolean(IS_ALARM_SET, isSet);
        editor.commit();
    }

    public int getHour()
    {
        // An unset hour and minute default to 9 and 30, so the alarm falls at 9:30 until a time is
        // saved.
        return pref.getInt("misbahahours_set", 9);
    }
    public void setHour(int hourset)
    {
        editor.putInt("misbahahours_set", hourset);
        editor.commit();
    }
    public int getMinutes()
    {
        return pref.getInt("misbahaminutes_set", 30);
    }
    public void setMinutes(int minutesset)
    {
        editor.putInt("misbahaminutes_set", minutesset);
        editor.commit();
    }
}
