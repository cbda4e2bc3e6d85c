package comp.sahaab.hijri.caldroid;

import android.content.Context;
import android.content.SharedPreferences;

// SharedPreferences for the Hijri calendar settings
public class PrefsCalendar {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    public static final String PREFS_NAME = "calendar";

    // the key strings
    public static final String HIJRI_DATE_M = "hijri_date_m";
    public static final String CALENDAR_TYPE = "calendar_type";

    // Constructor
    public PrefsCalendar(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    // set,get the user's Hijri day offset, -3..3
    public void setHijriDateM(int hijriDateM) {
        editor.putInt(HIJRI_DATE_M, hijriDateM);
        editor.commit();
    }
    public int getHijriDateM() {
        // 0 when unset, which means no correction.
        int ret = pref.getInt(HIJRI_DATE_M, 0);
        return ret;
    }

    // get the calendar type shown by the calendar screen
    public String getCalendarType() {
        // Nothing writes this key, so it is always "miladi" (the Gregorian month). "hijri" would
        // make CalendrierHiActivity.initDataArg use its fixed February 2021 range.
        String ret = pref.getString(CALENDAR_TYPE, "miladi");
        return ret;
    }
}
