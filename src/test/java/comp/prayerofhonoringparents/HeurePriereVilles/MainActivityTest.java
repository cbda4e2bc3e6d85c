/*
 * Tests the main screen. It is expected to show the stored city and its six prayer times as "H :
 * mm", reflect method, madhab, minute-offset and summer-hour settings, open the settings and the
 * more menu, and arm an adhan alarm when it opens. shownMinutes parses the displayed times into
 * minutes of the day so they can be compared with numbers.
 */
package comp.prayerofhonoringparents.HeurePriereVilles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.MoreMenu;
import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Views in prayer order, so index 2 is Dhuhr and index 3 is Asr in the minute arrays.
     */
    private static final int[] TIMES = {R.id.fajr_time, R.id.sunrise_time, R.id.dhuhr_time,
            R.id.asr_time, R.id.maghrib_time, R.id.isha_time};
    private final Context context = RuntimeEnvironment.getApplication();
    private CityPrefs city;

    @Before
    public void london() {
        city = new CityPrefs(context);
        city.setCityName("لندن");
        city.setCityLat(51.5074);
        city.setCityLng(-0.1278);
    }

    // "13 : 05" -> minutes of the day
    private static int[] shownMinutes(MainActivity main) {
        int[] minutes = new int[6];
        for (int i = 0; i < 6; i++) {
            String[] hm = ((TextView) main.findViewById(TIMES[i])).getText().toString().split(" : ");
            // "13 : 05" gives 13 * 60 + 5 = 785.
            minutes[i] = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
        }
        return minutes;
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheCityAndItsSixTimesInOrder() {
        MainActivity main = open();
        assertEquals("لندن", ((TextView) main.findViewById(R.id.city_name)).getText().toString());
        int[] m = shownMinutes(main);
        // Fajr through Maghrib must be strictly increasing.
        for (int i = 1; i < 5; i++) assertTrue("time " + i, m[i - 1] < m[i]);
        // In a UK summer the Isha twilight never ends: Isha falls after midnight, at the middle of the
        // night, where the next day's Fajr also falls (June-July: up to 2 minutes after today's).
        assertTrue("Isha " + m[5], m[5] > m[4] || m[5] <= m[0] + 2);
        int dst = TimeZone.getTimeZone("Europe/London").inDaylightTime(new java.util.Date()) ? 60 : 0;
        // London lies close to longitude 0, so Dhuhr must be within 20 minutes of 12:00, or of
        // 13:00 while British summer time applies.
        assertTrue("Dhuhr " + m[2], Math.abs(m[2] - dst - 12 * 60) <= 20);
    }

    @Test
    public void aChangeOfMethodMadhabOffsetOrSummerHourShows() {
        int[] before = shownMinutes(open());
        city.setMethodCalcul("الهيئة المصرية العامة للمساحة");
        // With only the method changed, Dhuhr is expected to move one minute later than under the
        // default method.
        assertEquals(before[2] + 1, shownMinutes(open())[2]);
        city.setMethodCalcul("رابطة العالم الإسلامي");
        city.setMadhab("المذهب الحنفي");
        assertTrue(shownMinutes(open())[3] > before[3]);
        city.setMadhab("مذهب الجمهور");
        city.setDuhrMin(3);
        new GeneralPrefs(context).setSummerHourTime(1);
        // Method and madhab are back to their first values, so only the 3-minute Dhuhr offset and
        // the 60-minute summer hour remain: 3 + 60 = 63.
        assertEquals(before[2] + 63, shownMinutes(open())[2]);
    }

    @Test
    public void opensTheSettingsAndTheMoreMenu() {
        MainActivity main = open();
        main.findViewById(R.id.settings).performClick();
        assertEquals(ParametreApp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.more).performClick();
        assertEquals(MoreMenu.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingArmsTheAdhan() {
        // All five adhan prayers are enabled, so a next alarm exists whatever the current time.
        AppSetting2 adhan = new AppSetting2(context);
        adhan.setFajrFor(true);
        adhan.setDuhrFor(true);
        adhan.setAsrFor(true);
        adhan.setMaghribFor(true);
        adhan.setAishFor(true);
        open();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void alarmTimesAreSixTwentyFourHourStringsWithTheSummerHourCountedOnce() {
        new GeneralPrefs(context).setSummerHourTime(0);
        // The activity is created with new and never started; only alarm_prayerTime is used, with
        // the context passed in.
        java.util.ArrayList<String> normal = new MainActivity().alarm_prayerTime(0, context);
        new GeneralPrefs(context).setSummerHourTime(1);
        java.util.ArrayList<String> summer = new MainActivity().alarm_prayerTime(1, context);
        assertEquals(6, summer.size());
        for (int i = 0; i < 6; i++) {
            assertTrue(summer.get(i), summer.get(i).matches("([0-9]|1[0-9]|2[0-3]):[0-5][0-9]"));
            int n = Integer.parseInt(normal.get(i).split(":")[0]);
            // Both the preference and the argument ask for one summer hour, yet each hour must
            // rise by exactly one; % 24 covers 23 → 0.
            assertEquals((n + 1) % 24, Integer.parseInt(summer.get(i).split(":")[0]));
        }
    }
}
