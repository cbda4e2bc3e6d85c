/*
 * Checks that getPrayerTimes returns the six prayers in order, each formatted as 24-hour "H:mm",
 * even when the stored time format is 12-hour.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;

@RunWith(RobolectricTestRunner.class)
public class PrayTimeTest {

    @Test
    public void getPrayerTimesGivesTheSixPrayersAsHmm() {
        Context context = RuntimeEnvironment.getApplication();
        CityPrefs city = new CityPrefs(context);
        city.setCityLat(53.4808);
        city.setCityLng(-2.2426);
        // A 12-hour preference is stored so the test shows that this call's output ignores it.
        city.setTimeFormat("12");

        LinkedHashMap<String, String> times = PrayTime.getPrayerTimes(context, 0);
        ArrayList<String> names = new ArrayList<>(times.keySet());
        assertEquals("[Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha]", names.toString());
        for (String time : times.values()) {
            // Hours 0 to 23 without a leading zero and minutes 00 to 59; the failing time itself
            // becomes the assertion message.
            assertTrue(time, time.matches("([0-9]|1[0-9]|2[0-3]):[0-5][0-9]"));
        }
    }
}
