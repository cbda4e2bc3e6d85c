package comp.prayerofhonoringparents.Adkar;

import comp.prayerofhonoringparents.R;

/**
 * The morning adkar, opened from MoreMenu and by its reminder (notification 20).
 */
public class AdkarSabah extends AdkarListActivity {

    public AdkarSabah() {
        super(R.string.menu_sunrise, R.array.adkar_sabah, R.array.adkar_sabah_times, 20);
    }
}
