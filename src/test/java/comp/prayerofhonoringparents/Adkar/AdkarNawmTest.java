/*
 * Builds the AdkarNawm screen under Robolectric with the keyguard locked and reads each adapter
 * row as a dua text and a count text through AdkarRows. It then checks the title, the sixteen
 * rows, two sample texts and the count string of every row.
 */
package comp.prayerofhonoringparents.Adkar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import comp.prayerofhonoringparents.R;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdkarNawmTest {

    @Before
    public void setUp() {
        // Runs before each test so that the screen is created with the device locked, as the
        // reminders show it.
        AdkarRows.lockScreen();
    }

    @Test
    public void showsTheSixteenSleepAdkarWithTheirCounts() {
        AdkarNawm activity = Robolectric.buildActivity(AdkarNawm.class).setup().get();
        Context c = activity;

        assertEquals(c.getString(R.string.menu_nawm), ((TextView) activity.findViewById(R.id.tt)).getText().toString());
        List<String[]> rows = AdkarRows.of(activity);
        assertEquals(16, rows.size());
        // the failed MAX ad load leaves the list as it was: row 3 is adkarnawm3
        assertEquals(c.getString(R.string.adkarnawm3), rows.get(2)[0]);
        // Position 11 holds adkarnawm13, so by this row the string numbering runs one ahead of the
        // position, unlike at row 3.
        assertEquals(c.getString(R.string.adkarnawm13), rows.get(11)[0]);
        // One count per row, in row order; the sixteen entries match the row count checked above.
        int[] counts = {R.string.time1, R.string.time1, R.string.time3, R.string.time3, R.string.time3,
                R.string.time33, R.string.time33, R.string.time34, R.string.time3, R.string.time3,
                R.string.time3, R.string.time3, R.string.time3, R.string.time1, R.string.time1, R.string.time1};
        for (int i = 0; i < counts.length; i++) {
            assertEquals("row " + i, c.getString(counts[i]), rows.get(i)[1]);
        }
    }
}
