/*
 * Runs the fasting reminders end to end in one process. A settings screen, a receiver or a boot
 * broadcast arms an exact alarm, and the test fires it. The JobWorkRecorder shadow captures the
 * work the receiver enqueues, and handing that work to the scheduling service posts a notification
 * and arms the next reminder. Each test first fixes the stored Hijri offset and Robolectric's
 * clock, because the alarm times follow from both. fireOnTime expects the recorder to hold only
 * the work of the one alarm it fires.
 */
package comp.prayerofhonoringparents.SyamAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import comp.prayerofhonoringparents.AdkarAlarme.Alarms;
import comp.prayerofhonoringparents.AdkarAlarme.JobWorkRecorder;
import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/**
 * The fasting reminders. The SyamAlarm classes are instrumented so that their
 * System.currentTimeMillis() follows Robolectric's clock; the Hijri day offset places the
 * white days and Ashura inside the current Gregorian month, which these receivers scan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "comp.prayerofhonoringparents.SyamAlarm", shadows = JobWorkRecorder.class)
public class FastingReminderTest {

    private Context context;
    private AlarmManager alarmManager;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Makes canScheduleExactAlarms() report true, so exact alarms can be armed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The recorded work list is static and outlives a test, so it is emptied here for
        // fireOnTime's one-item check.
        JobWorkRecorder.work.clear();
    }

    /** hour:minute on the given day of the current Gregorian month. */
    private static long at(int day, int hour, int minute) {
        // Seconds and milliseconds are zeroed so the result can equal a receiver's triggerAtTime
        // exactly. For example, at(10, 17, 30) is 17:30:00.000 on the 10th of the month that
        // Calendar.getInstance() gives.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** Sets the Hijri offset so that the Hijri day (of the month, if given) is the 10th of this month. */
    private void hijriDayOnThe10th(int hijriDay, String hijriMonth) {
        Calendar tenth = Calendar.getInstance();
        tenth.set(Calendar.DATE, 10);
        // Tries offsets from 0 upward and keeps the first whose Hijri day on the 10th matches,
        // with the month name also matching if one is given. 400 shifts cover more than a 354-day
        // Hijri year, so any day of Muharram can be reached. For (11, null), Hijri 13 then falls
        // on the 12th.
        for (int offset = 0; offset < 400; offset++) {
            if (HijriCalendarDate.getSimpleDateDayInt(tenth, offset) == hijriDay
                    && (hijriMonth == null || hijriMonth.equals(HijriCalendarDate.getSimpleDateMonth(tenth, offset)))) {
                // The offset is stored through PrefsCalendar, from where the receivers and
                // services take it, so it holds for the rest of the test.
                new PrefsCalendar(context).setHijriDateM(offset);
                return;
            }
        }
        // No offset in the range matched, so the date cannot be placed and the test stops here.
        fail();
    }

    private ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        // Gives null when no alarm for that receiver is armed, which the past-date test relies on.
        return Alarms.alarmFor(context, receiver);
    }

    private static String name(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Reads the prayer_name extra of the intent saved in the alarm's PendingIntent, which
        // names the reminder variant, such as twoDays or oneDay.
        return shadowOf(alarm.operation).getSavedIntent().getStringExtra("prayer_name");
    }

    /**
     * Delivers the armed alarm ten seconds late, as a busy device may (still on time), and returns
     * the work its receiver enqueued.
     */
    private Intent fireOnTime(Class<?> receiver) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(receiver);
        SystemClock.setCurrentTimeMillis(alarm.triggerAtTime + 10000);
        shadowOf(alarmManager).fireAlarm(alarm);
        // Runs what the fired alarm posted to the main looper, so the receiver has enqueued its
        // work before it is counted.
        ShadowLooper.idleMainLooper();
        // Exactly one item: a receiver that enqueued nothing, or enqueued twice, fails here.
        assertEquals(1, JobWorkRecorder.work.size());
        return JobWorkRecorder.work.get(0);
    }

    private String text(int id) {
        // Returns the body text of the notification posted under that id: 70 for white days and 60
        // for Monday/Thursday in the tests below.
        Notification notification = shadowOf(notificationManager).getNotification(id);
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void whiteDaysScreen_switchAndDayChoice_storedAndArmedByParametreApp() {
        // Hijri 11 on the 10th puts Hijri 13 on the 12th. The clock is set to noon on the 5th,
        // before any reminder is due.
        hijriDayOnThe10th(11, null);
        SystemClock.setCurrentTimeMillis(at(5, 12, 0));
        SetSyamWhiteDaysNotif screen = Robolectric.buildActivity(SetSyamWhiteDaysNotif.class).setup().get();

        // The first click must leave the white-days alarm off and the second must turn it on
        // again, so each click toggles the stored flag.
        screen.findViewById(R.id.alarm).performClick();
        assertFalse(new PrefsWhiteDays(context).isAlarmSetFor());
        screen.findViewById(R.id.alarm).performClick();
        assertTrue(new PrefsWhiteDays(context).isAlarmSetFor());
        screen.findViewById(R.id.pikertim).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.one_day).performClick();
        assertFalse(new PrefsWhiteDays(context).isOneDaySetFor());
        // Back leads to ParametreApp, and building that screen from the returned intent is what
        // arms the alarm: two days ahead, on the 10th at 17:30.
        screen.onBackPressed();

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(ParametreApp.class.getName(), back.getComponent().getClassName());
        Robolectric.buildActivity(ParametreApp.class, back).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(WhiteDaysSyaAlarmReceiver.class);
        assertEquals(at(10, 17, 30), alarm.triggerAtTime);
        assertEquals("twoDays", name(alarm));
    }

    @Test
    public void whiteDaysAlarm_firedPostsReminderAndArmsTheNextDay() {
        hijriDayOnThe10th(11, null);
        SystemClock.setCurrentTimeMillis(at(5, 12, 0));
        // Arms the first reminder directly, without going through the settings screen.
        new WhiteDaysSyaAlarmReceiver().setAlarm(context);

        Intent work = fireOnTime(WhiteDaysSyaAlarmReceiver.class);
        ServiceController<SyamWhiteDaysSchedulingService> job = Robolectric.buildService(SyamWhiteDaysSchedulingService.class).create();
        // The recorded work is handed to the service by hand, as the job system would hand it.
        job.get().onHandleWork(work);

        assertEquals(context.getString(R.string.remember_before_white_days) + " " + context.getString(R.string.two_white_days), text(70));
        ShadowAlarmManager.ScheduledAlarm next = alarmFor(WhiteDaysSyaAlarmReceiver.class);
        // After the two-day reminder, the service arms the one-day reminder for the 11th at 17:30.
        assertEquals(at(11, 17, 30), next.triggerAtTime);
        assertEquals("oneDay", name(next));
        // Destroying the service must not cancel the alarm it has just armed.
        job.destroy();
        assertEquals(at(11, 17, 30), alarmFor(WhiteDaysSyaAlarmReceiver.class).triggerAtTime);
    }

    @Test
    public void whiteDaysAndAshura_pastThisMonth_areNotArmedInThePast() {
        hijriDayOnThe10th(11, null);
        // Noon on the 20th is past the 12th, so nothing may be armed for this month.
        SystemClock.setCurrentTimeMillis(at(20, 12, 0));
        new WhiteDaysSyaAlarmReceiver().setAlarm(context);
        assertNull(alarmFor(WhiteDaysSyaAlarmReceiver.class));

        // Hijri 7 Muharram on the 10th puts 10 Muharram on the 13th, which is also before the
        // 20th. The clock is still set to the 20th.
        hijriDayOnThe10th(7, "Muharram");
        new AchoraaDaySyaAlarmReceiver().setAlarm(context);
        assertNull(alarmFor(AchoraaDaySyaAlarmReceiver.class));
    }

    @Test
    public void ashura_bootReArmsAndTheJobOpensTheFastingScreen() {
        hijriDayOnThe10th(7, "Muharram");
        SystemClock.setCurrentTimeMillis(at(5, 12, 0));

        // A boot broadcast alone must re-arm the Ashura reminder. With the clock on the 5th, it is
        // expected on the 10th at 15:10.
        new SyamAchoraBootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(at(10, 15, 10), alarmFor(AchoraaDaySyaAlarmReceiver.class).triggerAtTime);

        Intent work = fireOnTime(AchoraaDaySyaAlarmReceiver.class);
        Robolectric.buildService(SyamAchoraDaySchedulingService.class).create().get().onHandleWork(work);
        assertEquals(context.getString(R.string.noti_syam_ashoura),
                shadowOf(notificationManager).getNotification(20).extras.getString(Notification.EXTRA_TITLE));
        // Besides posting notification 20, the service is expected to start FastingAshoraActivity
        // from the application context.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FastingAshoraActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void mondayThursday_wednesdayReminderArmsTheNextSaturday() {
        // Walks forward from the 1st to the month's first Wednesday, which always lies within the
        // first seven days.
        Calendar wednesday = Calendar.getInstance();
        wednesday.set(Calendar.DATE, 1);
        while (wednesday.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            wednesday.add(Calendar.DATE, 1);
        }
        // At 06:00 on that Wednesday, the next reminder is the one-day reminder before Thursday,
        // named oneDayJeu.
        SystemClock.setCurrentTimeMillis(at(wednesday.get(Calendar.DATE), 6, 0));
        new SyamLunJeuDays().setAlarm(context);
        long wednesdayAlarm = alarmFor(SyamLunJeuDays.class).triggerAtTime;
        assertEquals("oneDayJeu", name(alarmFor(SyamLunJeuDays.class)));

        Intent work = fireOnTime(SyamLunJeuDays.class);
        Robolectric.buildService(SyamLunSchedulingService.class).create().get().onHandleWork(work);

        assertEquals(context.getString(R.string.remember_before_jeu) + " " + context.getString(R.string.one_white_day), text(60));
        // The following reminder comes two days before Monday. It must therefore fall on Saturday,
        // less than four days after the Wednesday alarm.
        ShadowAlarmManager.ScheduledAlarm next = alarmFor(SyamLunJeuDays.class);
        assertEquals("twoDays", name(next));
        Calendar saturday = Calendar.getInstance();
        saturday.setTimeInMillis(next.triggerAtTime);
        assertEquals(Calendar.SATURDAY, saturday.get(Calendar.DAY_OF_WEEK));
        assertTrue(next.triggerAtTime - wednesdayAlarm < 4 * AlarmManager.INTERVAL_DAY);
    }
}
