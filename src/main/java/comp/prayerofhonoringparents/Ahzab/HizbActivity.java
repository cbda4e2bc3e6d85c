/*
 * Builds one hizb as a column of text views inside a scroll view. onCreate reads the font, size
 * and colour preferences, takes the verse range from HIZB_START and gets the parsed text through
 * loadQuran. It then adds, for each surah in the range, an optional name header and one paragraph
 * of verses. Finally it scrolls either to the header named by the intent extra or to the offset
 * onPause saved, and onPause writes the label and offset to the same preferences, so reopening the
 * same hizb resumes where it was left.
 */
package comp.prayerofhonoringparents.Ahzab;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceManager;

import comp.prayerofhonoringparents.ListenQuranMP3.model.Verses;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.GlobalConfig;
import comp.prayerofhonoringparents.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The reading screen of one hizb (H1..H60 only give its number). The text comes from the asset
 * quran.json (npm package quran-json 3.1.2, text of Tanzil.net); each surah that begins in the hizb
 * gets a header with its name, and the extra "StringName" scrolls to that header. The reading
 * settings (fonts_styl, text_sizea, fonts_color, background_colour) are applied, and leaving the
 * screen saves the bookmark "surah_namex" = "الحزب  N" with "scrol_Y", the place it was left at.
 */
public abstract class HizbActivity extends AppCompatActivity {

    /**
     * First surah and verse of each of the 60 ahzab (the standard division).
     */
    static final int[][] HIZB_START = {
            {1, 1}, {2, 75}, {2, 142}, {2, 203}, {2, 253}, {3, 15}, {3, 93}, {3, 171}, {4, 24}, {4, 88},
            {4, 148}, {5, 27}, {5, 82}, {6, 36}, {6, 111}, {7, 1}, {7, 88}, {7, 171}, {8, 41}, {9, 34},
            {9, 93}, {10, 26}, {11, 6}, {11, 84}, {12, 53}, {13, 19}, {15, 1}, {16, 51}, {17, 1}, {17, 99},
            {18, 75}, {20, 1}, {21, 1}, {22, 1}, {23, 1}, {24, 21}, {25, 21}, {26, 111}, {27, 56}, {28, 51},
            {29, 46}, {31, 22}, {33, 31}, {34, 24}, {36, 28}, {37, 145}, {39, 32}, {40, 41}, {41, 47}, {43, 24},
            {46, 1}, {48, 18}, {51, 31}, {55, 1}, {58, 1}, {62, 1}, {67, 1}, {72, 1}, {78, 1}, {87, 1}};

    /**
     * Parsed once and shared by every hizb screen for the life of the process, so only the first
     * screen opened pays for reading the asset.
     */
    private static JSONArray quran;

    /**
     * Must be 1 to 60: it indexes HIZB_START as hizb - 1, so any other value throws
     * ArrayIndexOutOfBoundsException in onCreate.
     */
    private final int hizb;
    /**
     * Kept as a field because onPause reads its scroll offset.
     */
    private ScrollView scrollView;

    protected HizbActivity(int hizb) {
        this.hizb = hizb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hizb);
        setTitle(getLabel());

        scrollView = (ScrollView) findViewById(R.id.hizb_scroll);
        LinearLayout content = (LinearLayout) findViewById(R.id.hizb_content);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // A stored 0 or a missing key means unset and falls back to 29; the same value sets the
        // header size at 33.
        int textSize = prefs.getInt("text_sizea", 0);
        if (textSize == 0) {
            textSize = 29;
        }
        // The bundled font is the default; "almari" switches to the system default and "aref" to
        // the bundled katibeh font, and any other value keeps the default.
        Typeface typeface = ResourcesCompat.getFont(this, R.font.lateefregular);
        if (prefs.getString("fonts_styl", "0").equals("almari")) {
            typeface = Typeface.DEFAULT;
        }
        if (prefs.getString("fonts_styl", "0").equals("aref")) {
            typeface = ResourcesCompat.getFont(this, R.font.katibeh);
        }
        // Only "white" gives white text, and any other value gives black. Unknown background
        // values leave the layout's own background.
        int textColor = prefs.getString("fonts_color", "0").equals("white") ? Color.WHITE : Color.BLACK;
        String background = prefs.getString("background_colour", "0");
        if (background.equals("black")) {
            scrollView.setBackgroundColor(Color.BLACK);
        }
        if (background.equals("brown")) {
            scrollView.setBackgroundColor(getResources().getColor(R.color.quran_brown));
        }
        if (background.equals("kahwi")) {
            scrollView.setBackgroundColor(getResources().getColor(R.color.quran_kahwi));
        }

