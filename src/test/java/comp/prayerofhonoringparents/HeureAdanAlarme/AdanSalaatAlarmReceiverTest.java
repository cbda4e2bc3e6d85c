/*
 * Tests for the adhan alarm chain. setAlarm is expected to arm one exact RTC_WAKEUP alarm for the
 * next enabled prayer and to enable the boot receiver. When that alarm's broadcast arrives, the
 * receiver either starts AdanSalaatSchedulingService or skips a late or Friday-disabled prayer,
 * and each path arms the next alarm. Every test stores London as the city and enables prayers
 * through AppSetting2. Tests that move the default time zone depend on tearDown to put it back.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;

@RunWith(RobolectricTestRunner.class)
public class AdanSalaatAlarmReceiverTest {

    /**
     * One day in milliseconds, 86,400,000; it is used both as a time-zone offset unit and as the
     * upper bound of the next-alarm window.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Application app;
    private AppSetting2 settings;
    /**
     * makeTodayFriday replaces the JVM-wide default zone, so the original is kept here and
     * restored after each test to stop it leaking into later tests.
     */
    private TimeZone savedZone;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        savedZone = TimeZone.getDefault();
        // Every test starts from the same stored city so the alarm times are worked out for one
        // fixed place.
        CityPrefs city = new CityPrefs(app);
        city.setCityName("London");
        city.setCityLat(51.5074);
        city.setCityLng(-0.1278);
        settings = new AppSetting2(app);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private List<ScheduledAlarm> scheduledAlarms() {
        // Robolectric's alarm shadow records each scheduled alarm instead of firing it, so the
        // tests inspect what setAlarm and the receiver armed.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        return alarms.getScheduledAlarms();
    }

    // The alarm's broadcast as setAlarm builds it, delivered to the receiver.
    private void fireAlarm(String prayer, long prayerTime) {
        Intent intent = new Intent(app, AdanSalaatAlarmReceiver.class);
        intent.putExtra("prayer_name", prayer);
        intent.putExtra("prayer_time", prayerTime);
        app.sendBroadcast(intent);
        // The broadcast is only queued on the main looper; idling runs the receiver's onReceive
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The receiver reads the day from Calendar.getInstance(): a default zone whose local date is a Friday.
    private void makeTodayFriday() {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Days from today's UTC weekday forward to Friday, 0 to 6; for example, on a UTC Tuesday
        // (3) this gives (6 - 3 + 7) % 7 = 3.
        int days = (Calendar.FRIDAY - utc.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        // Offsets above three are turned into a step back, so on a UTC Sunday 5 becomes -2. This
        // keeps the offset within ±3 days, which is at most 259,200,000 ms and fits in an int.
        if (days > 3) {
            days -= 7;
        }
        // A fixed zone shifted by whole days keeps the same clock time but makes the local date a
        // Friday.
        TimeZone.setDefault(new SimpleTimeZone((int) (days * DAY), "Friday"));
    }

    @Test
    public void setAlarmSchedulesOneExactAlarmForTheNextEnabledPrayer() {
        // Only Asr is enabled, so whatever the current time, the next enabled prayer must be Asr.
        settings.setAsrFor(true);

        new AdanSalaatAlarmReceiver().setAlarm(app);

        List<ScheduledAlarm> alarms = scheduledAlarms();
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.isAllowWhileIdle());
        // getSavedIntent exposes the intent wrapped in the alarm's PendingIntent, which is what
        // the receiver will get when it fires.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AdanSalaatAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Asr", fired.getStringExtra("prayer_name"));
        // The prayer_time extra must equal the trigger time, because the receiver compares it with
        // the clock to tell a fresh alarm from a missed one.
        assertEquals(alarm.getTriggerAtMs(), fired.getLongExtra("prayer_time", -1));

        // Today's Asr when still ahead, else tomorrow's at the same time.
        String[] asr = PrayTime.getPrayerTimes(app, 0, PrayTime.TIME_24).get("Asr").split(":");
        // Calendar.getInstance uses the default zone, so hour and minute are compared in the same
        // zone that PrayTime's strings are in.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Integer.parseInt(asr[0]), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(Integer.parseInt(asr[1]), at.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // The trigger must fall in (now, now + one day]: today's Asr if it is still ahead,
        // otherwise tomorrow's.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + DAY);

        // Arming an alarm also enables the boot receiver component, so the alarm can be re-armed
        // after a restart.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, AdanSalaatBootReceiver.class)));
    }

    @Test
    public void setAlarmWithNoPrayerEnabledSchedulesNothing() {
        // No prayer flag has been set in this test, so the receiver has no prayer to arm.
        new AdanSalaatAlarmReceiver().setAlarm(app);

        assertTrue(scheduledAlarms().isEmpty());
    }

    @Test
    public void freshAlarmStartsTheServiceOnceForThePrayerAndSchedulesTheNext() {
        settings.setAsrFor(true);

        // A trigger time equal to now counts as a fresh alarm.
        fireAlarm("Asr", System.currentTimeMillis());

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AdanSalaatSchedulingService.class.getName(), started.getComponent().getClassName());
        assertEquals("Asr", started.getStringExtra("prayer_name"));
        // A second read returning null proves the service was started exactly once.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, scheduledAlarms().size());
    }

    @Test
    public void missedAlarmPlaysNothingButSchedulesTheNext() {
        settings.setAsrFor(true);

        // A trigger two minutes in the past is expected to be treated as missed: no adhan is
        // played, but the next alarm is still armed.
        fireAlarm("Asr", System.currentTimeMillis() - 2 * 60 * 1000);

        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, scheduledAlarms().size());
    }

    @Test
    public void fridayDhuhrPlaysTheFridayAdhanWhenItIsOn() {
        makeTodayFriday();
        settings.setDuhrFor(true);
        // With the Friday adhan on, the Dhuhr alarm on a Friday must start the service with the
        // prayer name "friday" instead of "Dhuhr".
        settings.setFridayAdan(true);

        fireAlarm("Dhuhr", System.currentTimeMillis());

        assertEquals("friday", shadowOf(app).getNextStartedService().getStringExtra("prayer_name"));
        assertEquals(1, scheduledAlarms().size());
    }

    @Test
    public void fridayDhuhrWithTheFridayAdhanOffPlaysNothingButSchedulesTheNext() {
        makeTodayFriday();
        settings.setDuhrFor(true);

        // Dhuhr is enabled but the Friday adhan is not, so on a Friday nothing plays while the
        // chain still continues.
        fireAlarm("Dhuhr", System.currentTimeMillis());

        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, scheduledAlarms().size());
    }

    @Test
    public void bootReArmsTheNextAdhan() {
        // setAishFor enables the prayer that the armed alarm names "Isha".
        settings.setAishFor(true);

        // onReceive is called directly with BOOT_COMPLETED rather than through a broadcast, so no
        // looper idle is needed.
        new AdanSalaatBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        List<ScheduledAlarm> alarms = scheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals("Isha", shadowOf(alarms.get(0).operation).getSavedIntent().getStringExtra("prayer_name"));
    }
}
