/*
 * Robolectric tests of the two city choosers: ChooseCity, and ChooseCity2, which returns to
 * ParametreApp. The list holds ten cities, led by London in Arabic, and can be searched by Arabic
 * name. A tap on ChooseCity stores the city's name, coordinates and country code in CityPrefs,
 * clears firsttime_open, starts MainActivity and finishes. ChooseCity2 is checked for the stored
 * name, the ParametreApp start and finishing.
 */
package comp.prayerofhonoringparents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;
import comp.prayerofhonoringparents.HeurePriereVilles.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {

    /**
     * Inflates the row through the adapter, so no layout is needed, and reads its label view.
     */
    private static String label(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.label)).getText().toString();
    }

    @Test
    public void listsTheCitiesOfGbJsonAndSearchesByArabicName() throws Exception {
        ChooseCity chooser = Robolectric.buildActivity(ChooseCity.class).setup().get();
        ListView list = chooser.findViewById(R.id.listview);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("لندن", label(list, 0));

        Toolbar toolbar = chooser.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search_bar).getActionView();
        search.setQuery("ليف", false);
        // The filter publishes its result through the main looper, so this allows up to 50 rounds
        // of 20 ms before failing.
        for (int i = 0; i < 50 && list.getAdapter().getCount() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("ليفربول", label(list, 0));

        // Submitting an exact Arabic name shows no toast, and the count of 0 also shows none came
        // earlier. The English name is not found and toasts "Not found".
        search.setQuery("ليفربول", true);
        assertEquals(0, ShadowToast.shownToastCount());
        search.setQuery("Liverpool", true);
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapStoresTheCityAndOpensTheMainScreen() {
        ChooseCity chooser = Robolectric.buildActivity(ChooseCity.class).setup().get();
        ListView list = chooser.findViewById(R.id.listview);
        // Clicks the row view itself rather than calling performItemClick; the assertions below
        // show that this click stores row 8, "كارديف".
        list.getAdapter().getView(8, null, list).performClick();

        CityPrefs prefs = new CityPrefs(chooser);
        assertEquals("كارديف", prefs.getCityName());
        assertEquals(51.4816, prefs.getCityLat(), 1e-4);
        assertEquals(-3.1791, prefs.getCityLng(), 1e-4);
        assertEquals("GB", prefs.getCountryIsoCode());
        // The default is true, so reading false means the chooser wrote the flag.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(chooser).getBoolean("firsttime_open", true));
        assertEquals(MainActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void fromTheSettingsATapStoresTheCityAndReturnsToThem() {
        ChooseCity2 chooser = Robolectric.buildActivity(ChooseCity2.class).setup().get();
        ListView list = chooser.findViewById(R.id.listview);
        // Row 6 is "غلاسكو", which the settings chooser stores before returning to ParametreApp.
        list.getAdapter().getView(6, null, list).performClick();

        assertEquals("غلاسكو", new CityPrefs(chooser).getCityName());
        assertEquals(ParametreApp.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chooser.isFinishing());
    }
}
