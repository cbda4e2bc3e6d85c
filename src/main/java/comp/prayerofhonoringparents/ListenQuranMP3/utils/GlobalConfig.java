package comp.prayerofhonoringparents.ListenQuranMP3.utils;

/**
 * App-wide language settings and the chapter table. The screens and services load local and
 * lang_id from SharedPreferencesManager with these values as defaults, so they are never null.
 */
public class GlobalConfig {

    public static String local = "ar";
    public static String lang_id = "ar";

    private static MyDbHelper myDbHelper;

    public static MyDbHelper GetmyDbHelper() {
        if (myDbHelper == null) {
            myDbHelper = new MyDbHelper();
        }
        return myDbHelper;
    }
}
