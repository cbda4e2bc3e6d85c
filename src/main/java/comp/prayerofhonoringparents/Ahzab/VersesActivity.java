/*
 * Shows a searchable list of surahs loaded from the app database and, when a row is tapped, opens
 * a reading screen for that surah. onCreate sets the layout and toolbar, shows an interstitial ad
 * if AdManager1 returns one, and wires up the search box before calling setupUI, which builds the
 * adapter and the row click handler. Typing in the search box passes the text to the adapter's
 * filter. A tap turns the filtered row into an AudioClass through SetAudioClasData. Its verse name
 * is then matched, ignoring case, against string resources, and a match starts an activity with
 * the Arabic surah name in the "StringName" extra.
 */
package comp.prayerofhonoringparents.Ahzab;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import comp.prayerofhonoringparents.HeurePriereVilles.AdManager1;
import comp.prayerofhonoringparents.ListenQuranMP3.ListenQuranActivity;
import comp.prayerofhonoringparents.ListenQuranMP3.QuickAction;
import comp.prayerofhonoringparents.ListenQuranMP3.controllers.AudioListManager;
import comp.prayerofhonoringparents.ListenQuranMP3.model.AudioClass;
import comp.prayerofhonoringparents.ListenQuranMP3.model.Reciters;
import comp.prayerofhonoringparents.ListenQuranMP3.model.Verses;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.GlobalConfig;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.SlidingPanel;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.Utils;
import comp.prayerofhonoringparents.R;

/**
 * The view references are assigned in onCreate and the adapter in setupUI, so none of them can be
 * used before onCreate has run; the listeners created there read these fields when they fire, not
 * when they are registered.
 */
public class VersesActivity extends AppCompatActivity {

    private View view;
    SlidingPanel popup;
    QuickAction quickAction;
    ListenQuranActivity _FragmentActivity;

    /**
     * The search box. Its text drives the adapter filter, and its background is white while it
     * holds text, has just been tapped or gains focus, and transparent once its text becomes
     * empty.
     */
    private EditText verses_Search;
    /**
     * Always the activity itself, kept in a field so setupUI can pass it to the adapter as its
     * context; it is set in onCreate before setupUI runs.
     */
    private VersesActivity _scope;
    /**
     * The list's positions refer to the adapter's current filtered rows, not to the full surah
     * list, so a given position can mean a different surah after each search.
     */
    private ListView lv_verses;
    /**
     * Holds every verse for GlobalConfig.lang_id and filters it on search; it is null until
     * setupUI assigns it, which is why the text watcher checks it before filtering.
     */
    private VersesItemAdapter_Reading versesItemAdapter;

    private static final int ID_PLAY = 1;
    private static final int ID_ADD_QUEUE = 2;
    private static final int ID_ADD_PLAY_LIST = 3;
    private static final int ID_DOWNLOAD = 4;
    private static final int ID_SHARE = 5;

