/*
 * Drives each reminder chain end to end under Robolectric. Prefs are written, setAlarm arms the
 * receiver, and ShadowAlarmManager fires the alarm. The work the receiver enqueues is caught by
 * the JobWorkRecorder shadow and handed straight to the scheduling service's onHandleWork. The
 * tests then check the trigger time, re-arming, the notification, vibration, the Close action, the
 * boot receiver's enabled state and a settings screen's switches. The recorded work list is static
 * and shared, so setUp empties it before every test.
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

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import comp.prayerofhonoringparents.Adkar.AdkarSabah;
import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The dhikr alarms: receiver, job service, notification, Close button and boot receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobWorkRecorder.class)
public class DhikrAlarmTest {

    /**
     * The application context; every receiver, pref and service in these tests is given this one.
     */
    private Context context;
    private AlarmManager alarmManager;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reports exact alarms as allowed, so code that checks AlarmManager.canScheduleExactAlarms
        // sees permission granted.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The recorded list is static and outlives a test, so it is emptied here; otherwise fire's
        // single-item check would count earlier tests' work.
        JobWorkRecorder.work.clear();
    }

    /** Delivers the armed alarm of this receiver and returns the work its receiver enqueued. */
    private Intent fire(Class<?> receiver) {
        // The receiver must already be armed: alarmFor returns null otherwise and there is nothing
        // to fire.
        shadowOf(alarmManager).fireAlarm(alarmFor(context, receiver));
        // Runs the queued broadcast so that the receiver's onReceive has executed before the work
        // is read.
        ShadowLooper.idleMainLooper();
        // Exactly one enqueued item: a receiver that queued nothing, or queued twice, fails here.
        assertEquals(1, JobWorkRecorder.work.size());
        return JobWorkRecorder.work.get(0);
    }

    private static void press(PendingIntent button) throws Exception {
        // Sends the notification action's PendingIntent, then idles the main looper so its
        // receiver runs before the caller checks the result.
        button.send();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes the morning prefs the alarm tests need before setAlarm is called: the alarm switched
     * on, the hour, the minute and the change-time flag.
     */
    private void setMorningTime(int hour, int minute) {
        Prefs prefs = new Prefs(context);
        prefs.setAlarmFor(true);
        prefs.setHour(hour);
        prefs.setMinutes(minute);
        prefs.setChangeTime(true);
    }

    @Test
    public void morningAlarm_firedQueuesTheJobAndArmsTheNextOne() {
        setMorningTime(7, 20);
        new MatinDhikrAlarmReceiver().setAlarm(context);
        // The first arming targets the next 07:20, today or tomorrow depending on the clock.
        assertEquals(next(7, 20), alarmFor(context, MatinDhikrAlarmReceiver.class).triggerAtTime);

        Intent work = fire(MatinDhikrAlarmReceiver.class);

        assertEquals(MatinDikrSchedulingService.class.getName(), work.getComponent().getClassName());
        assertEquals(context.getString(R.string.menu_sunrise), work.getStringExtra("appname_matin"));
        // Firing must leave a new alarm armed, so the daily chain continues.
        assertNotNull(alarmFor(context, MatinDhikrAlarmReceiver.class));
    }

    @Test
    public void morningAlarm_switchedOffStopsTheChain() {
        setMorningTime(7, 20);
        new MatinDhikrAlarmReceiver().setAlarm(context);
        // Switched off after arming, so an alarm is still armed and the receiver has to read the
        // pref when it fires.
        new Prefs(context).setAlarmFor(false);

        // Fired directly rather than through fire(), because fire asserts one work item and none
        // is expected here.
        shadowOf(alarmManager).fireAlarm(alarmFor(context, MatinDhikrAlarmReceiver.class));
        ShadowLooper.idleMainLooper();

        assertTrue(JobWorkRecorder.work.isEmpty());
        // No work was queued and no new alarm was armed, so the chain ends.
        assertNull(alarmFor(context, MatinDhikrAlarmReceiver.class));
    }

    @Test
    public void morningJob_postsNotificationOpensAdkarSabah_andCloseRemovesIt() throws Exception {
        // Overlay permission is granted, so the job is expected to open AdkarSabah as well as post
        // the notification.
        ShadowSettings.setCanDrawOverlays(true);
        setMorningTime(7, 20);
        new MatinDhikrAlarmReceiver().setAlarm(context);
        Intent work = fire(MatinDhikrAlarmReceiver.class);

        ServiceController<MatinDikrSchedulingService> job = Robolectric.buildService(MatinDikrSchedulingService.class).create();
        // The recorded intent is handed straight to onHandleWork, so the job runs synchronously
        // without the job queue.
        job.get().onHandleWork(work);

        // The morning notification is posted under id 20.
        Notification notification = shadowOf(notificationManager).getNotification(20);
        assertEquals(context.getString(R.string.menu_sunrise), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(context.getString(R.string.matin_dhikr_time), notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdkarSabah.class.getName(), opened.getComponent().getClassName());
        // GeneralPrefs defaults to vibration with sound.
        assertEquals(500, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Action index 1 is the Close button; pressing it must remove the notification.
        press(notification.actions[1].actionIntent);
        assertNull(shadowOf(notificationManager).getNotification(20));

        // After the service is destroyed, the next 07:20 alarm must still be armed.
        job.destroy();
        assertEquals(next(7, 20), alarmFor(context, MatinDhikrAlarmReceiver.class).triggerAtTime);
    }

    @Test
    public void misbaha_bootReceiverFollowsTheAlarmAndReArmsIt() {
        MisbahaPrefs prefs = new MisbahaPrefs(context);
        prefs.setAlarmFor(true);
        ComponentName boot = new ComponentName(context, MisbahaBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        new MisbahaAlarmReceiver().setAlarm(context);
        // Arming the alarm enables the boot receiver component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(boot));
        new MisbahaAlarmReceiver().cancelAlarm(context);
        // Cancelling disables the boot receiver again and removes the armed alarm.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(boot));
        assertNull(alarmFor(context, MisbahaAlarmReceiver.class));

        // Delivers the boot broadcast straight to the receiver, as if the device had restarted.
        new MisbahaBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // No time is written to MisbahaPrefs in this test, so 09:30 is the time these prefs yield
        // when the boot receiver re-arms.
        assertEquals(next(9, 30), alarmFor(context, MisbahaAlarmReceiver.class).triggerAtTime);
    }

    @Test
    public void sleepAndEveningSwitches_areIndependent() {
        SetNawmDikrNotification screen = Robolectric.buildActivity(SetNawmDikrNotification.class).setup().get();

        // A single click on the alarm view of the sleep settings screen.
        screen.findViewById(R.id.alarm).performClick();

        assertFalse(new NawmPrefs(context).isAlarmSetFor());
        // After the click NawmPrefs reads off while SoirPrefs reads on, so the two prefs are
        // stored apart.
        assertTrue(new SoirPrefs(context).isAlarmSetFor());
    }

    @Test
    public void sleepAlarm_notificationCarriesItsTitle() {
        NawmPrefs prefs = new NawmPrefs(context);
        prefs.setChangeTime(true);
        new NawmDhikrAlarmReceiver().setAlarm(context);
        // Only the change-time flag is set here, yet fire still expects exactly one work item from
        // this receiver.
        Intent work = fire(NawmDhikrAlarmReceiver.class);

        Robolectric.buildService(NawmDhikrSchedulingService.class).create().get().onHandleWork(work);

        // The sleep notification is posted under id 25, and its title is the menu_nawm string.
        Notification notification = shadowOf(notificationManager).getNotification(25);
        assertEquals(context.getString(R.string.menu_nawm), notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void duhaCancel_removesTheArmedAlarm() {
        new DuhaPrefs(context).setAlarmFor(true);
        new DuhaDhikrAlarmReceiver().setAlarm(context);
        ShadowAlarmManager.ScheduledAlarm armed = alarmFor(context, DuhaDhikrAlarmReceiver.class);
        // With only the switch turned on, the Duha alarm is armed for the next 11:10.
        assertEquals(next(11, 10), armed.triggerAtTime);

        // Cancelling goes through a fresh receiver, so the PendingIntent is rebuilt rather than
        // reused.
        new DuhaDhikrAlarmReceiver().cancelAlarm(context);

        // The rebuilt PendingIntent must be the armed one, or the armed one is left alive.
        assertTrue(shadowOf(armed.operation).isCanceled());
        assertNull(alarmFor(context, DuhaDhikrAlarmReceiver.class));
    }

    @Test
    public void wakeUpNotification_withoutOverlayPermission_followsSoundOnlyMode_closeRemovesIt() throws Exception {
        // No overlay permission, so the job must still post the notification without opening a
        // screen over other apps.
        ShadowSettings.setCanDrawOverlays(false);
        GeneralPrefs mode = new GeneralPrefs(context);
        mode.setVibratorSound(false);
        // Vibration with sound is turned off and sound only is turned on, so the vibrator must
        // stay idle.
        mode.setJustSound(true);
        new IstiykadPrefs(context).setAlarmFor(true);
        new IstiykadDhikrAlarmReceiver().setAlarm(context);
        Intent work = fire(IstiykadDhikrAlarmReceiver.class);
        Robolectric.buildService(IstiykadDikrSchedulingService.class).create().get().onHandleWork(work);
        Notification notification = shadowOf(notificationManager).getNotification(35);
        assertNotNull(notification);
        // Zero milliseconds shows the vibrator never ran in sound-only mode.
        assertEquals(0, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Close is action index 1 here too, and it must remove notification 35.
        press(notification.actions[1].actionIntent);

        assertNull(shadowOf(notificationManager).getNotification(35));
    }
}
