/*
 * Robolectric tests of the hizb reading screens H1, H2, H59 and H60, built on HizbActivity. They
 * cover the verse text shown, the bookmark stored on leaving, scrolling to a surah named in the
 * "StringName" extra, and the stored text size and colours. Expected verses are read from the
 * app's own quran.json asset, so the screen is checked against the same data it shows. The
 * bookmark and style tests read and write the default shared preferences directly.
 */
package comp.prayerofhonoringparents.Ahzab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import comp.prayerofhonoringparents.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HizbActivityTest {

    /**
     * quran.json is an array of surahs, each holding a "verses" array of objects with "text". Both
     * arguments are 1-based: verse(2, 75) reads index 1, then verse index 74.
     */
    private static String verse(int surah, int verse) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("quran.json")) {
            JSONArray quran = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return quran.getJSONObject(surah - 1).getJSONArray("verses").getJSONObject(verse - 1).getString("text");
        }
    }

    /**
     * Returns the text of the child'th view in hizb_content; it throws a ClassCastException if
     * that child is not a TextView.
     */
    private static String text(HizbActivity activity, int child) {
        LinearLayout content = activity.findViewById(R.id.hizb_content);
        return ((TextView) content.getChildAt(child)).getText().toString();
    }

    @Test
    public void showsItsHizbFromTheFirstVerseToTheNextHizb() throws Exception {
        H2 activity = Robolectric.buildActivity(H2.class).setup().get();

        String verses = text(activity, 0);
        // H2 runs from 2:75 up to 2:141, just before the next hizb. Each verse is followed by a
        // space and its number between U+FD3F and U+FD3E, and the last one is followed by a
        // further space.
        assertTrue(verses.startsWith(verse(2, 75) + " \uFD3F75\uFD3E"));
        assertTrue(verses.endsWith(verse(2, 141) + " \uFD3F141\uFD3E "));
        // All of H2's verses sit in a single TextView child.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.hizb_content)).getChildCount());
    }

    @Test
    public void storesTheBookmarkOnLeavingAndRestoresItsScroll() {
        ActivityController<H60> controller = Robolectric.buildActivity(H60.class).setup();
        // Runs work posted during setup before the view is scrolled by hand.
        shadowOf(Looper.getMainLooper()).idle();
        ScrollView scroll = controller.get().findViewById(R.id.hizb_scroll);
        scroll.scrollTo(0, 900);
        // Leaving through pause, stop and destroy is what writes the bookmark checked below.
        controller.pause().stop().destroy();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The bookmark stores the hizb title, with two spaces before the number, under surah_namex
        // and the scroll offset under scrol_Y.
        assertEquals("الحزب  60", prefs.getString("surah_namex", "0"));
        assertEquals(900, prefs.getInt("scrol_Y", 0));

        H60 again = Robolectric.buildActivity(H60.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(900, ((ScrollView) again.findViewById(R.id.hizb_scroll)).getScrollY());

        // another hizb starts at its top
        H59 other = Robolectric.buildActivity(H59.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored bookmark names hizb 60, so H59 does not take the stored offset of 900.
        assertEquals(0, ((ScrollView) other.findViewById(R.id.hizb_scroll)).getScrollY());
    }

    @Test
    public void scrollsToTheSurahNamedByStringName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H60.class)
                .putExtra("StringName", "الكافرون");
        // The StringName extra names a surah inside H60, and the screen should scroll to its
        // header.
        H60 activity = Robolectric.buildActivity(H60.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout content = activity.findViewById(R.id.hizb_content);
        TextView header = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            // This keeps the last matching child; if none matches, header stays null and the
            // assertions below throw.
            if (text(activity, i).equals("الكافرون")) header = (TextView) content.getChildAt(i);
        }
        int scrollY = ((ScrollView) activity.findViewById(R.id.hizb_scroll)).getScrollY();
        // A top above 0 keeps the test from passing trivially with both the header top and the
        // scroll at 0.
        assertTrue(header.getTop() > 0);
        assertEquals(header.getTop(), scrollY);
    }

    @Test
    public void usesTheStoredTextSizeAndColours() {
        // commit writes synchronously, so the values are in place before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("text_sizea", 33).putString("fonts_color", "white")
                .putString("background_colour", "black").commit();
        H1 activity = Robolectric.buildActivity(H1.class).setup().get();

        TextView verses = (TextView) ((LinearLayout) activity.findViewById(R.id.hizb_content)).getChildAt(1);
        // getTextSize is in pixels; dividing by scaledDensity gives back the 33 sp stored under
        // text_sizea.
        assertEquals(33f, verses.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(Color.WHITE, verses.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.hizb_scroll).getBackground()).getColor());
    }
}
