/*
 * Wraps one SharedPreferences file, "adan_settings", with a getter for each adhan option and a
 * setter for most of them. Every setter writes through one of two helpers that commit at once.
 * Every getter reads straight from the file with a fixed default: false for flags and "" for the
 * ringtone. State lives only in the file, so separate instances opened on the same context see
 * each other's committed values.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.content.Context;
import android.content.SharedPreferences;

// SharedPreferences for the adhan settings: the prayers with an adhan, the Friday adhan, the mutes,
// the ascending volume, the before/after adhan reminders and the chosen notification ringtone
public class AppSetting2 {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    public static final String PREFS_NAME = "adan_settings";

    // the key strings
    public static final String FAJR_SET = "fajr_set";
    /**
     * Each constant is the stored key; renaming a string leaves the old value under the old key,
     * and the getter falls back to its default.
     */
    public static final String DUHR_SET = "duhr_set";
    public static final String ASR_SET = "asr_set";
    public static final String MAGHRIB_SET = "maghrib_set";
    public static final String AISH_SET = "aish_set";
    public static final String FRIDAY_ADAN = "friday_adan";
    public static final String ADAN_FAJR_MUTE = "adan_fajr_mute";
    public static final String ADAN_DHUR_MUTE = "adan_dhur_mute";
    public static final String ADAN_ASR_MUTE = "adan_asr_mute";
    public static final String ADAN_MAGHREB_MUTE = "adan_maghreb_mute";
    public static final String ADAN_ISHA_MUTE = "adan_isha_mute";
    public static final String ADAN_FRIDAY_MUTE = "adan_friday_mute";
    public static final String ADAN_MUTE = "adan_mute";
    public static final String SILENT_TIME = "silent_time";
    public static final String ASCENDING_ADAN = "ascending_adan";
    public static final String FIVE_MIN = "five_min";
    public static final String TEN_MIN = "ten_min";
    public static final String FIFTY_MIN = "fifty_min";
    public static final String FIVE_MIN_P = "five_min_p";
    public static final String TEN_MIN_P = "ten_min_p";
    public static final String FIFTY_MIN_P = "fifty_min_p";
    public static final String RINGTONE_SELECT_NAME = "ringtone_select_name";
    public static final String RINGTONE_SELECT_URI = "ringtone_select_uri";

    // Constructor
    public AppSetting2(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        // One editor is made here and reused by every setter for the life of this object.
        editor = pref.edit();
    }

    /**
     * commit writes synchronously before returning, so a value set here is on disk when the setter
     * ends; a call from the main thread blocks it for that write.
     */
    private void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    private void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    // set,get the prayers with an adhan
    public void setFajrFor(boolean isSet) { putBoolean(FAJR_SET, isSet); }
    /**
     * With false as the default, a fresh install has no adhan for any prayer until the user turns
     * it on.
     */
    public boolean isFajrSetFor() { return pref.getBoolean(FAJR_SET, false); }

    public void setDuhrFor(boolean isSet) { putBoolean(DUHR_SET, isSet); }
    public boolean isDuhrSetFor() { return pref.getBoolean(DUHR_SET, false); }

    public void setAsrFor(boolean isSet) { putBoolean(ASR_SET, isSet); }
    public boolean isAsrSetFor() { return pref.getBoolean(ASR_SET, false); }

    public void setMaghribFor(boolean isSet) { putBoolean(MAGHRIB_SET, isSet); }
    public boolean isMaghribSetFor() { return pref.getBoolean(MAGHRIB_SET, false); }

    public void setAishFor(boolean isSet) { putBoolean(AISH_SET, isSet); }
    public boolean isAishSetFor() { return pref.getBoolean(AISH_SET, false); }

    // set,get the Friday adhan
    public void setFridayAdan(boolean isSet) { putBoolean(FRIDAY_ADAN, isSet); }
    public boolean isFridayAdan() { return pref.getBoolean(FRIDAY_ADAN, false); }

    // get the per-prayer mutes (read by the adhan service)
    public boolean isAdanFajrMute() { return pref.getBoolean(ADAN_FAJR_MUTE, false); }
    public boolean isAdanDhurMute() { return pref.getBoolean(ADAN_DHUR_MUTE, false); }
    public boolean isAdanAsrMute() { return pref.getBoolean(ADAN_ASR_MUTE, false); }
    public boolean isAdanMaghrebMute() { return pref.getBoolean(ADAN_MAGHREB_MUTE, false); }
    public boolean isAdanIshaMute() { return pref.getBoolean(ADAN_ISHA_MUTE, false); }

    public void setAdanFridayMute(boolean isMute) { putBoolean(ADAN_FRIDAY_MUTE, isMute); }
    public boolean isAdanFridayMute() { return pref.getBoolean(ADAN_FRIDAY_MUTE, false); }

    // set,get the mute of the adhan playing now (notification action)
    public void setAdanMute(boolean isMute) { putBoolean(ADAN_MUTE, isMute); }
    /**
     * Kept under its own key, separate from the per-prayer mutes above.
     */
    public boolean isAdanMute() { return pref.getBoolean(ADAN_MUTE, false); }

    public boolean isSilentTime() { return pref.getBoolean(SILENT_TIME, false); }

    // set,get the ascending volume
    public void setAscendingAdan(boolean isSet) { putBoolean(ASCENDING_ADAN, isSet); }
    public boolean isAscendingAdan() { return pref.getBoolean(ASCENDING_ADAN, false); }

    // set,get the reminders before the adhan
    public void setFiveMin(boolean isSet) { putBoolean(FIVE_MIN, isSet); }
    /**
     * Before-adhan reminders; each flag is independent, so several can be on at once.
     */
    public boolean isFiveMin() { return pref.getBoolean(FIVE_MIN, false); }

    public void setTenMin(boolean isSet) { putBoolean(TEN_MIN, isSet); }
    public boolean isTenMin() { return pref.getBoolean(TEN_MIN, false); }

    public void setFiftyMin(boolean isSet) { putBoolean(FIFTY_MIN, isSet); }
    public boolean isFiftyMin() { return pref.getBoolean(FIFTY_MIN, false); }

    // set,get the reminders after the adhan
    public void setFiveMinP(boolean isSet) { putBoolean(FIVE_MIN_P, isSet); }
    /**
     * The keys ending in P hold the after-adhan versions of the same three reminders.
     */
    public boolean isFiveMinP() { return pref.getBoolean(FIVE_MIN_P, false); }

    public void setTenMinP(boolean isSet) { putBoolean(TEN_MIN_P, isSet); }
    public boolean isTenMinP() { return pref.getBoolean(TEN_MIN_P, false); }

    public void setFiftyMinP(boolean isSet) { putBoolean(FIFTY_MIN_P, isSet); }
    public boolean isFiftyMinP() { return pref.getBoolean(FIFTY_MIN_P, false); }

    // set,get the chosen notification ringtone ("" when none)
    public void setRingtoneSelectName(String name) { putString(RINGTONE_SELECT_NAME, name); }
    /**
     * Name and URI live under separate keys, each written by its own commit, so changing the
     * ringtone takes both setters.
     */
    public String getRingtoneSelectName() { return pref.getString(RINGTONE_SELECT_NAME, ""); }

    public void setRingtoneSelectUri(String uri) { putString(RINGTONE_SELECT_URI, uri); }
    /**
     * The URI is kept as text; turning it back into a Uri is left to the caller.
     */
    public String getRingtoneSelectUri() { return pref.getString(RINGTONE_SELECT_URI, ""); }
}
