/*
 * An immutable reciter record. The player screen compares ids to restore the selection, so ids
 * must be unique.
 */
package comp.prayerofhonoringparents.ListenQuranMP3.model;

/**
 * A reciter: the audio of surah n is getAudioBasePath() + Utils.getAudioMp3Name(n).
 */
public class Reciters {

    private int id;
    private String name;
    private String image;
    /**
     * Must end where a file name can follow directly, since the two are joined with no separator.
     */
    private String audioBasePath;

    public Reciters(int id, String name, String image, String audioBasePath) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.audioBasePath = audioBasePath;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAudioBasePath() {
        return audioBasePath;
    }
}
