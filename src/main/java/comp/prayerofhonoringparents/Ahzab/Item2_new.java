package comp.prayerofhonoringparents.Ahzab;

/**
 * One row of the hizb list: its label "الحزب  N".
 */
public class Item2_new {
    private String name;

    public Item2_new(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