    /**
     * on create of activity life cycle
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be set before initToolbar and the findViewById calls below; without it
        // those lookups find no views and the toolbar setup fails.
        setContentView(R.layout.ly_verses_reading);
        initToolbar();
        // Assigned before setupUI, which passes this reference to the adapter constructor.
        _scope = this;

        // getAd may return null, for example when no ad has been loaded yet; the null check shows
        // the ad over this activity only when one exists, and the list is built the same way in
        // both cases.
        InterstitialAd mInterstitialAd = AdManager1.getAd();
        Log.e("Inter Ad Status: ", " " + mInterstitialAd);
        if (mInterstitialAd != null)
            mInterstitialAd.show(this);

        // The casts assume the layout declares a ListView and an EditText under these ids.
        lv_verses = (ListView) findViewById(R.id.lv_verses);
        verses_Search = (EditText) findViewById(R.id.verses_Search);
        // This first clear runs before the text watcher is attached, so it causes no filtering;
        // the transparent background on the next line matches the empty box.
        verses_Search.setText("");
        verses_Search.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // The watcher keeps two things in step with the text: the background colour
        // (afterTextChanged) and the list filter (onTextChanged).
        verses_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only the length matters. Deleting the last character gives a length of 0 and a
                // transparent background; any other length, such as 1 after typing a single
                // letter, gives white.
                if (editable.length() == 0) {
                    verses_Search.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                } else {
                    verses_Search.setBackgroundColor(Color.WHITE);
                }
            }

            // Nothing needs to happen before a change; the work is done in the other two
            // callbacks.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change passes the whole current text to the filter, not just the typed
                // part. The null check matters because setupUI calls setText("") after this
                // watcher is attached but before it creates the adapter, so that first call
                // arrives while the field is still null.
                if (versesItemAdapter != null) {
                    // Filtering runs through the adapter's Filter, and the list redraws from the
                    // filtered data. The click handler depends on that same filtered data to map
                    // positions.
                    versesItemAdapter.getFilter().filter(s);
                }
            }
        });

        // A tap whitens the box even when it is empty; it stays white until afterTextChanged sees
        // the text become empty again.
        verses_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verses_Search.setBackgroundColor(Color.WHITE);
            }
        });

        verses_Search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus on the search box itself whitens it. Losing focus leaves the
                // current colour, so an empty box that was tapped stays white.
                if (v == verses_Search && hasFocus) {
                    verses_Search.setBackgroundColor(Color.WHITE);
                }
            }
        });

        // Called last because it needs lv_verses, verses_Search and _scope, which are all set
        // above.
        setupUI();
    }

    @Override
    public void onResume() {
        // Only the superclass runs here, so coming back to this screen does not reload the list or
        // reset the search.
        super.onResume();
    }

    /**
     * SetUp UI
     */
    private void setupUI() {

        // Clearing the box here fires the watcher with empty text while versesItemAdapter is still
        // null, so no filter runs. The new adapter below starts unfiltered anyway.
        verses_Search.setText("");

        /**Get All Verses from table list and set data into adpter**/
        versesItemAdapter = new VersesItemAdapter_Reading(_scope, GlobalConfig.GetmyDbHelper().get_verses(GlobalConfig.lang_id));
        lv_verses.setAdapter(versesItemAdapter);
        // The handler checks the tapped surah's name against each known surah in turn and starts
        // the matching screen. If no check matches, nothing is started and the tap only writes log
        // lines.
        lv_verses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**List view item click event: opens the reading screen of the chosen surah**/
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // The position is within the rows currently shown. For example, if a search leaves
                // 3 rows, position 0 is the first of those 3, not the first surah in the database.
                Log.e("position:", position + "");
                // SetAudioClasData resolves the position against the filtered data and returns
                // null when it finds no verse. The next line reads the name straight away, so a
                // verse is expected for every clickable row.
                AudioClass audioClass = SetAudioClasData(position);
                Log.e("verse name:", audioClass.getVerseName());

                // The database name for lang_id is compared, ignoring case, with the resource
                // string for the device's current locale; both must spell the surah the same way
                // for a branch to match. None of the 114 checks uses else, so each one is tested
                // on every tap and their order decides nothing.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfatiha))) {
                    getString(R.string.fatiha);
                    Intent intent = new Intent(VersesActivity.this, H1.class);
                    // The receiving screen gets the Arabic surah name under the "StringName" key,
                    // whatever language the list is shown in.
                    intent.putExtra("StringName", "الفاتحة");
                    startActivity(intent);
                }
                // The two surahs checked so far both open H1. The only thing that tells them apart
                // is the value in the "StringName" extra.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qbaqara))) {
                    Intent intent = new Intent(VersesActivity.this, H1.class);
                    intent.putExtra("StringName", "البقرة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qimran))) {
                    Intent intent = new Intent(VersesActivity.this, H5.class);
                    intent.putExtra("StringName", "آل عمران");
                    startActivity(intent);
                }
                // Each branch builds its own Intent from VersesActivity.this. The explicit outer
                // reference is needed because plain this here would mean the anonymous listener.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnissa))) {
                    Intent intent = new Intent(VersesActivity.this, H8.class);
                    intent.putExtra("StringName", "النساء");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmaidah))) {
                    Intent intent = new Intent(VersesActivity.this, H11.class);
                    intent.putExtra("StringName", "المائدة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qanam))) {
                    Intent intent = new Intent(VersesActivity.this, H13.class);
                    intent.putExtra("StringName", "الأنعام");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qaraf))) {
                    Intent intent = new Intent(VersesActivity.this, H16.class);
                    intent.putExtra("StringName", "الأعراف");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qanfal))) {
                    Intent intent = new Intent(VersesActivity.this, H18.class);
                    intent.putExtra("StringName", "الأنفال");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtawba))) {
                    Intent intent = new Intent(VersesActivity.this, H19.class);
                    intent.putExtra("StringName", "التوبة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qyunus))) {
                    Intent intent = new Intent(VersesActivity.this, H21.class);
                    intent.putExtra("StringName", "يونس");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhud))) {
                    Intent intent = new Intent(VersesActivity.this, H22.class);
                    intent.putExtra("StringName", "هود");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qyusuf))) {
                    Intent intent = new Intent(VersesActivity.this, H24.class);
                    intent.putExtra("StringName", "يوسف");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qraad))) {
                    Intent intent = new Intent(VersesActivity.this, H25.class);
                    intent.putExtra("StringName", "الرعد");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qibrahim))) {
                    Intent intent = new Intent(VersesActivity.this, H26.class);
                    intent.putExtra("StringName", "إبراهيم");
                    startActivity(intent);
                }
                // The next two checks both open H27 and differ only in the extra.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhijr))) {
                    Intent intent = new Intent(VersesActivity.this, H27.class);
                    intent.putExtra("StringName", "الحجر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnahl))) {
                    Intent intent = new Intent(VersesActivity.this, H27.class);
                    intent.putExtra("StringName", "النحل");
                    startActivity(intent);
                }
                // From here on, most checks open their own class, but several adjacent pairs or
                // groups share one class and differ only in the "StringName" value.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qisra))) {
                    Intent intent = new Intent(VersesActivity.this, H29.class);
                    intent.putExtra("StringName", "الإسراء");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qkahf))) {
                    Intent intent = new Intent(VersesActivity.this, H30.class);
                    intent.putExtra("StringName", "الكهف");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmaryam))) {
                    Intent intent = new Intent(VersesActivity.this, H31.class);
                    intent.putExtra("StringName", "مريم");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtaha))) {
                    Intent intent = new Intent(VersesActivity.this, H32.class);
                    intent.putExtra("StringName", "طه");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qanbiya))) {
                    Intent intent = new Intent(VersesActivity.this, H33.class);
                    intent.putExtra("StringName", "الأنبياء");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhajj))) {
                    Intent intent = new Intent(VersesActivity.this, H34.class);
                    intent.putExtra("StringName", "الحج");
                    startActivity(intent);
                }
                // This check and the next both open H35.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmuminune))) {
                    Intent intent = new Intent(VersesActivity.this, H35.class);
                    intent.putExtra("StringName", "المؤمنون");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnur))) {
                    Intent intent = new Intent(VersesActivity.this, H35.class);
                    intent.putExtra("StringName", "النور");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfurqane))) {
                    Intent intent = new Intent(VersesActivity.this, H36.class);
                    intent.putExtra("StringName", "الفرقان");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qshuaraa))) {
                    Intent intent = new Intent(VersesActivity.this, H37.class);
                    intent.putExtra("StringName", "الشعراء");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnaml))) {
                    Intent intent = new Intent(VersesActivity.this, H38.class);
                    intent.putExtra("StringName", "النمل");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqasas))) {
                    Intent intent = new Intent(VersesActivity.this, H39.class);
                    intent.putExtra("StringName", "القصص");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qankabut))) {
                    Intent intent = new Intent(VersesActivity.this, H40.class);
                    intent.putExtra("StringName", "العنكبوت");
                    startActivity(intent);
                }
                // This check and the next both open H41. The pattern repeats for H42, H44, H46,
                // H49 and H50 below.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qrum))) {
                    Intent intent = new Intent(VersesActivity.this, H41.class);
                    intent.putExtra("StringName", "الروم");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qluqman))) {
                    Intent intent = new Intent(VersesActivity.this, H41.class);
                    intent.putExtra("StringName", "لقمان");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsajda))) {
                    Intent intent = new Intent(VersesActivity.this, H42.class);
                    intent.putExtra("StringName", "السجدة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qahzab))) {
                    Intent intent = new Intent(VersesActivity.this, H42.class);
                    intent.putExtra("StringName", "الأحزاب");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsaba))) {
                    Intent intent = new Intent(VersesActivity.this, H43.class);
                    intent.putExtra("StringName", "سبأ");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfatir))) {
                    Intent intent = new Intent(VersesActivity.this, H44.class);
                    intent.putExtra("StringName", "فاطر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qyasin))) {
                    Intent intent = new Intent(VersesActivity.this, H44.class);
                    intent.putExtra("StringName", "يس");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsaffat))) {
                    Intent intent = new Intent(VersesActivity.this, H45.class);
                    intent.putExtra("StringName", "الصافات");
                    startActivity(intent);
                }
                // The two checks at this point share H46.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsad))) {
                    Intent intent = new Intent(VersesActivity.this, H46.class);
                    intent.putExtra("StringName", "ص");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qzumar))) {
                    Intent intent = new Intent(VersesActivity.this, H46.class);
                    intent.putExtra("StringName", "الزمر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qgafir))) {
                    Intent intent = new Intent(VersesActivity.this, H47.class);
                    intent.putExtra("StringName", "غافر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfussilat))) {
                    Intent intent = new Intent(VersesActivity.this, H48.class);
                    intent.putExtra("StringName", "فصلت");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qchoura))) {
                    Intent intent = new Intent(VersesActivity.this, H49.class);
                    intent.putExtra("StringName", "الشورى");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qazzukhruf))) {
                    Intent intent = new Intent(VersesActivity.this, H49.class);
                    intent.putExtra("StringName", "الزخرف");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qdukhan))) {
                    Intent intent = new Intent(VersesActivity.this, H50.class);
                    intent.putExtra("StringName", "الدخان");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qjathya))) {
                    Intent intent = new Intent(VersesActivity.this, H50.class);
                    intent.putExtra("StringName", "الجاثية");
                    startActivity(intent);
                }
                // The next three checks, ending with the one for qfath, all open H51.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qahqaf))) {
                    Intent intent = new Intent(VersesActivity.this, H51.class);
                    intent.putExtra("StringName", "الأحقاف");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmuhammad))) {
                    Intent intent = new Intent(VersesActivity.this, H51.class);
                    intent.putExtra("StringName", "محمد");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfath))) {
                    Intent intent = new Intent(VersesActivity.this, H51.class);
                    intent.putExtra("StringName", "الفتح");
                    startActivity(intent);
                }
                // The next three checks open H52, and the three after them open H53.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhujurat))) {
                    Intent intent = new Intent(VersesActivity.this, H52.class);
                    intent.putExtra("StringName", "الحجرات");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqaf))) {
                    Intent intent = new Intent(VersesActivity.this, H52.class);
                    intent.putExtra("StringName", "ق");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qdariyat))) {
                    Intent intent = new Intent(VersesActivity.this, H52.class);
                    intent.putExtra("StringName", "الذاريات");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtur))) {
                    Intent intent = new Intent(VersesActivity.this, H53.class);
                    intent.putExtra("StringName", "الطور");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnajm))) {
                    Intent intent = new Intent(VersesActivity.this, H53.class);
                    intent.putExtra("StringName", "النجم");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqamar))) {
                    Intent intent = new Intent(VersesActivity.this, H53.class);
                    intent.putExtra("StringName", "القمر");
                    startActivity(intent);
                }
                // Three checks share H54 here, and the four that follow share H55.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qrahman))) {
                    Intent intent = new Intent(VersesActivity.this, H54.class);
                    intent.putExtra("StringName", "الرحمن");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qwaqia))) {
                    Intent intent = new Intent(VersesActivity.this, H54.class);
                    intent.putExtra("StringName", "الواقعة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhadid))) {
                    Intent intent = new Intent(VersesActivity.this, H54.class);
                    intent.putExtra("StringName", "الحديد");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmujadalah))) {
                    Intent intent = new Intent(VersesActivity.this, H55.class);
                    intent.putExtra("StringName", "المجادلة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhasr))) {
                    Intent intent = new Intent(VersesActivity.this, H55.class);
                    intent.putExtra("StringName", "الحشر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmumtahanah))) {
                    Intent intent = new Intent(VersesActivity.this, H55.class);
                    intent.putExtra("StringName", "الممتحنة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsaff))) {
                    Intent intent = new Intent(VersesActivity.this, H55.class);
                    intent.putExtra("StringName", "الصف");
                    startActivity(intent);
                }
                // The next five checks all open H56, and the five after them open H57.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qjumua))) {
                    Intent intent = new Intent(VersesActivity.this, H56.class);
                    intent.putExtra("StringName", "الجمعة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmunafiqun))) {
                    Intent intent = new Intent(VersesActivity.this, H56.class);
                    intent.putExtra("StringName", "المنافقون");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtagabun))) {
                    Intent intent = new Intent(VersesActivity.this, H56.class);
                    intent.putExtra("StringName", "التغابن");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtalaq))) {
                    Intent intent = new Intent(VersesActivity.this, H56.class);
                    intent.putExtra("StringName", "الطلاق");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtahrim))) {
                    Intent intent = new Intent(VersesActivity.this, H56.class);
                    intent.putExtra("StringName", "التحريم");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmulk))) {
                    Intent intent = new Intent(VersesActivity.this, H57.class);
                    intent.putExtra("StringName", "الملك");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqalam))) {
                    Intent intent = new Intent(VersesActivity.this, H57.class);
                    intent.putExtra("StringName", "القلم");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhaqqah))) {
                    Intent intent = new Intent(VersesActivity.this, H57.class);
                    intent.putExtra("StringName", "الحاقة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmaarij))) {
                    Intent intent = new Intent(VersesActivity.this, H57.class);
                    intent.putExtra("StringName", "المعارج");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnuh))) {
                    Intent intent = new Intent(VersesActivity.this, H57.class);
                    intent.putExtra("StringName", "نوح");
                    startActivity(intent);
                }
                // Six checks open H58 here, starting with this one and ending with the one for
                // qmursalate.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qjinn))) {
                    Intent intent = new Intent(VersesActivity.this, H58.class);
                    intent.putExtra("StringName", "الجن");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmuzzamil))) {
                    Intent intent = new Intent(VersesActivity.this, H58.class);
                    intent.putExtra("StringName", "المزمل");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmuddattir))) {
                    Intent intent = new Intent(VersesActivity.this, H58.class);
                    intent.putExtra("StringName", "المدثر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqiyamah))) {
                    Intent intent = new Intent(VersesActivity.this, H58.class);
                    intent.putExtra("StringName", "القيامة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qinsan))) {
                    Intent intent = new Intent(VersesActivity.this, H58.class);
                    intent.putExtra("StringName", "الإنسان");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmursalate))) {
                    Intent intent = new Intent(VersesActivity.this, H58.class);
                    intent.putExtra("StringName", "المرسلات");
                    startActivity(intent);
                }
                // Nine checks open H59, from this one to the one for qtariq.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnaba))) {
                    Intent intent = new Intent(VersesActivity.this, H59.class);
                    intent.putExtra("StringName", "النبأ");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnaziate))) {
                    Intent intent = new Intent(VersesActivity.this, H59.class);
                    intent.putExtra("StringName", "النازعات");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qabasa))) {
                    Intent intent = new Intent(VersesActivity.this, H59.class);
                    intent.putExtra("StringName", "عبس");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtakwir))) {
                    Intent intent = new Intent(VersesActivity.this, H59.class);
                    intent.putExtra("StringName", "التكوير");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qinfitar))) {
                    Intent intent = new Intent(VersesActivity.this, H59.class);
                    intent.putExtra("StringName", "الانفطار");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmutaffifune))) {
                    Intent intent = new Intent(VersesActivity.this, H59.class);
                    intent.putExtra("StringName", "المطففين");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qinsiqaq))) {
                    Intent intent = new Intent(VersesActivity.this, H59.class);
                    intent.putExtra("StringName", "الانشقاق");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qburuj))) {
                    Intent intent = new Intent(VersesActivity.this, H59.class);
                    intent.putExtra("StringName", "البروج");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtariq))) {
                    Intent intent = new Intent(VersesActivity.this, H59.class);
                    intent.putExtra("StringName", "الطارق");
                    startActivity(intent);
                }
                // The remaining 28 checks, from here to the last one, all open H60 and differ only
                // in the "StringName" value.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qala))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الأعلى");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qgasiyah))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الغاشية");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qal_fajr))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الفجر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qbalad))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "البلد");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qchams))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الشمس");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qlayl))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الليل");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qduha))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الضحى");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qsarh))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الشرح");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtin))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "التين");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qalaq))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "العلق");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqadr))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "القدر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qbayyinah))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "البينة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qzalzalah))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الزلزلة");
                    startActivity(intent);
                }
                // Logs the resource string for qadyate on every tap, before its check runs. It
                // shows in the log what the name is compared against in the current locale.
                Log.e("adyat:", getResources().getString(R.string.qadyate));
                // This comparison works like the others, so the log line above has no effect on
                // which screen opens.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qadyate))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "العاديات");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qqariah))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "القارعة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qtakatur))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "التكاثر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qal_asr))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "العصر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qhumazah))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الهمزة");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfil))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الفيل");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qcoraish))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "قريش");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmaun))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الماعون");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qkawtar))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الكوثر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qkafirune))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الكافرون");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnasr))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "النصر");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qmasad))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "المسد");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qikhlas))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الإخلاص");
                    startActivity(intent);
                }
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qfalaq))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الفلق");
                    startActivity(intent);
                }
                // This is the last check. A name that matched none of the 114 resources falls
                // through here and no screen is started.
                if (audioClass.getVerseName().equalsIgnoreCase(getResources().getString(R.string.qnas))) {
                    Intent intent = new Intent(VersesActivity.this, H60.class);
                    intent.putExtra("StringName", "الناس");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * @param position Set Audio Class data
     * @return audioclass
     */
    private AudioClass SetAudioClasData(int position) {
        // The reciter is read from the AudioListManager singleton at the moment of the tap, so a
        // reciter chosen elsewhere is used here. It is dereferenced whenever a verse is found, so
        // it must be non-null then.
        Reciters mCurrentReciter = AudioListManager.getInstance().getSelectedReciter();
        // The lookup goes through the adapter's filtered data, so a filtered position gives the
        // surah shown in that row and not the one at that index in the full list.
        Verses selectedVerse = versesItemAdapter.getSelectedFiltteredChapterId(position);
        // Stays null when no verse comes back for the position, and is returned as null in that
        // case.
        AudioClass audioClass = null;

        if (selectedVerse != null) {
            audioClass = new AudioClass();
            // The verse id, name, ayah count and place id are copied from the selected verse; only
            // the name is used by the click handler above.
            audioClass.setVerseId(selectedVerse.getId());
            audioClass.setVerseName(selectedVerse.getName());
            audioClass.setAyahCount(selectedVerse.getAyahCount());
            audioClass.setPlaceId(selectedVerse.getPlaceId());

            // The reciter's id, image and name are copied into the same object, so it describes
            // one surah as recited by the currently selected reciter.
            audioClass.setReciterId(mCurrentReciter.getId());
            audioClass.setImage(mCurrentReciter.getImage());
            audioClass.setReciterName(mCurrentReciter.getName());

            // The path is a plain concatenation of the reciter's base path and the file name Utils
            // builds from the verse id. Nothing is inserted between them, so any separator must
            // come from one of the two parts.
            String audioPath = mCurrentReciter.getAudioBasePath() + Utils.getAudioMp3Name(selectedVerse.getId());
            audioClass.setAudioPath(audioPath);
        }
        // The result is either null or an object with every field above set.
        return audioClass;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button reaches this method as android.R.id.home, because
            // initToolbar enables it.
            case android.R.id.home:
                // Finishing closes this screen and shows whatever is below it in the back stack;
                // returning true marks the item as handled so the superclass does not process it
                // too.
                finish();
                return true;
            default:
                // Any other menu item is passed to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    private void initToolbar() {
        // Must run after setContentView, because the toolbar is looked up in the inflated layout.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // After this call the toolbar serves as the action bar, which is why getSupportActionBar
        // is used without a null check on the next lines.
        setSupportActionBar(toolbar);
        // The title comes from the menu_semi string resource, so it follows the device locale
        // rather than GlobalConfig.lang_id.
        getSupportActionBar().setTitle(getString(R.string.menu_semi));
        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home
        // and closes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

}
