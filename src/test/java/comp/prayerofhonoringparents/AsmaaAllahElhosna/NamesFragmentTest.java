/*
 * Checks that the NamesFragment screen lists 99 names in names_list, with "الله" first and
 * "الصبور" last.
 */
package comp.prayerofhonoringparents.AsmaaAllahElhosna;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import comp.prayerofhonoringparents.R;

@RunWith(RobolectricTestRunner.class)
public class NamesFragmentTest {

    @Test
    public void listsTheNinetyNineNames() {
        NamesFragment activity = Robolectric.buildActivity(NamesFragment.class).setup().get();
        ListView list = activity.findViewById(R.id.names_list);

        assertEquals(99, list.getAdapter().getCount());
        assertEquals("الله", list.getAdapter().getItem(0));
        assertEquals("الصبور", list.getAdapter().getItem(98));
    }
}