        String stringName = getIntent().getStringExtra("StringName");
        TextView stringNameHeader = null;
        // Surah names come from the database list by index surah - 1, so that list must be in
        // surah order with an entry for every surah reached here.
        List<Verses> surahs = GlobalConfig.GetmyDbHelper().get_verses(GlobalConfig.lang_id);
        int[] start = HIZB_START[hizb - 1];
        // The end is the first verse of the next hizb and is exclusive. Hizb 60 has no next entry,
        // so {115, 1} makes the loop run through surah 114 to its last verse.
        int[] end = hizb < 60 ? HIZB_START[hizb] : new int[]{115, 1};
        try {
            JSONArray text = loadQuran();
            // Example for hizb 26: start {13, 19}, end {15, 1}. Surah 13 runs from verse 19 to its
            // end, surah 14 is shown whole, and surah 15 gets to = 0, so it is skipped.
            for (int surah = start[0]; surah <= end[0] && surah <= 114; surah++) {
                JSONArray verses = text.getJSONObject(surah - 1).getJSONArray("verses");
                int from = surah == start[0] ? start[1] : 1;
                // Example for hizb 2: start {2, 75}, end {2, 142}, so only surah 2, verses 75 to
                // 141, is shown.
                int to = surah == end[0] ? end[1] - 1 : verses.length();
                if (to < from) {
                    continue;
                }
                // Only a surah that starts inside this hizb gets a header; a surah continued from
                // the previous hizb starts directly with its verses.
                if (from == 1) {
                    TextView header = newText(surahs.get(surah - 1).getName(), textSize + 4, typeface, textColor);
                    header.setGravity(Gravity.CENTER);
                    header.setTypeface(typeface, Typeface.BOLD);
                    content.addView(header);
                    // The extra must equal the database name exactly; if no header matches, no
                    // scroll happens and the saved bookmark is not used either.
                    if (header.getText().toString().equals(stringName)) {
                        stringNameHeader = header;
                    }
                }
                StringBuilder builder = new StringBuilder();
                for (int verse = from; verse <= to; verse++) {
                    // Verse text comes from the 1-based verse number minus one; each verse is
                    // followed by its number between two marks and a space.
                    builder.append(verses.getJSONObject(verse - 1).getString("text"))
                            .append(" \uFD3F").append(verse).append("\uFD3E ");
                }
                content.addView(newText(builder.toString(), textSize, typeface, textColor));
            }
        } catch (IOException | JSONException e) {
            // Turns a missing or unparsable asset into an unchecked exception, so the screen fails
            // to open.
            throw new IllegalStateException("quran.json", e);
        }

        // Runs after the first layout, when the headers have their place.
        if (stringName != null) {
            final TextView header = stringNameHeader;
            if (header != null) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, header.getTop());
                    }
                });
            }
        } else if (prefs.getString("surah_namex", "0").equals(getLabel())) {
            // Only reached when no StringName extra was given, and only when the saved label is
            // this hizb's, so the offset of another hizb is never applied here.
            final int scrollY = prefs.getInt("scrol_Y", 0);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollY);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves on every pause, so the bookmark always names the last hizb left; commit writes at
        // once and returns only when done.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("surah_namex", getLabel());
        editor.putInt("scrol_Y", scrollView.getScrollY());
        editor.commit();
    }

    /**
     * The bookmark label that QuranRead and the reading reminder compare: word, two spaces, number.
     */
    private String getLabel() {
        return "الحزب  " + hizb;
    }

    private TextView newText(String text, int textSize, Typeface typeface, int textColor) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTypeface(typeface);
        textView.setTextColor(textColor);
        // Padding values are in pixels.
        textView.setPadding(0, 8, 0, 8);
        return textView;
    }

    private JSONArray loadQuran() throws IOException, JSONException {
        // Not locked, which holds only while onCreate on the main thread is its sole caller.
        if (quran == null) {
            try (InputStream in = getAssets().open("quran.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Reads the asset in 64 KiB chunks into memory and decodes the whole of it as
                // UTF-8 before parsing.
                byte[] buffer = new byte[65536];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                quran = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            }
        }
        return quran;
    }
}
