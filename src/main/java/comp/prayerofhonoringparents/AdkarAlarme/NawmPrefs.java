/*
 * Reads and writes alarm state through one SharedPreferences instance opened in private mode: the
 * on/off flag, the hour and minute, a time-changed flag, a token and free-form strings. Each
 * setter writes through the single Editor made in the constructor and commits at once, so the
 * value is on disk when the call returns.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences file "nawm" holds the nawm alarm settings.
 */
public class NawmPrefs {

    /**
     * NawmDhikrSchedulingService.onHandleWork reads this extra key as the notification title.
     */
    public static final String EXTRA_PRAYER_NAME = "appname_nawm";
    public static final String EXTRA_TEXT_BODY = "textbody_nawm";
    public static final String PREFS_NAME = "nawm";

    public static final String IS_ALARM_SET = "is_alarm_set_for_nawm";
    public static final String TIME_CHANGED = "time_changed";

    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    /**
     * This value differs from Prefs.ALARM_ID, which is 1012.
     */
    public static final int ALARM_ID = 1013;

    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    Context _context;
    SharedPreferences.Editor editor;

    public NawmPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }

    public String getString(String key) {
        {
            // A missing key gives "" rather than null, so callers can use the result without a
            // null check.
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

    /**
     * The default is true, so on a fresh install the alarm counts as enabled until the user turns
     * it off.
     */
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
        // With nothing stored, the time reads as 23:30: this 23 for the hour plus the 30 from
        // getMinutes.
        return pref.getInt("nawmrhours_set", 23);
    }

    public void setHour(int value) {
        editor.putInt("nawmrhours_set", value);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("nawmrminutes_set", 30);
    }

    public void setMinutes(int value) {
        editor.putInt("nawmrminutes_set", value);
        editor.commit();
    }


}
