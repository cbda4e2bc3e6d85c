/*
 * A mutable holder, one per surah, filled through setters when a surah is tapped. The service
 * reads only the surah name and reciter name for the notification and the audio path for the
 * player. The other fields have setters but no getters here.
 */
package comp.prayerofhonoringparents.ListenQuranMP3.model;

/**
 * One surah to play: the surah's fields, the reciter's fields and the audio path.
 */
public class AudioClass {

    private int verseId;
    private String verseName;
    private int ayahCount;
    private int placeId;
    private int reciterId;
    private String image;
    private String reciterName;
    /**
     * The full path handed to MediaPlayer.setDataSource: reciter base path plus the three-digit
     * file name.
     */
    private String audioPath;

    public void setVerseId(int verseId) {
        this.verseId = verseId;
    }

    public String getVerseName() {
        return verseName;
    }

    public void setVerseName(String verseName) {
        this.verseName = verseName;
    }

    public void setAyahCount(int ayahCount) {
        this.ayahCount = ayahCount;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setReciterId(int reciterId) {
        this.reciterId = reciterId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getReciterName() {
        return reciterName;
    }

    public void setReciterName(String reciterName) {
        this.reciterName = reciterName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }
}
