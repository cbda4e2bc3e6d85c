package comp.prayerofhonoringparents.Adkar;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Adapter of the leaving-home duas (AdkarOutHome): the same rows as NawmAdapterMax, each dua with
 * its hadith in the second line.
 */
public class HomeoutAdapter extends NawmAdapterMax {

    public HomeoutAdapter(FragmentActivity activity, List<Object> adItems) {
        super(activity, adItems);
    }
}
