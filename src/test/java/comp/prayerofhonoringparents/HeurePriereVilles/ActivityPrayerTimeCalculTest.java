/*
 * Tests the prayer-time calculation settings screen. Choosing a method, madhab, time format,
 * minute offset or summer hour is expected to be stored in CityPrefs or GeneralPrefs and shown in
 * the screen's times. Some choices update the open screen; others make it start itself again, so
 * restarted() checks that intent and builds a fresh screen to read. Each test starts from London
 * coordinates in manual method mode.
 */
package comp.prayerofhonoringparents.HeurePriereVilles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityPrayerTimeCalculTest {

    private CityPrefs city;

    @Before
    public void londonInManualMode() {
        city = new CityPrefs(RuntimeEnvironment.getApplication());
        city.setCityLat(51.5074);
        city.setCityLng(-0.1278);
        // Manual mode is the starting state, so the method can be picked from the list; one test
        // switches to auto mode.
        city.setMethodCalculAutoManuel(false);
    }

    private static Activity_PrayerTimeCalcul open() {
        return Robolectric.buildActivity(Activity_PrayerTimeCalcul.class).setup().get();
    }

    private static String text(Activity_PrayerTimeCalcul screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // taps row `row` of the list dialog that the click opened, then its OK button
    private static void pickInDialog(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        // The dialog's ListView has no child rows under Robolectric until populateItems runs, so
        // getChildAt would return null without it.
        shadowOf(list).populateItems();
        list.getChildAt(row).findViewById(R.id.radiobutton).performClick();
        dialog.findViewById(R.id.buttonOk).performClick();
    }

    private static Activity_PrayerTimeCalcul restarted(Activity_PrayerTimeCalcul screen) {
        // Robolectric records the started activity but does not run it, so the intent is checked
        // and a new screen is built from the updated preferences.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_PrayerTimeCalcul.class.getName(), next.getComponent().getClassName());
        return open();
    }

    @Test
    public void pickingAMethodShowsItsNameAndItsTimes() {
        Activity_PrayerTimeCalcul screen = open();
        // The method name the screen shows before any choice is made.
        assertEquals("رابطة العالم الإسلامي", text(screen, R.id.method_name));
        String dhuhr = text(screen, R.id.new_time_duhr);

        screen.findViewById(R.id.choose_method_calcul).performClick();
        pickInDialog(1);
        assertEquals("الهيئة المصرية العامة للمساحة", city.getMethodCalcul());
        assertEquals("الهيئة المصرية العامة للمساحة", text(screen, R.id.method_name));
        // A method choice updates the open screen's Dhuhr time without restarting it.
        assertNotEquals(dhuhr, text(screen, R.id.new_time_duhr));
    }

    @Test
    public void pickingTheHanafiMadhabMovesAsr() {
        Activity_PrayerTimeCalcul screen = open();
        String asr = text(screen, R.id.new_time_asr);
        screen.findViewById(R.id.choose_madhab).performClick();
        pickInDialog(1);
        assertEquals("المذهب الحنفي", city.getMadhab());
        // A madhab choice shows only after the screen restarts, so Asr is read from the new
        // instance.
        assertNotEquals(asr, text(restarted(screen), R.id.new_time_asr));
    }

    @Test
    public void autoMethodSwitchResetsToMuslimWorldLeague() {
        // A method other than the default is stored first, so switching to auto mode visibly
        // resets the name.
        city.setMethodCalcul("وزارة الشؤون الدينية تونس");
        Activity_PrayerTimeCalcul screen = open();
        screen.findViewById(R.id.auto_method).performClick();
        assertTrue(city.isMethodCalculAutoManuel());
        assertEquals("رابطة العالم الإسلامي", text(screen, R.id.method_name));
    }

    @Test
    public void twelveHourFormatIsPickedOnceTheAutoFormatIsOff() {
        Activity_PrayerTimeCalcul screen = open();
        // This button turns off the automatic format and restarts the screen; only then can a
        // format be picked.
        screen.findViewById(R.id.change_time_format).performClick();
        screen = restarted(screen);
        screen.findViewById(R.id.choose_timeformat).performClick();
        pickInDialog(1);
        assertEquals("12", city.getTimeFormat());
        // London's Maghrib falls in the afternoon or evening, so a 12-hour display must end in
        // "PM".
        assertTrue(text(restarted(screen), R.id.new_time_maghreb).endsWith("PM"));
    }

    @Test
    public void minuteOffsetsAreStoredAndShown() {
        Activity_PrayerTimeCalcul screen = open();
        String fajr = text(screen, R.id.new_time_fajr);
        // One add then two removes go 0 → 1 → 0 → -1, so offsets may go negative.
        screen.findViewById(R.id.add_min_fajr).performClick();
        assertEquals("1", text(screen, R.id.min_fajr));
        assertNotEquals(fajr, text(screen, R.id.new_time_fajr));
        screen.findViewById(R.id.remove_min_fajr).performClick();
        screen.findViewById(R.id.remove_min_fajr).performClick();
        assertEquals(-1, city.getFajrMin());
        assertEquals("-1", text(screen, R.id.min_fajr));
    }

    @Test
    public void summerHourDialogStoresPlusOneZeroMinusOne() {
        Activity_PrayerTimeCalcul screen = open();
        screen.findViewById(R.id.change_summer_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GeneralPrefs prefs = new GeneralPrefs(screen);
        ((RadioButton) dialog.findViewById(R.id.add_one_hour)).performClick();
        // Each radio click saves at once, with no OK needed: add one hour stores 1, minus one hour
        // stores -1 and normal stores 0.
        assertEquals(1, prefs.getSummerHourTime());
        ((RadioButton) dialog.findViewById(R.id.minus_one_hour)).performClick();
        assertEquals(-1, prefs.getSummerHourTime());
        ((RadioButton) dialog.findViewById(R.id.normal_hour)).performClick();
        assertEquals(0, prefs.getSummerHourTime());
        ((RadioButton) dialog.findViewById(R.id.add_one_hour)).performClick();
        // The last click stored +1 and buttonNo closes the dialog; the stored value stays and the
        // screen restarts.
        dialog.findViewById(R.id.buttonNo).performClick();
        String dhuhr = text(restarted(screen), R.id.new_time_duhr);
        // The old screen was built with summer hour 0, so its Dhuhr hour plus one must equal the
        // restarted screen's hour; for example "12 : 58" becomes "13 : 58".
        assertEquals(Integer.parseInt(text(screen, R.id.new_time_duhr).split(" : ")[0]) + 1,
                Integer.parseInt(dhuhr.split(" : ")[0]));
    }

    @Test
    public void backReturnsToTheSettings() {
        Activity_PrayerTimeCalcul screen = open();
        // Back is expected to finish this screen and open ParametreApp.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(ParametreApp.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
