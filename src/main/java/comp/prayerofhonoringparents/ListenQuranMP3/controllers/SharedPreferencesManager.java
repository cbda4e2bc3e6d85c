/*
 * A thin reader over the default shared preferences. getInstance builds a new wrapper on each
 * call, so no instance is shared. _local and _lang_id are the key names of the language settings.
 */
package comp.prayerofhonoringparents.ListenQuranMP3.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Reads the player's settings from the default shared preferences.
 */
public class SharedPreferencesManager {

    public static final String _local = "local";
    public static final String _lang_id = "lang_id";

    private final SharedPreferences sharedPreferences;

    private SharedPreferencesManager(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferencesManager getInstance(Context context) {
        return new SharedPreferencesManager(context);
    }

    /**
     * Returns defaultValue when the key has never been stored.
     */
    public String GetStringPreferences(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }
}
