package comp.prayerofhonoringparents.Adkar;

import comp.prayerofhonoringparents.R;

/**
 * The waking adkar, opened from MoreMenu and by its reminder (notification 35).
 */
public class AdkarIstiykad extends AdkarListActivity {

    public AdkarIstiykad() {
        super(R.string.menu_istiykad, R.array.adkar_istiykad, R.array.adkar_istiykad_times, 35);
    }
}
