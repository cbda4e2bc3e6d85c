/*
 * Follows the Quran reading reminder end to end with Robolectric shadows. The settings screen
 * stores the on flag and a picked time, then starts ParametreApp with a time_changed extra, and
 * that screen arms QuranAlarmReceiver. Firing the alarm posts notification 50 and leaves the alarm
 * armed again. The notification's content and first action open QuranRead, and its second action
 * removes it. Arming also enables QuranBootReceiver, which re-arms the alarm after a boot
 * broadcast.
 */
package comp.prayerofhonoringparents.ReadQuranAlarme;

import static comp.prayerofhonoringparents.AdkarAlarme.Alarms.alarmFor;
import static comp.prayerofhonoringparents.AdkarAlarme.Alarms.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.QuranRead;
import comp.prayerofhonoringparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** The Quran reading reminder: settings screen, alarm, notification 50 and boot. */
@RunWith(RobolectricTestRunner.class)
public class QuranReminderTest {

    private Context context;
    private AlarmManager alarmManager;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Grants exact-alarm permission so the reminder alarm shows up in the shadow's scheduled
        // list.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /**
     * The scheduled alarm whose intent targets QuranAlarmReceiver; the tests treat null as meaning
     * none is pending.
     */
    private ShadowAlarmManager.ScheduledAlarm quranAlarm() {
        return alarmFor(context, QuranAlarmReceiver.class);
    }

    @Test
    public void settingsScreen_switchOnPickTimeAndBack_armsAlarmAtPickedTime() {
        SetQuranNotification screen = Robolectric.buildActivity(SetQuranNotification.class).setup().get();

        // The alarm switch stores the on flag at once.
        screen.findViewById(R.id.alarm).performClick();
        assertTrue(new Prefs(context).isAlarmSetFor());
        screen.findViewById(R.id.pikertim).performClick();
        // The picker is a framework fragment, so pending transactions are executed before it can
        // be found by its tag.
        screen.getFragmentManager().executePendingTransactions();
        TimePickerDialog picker = (TimePickerDialog) screen.getFragmentManager().findFragmentByTag("Timepickerdialog");
        // Fires the time-set callback with 21:05 and zero seconds, as a pick in the dialog would.
        picker.getOnTimeSetListener().onTimeSet(picker, 21, 5, 0);
        // Back starts ParametreApp with time_changed set to quran. The test builds that screen
        // from the same intent before reading the trigger time.
        screen.onBackPressed();

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(ParametreApp.class.getName(), back.getComponent().getClassName());
        assertEquals("quran", back.getStringExtra("time_changed"));
        Robolectric.buildActivity(ParametreApp.class, back).setup();
        assertEquals(next(21, 5), quranAlarm().triggerAtTime);
    }

    @Test
    public void alarmFired_postsNotification50_showOpensQuranRead_closeRemovesIt_andStaysArmed() throws Exception {
        new Prefs(context).setAlarmFor(true);
        // No time has been stored, and after firing the alarm is expected at next(20, 30).
        new QuranAlarmReceiver().setAlarm(context);

        shadowOf(alarmManager).fireAlarm(quranAlarm());
        // Idling the looper lets work posted by the receiver finish before the notification is
        // read.
        ShadowLooper.idleMainLooper();

        Notification notification = shadowOf(notificationManager).getNotification(50);
        assertEquals(context.getString(R.string.noti_quran_reading), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(QuranRead.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // After firing, the reminder is scheduled again, so it stays armed.
        assertEquals(next(20, 30), quranAlarm().triggerAtTime);

        // actions[0] opens QuranRead through the application context; actions[1] cancels
        // notification 50.
        notification.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(QuranRead.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        notification.actions[1].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notificationManager).getNotification(50));
    }

    @Test
    public void bootReceiver_followsTheAlarmAndReArmsIt() {
        new Prefs(context).setAlarmFor(true);
        ComponentName boot = new ComponentName(context, QuranBootReceiver.class);
        new QuranAlarmReceiver().setAlarm(context);
        // Arming the alarm also enables the boot receiver component in the package manager.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager().getComponentEnabledSetting(boot));
        new QuranAlarmReceiver().cancelAlarm(context);
        assertNull(quranAlarm());

        // cancelAlarm removed the alarm, and the boot broadcast alone brings it back at next(20,
        // 30).
        new QuranBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(next(20, 30), quranAlarm().triggerAtTime);
    }
}
