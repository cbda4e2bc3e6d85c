package comp.prayerofhonoringparents.Adkar;

import comp.prayerofhonoringparents.R;

/**
 * The Duha prayer screen, opened by its reminder (notification 20).
 */
public class SalatDuha extends AdkarListActivity {

    public SalatDuha() {
        super(R.string.menu_duha, R.array.adkar_duha, R.array.adkar_duha_times, 20);
    }
}
