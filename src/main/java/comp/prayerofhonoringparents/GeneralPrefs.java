package comp.prayerofhonoringparents;

import android.content.Context;
import android.content.SharedPreferences;

// SharedPreferences for the general settings: reminder vibration/sound and the summer hour
public class GeneralPrefs {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    public static final String PREFS_NAME = "general";

    // the key strings
    public static final String VIBRATOR_SOUND = "vibrator_sound";
    public static final String JUST_SOUND = "just_sound";
    public static final String JUST_VIBRATOR = "just_vibrator";
    public static final String SUMMER_HOUR_TIME = "summer_hour_time";

    // Constructor
    public GeneralPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * The three reminder modes. ParametreApp sets exactly one of them to true. Until then
     * vibrate + sound is on, so reminders are heard and felt from the start.
     */
    public void setVibratorSound(boolean vibratorSound) {
        editor.putBoolean(VIBRATOR_SOUND, vibratorSound);
        editor.commit();
    }
    public boolean isVibratorSound() {
        boolean ret = pref.getBoolean(VIBRATOR_SOUND, true);
        return ret;
    }

    public void setJustSound(boolean justSound) {
        editor.putBoolean(JUST_SOUND, justSound);
        editor.commit();
    }
    public boolean isJustSound() {
        boolean ret = pref.getBoolean(JUST_SOUND, false);
        return ret;
    }

    // The spelling "Vibror" is what ParametreApp calls.
    public void setJustVibror(boolean justVibrator) {
        editor.putBoolean(JUST_VIBRATOR, justVibrator);
        editor.commit();
    }
    public boolean isJustVibrator() {
        boolean ret = pref.getBoolean(JUST_VIBRATOR, false);
        return ret;
    }

    // set,get the summer hour, in hours (+1, 0 or -1) added to the prayer times
    public void setSummerHourTime(int summerHourTime) {
        editor.putInt(SUMMER_HOUR_TIME, summerHourTime);
        editor.commit();
    }
    public int getSummerHourTime() {
        // 0 when unset, which means no shift.
        int ret = pref.getInt(SUMMER_HOUR_TIME, 0);
        return ret;
    }
}
