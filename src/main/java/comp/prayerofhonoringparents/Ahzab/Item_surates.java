package comp.prayerofhonoringparents.Ahzab;

/**
 * One row of the surah list of AdapterSurate: the surah's name.
 */
public class Item_surates {
    private String name;

    public Item_surates(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
