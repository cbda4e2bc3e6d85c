/*
 * Robolectric tests of two hizb pickers: ListAhzab, a searchable RecyclerView of the 60 ahzab, and
 * ListSowar, whose buttons open a given hizb. Each test checks the class of the started intent and
 * its "StringName" extra.
 */
package comp.prayerofhonoringparents.Ahzab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import comp.prayerofhonoringparents.R;

@RunWith(RobolectricTestRunner.class)
public class ListAhzabTest {

    @Test
    public void listsTheSixtyAhzabSearchesAndOpensTheTappedOne() {
        ListAhzab activity = Robolectric.buildActivity(ListAhzab.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ahzab_list);
        assertEquals(60, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.ahzab_search)).setText("47");
        // A RecyclerView has no child views until it is measured and laid out; 480x800 is enough
        // room for the one filtered row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Searching "47" leaves only hizb 47, whose title has two spaces before the number.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = list.getChildAt(0).findViewById(R.id.product_title);
        assertEquals("الحزب  47", row.getText().toString());

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(H47.class.getName(), started.getComponent().getClassName());
        // A row from the hizb list passes no StringName extra.
        assertEquals(null, started.getStringExtra("StringName"));
    }

    @Test
    public void surahButtonsOpenTheirHizbWithTheirOwnName() {
        ListSowar activity = Robolectric.buildActivity(ListSowar.class).setup().get();

        // The almomtahana button opens H55 and alghachia opens H60, each passing its own string
        // resource as StringName.
        activity.findViewById(R.id.almomtahana).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(H55.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.mumtahanah), started.getStringExtra("StringName"));

        activity.findViewById(R.id.alghachia).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(H60.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.gasiyah), started.getStringExtra("StringName"));
    }
}
