/*
 * Keeps app settings in one private SharedPreferences file named by PREFS_NAME, with typed getters
 * and setters for the next notification text, game and ad flags, sign-in state, user profile
 * fields and a city. The constructor opens the file and creates one Editor that every setter
 * shares. Each setter puts its value and calls commit, which writes synchronously, so the value is
 * on disk when the call returns. Getters read straight from the preferences and return a fixed
 * default for each key that has never been written.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

public class AdanPrefs {

    Context _context;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    /**
     * Created once in the constructor and reused by every setter; commit after each put flushes
     * only that one change.
     */
    SharedPreferences.Editor editor;

    public static final String PREFS_NAME = "prayer_time";
    public static final String PREFS_NEXT_NOTIFICATION = "next_notificatio";

    public static final String LAST_LEVEL_SCORE = "lastlevelscore";
    public static final String GAMESOUND = "gamesound";
    public static final String IDADSREMOVED = "isremoved";
    public static final String ISFROMGAMEOVER = "isFromGameOver";

    public static final String IS_SIGN_IN_EP = "is_sign_in_email_password";
    public static final String IS_SIGN_IN_GOOGLE = "is_sign_in_google";
    public static final String USER_NAME = "user_name";
    public static final String USER_EMAIL = "user_email";
    public static final String PHOTO_URL = "photo_url";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String USER_VILLE = "azan_ville";
    public static final String PHOTO_LOCAL_AVTAR = "photo_local_avtar";

    public AdanPrefs(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        // The editor must exist before any setter runs, so it is created here together with the
        // preferences handle.
        editor = pref.edit();
    }


    public void setNextNoti(String notification) {
        editor.putString(PREFS_NEXT_NOTIFICATION, notification);
        editor.commit();
    }

    public String getNextNoti() {
        // Returns an empty string until setNextNoti has stored a value.
        return pref.getString(PREFS_NEXT_NOTIFICATION, "");
    }



    /**
     * Generic read for any key: it returns "" when the key is absent and the stored string
     * otherwise. A key written with another type makes SharedPreferences throw ClassCastException.
     */
    public String getString(String pRef) {
        String keyString = "";
        if (pref.contains(pRef))
            keyString = pref.getString(pRef, null);
        return keyString;
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * Generic read for int keys, returning 0 when the key is absent.
     */
    public int getInt(String pRef) {
        int keyInt = 0;
        if (pref.contains(pRef))
            keyInt = pref.getInt(pRef, 0);
        return keyInt;
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setLastLevelScore(long value) {
        editor.putLong(LAST_LEVEL_SCORE, value);
        editor.commit();
    }

    public long getLastLevelScore() {
        return pref.getLong(LAST_LEVEL_SCORE, 0);
    }

    public void setGamesound(boolean value) {
        editor.putBoolean(GAMESOUND, value);
        editor.commit();
    }

    public boolean isGamesound() {
        // Defaults to true, so sound counts as on until it is switched off.
        return pref.getBoolean(GAMESOUND, true);
    }

    public void setAdsRemove(boolean value) {
        editor.putBoolean(IDADSREMOVED, value);
        editor.commit();
    }

    public boolean isAdsRemove() {
        // Defaults to true when the flag has never been written.
        return pref.getBoolean(IDADSREMOVED, true);
    }

    public void setFromGameOver(boolean value) {
        editor.putBoolean(ISFROMGAMEOVER, value);
        editor.commit();
    }

    public boolean isFromGameOver() {
        // Defaults to false when the flag has never been written.
        return pref.getBoolean(ISFROMGAMEOVER, false);
    }


    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {
        return pref.getString(TOKEN, "");
    }

    public void setUID(String value) {
        editor.putString(USER_ID, value);
        editor.commit();
    }

    public void setName(String value) {
        editor.putString(USER_NAME, value);
        editor.commit();
    }

    public void setVille(String value) {
        editor.putString(USER_VILLE, value);
        editor.commit();
    }

    public void setPhotoUrl(String value) {
        editor.putString(PHOTO_URL, value);
        editor.commit();
    }


    public void setEmail(String value) {
        editor.putString(USER_EMAIL, value);
        editor.commit();
    }

    public void setPhotoLocalvatar(Drawable value) {
        // Only the text of String.valueOf(value) is stored, which is the drawable's toString or
        // "null", so getPhotoLocalvatar returns that text and not an image.
        editor.putString(PHOTO_LOCAL_AVTAR, String.valueOf(value));
        editor.commit();
    }

    public String getPhotoLocalvatar() {
        return pref.getString(PHOTO_LOCAL_AVTAR, "");
    }


    public String getVille() {
        return pref.getString(USER_VILLE, "");
    }

    public String getName() {
        return pref.getString(USER_NAME, "");
    }

    public String getPhotoUrl() {
        return pref.getString(PHOTO_URL, "");
    }

    public String getEmail() {
        return pref.getString(USER_EMAIL, "");
    }

    public String getUID() {
        return pref.getString(USER_ID, "");
    }


    public void setSignINGoogle(boolean value) {
        editor.putBoolean(IS_SIGN_IN_GOOGLE, value);
        editor.commit();
    }

    public boolean getSignINGoogle() {
        // Both sign-in flags default to false, so a fresh install reads as signed out.
        return pref.getBoolean(IS_SIGN_IN_GOOGLE, false);
    }

    public void setSignInEmailPassword(boolean value) {
        editor.putBoolean(IS_SIGN_IN_EP, value);
        editor.commit();
    }

    public boolean getSignInEmailPassworde() {
        return pref.getBoolean(IS_SIGN_IN_EP, false);
    }


}
