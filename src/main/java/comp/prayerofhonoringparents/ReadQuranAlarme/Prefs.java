package comp.prayerofhonoringparents.ReadQuranAlarme;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Quran reading alarm settings, stored in the SharedPreferences file "quran".
 */
public class Prefs {

    public static final String PREFS_NAME = "quran";

    public static final String IS_ALARM_SET = "is_alarm_set_for_quran";

    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    Context _context;
    SharedPreferences.Editor editor;

    public Prefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }

    public boolean isAlarmSetFor() {
        // Off until the user turns it on in SetQuranNotification.
        return pref.getBoolean(IS_ALARM_SET, false);
    }

    public void setAlarmFor(boolean value) {

        editor.putBoolean(IS_ALARM_SET, value);
        editor.commit();
    }

    public int getHour() {
        // Default reading time is 20:30 when nothing has been saved.
        return pref.getInt("quranhours_set", 20);
    }

    public void setHour(int value) {
        editor.putInt("quranhours_set", value);
        editor.commit();
    }

    public int getMinutes() {
        return pref.getInt("quranminutes_set", 30);
    }

    public void setMinutes(int value) {
        editor.putInt("quranminutes_set", value);
        editor.commit();
    }

}
