/*
 * Builds AdkarTabsActivity with the keyguard locked and checks that its container opens on the
 * AdkarOutHome fragment. That fragment's list must show two rows, each pairing a dua with its
 * hadith.
 */
package comp.prayerofhonoringparents.Adkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import comp.prayerofhonoringparents.R;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdkarTabsActivityTest {

    @Before
    public void setUp() {
        AdkarRows.lockScreen();
    }

    @Test
    public void showsTheLeavingHomeDuasWithTheirHadith() {
        AdkarTabsActivity activity = Robolectric.buildActivity(AdkarTabsActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.adkar_tabs_container) instanceof AdkarOutHome);
        // AdkarRows looks the list up through the activity; this finds the fragment's RecyclerView
        // because setup() has attached the fragment's view. Here the second column holds the
        // hadith, read from the same view that holds counts on other screens.
        List<String[]> rows = AdkarRows.of(activity);
        assertEquals(2, rows.size());
        assertEquals(activity.getString(R.string.adkarhomeout1), rows.get(0)[0]);
        assertEquals(activity.getString(R.string.adkarhomeout1_hadith1), rows.get(0)[1]);
        assertEquals(activity.getString(R.string.adkarhomeout2), rows.get(1)[0]);
        assertEquals(activity.getString(R.string.adkarhomeout2_hadith2), rows.get(1)[1]);
    }
}
