/*
 * Keeps the night remembrance alarm settings in a private preferences file named layl. It stores
 * whether the alarm is on, whether the user picked a time, and that hour and minute, plus free
 * string, token and name values. Every setter commits through the single editor created in the
 * constructor.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.Context;
import android.content.SharedPreferences;

public class LaylPrefs {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    public static final String PREFS_NAME = "layl";

    // All Shared Preferences Keys
    public static final String USER_NAME = "user_name";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public  static final int ALARM_ID = 1012;
    public   static final String EXTRA_PRAYER_NAME =    "appname_layl";
    public static final String EXTRA_TEXT_BODY =    "textbody_layl";
    public static final String IS_ALARM_SET = "is_alarm_set_for_layl";
    public static final String TIME_CHANGED="time_changed_layl";
    // Constructor
    public LaylPrefs(Context context) {

        this._context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Get stored session data
     */

    public String getString(String key) {
        // An absent key returns an empty string instead of null, so callers can use the result
        // without a null check.
        if (pref.contains(key))
            return pref.getString(key, null);
        else return "";
    }

    public void setString(String key, String value){
        editor.putString(key, value);
        // commit writes to disk before returning, so a read right after a set sees the new value.
        editor.commit();
    }

    public void setToken(String token){
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken(){
        return pref.getString(TOKEN, "");
    }
    public void setName(String name){
        editor.putString(USER_NAME, name);
        editor.commit();
    }
    public String getName(){
        return pref.getString(USER_NAME, "");
    }



    public boolean isAlarmSetFor(){
        return  pref.getBoolean(IS_ALARM_SET, false);
    }


    public void setAlarmFor(boolean isSet){
        // The flag is committed at once, so a receiver reading isAlarmSetFor right after sees the
        // change.
        editor.putBoolean(IS_ALARM_SET, isSet);
        editor.commit();

    }

    public boolean isTimeChanged(){
        return  pref.getBoolean(TIME_CHANGED, false);
    }

    public void setChangeTime(boolean isChange){
        editor.putBoolean(TIME_CHANGED, isChange);
        editor.commit();
    }
    public int getHour() {
        // With nothing saved, the alarm time defaults to 03:10 (hour 3, minute 10).
        return pref.getInt("laylhours_set", 3);
    }
    public  void setHour(int hour){
        editor.putInt("laylhours_set",hour);
        editor.commit();
    }
    public int getMinutes() {
        return pref.getInt("laylminutes_set", 10);
    }
    public  void setMinutes(int min){
        editor.putInt("laylminutes_set",min);
        editor.commit();
    }
}
