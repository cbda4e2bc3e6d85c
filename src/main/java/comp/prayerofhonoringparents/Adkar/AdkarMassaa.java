package comp.prayerofhonoringparents.Adkar;

import comp.prayerofhonoringparents.R;

/**
 * The evening adkar, opened from MoreMenu and by its reminder (notification 2).
 */
public class AdkarMassaa extends AdkarListActivity {

    public AdkarMassaa() {
        super(R.string.dikr_soir, R.array.adkar_massaa, R.array.adkar_massaa_times, 2);
    }
}
