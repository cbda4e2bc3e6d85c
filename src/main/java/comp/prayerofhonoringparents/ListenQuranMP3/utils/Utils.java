package comp.prayerofhonoringparents.ListenQuranMP3.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class Utils {

    /**
     * Puts the given language on the app's resources, so the strings of that language show.
     */
    public static void updateLocal(Context context, String local, String lang_id) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(local));
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * The file name of a surah's recitation, as the reciters' servers name them: 001.mp3 .. 114.mp3.
     */
    public static String getAudioMp3Name(int verseId) {
        return String.format(Locale.ENGLISH, "%03d.mp3", verseId);
    }
}
