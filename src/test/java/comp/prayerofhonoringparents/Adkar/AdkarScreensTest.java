/*
 * Checks five adkar screens from one table. Each screen is built with the keyguard locked, its
 * title must match, and its list must show, row by row, the texts and counts of two parallel
 * string arrays. A second test posts two notifications and checks that backing out of
 * AdkarIstiykad finishes it and removes only notification 35.
 */
package comp.prayerofhonoringparents.Adkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import comp.prayerofhonoringparents.R;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdkarScreensTest {

    @Before
    public void setUp() {
        AdkarRows.lockScreen();
    }

    // screen, title, texts, counts
    private static final Object[][] SCREENS = {
            {AdkarSabah.class, R.string.menu_sunrise, R.array.adkar_sabah, R.array.adkar_sabah_times},
            {AdkarMassaa.class, R.string.dikr_soir, R.array.adkar_massaa, R.array.adkar_massaa_times},
            {AdkarIstiykad.class, R.string.menu_istiykad, R.array.adkar_istiykad, R.array.adkar_istiykad_times},
            {SalatDuha.class, R.string.menu_duha, R.array.adkar_duha, R.array.adkar_duha_times},
            {KyamLaylActivity.class, R.string.menu_layl, R.array.adkar_layl, R.array.adkar_layl_times},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void eachScreenListsItsAdkarWithCounts() {
        for (Object[] s : SCREENS) {
            // The table holds Object, so the class is cast back; setup() takes the activity
            // through create, start and resume before its views are read.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            String[] texts = activity.getResources().getStringArray((Integer) s[2]);
            String[] times = activity.getResources().getStringArray((Integer) s[3]);
            // The simple class name is the message on every assertion, so a failure names the
            // screen it came from.
            String name = ((Class<?>) s[0]).getSimpleName();

            assertEquals(name, activity.getString((Integer) s[1]), ((TextView) activity.findViewById(R.id.tt)).getText().toString());
            List<String[]> rows = AdkarRows.of(activity);
            assertEquals(name, texts.length, rows.size());
            // Counts and texts must have the same length so that index i pairs each text with its
            // own count.
            assertEquals(name, texts.length, times.length);
            for (int i = 0; i < rows.size(); i++) {
                assertEquals(name, texts[i], rows.get(i)[0]);
                assertEquals(name, times[i], rows.get(i)[1]);
                // Catches a blank count even when both arrays agree with the rows.
                assertTrue(name, !rows.get(i)[1].isEmpty());
            }
        }
    }

    @Test
    public void backCancelsOnlyTheScreensOwnNotification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 35 is the one the back press must cancel; id 2 must survive it.
        for (int id : new int[]{2, 35}) {
            nm.notify(id, new NotificationCompat.Builder(context, "10003").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        }

        AdkarIstiykad activity = Robolectric.buildActivity(AdkarIstiykad.class).setup().get();
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(nm).getNotification(35));
        // One notification left means id 2 survived: a back press that cleared every notification
        // would fail here.
        assertEquals(1, shadowOf(nm).size());
    }
}
