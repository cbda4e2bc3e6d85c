/*
 * Keeps the evening alarm's settings in the private SharedPreferences file "soir": whether the
 * alarm is on, whether a custom time was chosen, that hour and minute, and a token and free-form
 * strings. Each setter commits synchronously through the single Editor made in the constructor.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class SoirPrefs {

    /**
     * Request code shared by setAlarm and cancelAlarm so both address the same PendingIntent.
     */
    public static final int ALARM_ID = 1013;

    public static final String PREFS_NAME = "soir";

    public static final String EXTRA_PRAYER_NAME = "appname_soir";
    public static final String EXTRA_TEXT_BODY = "textbody_soir";
    public static final String IS_ALARM_SET = "is_alarm_set_for_soir";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String TIME_CHANGED = "time_changed";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * 0 equals Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;

    public SoirPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * An absent key gives "" rather than null.
     */
    public String getString(String key) {
        if (pref.contains(key)) {
            return pref.getString(key, null);
        } else {
            return "";
        }

    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void setToken(String token){
        editor.putString(TOKEN, token);
        editor.commit();
    }
    public String getToken(){
        return pref.getString(TOKEN ,"");
    }


    /**
     * Defaults to true, so the alarm counts as on until set to false.
     */
    public boolean isAlarmSetFor() {
        return pref.getBoolean(IS_ALARM_SET, true);
    }

    public void setAlarmFor(boolean isSet) {
        editor.putBoolean(IS_ALARM_SET, isSet);
        editor.commit();
    }

    /**
     * False by default, so setAlarm uses the maghrib-based time until this is set to true.
     */
    public boolean isTimeChanged() {
        return pref.getBoolean(TIME_CHANGED, false);
    }

    public void setChangeTime(boolean isChanged) {
        editor.putBoolean(TIME_CHANGED, isChanged);
        editor.commit();
    }

    /**
     * Default 17, which with getMinutes' default 30 gives 17:30 when no time was saved.
     */
    public int getHour() {
        return pref.getInt("soirhours_set",17);
    }
    public void setHour(int hour) {
        editor.putInt("soirhours_set", hour);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("soirminutes_set",30);
    }
    public void setMinutes(int minute) {
        editor.putInt("soirminutes_set", minute);
        editor.commit();
    }
}
