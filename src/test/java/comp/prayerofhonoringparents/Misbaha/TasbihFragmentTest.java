/*
 * Runs the counter activity under Robolectric and checks it through its views and static state.
 * One test taps the count button 33 times, resets, and taps again, reading the count label after
 * each stage. The other checks the static loaded flag while the screen is shown and after the
 * lifecycle reaches destroy, and that finishNoti finishes the activity.
 */
package comp.prayerofhonoringparents.Misbaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import comp.prayerofhonoringparents.R;

@RunWith(RobolectricTestRunner.class)
public class TasbihFragmentTest {

    @Test
    public void eachTapCountsAndResetStartsAgain() {
        // setup() drives the activity through create, start and resume, so the views and their
        // click listeners exist before the first tap.
        TasbihFragment activity = Robolectric.buildActivity(TasbihFragment.class).setup().get();
        TextView count = activity.findViewById(R.id.tasbih_count);

        for (int i = 0; i < 33; i++) {
            activity.findViewById(R.id.tasbih_button).performClick();
        }
        assertEquals("33", count.getText().toString());

        activity.findViewById(R.id.tasbih_reset).performClick();
        assertEquals("0", count.getText().toString());
        // One tap after reset must give 1, not 34, so reset clears the count that later taps build
        // on and not only the label.
        activity.findViewById(R.id.tasbih_button).performClick();
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void loadedWhileShownAndFinishNotiCloses() {
        ActivityController<TasbihFragment> controller = Robolectric.buildActivity(TasbihFragment.class).setup();
        // loaded is static, so its value outlives each instance; here it is read right after
        // setup, while the screen is resumed.
        assertTrue(TasbihFragment.loaded);

        controller.get().finishNoti();
        assertTrue(controller.get().isFinishing());
        // finishNoti only marks the activity as finishing, so the flag is checked after the
        // controller has paused, stopped and destroyed it.
        controller.pause().stop().destroy();
        assertFalse(TasbihFragment.loaded);

        // the "StopMisbaha" action calls it on a fresh instance: it must not throw
        new TasbihFragment().finishNoti();
    }
}
