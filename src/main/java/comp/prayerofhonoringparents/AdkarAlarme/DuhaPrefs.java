/*
 * Wraps the private SharedPreferences file "duha", holding the reminder's on/off flag and its hour
 * and minute. With nothing stored, the time reads as 11:10. It also holds generic string, token
 * and name entries. Every setter writes through one editor created in the constructor and commits
 * synchronously before returning.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class DuhaPrefs {

    public static final String PREFS_NAME = "duha";

    /**
     * Checked by the receiver on every firing; false, the default, stops both notification and
     * rescheduling.
     */
    public static final String IS_ALARM_SET = "is_alarm_set_for_duha";
    public static final String USER_ID = "user_id";
    public static final String TOKEN ="token";
    public static final String USER_NAME ="user_name";

    //duha
    public static final String EXTRA_PRAYER_NAME = "appname_layl";
    public static final String EXTRA_TEXT_BODY = "textbody_layl";
    /**
     * Request code shared by setAlarm and cancelAlarm, so the cancel targets the alarm that was
     * set.
     */
    public static final int ALARM_ID = 1012;

    // Shared Preferences
    SharedPreferences pref;
    /**
     * A single editor is reused by all setters. commit() writes immediately and its success result
     * is ignored.
     */
    SharedPreferences.Editor editor;
    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    public DuhaPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }
    /**
     * Distinguishes an absent key, which returns "", from a stored value, which is returned as is.
     */
    public String getString(String key){
        if (pref.contains(key)) {
            return pref.getString(key, null);
        }
        return "";
    }
    public void setString(String key,String value){

        editor.putString(key,value);
        // commit changes
        editor.commit();
    }
    // save token
    public void setToken(String token) {
        editor.putString(TOKEN, token);
        // commit changes
        editor.commit();
    }

    //getToken
    public String getToken(){
        return pref.getString(TOKEN, "");
    }
    //for taking the userName
    public  void setName(String name){
        editor.putString(DuhaPrefs.USER_NAME,name);
        // commit changes
        editor.commit();
    }
    public String getName(){
        return pref.getString(USER_NAME, "");
    }

    public boolean isAlarmSetFor() {
        return pref.getBoolean(IS_ALARM_SET, false);
    }

    public void setAlarmFor(boolean alarmSet) {
        editor.putBoolean(IS_ALARM_SET, alarmSet);
        editor.commit();
    }

    /**
     * Used by setAlarm as Calendar.HOUR_OF_DAY, so values are expected to be 0–23.
     */
    public int getHour() {
        return pref.getInt("duhahours_set",11);
    }

    /**
     * No range check happens here. Calendar is lenient by default, so an out-of-range hour rolls
     * the time into another day.
     */
    public void setHour(int hour) {
        editor.putInt("duhahours_set", hour);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("duhaminutes_set", 10);
    }

    public void setMinutes(int minutes) {
        editor.putInt("duhaminutes_set", minutes);
        editor.commit();
    }

}
