/*
 * Robolectric tests of VersesActivity, a filterable ListView of the 114 surahs. Each row opens the
 * Hn screen where that surah begins and passes the surah's name as "StringName". The second test
 * checks every row against HizbActivity.HIZB_START, whose entries it reads as a first surah and
 * verse per hizb.
 */
package comp.prayerofhonoringparents.Ahzab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import comp.prayerofhonoringparents.ListenQuranMP3.model.Verses;
import comp.prayerofhonoringparents.R;

@RunWith(RobolectricTestRunner.class)
public class VersesActivityTest {

    /**
     * Builds the row view through the adapter and clicks that, since the ListView is never laid
     * out. It returns the started intent, or null if nothing was started.
     */
    private static Intent tap(VersesActivity activity, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheSurahsFiltersAndOpensTheHizbOfTheTappedOne() throws Exception {
        VersesActivity activity = Robolectric.buildActivity(VersesActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_verses);
        assertEquals(114, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.verses_Search)).setText("الكافرون");
        // the filter runs on its own thread and publishes on the main looper
        for (int i = 0; i < 200 && list.getAdapter().getCount() != 1; i++) {
            // This allows up to 200 rounds of 10 ms, about two seconds, before the count assertion
            // fails.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());

        Intent started = tap(activity, list, 0);
        assertEquals(H60.class.getName(), started.getComponent().getClassName());
        assertEquals("الكافرون", started.getStringExtra("StringName"));
    }

    @Test
    public void everySurahOpensTheHizbWhereItBeginsWithItsName() {
        VersesActivity activity = Robolectric.buildActivity(VersesActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_verses);
        ListAdapter adapter = list.getAdapter();
        for (int surah = 1; surah <= 114; surah++) {
            Intent started = tap(activity, list, surah - 1);
            // The short class name ends in ".Hn", and stripping everything up to ".H" leaves n;
            // for example ".Ahzab.H60" gives 60.
            int hizb = Integer.parseInt(started.getComponent().getShortClassName().replaceAll(".*\\.H", ""));
            int[] start = HizbActivity.HIZB_START[hizb - 1];
            // The hizb must start before this surah or exactly at its verse 1.
            assertTrue("surah " + surah, start[0] < surah || (start[0] == surah && start[1] == 1));
            // For hizb 60 there is no next entry, so {115, 1} stands past the last surah.
            int[] next = hizb < 60 ? HizbActivity.HIZB_START[hizb] : new int[]{115, 1};
            // The next hizb must start after this surah or inside it past verse 1. For surah 2 in
            // hizb 1, the next start is H2's 2:75, where 75 > 1 holds.
            assertTrue("surah " + surah, next[0] > surah || (next[0] == surah && next[1] > 1));
            assertEquals(((Verses) adapter.getItem(surah - 1)).getName(), started.getStringExtra("StringName"));
            // one tap starts one screen
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
