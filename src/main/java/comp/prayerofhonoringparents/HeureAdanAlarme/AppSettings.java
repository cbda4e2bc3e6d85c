package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.content.Context;
import android.content.SharedPreferences;

import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;

// App-wide settings (singleton): the per-index alarm keys, and the city's time format and coordinates,
// which are read from CityPrefs.
public class AppSettings {

    private static AppSettings sInstance;

    // Shared preferences file name
    public static final String PREFS_NAME = "app_settings";

    Context mContext;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    CityPrefs cityPrefs;

    private AppSettings(Context context) {
        mContext = context;
        pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        cityPrefs = new CityPrefs(context);
    }

    public static synchronized AppSettings getInstance(Context context) {
        // A new application context (a new process) gets a new instance.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new AppSettings(context.getApplicationContext());
        }
        return sInstance;
    }

    // e.g. getKeyFor("is_fajr_alarm_set_for_%d", 0) -> "is_fajr_alarm_set_for_0"
    public String getKeyFor(String key, int index) {
        return String.format(key, index);
    }

    public void set(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    // PrayTime.TIME_24 (0) or PrayTime.TIME_12 (1), from the city's "24"/"12" setting; the same for every index.
    public int getTimeFormatFor(int index) {
        return "12".equals(cityPrefs.getTimeFormat()) ? PrayTime.TIME_12 : PrayTime.TIME_24;
    }

    public double getLatt() {
        return cityPrefs.getCityLat();
    }

    public double getLongt() {
        return cityPrefs.getCityLng();
    }

    public String getQiblaCity() {
        return cityPrefs.getCityName();
    }
}
