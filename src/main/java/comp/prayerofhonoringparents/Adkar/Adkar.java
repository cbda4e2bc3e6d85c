package comp.prayerofhonoringparents.Adkar;

/**
 * One entry of an adkar list: the dua text and its repetition label (for the leaving-home duas,
 * the hadith text instead).
 */
public class Adkar {

    private String douaa;
    private String times;

    public Adkar(String douaa, String times) {
        this.douaa = douaa;
        this.times = times;
    }

    public String getDouaa() {
        return douaa;
    }

    public String getTimes() {
        return times;
    }
}
