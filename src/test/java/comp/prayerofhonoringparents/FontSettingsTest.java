/*
 * Robolectric tests for three display-settings screens, each checking that the screen writes its
 * choice to the default SharedPreferences and then starts ParametreApp. Each test builds the
 * activity, drives its radio buttons or arrow buttons, and reads the stored keys back through the
 * same preferences store.
 */
package comp.prayerofhonoringparents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontSettingsTest {

    /**
     * The application's default preferences, which the screens are expected to write to; a default
     * of "0" or 0 in the reads below tells a missing key apart from a stored one.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void fontSettingStoresTheChosenFontAndOpensTheSettings() {
        FontSetting screen = Robolectric.buildActivity(FontSetting.class).setup().get();
        screen.findViewById(R.id.save).performClick();
        // A save with no new choice checked must leave the screen open; finishing is expected only
        // once a font is picked.
        assertFalse(screen.isFinishing());

        ((RadioButton) screen.findViewById(R.id.exp3)).setChecked(true);
        screen.findViewById(R.id.save).performClick();
        // Checking exp3 on the font screen is expected to store "aref" under "fonts_styl".
        assertEquals("aref", prefs.getString("fonts_styl", "0"));
        assertEquals(ParametreApp.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fontSizeStepsByTwoWithin21And37AndPreviews() {
        FontSize screen = Robolectric.buildActivity(FontSize.class).setup().get();
        TextView preview = screen.findViewById(R.id.tj);
        screen.findViewById(R.id.action_bar_forward).performClick();
        // One forward click gives 31, so each click moves the stored size by two.
        assertEquals(31, prefs.getInt("text_sizea", 0));
        // getTextSize reports pixels; dividing by scaledDensity turns it back into sp, so the
        // preview must use the stored size as sp.
        assertEquals(31f, preview.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // From 31, three more clicks reach 37 and the other three must stay clamped there.
        for (int i = 0; i < 6; i++) screen.findViewById(R.id.action_bar_forward).performClick();
        assertEquals(37, prefs.getInt("text_sizea", 0));
        // Twelve back clicks would go from 37 down to 13 without a limit, so reading 21 proves the
        // lower clamp.
        for (int i = 0; i < 12; i++) screen.findViewById(R.id.action_bar_back).performClick();
        assertEquals(21, prefs.getInt("text_sizea", 0));
    }

    @Test
    public void backgroundSettingStoresTextAndBackgroundColours() {
        BackgroundSetting screen = Robolectric.buildActivity(BackgroundSetting.class).setup().get();
        ((RadioButton) screen.findViewById(R.id.exp3)).setChecked(true);
        screen.findViewById(R.id.save).performClick();
        // Checking exp3 on the background screen stores two keys in one save: a text colour and a
        // background colour.
        assertEquals("white", prefs.getString("fonts_color", "0"));
        assertEquals("brown", prefs.getString("background_colour", "0"));
        assertEquals(ParametreApp.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
