/*
 * Checks the splash screen's hand-off. It finishes itself at once and starts the city chooser on a
 * first run, then starts the main screen once the firsttime_open preference is false. The launch
 * helper builds a fresh splash activity, asserts it is finishing and returns the class name of the
 * activity it started.
 */
package comp.prayerofhonoringparents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import comp.prayerofhonoringparents.HeurePriereVilles.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private String launch() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheCityChooserAndLaterRunsTheMainScreen() {
        assertEquals(ChooseCity.class.getName(), launch());

        // commit writes synchronously, so the second launch already reads false.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("firsttime_open", false).commit();
        assertEquals(MainActivity.class.getName(), launch());
    }
}
