/*
 * Robolectric tests that drive the morning and duha dhikr settings screens by clicking their
 * switch and time-picker views, then read back what the screens stored. The morning test follows
 * the whole path. The switch state and picked time go to Prefs, a back press starts ParametreApp
 * with a "time_changed" extra, and building ParametreApp from that very intent arms the alarm
 * found through Alarms.alarmFor. pickTime is shared by both tests and only works while the switch
 * is on, as the duha test shows.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import static comp.prayerofhonoringparents.AdkarAlarme.Alarms.alarmFor;
import static comp.prayerofhonoringparents.AdkarAlarme.Alarms.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The dhikr settings screens: switch, time picker, and the hand-over to ParametreApp. */
@RunWith(RobolectricTestRunner.class)
public class DhikrSettingsTest {

    /**
     * The Robolectric application, so Prefs and DuhaPrefs built here read the same preferences the
     * screens write.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Makes a canScheduleExactAlarms check in the code under test return true; it is reset
        // before each test because it is a static shadow setting.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /**
     * Clicks pikertim and flushes the pending fragment transaction so the dialog can be found
     * under its tag, then calls its time-set listener directly with 0 seconds, as confirming the
     * dialog would. If the screen refused to show the picker, picker is null and this throws a
     * NullPointerException.
     */
    static void pickTime(Activity screen, int hour, int minute) {
        screen.findViewById(R.id.pikertim).performClick();
        screen.getFragmentManager().executePendingTransactions();
        TimePickerDialog picker = (TimePickerDialog) screen.getFragmentManager().findFragmentByTag("Timepickerdialog");
        picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
    }

    @Test
    public void morningScreen_switchOnPickTimeAndBack_armsAlarmAtPickedTime() {
        // Stores the switch as off first, so the single click below turns it on.
        new Prefs(context).setAlarmFor(false);
        SetMatinDikrNotification screen = Robolectric.buildActivity(SetMatinDikrNotification.class).setup().get();

        screen.findViewById(R.id.alarm).performClick();
        assertTrue(new Prefs(context).isAlarmSetFor());
        pickTime(screen, 6, 15);
        // The back press is what starts ParametreApp with "matin" in time_changed.
        screen.onBackPressed();

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(ParametreApp.class.getName(), back.getComponent().getClassName());
        assertEquals("matin", back.getStringExtra("time_changed"));
        // Idling the main looper after setup runs any work ParametreApp posted before the shadow
        // alarm is looked up.
        Robolectric.buildActivity(ParametreApp.class, back).setup();
        ShadowLooper.idleMainLooper();

        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(context, MatinDhikrAlarmReceiver.class);
        assertNotNull(alarm);
        // The trigger time must equal Alarms.next(6, 15), the expected time for the picked 06:15.
        assertEquals(next(6, 15), alarm.triggerAtTime);
    }

    @Test
    public void duhaScreen_timeCanOnlyBePickedWhileOn() {
        // No preference is written first, so the duha switch starts off in the fresh application
        // and the picker click below shows only the activate_adhan toast.
        SetDuhaDikrNotification screen = Robolectric.buildActivity(SetDuhaDikrNotification.class).setup().get();

        screen.findViewById(R.id.pikertim).performClick();
        screen.getFragmentManager().executePendingTransactions();
        assertNull(screen.getFragmentManager().findFragmentByTag("Timepickerdialog"));
        assertEquals(context.getString(R.string.activate_adhan), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.alarm).performClick();
        assertTrue(new DuhaPrefs(context).isAlarmSetFor());
        pickTime(screen, 11, 40);
        assertEquals(11, new DuhaPrefs(context).getHour());
        assertEquals(40, new DuhaPrefs(context).getMinutes());

        // A second click on the same switch turns it back off.
        screen.findViewById(R.id.alarm).performClick();
        assertFalse(new DuhaPrefs(context).isAlarmSetFor());
    }
}
