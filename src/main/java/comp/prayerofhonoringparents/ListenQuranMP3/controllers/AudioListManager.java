package comp.prayerofhonoringparents.ListenQuranMP3.controllers;

import comp.prayerofhonoringparents.ListenQuranMP3.model.Reciters;

/**
 * Holds the reciter chosen for listening. A default reciter is selected from the start, so
 * getSelectedReciter never returns null; the player screen replaces it with the reciters of the
 * resources, whose folders lie under the "audio_base_path" setting.
 */
public class AudioListManager {

    private static AudioListManager instance;

    private Reciters selectedReciter = new Reciters(1, "مشاري راشد العفاسي", "", "afs/");

    public static AudioListManager getInstance() {
        if (instance == null) {
            instance = new AudioListManager();
        }
        return instance;
    }

    public Reciters getSelectedReciter() {
        return selectedReciter;
    }

    public void setSelectedReciter(Reciters reciter) {
        selectedReciter = reciter;
    }
}
