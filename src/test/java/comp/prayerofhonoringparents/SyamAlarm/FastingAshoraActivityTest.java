/*
 * Launches the Ashura fasting screen from an Intent built as the reminder service builds it, and
 * checks that its title and text views show the ashora_title and ashora_text string resources.
 */
package comp.prayerofhonoringparents.SyamAlarm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import comp.prayerofhonoringparents.R;

@RunWith(RobolectricTestRunner.class)
public class FastingAshoraActivityTest {

    @Test
    public void startsAsTheReminderStartsIt() {
        // as SyamAchoraDaySchedulingService starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastingAshoraActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() runs create, start, resume and visible, so the layout is inflated before the
        // views are looked up. FLAG_ACTIVITY_NEW_TASK is what lets an activity be started from a
        // non-activity context such as a service.
        FastingAshoraActivity activity = Robolectric.buildActivity(FastingAshoraActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.ashora_title),
                ((TextView) activity.findViewById(R.id.ashora_title)).getText().toString());
        assertEquals(activity.getString(R.string.ashora_text),
                ((TextView) activity.findViewById(R.id.ashora_text)).getText().toString());
    }
}
