package comp.prayerofhonoringparents.Adkar;

import comp.prayerofhonoringparents.R;

/**
 * The night-prayer screen, opened by its reminder (notification 20).
 */
public class KyamLaylActivity extends AdkarListActivity {

    public KyamLaylActivity() {
        super(R.string.menu_layl, R.array.adkar_layl, R.array.adkar_layl_times, 20);
    }
}
