package comp.prayerofhonoringparents.ReadQuranAlarme;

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

import java.util.Calendar;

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
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private ShadowAlarmManager.ScheduledAlarm quranAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent saved = shadowOf(alarm.operation).getSavedIntent();
            if (saved.getComponent() != null && saved.getComponent().getClassName().equals(QuranAlarmReceiver.class.getName())) {
                return alarm;
            }
        }
        return null;
    }

    private static long next(int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (cal.before(Calendar.getInstance())) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return cal.getTimeInMillis();
    }

    @Test
    public void settingsScreen_switchOnPickTimeAndBack_armsAlarmAtPickedTime() {
        SetQuranNotification screen = Robolectric.buildActivity(SetQuranNotification.class).setup().get();

        screen.findViewById(R.id.alarm).performClick();
        assertTrue(new Prefs(context).isAlarmSetFor());
        screen.findViewById(R.id.pikertim).performClick();
        screen.getFragmentManager().executePendingTransactions();
        TimePickerDialog picker = (TimePickerDialog) screen.getFragmentManager().findFragmentByTag("Timepickerdialog");
        picker.getOnTimeSetListener().onTimeSet(picker, 21, 5, 0);
        screen.onBackPressed();

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(ParametreApp.class.getName(), back.getComponent().getClassName());
        assertEquals("quran", back.getStringExtra("time_changed"));
        Robolectric.buildActivity(ParametreApp.class, back).setup();
        assertEquals(next(21, 5), quranAlarm().triggerAtTime);
    }

    @Test
    public void alarmFired_postsNotification50_closeRemovesIt_andStaysArmed() throws Exception {
        new Prefs(context).setAlarmFor(true);
        new QuranAlarmReceiver().setAlarm(context);

        shadowOf(alarmManager).fireAlarm(quranAlarm());
        ShadowLooper.idleMainLooper();

        Notification notification = shadowOf(notificationManager).getNotification(50);
        assertEquals(context.getString(R.string.noti_quran_reading), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(QuranRead.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("ShowQuran", shadowOf(notification.actions[0].actionIntent).getSavedIntent().getAction());
        assertEquals(next(20, 30), quranAlarm().triggerAtTime);

        notification.actions[1].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notificationManager).getNotification(50));
    }

    @Test
    public void bootReceiver_followsTheAlarmAndReArmsIt() {
        new Prefs(context).setAlarmFor(true);
        ComponentName boot = new ComponentName(context, QuranBootReceiver.class);
        new QuranAlarmReceiver().setAlarm(context);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager().getComponentEnabledSetting(boot));
        new QuranAlarmReceiver().cancelAlarm(context);
        assertNull(quranAlarm());

        new QuranBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(next(20, 30), quranAlarm().triggerAtTime);
    }
}
