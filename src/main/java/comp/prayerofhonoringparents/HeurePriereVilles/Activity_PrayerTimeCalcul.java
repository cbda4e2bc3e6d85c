/*
 * Lets the user choose how prayer times are calculated and previews today's six times. The inputs
 * are a calculation method, a madhab, a 12 or 24 hour format, per-prayer minute offsets and a
 * summer-hour shift. Each choice is written to CityPrefs or GeneralPrefs when it is made. initTime
 * then rebuilds the times from those stores into twelve hour and minute fields, and
 * affiche_prayerFormat turns them into the text of the new-time views. onCreate calls initTime
 * before initComponent, so the fields hold values when initComponent shows them, and initComponent
 * assigns cityPrefs before any formatting or handler reads it. Changes that touch several views
 * restart the activity through refreshAct, so onCreate redraws everything from the stored values.
 */
package comp.prayerofhonoringparents.HeurePriereVilles;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.arabeyes.itl.prayertime.Mathhab;
import org.arabeyes.itl.prayertime.Method;
import org.arabeyes.itl.prayertime.Prayer;
import org.arabeyes.itl.prayertime.PrayerTime;
import org.arabeyes.itl.prayertime.StandardMethod;
import org.arabeyes.itl.prayertime.TimeNames;
import org.arabeyes.itl.prayertime.TimeType;

/**
 * طريقة حساب وقت الصلاة
 */

public class Activity_PrayerTimeCalcul extends AppCompatActivity {

    /**
     * Settings store for the city and the calculation choices, assigned in initComponent.
     * affiche_prayerFormat reads the time format through it, so no time may be formatted before
     * initComponent has run. initTime and the three adapters build their own CityPrefs from a
     * context instead of using this field.
     */
    CityPrefs cityPrefs;

    ResultReceiver resultReceiver;
    FusedLocationProviderClient mFusedLocationClient;

    //طريقة حساب وقت الصلاة
    SwitchCompat autoMethod, timeFormat;
    /**
     * madhab_methodCalcul is the container whose touches onCreate consumes while the automatic
     * method is on. chooseMadhab, chooseMethodCalcul and choose_timeformat are the rows that open
     * the three selection dialogs.
     */
    LinearLayout madhab_methodCalcul, chooseMadhab, chooseMethodCalcul, choose_timeformat;
    /**
     * Labels that show the stored method, madhab and format strings. The adapters update them as
     * soon as a row is tapped, and onCreate refills them after every restart.
     */
    TextView methodName, madhabName, timeformatName;
    int[] methodCalculName = new int[]{};
    /**
     * Names of the calculation methods. The chosen entry is saved to CityPrefs as this exact
     * string, and initTime picks its branch by comparing the stored value case-insensitively
     * against the same literals. Renaming an entry here without changing the matching literal in
     * initTime means no branch matches, and the time fields are not written. Index i pairs with
     * the label resource in methodCalcul_int[i].
     */
    String[] methodCalcul = new String[]{"وزارة الأوقاف المغربية", "الهيئة المصرية العامة للمساحة", "رابطة العالم الإسلامي",
            "جامعة العلوم الإسلامية بكراتشي", "جامعة أم القرى بمكة المكرمة",
            "الهيئة العامة للشؤون الإسلامية و الأوقاف الإمارات العربية المتحدة", "وزارة الأوقاف والشؤون الإسلامية قطر",
            "وزارة الأوقاف والشؤون الإسلامية الكويت", "الجمعية الإسلامية بأمريكا الشمالية", "اتحاد المنظمات الإسلامية بفرنسا",
            "مسجد باريس الكبير", "معهد الجيوفيزياء بجامعة طهران", "وزارة الأوقاف والشؤون الدينية عمان",
            "وزارة الأوقاف والشؤون الإسلامية البحرين", "وزارة الشؤون الدينية تونس", "وزارة الشؤون الدينية و الأوقاف الجزائر",
            "وزارة الأوقاف والشؤون الإسلامية الاردن"};

    String[] methodCalculID = new String[]{"morocco", "egypt", "muslim_world", "karatchi", "mecca", "uae", "qatar", "kuwait", "north_america",
            "society_france", "mosquee_paris", "iran"};
    /**
     * Stored madhab names. Every madhab-dependent branch of initTime treats madhab[0] as the
     * Shafi'i choice and any other stored value as Hanafi, so only the first string is ever
     * compared. onCreate and the auto-method switch write madhab[0] as their default.
     */
    String[] madhab = new String[]{"مذهب الجمهور", "المذهب الحنفي"};

    /**
     * Label resources shown in the madhab dialog. Position i labels madhab[i], and selectMadhab
     * reads both arrays with one index bounded by madhab.length, so both arrays must keep the same
     * length.
     */
    int[] madhab_int = new int[]{R.string.madhab_jomhor, R.string.madhab_hanafi};
    /**
     * Label resources for the method dialog, in the same order as methodCalcul. selectMethodCalcul
     * loops to methodCalcul.length and reads methodCalcul_int[i] with that index. If a method is
     * added to one array and not the other, building the list throws an index error. Both arrays
     * now hold 17 entries.
     */
    int[] methodCalcul_int = new int[]{R.string.maroc_awkaf, R.string.egypt,
            R.string.wordleague_islamic, R.string.karachi, R.string.meccah,
            R.string.emirate, R.string.qatar, R.string.kuwait, R.string.noth_america,
            R.string.union_france, R.string.paris, R.string.tahran, R.string.oman, R.string.bahrain,
            R.string.tunis, R.string.algerie, R.string.jordan};
    /**
     * Values offered in the format dialog. affiche_prayerFormat treats only "24" as 24-hour time,
     * and any other stored string, "12" included, gives 12-hour output with AM or PM.
     */
    String[] timeformatArray = new String[]{"24", "12"};


    /**
     * Views that receive the formatted results of initTime, one per time of day. The handlers
     * below refresh them after each recomputation.
     */
    TextView newFajrTime, newChoroqTime, newDuhrTime, newAsrTime, newMaghrebTime, newIshaTime;
    //add fajr min
    ImageButton addFajrMin, removeFajrMin, addChoroqMin, removeChoroqMin, addDuhrrMin, removeDuhrMin;
    /**
     * The add and remove buttons change one prayer's stored minute offset by one per tap, then
     * recompute and show that prayer's time.
     */
    ImageButton addAsrMin, removeAsrMin, addMaghrebMin, removeMaghrebMin, addIshaMin, removeIshaMin;
    /**
     * Views that show each prayer's stored offset as a plain signed integer, for example "-3" or
     * "5".
     */
    TextView fajrMin, choroqMin, duhrMin, asrMin, maghrebMin, ishaMin;
    /**
     * Row that opens the summer-hour dialog through addHourSummerTime.
     */
    private LinearLayout summer_time;
    /**
     * Scratch value shared by all twelve offset handlers. Each handler first reloads it from that
     * prayer's stored offset, so a value left by another prayer's button never carries over.
     */
    int i = 0;
    private View parent_view;
    private static final int REQUEST_CODE_ORIGIN = 500;
    private static final int REQUEST_CODE_DEST = 600;
    private static final int REQUEST_CODE_CHECK_SETTINGS = 66;
    private static final int PERMISSION_ID = 44;
    /**
     * Hour and minute pairs written only by initTime and read only through affiche_prayerFormat.
     * Each minute is the library minute plus the user's offset, folded once into 0..59 with a
     * carry of one into the hour, and each hour also gets the summer shift. Only aicha_hour is
     * brought back when it reaches 24. The other hours keep whatever the sum gives, so with a
     * shift of -1 a library hour of 0 yields -1.
     */
    int fajr_hour, fajr_minute;
    int choroq_hour, choroq_minute;
    int dohr_hour, dohr_minute;
    int asr_hour, asr_minute;
    int maghrib_hour, maghrib_minute;
    /**
     * aicha_hour and aicha_minute hold the Isha result, the last time of the day. It is the only
     * pair that initTime folds back when the hour reaches 24.
     */
    int aicha_hour, aicha_minute;
    ProgressBar lyt_progress;

    /**
     * Builds the screen from stored settings. The order matters: times are computed, views and
     * cityPrefs are bound, the stored auto flags are applied, and only then are the time-format
     * switch listener and the format row wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponent runs, because every findViewById there
        // resolves against it.
        setContentView(R.layout.method_calcul);

        // Fills the twelve time fields first, so the display calls at the end of initComponent
        // have values to format. initTime creates its own CityPrefs from this context and does not
        // need the cityPrefs field, which is still null at this point.
        initTime(this);
        // Binds the views and assigns cityPrefs. It must come before the auto-method check below,
        // which reads cityPrefs.
        initComponent();


        // When the automatic flag is stored, every launch resets the method to methodCalcul[2] and
        // the madhab to madhab[0]. Any method picked by hand before the flag was set is
        // overwritten here.
        if (cityPrefs.isMethodCalculAutoManuel()) {
            cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
            cityPrefs.setMadhab("مذهب الجمهور");
            getMethodCalcul(cityPrefs.getCountryIsoCode());
            // The autoMethod listener is already attached by initComponent. If the switch was
            // unchecked, this call fires that listener, which writes the same defaults and
            // recomputes the times a second time.
            autoMethod.setChecked(true);
            madhab_methodCalcul.setBackgroundColor(getResources().getColor(R.color.white));
            // block manual selection while the automatic method is active
            madhab_methodCalcul.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true marks every touch delivered to the container as consumed. The
                    // method and madhab row click handlers also refuse to open their dialogs while
                    // the auto flag is stored.
                    return true;
                }
            });
            // onCreate runs on the UI thread, so runOnUiThread runs this block immediately rather
            // than later.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    methodName.setText(cityPrefs.getMethodCalcul());
                    madhabName.setText(cityPrefs.getMadhab());

                    // The method and madhab were just rewritten above, after the first initTime
                    // call at the start of onCreate. Without this second call the times shown
                    // would still use the previously stored method.
                    initTime(Activity_PrayerTimeCalcul.this);
                    newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
                    newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
                    newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
                    newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
                    newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
                    newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));

                }
            });

        } else {
            autoMethod.setChecked(false);
        }

        //menhaj al3amal and madhab
        methodName.setText(cityPrefs.getMethodCalcul());
        // With the method at methodCalcul[11] the madhab label is left blank. The stored madhab
        // still chooses between the two Karachi bases in that initTime branch.
        if (cityPrefs.getMethodCalcul().equalsIgnoreCase("معهد الجيوفيزياء بجامعة طهران")) {
            madhabName.setText("");
        } else {
            madhabName.setText(cityPrefs.getMadhab());
        }

        //timeformat
        if (cityPrefs.isTimeFormatAuto()) {
            // The automatic format forces "24" into the store on each launch. The timeFormat
            // listener is attached only after this block, so restoring the switch state here
            // cannot fire it. Firing it would call refreshAct and restart the activity from inside
            // onCreate.
            timeFormat.setChecked(true);
            cityPrefs.setTimeFormat("24");
            cityPrefs.setStatusTimeFormat(true);
            choose_timeformat.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            // Manual format: the switch is restored unchecked and the status flag cleared, while
            // the stored format string, "24" or "12", stays as the user last chose it.
            timeFormat.setChecked(false);
            cityPrefs.setStatusTimeFormat(false);
        }

        // Shows the stored format string as it is, "24" or "12". The format dialog and the format
        // adapter update this label after a choice.
        timeformatName.setText(cityPrefs.getTimeFormat());
        // Attached only after the initial setChecked calls above, so it reacts only to the user's
        // own toggles.
        timeFormat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked with the state the switch already has changes nothing and does not
                // call the listener again, so this line cannot recurse.
                timeFormat.setChecked(isChecked);
                // Turning auto on stores both flags and forces "24". Turning it off clears the
                // flags and keeps the current format string. Either way refreshAct restarts the
                // activity, so every shown time is reformatted from the stored format.
                if (isChecked) {
                    cityPrefs.setStatusTimeFormat(true);
                    cityPrefs.setTimeFormateAuto(true);
                    cityPrefs.setTimeFormat("24");

                    getMethodCalcul(cityPrefs.getCountryIsoCode());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            choose_timeformat.setBackgroundColor(getResources().getColor(R.color.white));
                            timeformatName.setText(cityPrefs.getTimeFormat());
                        }
                    });

                    // Restarts the activity so onCreate reformats all six times. The label update
                    // just above is shown by the new instance from the stored value.
                    refreshAct();
                } else {
                    // Leaving auto keeps the format string, which is "24" after auto was on. The
                    // user can then pick "12" in the format dialog.
                    cityPrefs.setStatusTimeFormat(false);
                    cityPrefs.setTimeFormateAuto(false);
                    refreshAct();
                }
            }
        });


        // Opens the format dialog unless the automatic format flag is stored.
        choose_timeformat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the automatic format is on, a tap only logs. The format can be changed by
                // hand only after the switch is turned off.
                if (cityPrefs.isTimeFormatAuto()) {
                    Log.e("timeformat auto", "active");
                } else {
                    selectTimeFormat();
                    // This click runs on the UI thread, so the block runs at once, before any
                    // choice is made, and shows the current value. The format adapter updates the
                    // label again when a row is tapped, and the dialog's OK button restarts the
                    // activity.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timeformatName.setText(cityPrefs.getTimeFormat());
                        }
                    });

                }
            }
        });


    }


    /**
     * Installs the layout toolbar as the action bar, clears its title and shows the up arrow.
     * getSupportActionBar returns the bar set on the line before.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Creates cityPrefs, binds every view, attaches all listeners, then shows the times already in
     * the fields and the stored offsets. It must run after setContentView, and after initTime if
     * the first screen is to show real times rather than 0 : 00.
     */
    private void initComponent(){

        // Assigned before anything else, because the listeners below and every
        // affiche_prayerFormat call read this instance.
        cityPrefs = new CityPrefs(this);
        autoMethod =  findViewById(R.id. auto_method);
        timeFormat = findViewById(R.id.change_time_format);
        choose_timeformat =  findViewById(R.id.choose_timeformat);
        timeformatName =  findViewById(R.id.timeformat_name);
        madhab_methodCalcul = findViewById(R.id.madhab_method_calcul);
        methodName =  findViewById(R.id.method_name);
        chooseMethodCalcul = findViewById(R.id.choose_method_calcul);
        chooseMadhab = findViewById(R.id. choose_madhab);
        madhabName =  findViewById(R.id.madhab_name);
        summer_time  =  findViewById(R.id.change_summer_time);

        // Reacts to toggles of the automatic-method switch. It also fires when onCreate checks the
        // switch from an unchecked state.
        autoMethod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same state as the switch already has, so the switch does not call this listener
                // again.
                autoMethod.setChecked(isChecked);
                // Turning auto on stores the auto flag and both status flags, resets the method to
                // methodCalcul[2] and the madhab to madhab[0], then recomputes and shows all six
                // times. The touch-consuming listener on the container is installed only by
                // onCreate, so it takes effect from the next launch.
                if (isChecked == true){
                    cityPrefs.setMethodCalculAutoManuel(true);

                    cityPrefs.setStatusMethodCalcul(true);
                    cityPrefs.setStatusMadhab(true);

                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                    cityPrefs.setMadhab("مذهب الجمهور");
                    getMethodCalcul(cityPrefs.getCountryIsoCode());

                    // Runs at once on the UI thread. initTime inside it sees the method and madhab
                    // written just above.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            madhab_methodCalcul.setBackgroundColor(getResources().getColor(R.color.white));
                            methodName.setText(cityPrefs.getMethodCalcul());
                            madhabName.setText(cityPrefs.getMadhab());
                            initTime(Activity_PrayerTimeCalcul.this);
                            newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
                            newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
                            newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
                            newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
                            newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
                            newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));

                        }
                    });

                } else {
                    // Turning auto off clears only the three flags. The stored method and madhab
                    // stay at the auto defaults until the user picks others in the dialogs.
                    cityPrefs.setMethodCalculAutoManuel(false);
                    cityPrefs.setStatusMethodCalcul(false);
                    cityPrefs.setStatusMadhab(false);

                }
            }
        });

        // Opens the method dialog unless the automatic method flag is stored.
        chooseMethodCalcul.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // With auto on the tap only logs, so the method set by the automatic defaults
                // cannot be replaced by hand.
                if (cityPrefs.isMethodCalculAutoManuel()==true){
                    Log.e("auto method calcul","active");
                } else{
                    // The dialog saves a method as soon as a row is tapped. Its OK button then
                    // recomputes and redraws the six times.
                    selectMethodCalcul();
                    // This click runs on the UI thread, so the block runs right after the dialog
                    // opens. It recomputes with the method stored before any choice; the dialog's
                    // OK button recomputes again with the new one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initTime(Activity_PrayerTimeCalcul.this);
                            newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
                            newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
                            newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
                            newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
                            newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
                            newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));
                        }
                    });
                }


            }
        });

        // Opens the madhab dialog unless the automatic method flag is stored, since the automatic
        // method also fixes the madhab.
        chooseMadhab.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (cityPrefs.isMethodCalculAutoManuel()==true){
                    Log.e("auto method calcul","active");
                } else{
                    // A madhab row tap saves at once, and the dialog's OK button restarts the
                    // activity so onCreate redraws the times and labels.
                    selectMadhab();
                    // Runs immediately, before any madhab is chosen, so the recomputation uses the
                    // madhab stored before the dialog opened.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initTime(Activity_PrayerTimeCalcul.this);
                            newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
                            newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
                            newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
                            newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
                            newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
                            newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));
                        }
                    });
                }


            }
        });

        // The six result views filled through affiche_prayerFormat.
        newFajrTime = (TextView) findViewById(R.id.new_time_fajr);
        newDuhrTime = (TextView) findViewById(R.id.new_time_duhr);
        newChoroqTime = (TextView) findViewById(R.id.new_time_chorok);
        newAsrTime = (TextView) findViewById(R.id.new_time_asr);
        newMaghrebTime = (TextView) findViewById(R.id.new_time_maghreb);
        newIshaTime = (TextView) findViewById(R.id.new_time_isha);

        // The six views that show each prayer's stored minute offset.
        fajrMin = (TextView) findViewById(R.id.min_fajr);
        duhrMin = (TextView) findViewById(R.id.min_duhr);
        choroqMin = (TextView) findViewById(R.id.min_chorok);
        asrMin = (TextView) findViewById(R.id.min_asr);
        maghrebMin = (TextView) findViewById(R.id.min_maghreb);
        ishaMin = (TextView) findViewById(R.id.min_isha);

        // Each add or remove pair adjusts one prayer's stored offset by one minute per tap.
        addFajrMin = (ImageButton) findViewById(R.id.add_min_fajr);
        removeFajrMin = (ImageButton) findViewById(R.id.remove_min_fajr);

        addChoroqMin = (ImageButton) findViewById(R.id.add_min_chorok);
        removeChoroqMin = (ImageButton) findViewById(R.id.remove_min_chorok);

        addDuhrrMin = (ImageButton) findViewById(R.id.add_min_duhr);
        removeDuhrMin = (ImageButton) findViewById(R.id.remove_min_duhr);

        addAsrMin = (ImageButton) findViewById(R.id.add_min_asr);
        removeAsrMin = (ImageButton) findViewById(R.id.remove_min_asr);

        addMaghrebMin = (ImageButton) findViewById(R.id.add_min_maghreb);
        removeMaghrebMin = (ImageButton) findViewById(R.id.remove_min_maghreb);

        addIshaMin = (ImageButton) findViewById(R.id.add_min_isha);
        removeIshaMin = (ImageButton) findViewById(R.id.remove_min_isha);

        // Formats the fields that initTime filled before initComponent ran. If the stored method
        // name matched no initTime branch, the fields are still 0 and show as "0 : 00" in 24-hour
        // mode or "12:00 AM" in 12-hour mode.
        newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
        newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
        newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
        newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
        newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
        newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));

        // The empty-string concatenation matters: TextView.setText with a bare int is read as a
        // string resource id, not as a number to display.
        fajrMin.setText(cityPrefs.getFajrMin() +"");
        choroqMin.setText(cityPrefs.getChoroqMin() +"");
        duhrMin.setText(cityPrefs.getDuhrMin() +"");
        asrMin.setText(cityPrefs.getAsrMin() +"");
        maghrebMin.setText(cityPrefs.getMaghrebMin() +"");
        ishaMin.setText(cityPrefs.getIshaMin() +"");

        // Each button shifts the stored minute offset of one prayer and refreshes its shown time
        addFajrMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                 // Offsets have no bound and move one minute per tap. Example: stored 2, tap,
                 // stored 3, and initTime adds 3 to the computed Fajr minute.
                 i = cityPrefs.getFajrMin()+1;
                 cityPrefs.setFajrMin(i);
                 fajrMin.setText(i+"");

                 // Recomputes all six fields, but only the Fajr offset changed, so only the Fajr
                 // view needs a new text.
                 initTime(Activity_PrayerTimeCalcul.this);
                 // A click handler already runs on the UI thread, so this block runs at once,
                 // right after initTime.
                 runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
                     }
                 });
            }
        });

        removeFajrMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Offsets may go negative. Example: stored 0, tap, stored -1, and Fajr at 5:00
                // becomes 4:59 through the borrow in initTime.
                i = cityPrefs.getFajrMin()-1;
                cityPrefs.setFajrMin(i);
                fajrMin.setText(i+"");

                // Recomputes from the just-saved offset, so the Fajr text below matches the new
                // stored value.
                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
                    }
                });
            }
        });

        addChoroqMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Shurooq offset plus one. Example: library 6:59 with stored 0 becomes 1, giving
                // 60, which initTime folds to 7:00.
                i = cityPrefs.getChoroqMin()+1;
                cityPrefs.setChoroqMin(i);
                choroqMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
                    }
                });
            }
        });

        removeChoroqMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Shurooq offset minus one. Example: library 6:03 with stored -4 becomes -5,
                // giving -2, which initTime turns into 5:58.
                i = cityPrefs.getChoroqMin()-1;
                cityPrefs.setChoroqMin(i);
                choroqMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
                    }
                });
            }
        });

        addDuhrrMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Dhuhr offset plus one. Example: library 12:59 with stored 0 becomes 1, the
                // minute reaches 60 and the result shows as 13 : 00.
                i = cityPrefs.getDuhrMin()+1;
                cityPrefs.setDuhrMin(i);
                duhrMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
                    }
                });
            }
        });

        removeDuhrMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Dhuhr offset minus one. Each tap recomputes from the library time plus the
                // stored offset, so repeated taps never compound.
                i = cityPrefs.getDuhrMin()-1;
                cityPrefs.setDuhrMin(i);
                duhrMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
                    }
                });
            }
        });

        addAsrMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Asr offset plus one. The summer shift is applied separately to the hour, so an
                // offset of 5 with a shift of 1 turns 15:30 into 16:35.
                i = cityPrefs.getAsrMin()+1;
                cityPrefs.setAsrMin(i);
                asrMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
                    }
                });
            }
        });

        removeAsrMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Asr offset minus one. The value is read back from prefs before subtracting, so
                // it stays correct after a restart or after the other buttons were used.
                i = cityPrefs.getAsrMin()-1;
                cityPrefs.setAsrMin(i);
                asrMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
                    }
                });
            }
        });

        addMaghrebMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Maghrib offset plus one. Example: library 19:58 with stored 1 becomes 2, giving
                // 60, which initTime folds to 20:00.
                i = cityPrefs.getMaghrebMin()+1;
                cityPrefs.setMaghrebMin(i);
                maghrebMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
                    }
                });
            }
        });

        removeMaghrebMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Maghrib offset minus one. Example: library 19:00 with stored 0 becomes -1,
                // giving 18:59.
                i = cityPrefs.getMaghrebMin()-1;
                cityPrefs.setMaghrebMin(i);
                maghrebMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
                    }
                });
            }
        });
        addIshaMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Isha offset plus one. Example: library 23:59 with stored 0 becomes 1, hour 24 is
                // folded back to 0, and 24-hour mode shows "0 : 00".
                i = cityPrefs.getIshaMin()+1;
                cityPrefs.setIshaMin(i);
                ishaMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));
                    }
                });
            }
        });

        removeIshaMin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Isha offset minus one. The stored value is updated before initTime runs, because
                // initTime reads offsets only from the store.
                i = cityPrefs.getIshaMin()-1;
                cityPrefs.setIshaMin(i);
                ishaMin.setText(i+"");

                initTime(Activity_PrayerTimeCalcul.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));
                    }
                });
            }
        });

        // The summer dialog saves its value on each radio change, and its button restarts the
        // activity to apply the shift to every time.
        summer_time.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                addHourSummerTime();
            }
        });

    }

    /**
     * Shows a single-choice list of calculation methods in a dialog. Row taps save at once through
     * MethodCalculAdapter, and OK closes the dialog and redraws the six times with the saved
     * method.
     */
    void selectMethodCalcul() {
        ArrayList<String> listItems = new ArrayList<String>();
        ArrayList<Integer> listItems_Id = new ArrayList<Integer>();
        // The bound comes from methodCalcul alone, so methodCalcul_int must be at least as long.
        for (int i = 0; i < methodCalcul.length; i++) {
            listItems.add(methodCalcul[i]);
            listItems_Id.add(methodCalcul_int[i]);
        }

        // The content view is passed as parent only so the inflated layout gets proper layout
        // parameters. With attachToRoot false it is not added to the activity; the dialog hosts
        // it.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.timezone_listview, viewGroup, false);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        // Cancelable, so back or an outside tap closes the dialog. A method tapped before that is
        // already saved even though OK was not pressed.
        dialogBuilder.setCancelable(true);
        GeneralPrefs prefs = new GeneralPrefs(getBaseContext());

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // These views come from the inflated dialog layout, so they are looked up on dialogView,
        // not on the activity.
        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        ListView lv = (ListView) dialogView.findViewById(R.id.listview);
        TextView list_name = (TextView) dialogView.findViewById(R.id.list_name);
        list_name.setText(getResources().getString(R.string.choose_method_calcul));

        // The adapter gets the stored names, which it saves and compares, and the label resources,
        // which it only displays.
        MethodCalculAdapter adapter = new MethodCalculAdapter(this, listItems, listItems_Id);
        lv.setAdapter(adapter);

        // Recompute the times with the chosen method and refresh every displayed prayer time
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then recomputes from the method saved by the last row tap.
                // The madhab does not change here.
                alertDialog.cancel();
                initTime( Activity_PrayerTimeCalcul.this);
                newFajrTime.setText(affiche_prayerFormat(fajr_hour,fajr_minute));
                newChoroqTime.setText(affiche_prayerFormat(choroq_hour,choroq_minute));
                newDuhrTime.setText(affiche_prayerFormat(dohr_hour,dohr_minute));
                newAsrTime.setText(affiche_prayerFormat(asr_hour,asr_minute));
                newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour,maghrib_minute));
                newIshaTime.setText(affiche_prayerFormat(aicha_hour,aicha_minute));
            }
        });


    }

    /**
     * Same dialog pattern for the madhab, with madhab and madhab_int as data. OK restarts the
     * activity instead of redrawing in place, so onCreate rebuilds all times and labels.
     */
    void selectMadhab() {
        ArrayList<String> listItems = new ArrayList<String>();
        ArrayList<Integer> listItems_Id = new ArrayList<Integer>();
        // Both arrays are read with the index from madhab.length, so madhab_int must be at least
        // that long.
        for (int i = 0; i < madhab.length; i++) {
            listItems.add(madhab[i]);
            listItems_Id.add(madhab_int[i]);
        }

        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.timezone_listview, viewGroup, false);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        GeneralPrefs prefs = new GeneralPrefs(getBaseContext());

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        ListView lv = (ListView) dialogView.findViewById(R.id.listview);
        TextView list_name = (TextView) dialogView.findViewById(R.id.list_name);
        list_name.setText(getString(R.string.choose_madhab));
        // Rows show the resource labels but save madhab[i] itself, the string initTime compares
        // against.
        MadhabAdapter adapter = new MadhabAdapter(this, listItems, listItems_Id);
        lv.setAdapter(adapter);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The madhab was saved when the row was tapped. OK only closes the dialog and
                // restarts so the new value is used everywhere.
                alertDialog.cancel();
                refreshAct();
            }
        });


    }

    /**
     * Offers "24" and "12" as raw strings with a literal title. The format adapter saves a row on
     * tap, and OK restarts so every time is reformatted.
     */
    void selectTimeFormat() {
        ArrayList<String> listItems = new ArrayList<String>();
        for (int i = 0; i < timeformatArray.length; i++) {
            listItems.add(timeformatArray[i]);
        }

        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.timezone_listview, viewGroup, false);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        GeneralPrefs prefs = new GeneralPrefs(getBaseContext());

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        ListView lv = (ListView) dialogView.findViewById(R.id.listview);
        TextView list_name = (TextView) dialogView.findViewById(R.id.list_name);
        list_name.setText("اختيار تنسيق 24/12");
        // The row labels are the stored values themselves, so no resource array is needed for the
        // format list.
        TimeFormatAdapter adapter = new TimeFormatAdapter(this, listItems);
        lv.setAdapter(adapter);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting is what applies the format: the times on this screen were formatted
                // before the choice.
                alertDialog.cancel();
                refreshAct();
            }
        });


    }




    /**
     * Recomputes today's six times for the stored city from the stored method and madhab, writing
     * the hour and minute fields. Each branch builds a Prayer from a StandardMethod, and may
     * override the madhab, the fajr and isha angles and six offset minutes passed to the library.
     * It then sets latitude and longitude with altitude 0, and today's date in the stored time
     * zone. Every branch then runs the same loop, which adds the user's per-prayer offsets and the
     * summer shift. The branches differ only in how the Prayer is configured.
     */
    public void initTime(Context context) {
        // Summer shift stored by addHourSummerTime as 0, 1 or -1. It is added to every hour below,
        // so a shift of 1 moves all six times one hour later.
        int otherHour = new GeneralPrefs(context).getSummerHourTime();
        // Reads method, madhab, city, time zone and offsets through a CityPrefs built from the
        // context argument.
        CityPrefs prefs = new CityPrefs(context);
        // The branches form one if-else chain on the stored method string. If the string matches
        // none of them, nothing is written and the fields keep their previous values, which are 0
        // in a fresh activity.
        if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف المغربية")) {
            Prayer prayer;
            // Branch for methodCalcul[0]: the MOROCCO_AWQAF base with library offsets on. It never
            // reads the stored madhab, so both madhab choices give the same times here.
            prayer = (new Prayer()).setMethod(Method.fromStandard(StandardMethod.MOROCCO_AWQAF).setUseOffset(true).setOffsetMinutes(new double[]{1, -1, 6, 2, 6, 1})).
                    setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
            // TimeZone.getTimeZone returns GMT for an unknown id, so an unrecognised stored zone
            // silently shifts every time to GMT. The date is the current moment.
            prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
            // The loop below matches entries by the name TimeNames returns for each key: Fajr,
            // Shurooq, Zuhr, Assr, Maghrib, Ishaa, compared case-insensitively. An entry with any
            // other name is skipped.
            TimeNames names = TimeNames.getInstance(null);
            // The map holds the library's times after its own offsets. The user offsets from prefs
            // are added on top in the loop.
            Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
            // Iteration order does not matter, because each name writes only its own hour and
            // minute pair.
            for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                    // One fold keeps the minute in 0..59 only while the sum lies between -60 and
                    // 119. Example: library 4:52 with a Fajr offset of 10 gives 62, which becomes
                    // minute 2 of hour 5 when the shift is 0.
                    fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                    // A negative sum borrows one hour. Example: 5:02 with offset -5 gives -3,
                    // which becomes 57, and the hour is 5 + shift - 1.
                    if (fajr_minute < 0) {
                        fajr_minute = fajr_minute + 60;
                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                    } else {
                        // A sum of 60 or more carries one hour; otherwise the library hour plus
                        // the shift is kept as is.
                        if (fajr_minute >= 60) {
                            fajr_minute = fajr_minute - 60;
                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                        } else {
                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                        }
                    }
                } else {
                    // Shurooq follows the same fold. Example: library 6:03 with offset -5 gives
                    // -2, which becomes 58 and hour 5.
                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                        // Reads the Shurooq offset, so each time of day has its own independent
                        // adjustment.
                        choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                        if (choroq_minute < 0) {
                            choroq_minute = choroq_minute + 60;
                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                        } else {
                            if (choroq_minute >= 60) {
                                choroq_minute = choroq_minute - 60;
                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                            } else {
                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                            }
                        }
                    } else {
                        // Dhuhr uses an else-if chain instead of nested blocks, but it is the same
                        // fold. Example: 12:59 with offset 1 gives 60, which becomes minute 0 of
                        // hour 13.
                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                            // Dhuhr minute before folding: the library minute plus the stored
                            // Dhuhr offset.
                            dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                            if (dohr_minute < 0) {
                                dohr_minute = dohr_minute + 60;
                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else if (dohr_minute >= 60) {
                                dohr_minute = dohr_minute - 60;
                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                            } else
                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                            // Asr fold. Example: library 15:30 with offset 0 and a shift of 1
                            // gives 16:30.
                            asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                            if (asr_minute < 0) {
                                asr_minute = asr_minute + 60;
                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (asr_minute >= 60) {
                                    asr_minute = asr_minute - 60;
                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                            // Maghrib fold. Example: 19:00 with offset -1 gives -1, which becomes
                            // minute 59 of hour 18.
                            maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                            if (maghrib_minute < 0) {
                                maghrib_minute = maghrib_minute + 60;
                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (maghrib_minute >= 60) {
                                    maghrib_minute = maghrib_minute - 60;
                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                            // Isha fold, followed by the only hour wrap in the loop.
                            aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                            if (aicha_minute < 0) {
                                aicha_minute = aicha_minute + 60;
                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (aicha_minute >= 60) {
                                    aicha_minute = aicha_minute - 60;
                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                            // Only the upper end is folded. Example: 23:50 with offset 15 gives
                            // 65, which becomes minute 5 of hour 24, and the hour then becomes 0.
                            if (aicha_hour >= 24)
                                aicha_hour = aicha_hour - 24;
                        }
                    }
                }
            }
        } else {
            // Branch for methodCalcul[1]: the EGYPT_SURVEY base with the angles and offsets below.
            // The madhab string only chooses SHAFII or HANAFI.
            if (prefs.getMethodCalcul().equalsIgnoreCase("الهيئة المصرية العامة للمساحة")) {

                // Created first and configured in place, unlike the chained builds used in some
                // other branches.
                Prayer prayer = (new Prayer());
                // madhab[0] selects SHAFII. Any other stored string, including an empty one,
                // selects HANAFI with the same angles and offsets.
                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                    prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                            setMathhab(Mathhab.SHAFII).setFajrAngle(19.5).setIshaaAngle(17.5).
                            setUseOffset(true).
                            setOffsetMinutes(new double[]{1, 2, 1, 1, 2, 0}));
                else
                    prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                            setMathhab(Mathhab.HANAFI).setFajrAngle(19.5).setIshaaAngle(17.5).
                            setUseOffset(true).
                            setOffsetMinutes(new double[]{1, 2, 1, 1, 2, 0}));

                // Location is set after the method and the date after the location, the same order
                // as every other branch.
                prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                // Today in the stored zone. The fold loop below is the same as in the first
                // branch.
                prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                TimeNames names = TimeNames.getInstance(null);
                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                        // Example for this branch: a library Fajr of 4:45 with an offset of 20
                        // gives 65, which becomes 5:05.
                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                        if (fajr_minute < 0) {
                            fajr_minute = fajr_minute + 60;
                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                        } else {
                            if (fajr_minute >= 60) {
                                fajr_minute = fajr_minute - 60;
                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                            } else {
                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                            }
                        }
                    } else {
                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                            if (choroq_minute < 0) {
                                choroq_minute = choroq_minute + 60;
                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (choroq_minute >= 60) {
                                    choroq_minute = choroq_minute - 60;
                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                        } else {
                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                if (dohr_minute < 0) {
                                    dohr_minute = dohr_minute + 60;
                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else if (dohr_minute >= 60) {
                                    dohr_minute = dohr_minute - 60;
                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else
                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                if (asr_minute < 0) {
                                    asr_minute = asr_minute + 60;
                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (asr_minute >= 60) {
                                        asr_minute = asr_minute - 60;
                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                if (maghrib_minute < 0) {
                                    maghrib_minute = maghrib_minute + 60;
                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (maghrib_minute >= 60) {
                                        maghrib_minute = maghrib_minute - 60;
                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                if (aicha_minute < 0) {
                                    aicha_minute = aicha_minute + 60;
                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (aicha_minute >= 60) {
                                        aicha_minute = aicha_minute - 60;
                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                                // The Isha hour wraps back from 24 here too. The other five hours
                                // are left unwrapped.
                                if (aicha_hour >= 24)
                                    aicha_hour = aicha_hour - 24;
                            }
                        }
                    }
                }
            } else {
                // Branch for methodCalcul[14]: the same EGYPT_SURVEY base and angles as the branch
                // above, with a different offset array that includes negative values.
                if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الشؤون الدينية تونس")) {

                    // A fresh Prayer for each call, so no state from an earlier computation
                    // carries over.
                    Prayer prayer = (new Prayer());
                    // madhab[0] gives SHAFII and anything else HANAFI. Both paths pass the same
                    // six offsets to the library.
                    if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                        prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                                setMathhab(Mathhab.SHAFII).setFajrAngle(19.5).setIshaaAngle(17.5).
                                setUseOffset(true).
                                setOffsetMinutes(new double[]{-5, -7, 6, 5, 9, 15}));
                    else
                        prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                                setMathhab(Mathhab.HANAFI).setFajrAngle(19.5).setIshaaAngle(17.5).
                                setUseOffset(true).
                                setOffsetMinutes(new double[]{-5, -7, 6, 5, 9, 15}));

                    // Stored city coordinates with altitude 0.
                    prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                    prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                    TimeNames names = TimeNames.getInstance(null);
                    Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                    for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                            // User offsets add to the library's own offsets. Example: a library
                            // Fajr of 5:10 with user offset -15 gives -5, which becomes 4:55.
                            fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                            if (fajr_minute < 0) {
                                fajr_minute = fajr_minute + 60;
                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (fajr_minute >= 60) {
                                    fajr_minute = fajr_minute - 60;
                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                        } else {
                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                if (choroq_minute < 0) {
                                    choroq_minute = choroq_minute + 60;
                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (choroq_minute >= 60) {
                                        choroq_minute = choroq_minute - 60;
                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                            } else {
                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                    dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                    if (dohr_minute < 0) {
                                        dohr_minute = dohr_minute + 60;
                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else if (dohr_minute >= 60) {
                                        dohr_minute = dohr_minute - 60;
                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else
                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                    asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                    if (asr_minute < 0) {
                                        asr_minute = asr_minute + 60;
                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (asr_minute >= 60) {
                                            asr_minute = asr_minute - 60;
                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                    maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                    if (maghrib_minute < 0) {
                                        maghrib_minute = maghrib_minute + 60;
                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (maghrib_minute >= 60) {
                                            maghrib_minute = maghrib_minute - 60;
                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                    aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                    if (aicha_minute < 0) {
                                        aicha_minute = aicha_minute + 60;
                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (aicha_minute >= 60) {
                                            aicha_minute = aicha_minute - 60;
                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                    // Same wrap of the Isha hour at 24 as in the other branches.
                                    if (aicha_hour >= 24)
                                        aicha_hour = aicha_hour - 24;
                                }
                            }
                        }
                    }
                } else {
                    // Branch for methodCalcul[15]: the EGYPT_SURVEY base and angles again, with
                    // its own six offsets passed to the library.
                    if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الشؤون الدينية و الأوقاف الجزائر")) {


                        // Built and configured separately, then located and dated below.
                        Prayer prayer = (new Prayer());
                        // The madhab test uses the same madhab[0] comparison as the other
                        // branches.
                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                            prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                                    setMathhab(Mathhab.SHAFII).setFajrAngle(19.5).setIshaaAngle(17.5).
                                    setUseOffset(true).
                                    setOffsetMinutes(new double[]{12, 2, 2, 3, 5, -2}));
                        else
                            prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                                    setMathhab(Mathhab.HANAFI).setFajrAngle(19.5).setIshaaAngle(17.5).
                                    setUseOffset(true).
                                    setOffsetMinutes(new double[]{12, 2, 2, 3, 5, -2}));

                        // Coordinates are read from the store on every call, so changing the city
                        // changes the result on the next call.
                        prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                        prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                        TimeNames names = TimeNames.getInstance(null);
                        Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                        for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                // Fajr fold as in the other branches. Example: 3:58 with offset 3
                                // gives 61, which becomes 4:01.
                                fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                if (fajr_minute < 0) {
                                    fajr_minute = fajr_minute + 60;
                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (fajr_minute >= 60) {
                                        fajr_minute = fajr_minute - 60;
                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                            } else {
                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                    choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                    if (choroq_minute < 0) {
                                        choroq_minute = choroq_minute + 60;
                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (choroq_minute >= 60) {
                                            choroq_minute = choroq_minute - 60;
                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                } else {
                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                        dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                        if (dohr_minute < 0) {
                                            dohr_minute = dohr_minute + 60;
                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else if (dohr_minute >= 60) {
                                            dohr_minute = dohr_minute - 60;
                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else
                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                        asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                        if (asr_minute < 0) {
                                            asr_minute = asr_minute + 60;
                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (asr_minute >= 60) {
                                                asr_minute = asr_minute - 60;
                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                        maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                        if (maghrib_minute < 0) {
                                            maghrib_minute = maghrib_minute + 60;
                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (maghrib_minute >= 60) {
                                                maghrib_minute = maghrib_minute - 60;
                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                        aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                        if (aicha_minute < 0) {
                                            aicha_minute = aicha_minute + 60;
                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (aicha_minute >= 60) {
                                                aicha_minute = aicha_minute - 60;
                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                        // Isha hour wrapped at 24.
                                        if (aicha_hour >= 24)
                                            aicha_hour = aicha_hour - 24;
                                    }
                                }
                            }
                        }
                    } else {
                        // Branch for methodCalcul[2], the automatic default: the MUSLIM_LEAGUE
                        // base with no angle or offset overrides. Only the madhab is set.
                        if (prefs.getMethodCalcul().equalsIgnoreCase("رابطة العالم الإسلامي")) {

                            // Without setUseOffset, this branch relies on whatever offset setting
                            // the MUSLIM_LEAGUE standard carries.
                            Prayer prayer = (new Prayer());
                            // madhab[0] gives SHAFII and anything else HANAFI. The auto switch
                            // always stores madhab[0], so auto mode takes the first path.
                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                prayer.setMethod(Method.fromStandard(StandardMethod.MUSLIM_LEAGUE).setMathhab(Mathhab.SHAFII));
                            else
                                prayer.setMethod(Method.fromStandard(StandardMethod.MUSLIM_LEAGUE).setMathhab(Mathhab.HANAFI));

                            // Location with altitude 0, as in every branch.
                            prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                            prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                            TimeNames names = TimeNames.getInstance(null);
                            Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                            for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                    fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                    if (fajr_minute < 0) {
                                        fajr_minute = fajr_minute + 60;
                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (fajr_minute >= 60) {
                                            fajr_minute = fajr_minute - 60;
                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                } else {
                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                        choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                        if (choroq_minute < 0) {
                                            choroq_minute = choroq_minute + 60;
                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (choroq_minute >= 60) {
                                                choroq_minute = choroq_minute - 60;
                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                    } else {
                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                            dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                            if (dohr_minute < 0) {
                                                dohr_minute = dohr_minute + 60;
                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else if (dohr_minute >= 60) {
                                                dohr_minute = dohr_minute - 60;
                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else
                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                            asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                            if (asr_minute < 0) {
                                                asr_minute = asr_minute + 60;
                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (asr_minute >= 60) {
                                                    asr_minute = asr_minute - 60;
                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                            maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                            if (maghrib_minute < 0) {
                                                maghrib_minute = maghrib_minute + 60;
                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (maghrib_minute >= 60) {
                                                    maghrib_minute = maghrib_minute - 60;
                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                            aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                            if (aicha_minute < 0) {
                                                aicha_minute = aicha_minute + 60;
                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (aicha_minute >= 60) {
                                                    aicha_minute = aicha_minute - 60;
                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                            // Isha hour wrapped at 24. An Isha sum at or past
                                            // midnight shows as 0.
                                            if (aicha_hour >= 24)
                                                aicha_hour = aicha_hour - 24;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Branch for methodCalcul[3]: the madhab chooses between two standard
                            // methods, KARACHI_SHAF and KARACHI_HANAF, instead of calling
                            // setMathhab.
                            if (prefs.getMethodCalcul().equalsIgnoreCase("جامعة العلوم الإسلامية بكراتشي")) {

                                // A fresh Prayer, with the method chosen on the next lines.
                                Prayer prayer = (new Prayer());
                                // madhab[0] gives KARACHI_SHAF, and any other stored madhab gives
                                // KARACHI_HANAF, with no further overrides.
                                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF));
                                else
                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF));

                                // Location, then the date, then the same fold loop.
                                prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                TimeNames names = TimeNames.getInstance(null);
                                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                        if (fajr_minute < 0) {
                                            fajr_minute = fajr_minute + 60;
                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (fajr_minute >= 60) {
                                                fajr_minute = fajr_minute - 60;
                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                    } else {
                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                            if (choroq_minute < 0) {
                                                choroq_minute = choroq_minute + 60;
                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (choroq_minute >= 60) {
                                                    choroq_minute = choroq_minute - 60;
                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                        } else {
                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                if (dohr_minute < 0) {
                                                    dohr_minute = dohr_minute + 60;
                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else if (dohr_minute >= 60) {
                                                    dohr_minute = dohr_minute - 60;
                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else
                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                if (asr_minute < 0) {
                                                    asr_minute = asr_minute + 60;
                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (asr_minute >= 60) {
                                                        asr_minute = asr_minute - 60;
                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                if (maghrib_minute < 0) {
                                                    maghrib_minute = maghrib_minute + 60;
                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (maghrib_minute >= 60) {
                                                        maghrib_minute = maghrib_minute - 60;
                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                if (aicha_minute < 0) {
                                                    aicha_minute = aicha_minute + 60;
                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (aicha_minute >= 60) {
                                                        aicha_minute = aicha_minute - 60;
                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                                // Isha hour wrapped at 24.
                                                if (aicha_hour >= 24)
                                                    aicha_hour = aicha_hour - 24;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Branch for methodCalcul[16]. The current Hijri month decides
                                // between the UMM_ALQURRA and UMM_ALQURRA_RAMADAN bases, and the
                                // same six library offsets are used in all four combinations.
                                if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الإسلامية الاردن")) {



                                    // The current instant in the device's default zone. The month
                                    // test uses it, while the prayer date below uses the stored
                                    // zone.
                                    Calendar c = Calendar.getInstance();
                                    // Calendar preferences supply the second argument of
                                    // getSimpleDateMonth.
                                    PrefsCalendar prefsCalendar = new PrefsCalendar(context);
                                    // The month name is compared with "Ramadhan"
                                    // case-insensitively; any other name selects the regular base.
                                    String month_name = HijriCalendarDate.getSimpleDateMonth(c, prefsCalendar.getHijriDateM());

                                    // Created before the month test, so both paths configure the
                                    // same instance.
                                    Prayer prayer = (new Prayer());
                                    // Only the base method differs between the Ramadan and regular
                                    // paths. The madhab and offsets are the same.
                                    if (month_name.equalsIgnoreCase("Ramadhan")) {

                                        // Ramadan path: madhab[0] gives SHAFII and anything else
                                        // HANAFI.
                                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).
                                                    setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{1, -4, 2, 2, 8, -6}));
                                        else
                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).
                                                    setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{1, -4, 2, 2, 8, -6}));

                                    } else {
                                        // Regular path with the same madhab rule and the same
                                        // offsets as the Ramadan path.
                                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{1, -4, 2, 2, 8, -6}));
                                        else
                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{1, -4, 2, 2, 8, -6}));
                                    }

                                    // Location and date are set after the method, whichever base
                                    // was chosen.
                                    prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                    prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                    TimeNames names = TimeNames.getInstance(null);
                                    Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                    for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                            fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                            if (fajr_minute < 0) {
                                                fajr_minute = fajr_minute + 60;
                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (fajr_minute >= 60) {
                                                    fajr_minute = fajr_minute - 60;
                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                        } else {
                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                if (choroq_minute < 0) {
                                                    choroq_minute = choroq_minute + 60;
                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (choroq_minute >= 60) {
                                                        choroq_minute = choroq_minute - 60;
                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                            } else {
                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                    dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                    if (dohr_minute < 0) {
                                                        dohr_minute = dohr_minute + 60;
                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else if (dohr_minute >= 60) {
                                                        dohr_minute = dohr_minute - 60;
                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else
                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                    asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                    if (asr_minute < 0) {
                                                        asr_minute = asr_minute + 60;
                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (asr_minute >= 60) {
                                                            asr_minute = asr_minute - 60;
                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                    maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                    if (maghrib_minute < 0) {
                                                        maghrib_minute = maghrib_minute + 60;
                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (maghrib_minute >= 60) {
                                                            maghrib_minute = maghrib_minute - 60;
                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                    aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                    if (aicha_minute < 0) {
                                                        aicha_minute = aicha_minute + 60;
                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (aicha_minute >= 60) {
                                                            aicha_minute = aicha_minute - 60;
                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                    if (aicha_hour >= 24)
                                                        aicha_hour = aicha_hour - 24;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Branch for methodCalcul[4]: the same Ramadan-dependent
                                    // choice of UMM_ALQURRA base as the previous branch, with its
                                    // own offsets.
                                    if (prefs.getMethodCalcul().equalsIgnoreCase("جامعة أم القرى بمكة المكرمة")) {



                                        // The current date in the default zone, used only for the
                                        // month test.
                                        Calendar c = Calendar.getInstance();
                                        PrefsCalendar prefsCalendar = new PrefsCalendar(context);
                                        // Hijri month name for today, built from this Calendar and
                                        // the calendar preference value.
                                        String month_name = HijriCalendarDate.getSimpleDateMonth(c, prefsCalendar.getHijriDateM());

                                        Prayer prayer = (new Prayer());
                                        // "Ramadhan" selects UMM_ALQURRA_RAMADAN; every other
                                        // month uses UMM_ALQURRA.
                                        if (month_name.equalsIgnoreCase("Ramadhan")) {

                                            // Ramadan path: the madhab picks SHAFII or HANAFI, and
                                            // the offsets are identical in both.
                                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).
                                                        setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{1, 2, 2, 2, 2, 2}));
                                            else
                                                prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).
                                                        setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{1, 2, 2, 2, 2, 2}));

                                        } else {
                                            // Regular path: same offsets and the same madhab rule
                                            // as the Ramadan path.
                                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{1, 2, 2, 2, 2, 2}));
                                            else
                                                prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{1, 2, 2, 2, 2, 2}));
                                        }

                                        prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                        prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                        TimeNames names = TimeNames.getInstance(null);
                                        Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                        for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                if (fajr_minute < 0) {
                                                    fajr_minute = fajr_minute + 60;
                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (fajr_minute >= 60) {
                                                        fajr_minute = fajr_minute - 60;
                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                            } else {
                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                    choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                    if (choroq_minute < 0) {
                                                        choroq_minute = choroq_minute + 60;
                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (choroq_minute >= 60) {
                                                            choroq_minute = choroq_minute - 60;
                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                } else {
                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                        dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                        if (dohr_minute < 0) {
                                                            dohr_minute = dohr_minute + 60;
                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else if (dohr_minute >= 60) {
                                                            dohr_minute = dohr_minute - 60;
                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else
                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                        asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                        if (asr_minute < 0) {
                                                            asr_minute = asr_minute + 60;
                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (asr_minute >= 60) {
                                                                asr_minute = asr_minute - 60;
                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                        maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                        if (maghrib_minute < 0) {
                                                            maghrib_minute = maghrib_minute + 60;
                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (maghrib_minute >= 60) {
                                                                maghrib_minute = maghrib_minute - 60;
                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                        aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                        if (aicha_minute < 0) {
                                                            aicha_minute = aicha_minute + 60;
                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (aicha_minute >= 60) {
                                                                aicha_minute = aicha_minute - 60;
                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                        if (aicha_hour >= 24)
                                                            aicha_hour = aicha_hour - 24;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Branch for methodCalcul[5]: the FIXED_ISHAA base with
                                        // both angles set to 18.2 and its own offsets.
                                        if (prefs.getMethodCalcul().equalsIgnoreCase("الهيئة العامة للشؤون الإسلامية و الأوقاف الإمارات العربية المتحدة")) {

                                            // Configured with setMethod, with the location chained
                                            // onto that call on the lines below.
                                            Prayer prayer = (new Prayer());
                                            // The madhab picks SHAFII or HANAFI. Here the location
                                            // is chained onto setMethod's return instead of being
                                            // set on its own line.
                                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA).setFajrAngle(18.2).
                                                        setIshaaAngle(18.2).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{2, -1, 4, 2, 5, -2}))
                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                            else
                                                prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA).setFajrAngle(18.2).
                                                        setIshaaAngle(18.2).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{2, -1, 4, 2, 5, -2}))
                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);

                                            // Only the date is set here, since the location came
                                            // with the chained call above.
                                            prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                            TimeNames names = TimeNames.getInstance(null);
                                            Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                            for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                    fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                    if (fajr_minute < 0) {
                                                        fajr_minute = fajr_minute + 60;
                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (fajr_minute >= 60) {
                                                            fajr_minute = fajr_minute - 60;
                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                } else {
                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                        choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                        if (choroq_minute < 0) {
                                                            choroq_minute = choroq_minute + 60;
                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (choroq_minute >= 60) {
                                                                choroq_minute = choroq_minute - 60;
                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else {
                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                            dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                            if (dohr_minute < 0) {
                                                                dohr_minute = dohr_minute + 60;
                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else if (dohr_minute >= 60) {
                                                                dohr_minute = dohr_minute - 60;
                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else
                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                            asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                            if (asr_minute < 0) {
                                                                asr_minute = asr_minute + 60;
                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (asr_minute >= 60) {
                                                                    asr_minute = asr_minute - 60;
                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                            maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                            if (maghrib_minute < 0) {
                                                                maghrib_minute = maghrib_minute + 60;
                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (maghrib_minute >= 60) {
                                                                    maghrib_minute = maghrib_minute - 60;
                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                            aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                            if (aicha_minute < 0) {
                                                                aicha_minute = aicha_minute + 60;
                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (aicha_minute >= 60) {
                                                                    aicha_minute = aicha_minute - 60;
                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                            if (aicha_hour >= 24)
                                                                aicha_hour = aicha_hour - 24;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Branch for methodCalcul[6]: the FIXED_ISHAA base
                                            // with the angle values below and its own offsets.
                                            if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الإسلامية قطر")) {

                                                // A fresh Prayer, configured on the next lines.
                                                Prayer prayer = (new Prayer());
                                                // The madhab picks SHAFII or HANAFI. The fajr angle,
                                                // the isha angle and the offsets are the same in
                                                // both paths; only the call order differs.
                                                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                    prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA).setMathhab(Mathhab.SHAFII).setIshaaAngle(90).setFajrAngle(18).setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{0, 2, 1, 2, 4, 4}));
                                                else
                                                    prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA).setIshaaAngle(90).setMathhab(Mathhab.HANAFI).setFajrAngle(18).setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{0, 2, 1, 2, 4, 4}));

                                                // Location with altitude 0, then the date, then the
                                                // shared fold loop.
                                                prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                                TimeNames names = TimeNames.getInstance(null);
                                                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                        if (fajr_minute < 0) {
                                                            fajr_minute = fajr_minute + 60;
                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (fajr_minute >= 60) {
                                                                fajr_minute = fajr_minute - 60;
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else {
                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                            if (choroq_minute < 0) {
                                                                choroq_minute = choroq_minute + 60;
                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (choroq_minute >= 60) {
                                                                    choroq_minute = choroq_minute - 60;
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else {
                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                if (dohr_minute < 0) {
                                                                    dohr_minute = dohr_minute + 60;
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else if (dohr_minute >= 60) {
                                                                    dohr_minute = dohr_minute - 60;
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                if (asr_minute < 0) {
                                                                    asr_minute = asr_minute + 60;
                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (asr_minute >= 60) {
                                                                        asr_minute = asr_minute - 60;
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                if (maghrib_minute < 0) {
                                                                    maghrib_minute = maghrib_minute + 60;
                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (maghrib_minute >= 60) {
                                                                        maghrib_minute = maghrib_minute - 60;
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                if (aicha_minute < 0) {
                                                                    aicha_minute = aicha_minute + 60;
                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (aicha_minute >= 60) {
                                                                        aicha_minute = aicha_minute - 60;
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                                if (aicha_hour >= 24)
                                                                    aicha_hour = aicha_hour - 24;

                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الإسلامية الكويت")) {

                                                // Branch for methodCalcul[7], reached through an
                                                // else-if. The madhab picks the Karachi base, and
                                                // both paths override the angles and offsets the
                                                // same way.
                                                Prayer prayer = (new Prayer());
                                                // madhab[0] gives KARACHI_SHAF, anything else
                                                // KARACHI_HANAF. No setMathhab call is made.
                                                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF).setFajrAngle(18).setIshaaAngle(17.5).setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{1, 2, 1, 2, 3, 3}));
                                                else
                                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF).setFajrAngle(18).setIshaaAngle(17.5).setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{1, 2, 1, 2, 3, 3}));

                                                // Location, then today's date in the stored zone.
                                                prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                                TimeNames names = TimeNames.getInstance(null);
                                                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                        if (fajr_minute < 0) {
                                                            fajr_minute = fajr_minute + 60;
                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (fajr_minute >= 60) {
                                                                fajr_minute = fajr_minute - 60;
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else {
                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                            if (choroq_minute < 0) {
                                                                choroq_minute = choroq_minute + 60;
                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (choroq_minute >= 60) {
                                                                    choroq_minute = choroq_minute - 60;
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else {
                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                if (dohr_minute < 0) {
                                                                    dohr_minute = dohr_minute + 60;
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else if (dohr_minute >= 60) {
                                                                    dohr_minute = dohr_minute - 60;
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                if (asr_minute < 0) {
                                                                    asr_minute = asr_minute + 60;
                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (asr_minute >= 60) {
                                                                        asr_minute = asr_minute - 60;
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                if (maghrib_minute < 0) {
                                                                    maghrib_minute = maghrib_minute + 60;
                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (maghrib_minute >= 60) {
                                                                        maghrib_minute = maghrib_minute - 60;
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                if (aicha_minute < 0) {
                                                                    aicha_minute = aicha_minute + 60;
                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (aicha_minute >= 60) {
                                                                        aicha_minute = aicha_minute - 60;
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                                if (aicha_hour >= 24)
                                                                    aicha_hour = aicha_hour - 24;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Branch for methodCalcul[8]: configured twice, as
                                                // the next lines show.
                                                if (prefs.getMethodCalcul().equalsIgnoreCase("الجمعية الإسلامية بأمريكا الشمالية")) {

                                                    // The first build sets a NORTH_AMERICA method with
                                                    // zero offsets and the location in one chain.
                                                    Prayer prayer = (new Prayer()).setMethod(Method
                                                            .fromStandard(StandardMethod.NORTH_AMERICA)
                                                            .setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{0, 0, 0, 0, 0, 0}))
                                                            .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);




                                                    // This setMethod replaces the method from the chain
                                                    // with NORTH_AMERICA plus the madhab, without the
                                                    // offset settings. The location set in the chain
                                                    // stays on the same object.
                                                    if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                        prayer.setMethod(Method.fromStandard(StandardMethod.NORTH_AMERICA).setMathhab(Mathhab.SHAFII));
                                                    else
                                                        prayer.setMethod(Method.fromStandard(StandardMethod.NORTH_AMERICA).setMathhab(Mathhab.HANAFI));

                                                    // The date is set last, after the final method, as
                                                    // in the other branches.
                                                    prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));


                                                    TimeNames names = TimeNames.getInstance(null);
                                                    Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                    for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                            fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                            if (fajr_minute < 0) {
                                                                fajr_minute = fajr_minute + 60;
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (fajr_minute >= 60) {
                                                                    fajr_minute = fajr_minute - 60;
                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else {
                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                if (choroq_minute < 0) {
                                                                    choroq_minute = choroq_minute + 60;
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (choroq_minute >= 60) {
                                                                        choroq_minute = choroq_minute - 60;
                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else {
                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                    dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                    if (dohr_minute < 0) {
                                                                        dohr_minute = dohr_minute + 60;
                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else if (dohr_minute >= 60) {
                                                                        dohr_minute = dohr_minute - 60;
                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else
                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                    asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                    if (asr_minute < 0) {
                                                                        asr_minute = asr_minute + 60;
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (asr_minute >= 60) {
                                                                            asr_minute = asr_minute - 60;
                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                    maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                    if (maghrib_minute < 0) {
                                                                        maghrib_minute = maghrib_minute + 60;
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (maghrib_minute >= 60) {
                                                                            maghrib_minute = maghrib_minute - 60;
                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                    aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                    if (aicha_minute < 0) {
                                                                        aicha_minute = aicha_minute + 60;
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (aicha_minute >= 60) {
                                                                            aicha_minute = aicha_minute - 60;
                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                    if (aicha_hour >= 24)
                                                                        aicha_hour = aicha_hour - 24;
                                                                }
                                                            }
                                                        }
                                                    }

                                                } else {
                                                    if (prefs.getMethodCalcul().equalsIgnoreCase("اتحاد المنظمات الإسلامية بفرنسا")) {


                                                        Prayer prayer = new Prayer();
                                                        // Karachi base with both angles at 12 and the same
                                                        // offsets in both madhab paths. A new Prayer is built
                                                        // in each path and replaces the one from the line
                                                        // above, with location chained onto it.
                                                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                            prayer = new Prayer().setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF).setFajrAngle(12).setIshaaAngle(12).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{-1, 2, 6, 2, 4, 5}))
                                                                    .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                        else
                                                            prayer = new Prayer().setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF).setFajrAngle(12).setIshaaAngle(12).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{-1, 2, 6, 2, 4, 5}))
                                                                    .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                        // The date is set on whichever Prayer the madhab
                                                        // test built; the location came with that chain.
                                                        prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));

                                                        // The same name-matched fold loop follows for this
                                                        // branch.
                                                        TimeNames names = TimeNames.getInstance(null);
                                                        Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                        for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                if (fajr_minute < 0) {
                                                                    fajr_minute = fajr_minute + 60;
                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (fajr_minute >= 60) {
                                                                        fajr_minute = fajr_minute - 60;
                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else {
                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                    choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                    if (choroq_minute < 0) {
                                                                        choroq_minute = choroq_minute + 60;
                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (choroq_minute >= 60) {
                                                                            choroq_minute = choroq_minute - 60;
                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                        dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                        if (dohr_minute < 0) {
                                                                            dohr_minute = dohr_minute + 60;
                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else if (dohr_minute >= 60) {
                                                                            dohr_minute = dohr_minute - 60;
                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else
                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                        asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                        if (asr_minute < 0) {
                                                                            asr_minute = asr_minute + 60;
                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (asr_minute >= 60) {
                                                                                asr_minute = asr_minute - 60;
                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                        maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                        if (maghrib_minute < 0) {
                                                                            maghrib_minute = maghrib_minute + 60;
                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (maghrib_minute >= 60) {
                                                                                maghrib_minute = maghrib_minute - 60;
                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                        aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                        if (aicha_minute < 0) {
                                                                            aicha_minute = aicha_minute + 60;
                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (aicha_minute >= 60) {
                                                                                aicha_minute = aicha_minute - 60;
                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                        if (aicha_hour >= 24)
                                                                            aicha_hour = aicha_hour - 24;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // Branch for methodCalcul[10]: like the branch
                                                        // above, with the same angles and its own offsets,
                                                        // including a large negative first value.
                                                        if (prefs.getMethodCalcul().equalsIgnoreCase("مسجد باريس الكبير")) {


                                                            // Replaced by a newly chained Prayer in both madhab
                                                            // paths below.
                                                            Prayer prayer = new Prayer();
                                                            // madhab[0] gives KARACHI_SHAF with SHAFII, anything
                                                            // else KARACHI_HANAF with HANAFI. Both share the
                                                            // angles and offsets, and the location is chained
                                                            // on.
                                                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                                prayer = new Prayer().setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF).setFajrAngle(12).setIshaaAngle(12).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{-35, 2, 2, 1, 5, 26}))
                                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                            else
                                                                prayer = new Prayer().setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF).setFajrAngle(12).setIshaaAngle(12).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{-35, 2, 2, 1, 5, 26}))
                                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                            // The date is set on the Prayer built by the chosen
                                                            // path.
                                                            prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));

                                                            TimeNames names = TimeNames.getInstance(null);
                                                            Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                            for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                    fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                    if (fajr_minute < 0) {
                                                                        fajr_minute = fajr_minute + 60;
                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (fajr_minute >= 60) {
                                                                            fajr_minute = fajr_minute - 60;
                                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                        choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                        if (choroq_minute < 0) {
                                                                            choroq_minute = choroq_minute + 60;
                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (choroq_minute >= 60) {
                                                                                choroq_minute = choroq_minute - 60;
                                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                            dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                            if (dohr_minute < 0) {
                                                                                dohr_minute = dohr_minute + 60;
                                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else if (dohr_minute >= 60) {
                                                                                dohr_minute = dohr_minute - 60;
                                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else
                                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                            asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                            if (asr_minute < 0) {
                                                                                asr_minute = asr_minute + 60;
                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (asr_minute >= 60) {
                                                                                    asr_minute = asr_minute - 60;
                                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                            maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                            if (maghrib_minute < 0) {
                                                                                maghrib_minute = maghrib_minute + 60;
                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (maghrib_minute >= 60) {
                                                                                    maghrib_minute = maghrib_minute - 60;
                                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                            aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                            if (aicha_minute < 0) {
                                                                                aicha_minute = aicha_minute + 60;
                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (aicha_minute >= 60) {
                                                                                    aicha_minute = aicha_minute - 60;
                                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                            if (aicha_hour >= 24)
                                                                                aicha_hour = aicha_hour - 24;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            // Branch for methodCalcul[11]: like the North
                                                            // America branch, the Prayer is configured twice.
                                                            if (prefs.getMethodCalcul().equalsIgnoreCase("معهد الجيوفيزياء بجامعة طهران")) {

                                                                // The first chain sets a KARACHI_SHAF method with
                                                                // zero offsets and the location.
                                                                Prayer prayer = (new Prayer()).setMethod(Method
                                                                        .fromStandard(StandardMethod.KARACHI_SHAF)
                                                                        .setUseOffset(true)
                                                                        .setOffsetMinutes(new double[]{0, 0, 0, 0, 0, 0}))
                                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);




                                                                // Replaces the method with a Karachi base picked by
                                                                // madhab, with fajr angle 17.7 and isha angle 14 and
                                                                // no offset settings. The location from the chain is
                                                                // kept.
                                                                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF).setFajrAngle(17.7).setIshaaAngle(14));
                                                                else
                                                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF).setFajrAngle(17.7).setIshaaAngle(14));

                                                                // The date is set after the final method.
                                                                prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));


                                                                TimeNames names = TimeNames.getInstance(null);
                                                                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                        if (fajr_minute < 0) {
                                                                            fajr_minute = fajr_minute + 60;
                                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (fajr_minute >= 60) {
                                                                                fajr_minute = fajr_minute - 60;
                                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                            if (choroq_minute < 0) {
                                                                                choroq_minute = choroq_minute + 60;
                                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (choroq_minute >= 60) {
                                                                                    choroq_minute = choroq_minute - 60;
                                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                                if (dohr_minute < 0) {
                                                                                    dohr_minute = dohr_minute + 60;
                                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else if (dohr_minute >= 60) {
                                                                                    dohr_minute = dohr_minute - 60;
                                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else
                                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                                if (asr_minute < 0) {
                                                                                    asr_minute = asr_minute + 60;
                                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (asr_minute >= 60) {
                                                                                        asr_minute = asr_minute - 60;
                                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                                if (maghrib_minute < 0) {
                                                                                    maghrib_minute = maghrib_minute + 60;
                                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (maghrib_minute >= 60) {
                                                                                        maghrib_minute = maghrib_minute - 60;
                                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                                if (aicha_minute < 0) {
                                                                                    aicha_minute = aicha_minute + 60;
                                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (aicha_minute >= 60) {
                                                                                        aicha_minute = aicha_minute - 60;
                                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                                if (aicha_hour >= 24)
                                                                                    aicha_hour = aicha_hour - 24;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // Branch for methodCalcul[13]: the FIXED_ISHAA base
                                                                // with the angle values below and its own offsets.
                                                                if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الإسلامية البحرين")) {



                                                                    // A fresh Prayer, configured in place.
                                                                    Prayer prayer = new Prayer();
                                                                    // The madhab picks SHAFII or HANAFI. The angles and
                                                                    // offsets match in both paths.
                                                                    if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                                        prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA)
                                                                                .setMathhab(Mathhab.SHAFII).setIshaaAngle(90).setFajrAngle(19.5).setUseOffset(true).setOffsetMinutes(new double[]{2, 2, 1, 1, 2, 2}));
                                                                    else
                                                                        prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA)
                                                                                .setIshaaAngle(90).setMathhab(Mathhab.HANAFI).setFajrAngle(19.5).setUseOffset(true).setOffsetMinutes(new double[]{2, 2, 1, 1, 2, 2}));

                                                                    // Location with altitude 0, then the date.
                                                                    prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                                    prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));

                                                                    TimeNames names = TimeNames.getInstance(null);
                                                                    Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                                    for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                            fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                            if (fajr_minute < 0) {
                                                                                fajr_minute = fajr_minute + 60;
                                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (fajr_minute >= 60) {
                                                                                    fajr_minute = fajr_minute - 60;
                                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                                choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                                if (choroq_minute < 0) {
                                                                                    choroq_minute = choroq_minute + 60;
                                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (choroq_minute >= 60) {
                                                                                        choroq_minute = choroq_minute - 60;
                                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                                    dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                                    if (dohr_minute < 0) {
                                                                                        dohr_minute = dohr_minute + 60;
                                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else if (dohr_minute >= 60) {
                                                                                        dohr_minute = dohr_minute - 60;
                                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else
                                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                                    asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                                    if (asr_minute < 0) {
                                                                                        asr_minute = asr_minute + 60;
                                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else {
                                                                                        if (asr_minute >= 60) {
                                                                                            asr_minute = asr_minute - 60;
                                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else {
                                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                        }
                                                                                    }
                                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                                    maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                                    if (maghrib_minute < 0) {
                                                                                        maghrib_minute = maghrib_minute + 60;
                                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else {
                                                                                        if (maghrib_minute >= 60) {
                                                                                            maghrib_minute = maghrib_minute - 60;
                                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else {
                                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                        }
                                                                                    }
                                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                                    aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                                    if (aicha_minute < 0) {
                                                                                        aicha_minute = aicha_minute + 60;
                                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else {
                                                                                        if (aicha_minute >= 60) {
                                                                                            aicha_minute = aicha_minute - 60;
                                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else {
                                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                        }
                                                                                    }
                                                                                    if (aicha_hour >= 24)
                                                                                        aicha_hour = aicha_hour - 24;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Branch for methodCalcul[12], the last test in the
                                                                    // chain. A stored name that fails here leaves every
                                                                    // field unwritten.
                                                                    if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الدينية عمان")) {

                                                                        // A fresh Prayer, configured in place.
                                                                        Prayer prayer = new Prayer();
                                                                        // The UMM_ALQURRA base with fajr angle 18 and its
                                                                        // own offsets. The madhab picks SHAFII or HANAFI,
                                                                        // and there is no Ramadan switch in this branch.
                                                                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).
                                                                                    setMathhab(Mathhab.SHAFII).setFajrAngle(18).setUseOffset(true).setOffsetMinutes(new double[]{3, 3, 7, 7, 8, -3}));
                                                                        else
                                                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setFajrAngle(18).
                                                                                    setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{3, 3, 7, 7, 8, -3}));

                                                                        // Location, then the date in the stored zone.
                                                                        prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                                        prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));

                                                                        TimeNames names = TimeNames.getInstance(null);
                                                                        Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                                        for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                                fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                                if (fajr_minute < 0) {
                                                                                    fajr_minute = fajr_minute + 60;
                                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (fajr_minute >= 60) {
                                                                                        fajr_minute = fajr_minute - 60;
                                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                                    choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                                    if (choroq_minute < 0) {
                                                                                        choroq_minute = choroq_minute + 60;
                                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else {
                                                                                        if (choroq_minute >= 60) {
                                                                                            choroq_minute = choroq_minute - 60;
                                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else {
                                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                                        dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                                        if (dohr_minute < 0) {
                                                                                            dohr_minute = dohr_minute + 60;
                                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                        } else if (dohr_minute >= 60) {
                                                                                            dohr_minute = dohr_minute - 60;
                                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else
                                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                                        asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                                        if (asr_minute < 0) {
                                                                                            asr_minute = asr_minute + 60;
                                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                        } else {
                                                                                            if (asr_minute >= 60) {
                                                                                                asr_minute = asr_minute - 60;
                                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                            } else {
                                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                            }
                                                                                        }
                                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                                        maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                                        if (maghrib_minute < 0) {
                                                                                            maghrib_minute = maghrib_minute + 60;
                                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                        } else {
                                                                                            if (maghrib_minute >= 60) {
                                                                                                maghrib_minute = maghrib_minute - 60;
                                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                            } else {
                                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                            }
                                                                                        }
                                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                                        aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                                        if (aicha_minute < 0) {
                                                                                            aicha_minute = aicha_minute + 60;
                                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                        } else {
                                                                                            if (aicha_minute >= 60) {
                                                                                                aicha_minute = aicha_minute - 60;
                                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                            } else {
                                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                            }
                                                                                        }
                                                                                        // Isha hour wrapped at 24, the same as in every
                                                                                        // other branch.
                                                                                        if (aicha_hour >= 24)
                                                                                            aicha_hour = aicha_hour - 24;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dialog for the summer shift. It offers 0, +1 or -1 hours, saves the value in GeneralPrefs on
     * every radio change, and restarts the activity when its button is pressed.
     */
    private void addHourSummerTime() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated with the content view as parent and not attached, so the dialog hosts the view.
        View dialogView = LayoutInflater.from(Activity_PrayerTimeCalcul.this).inflate(R.layout.summer_time_customdialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PrayerTimeCalcul.this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        // A GeneralPrefs instance used both to read the current shift and to save changes from the
        // listener.
        GeneralPrefs setting    = new GeneralPrefs(getBaseContext());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Button submit           = dialogView.findViewById(R.id.buttonNo);
        RadioGroup summerTime   = dialogView.findViewById(R.id.group_summer_time);
        RadioButton add_one_hour = dialogView.findViewById(R.id.add_one_hour);
        RadioButton minus_one_hour = dialogView.findViewById(R.id.minus_one_hour);
        RadioButton normal_hour = dialogView.findViewById(R.id.normal_hour);

        // Restores the radio for the stored shift. A stored value other than 0, 1 or -1 leaves no
        // radio checked.
        if (setting.getSummerHourTime() == 0) {
            normal_hour.setChecked(true);
        } else if (setting.getSummerHourTime() == 1) {
            add_one_hour.setChecked(true);
        } else if (setting.getSummerHourTime() == -1) {
            minus_one_hour.setChecked(true);
        }

        // Saves on each change, not on submit. Closing the dialog without the button keeps the new
        // shift, but the times update only after a restart.
        summerTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group's checked id, which equals checkedId for a single-choice group.
                int id = group.getCheckedRadioButtonId();
                // +1 hour: initTime adds 1 to every hour, so 4:30 becomes 5:30.
                if (id == R.id.add_one_hour) {
                    add_one_hour.setChecked(true);
                    setting.setSummerHourTime(1);
                }if (id == R.id.normal_hour) {
                    normal_hour.setChecked(true);
                    setting.setSummerHourTime(0);
                } else if (id == R.id.minus_one_hour) {
                    minus_one_hour.setChecked(true);
                    setting.setSummerHourTime(-1);
                }
            }
        });

        // The submit button closes the dialog and restarts the activity so initTime runs with the
        // saved shift.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Restarting is what applies the shift: the times on this screen were computed
                // with the old one.
                refreshAct();
            }
        });
    }

    /**
     * Formats an hour and minute for display, in 24-hour or 12-hour style according to the format
     * stored in cityPrefs.
     */
    public String affiche_prayerFormat(int hours, int minutes) {
        String theTime = "--";
        // Read through the cityPrefs field, so this must not be called before initComponent has
        // assigned it.
        String formatTime = cityPrefs.getTimeFormat();
        // Only "24" selects 24-hour output; any other stored value, "12" included, takes the
        // 12-hour path.
        if (formatTime.equalsIgnoreCase("24")) {
            // Minutes below 10 are zero-padded and hours are not. Example: (5, 7) gives "5 : 07".
            if (minutes < 10) {
                theTime = hours + " : " + "0"+minutes;
            } else {
                theTime = hours + " : " + minutes;
            }
        } else {
            // 12-hour path. Example: (0, 5) gives "12:05 AM", since displayTimeFormat12 maps 0 to
            // 12.
            if (minutes < 10) {
                theTime = displayTimeFormat12(hours)  + ":" + "0"+minutes
                        + " " + displayTimeFormat12AMPM(hours);
            } else {
                // Example: (17, 30) gives "5 : 30 PM".
                theTime = displayTimeFormat12(hours)  + " : " + minutes
                        + " " + displayTimeFormat12AMPM(hours);
            }
        }
        return theTime;
    }

    /**
     * Starts a new instance of the same activity class and finishes this one, so onCreate rebuilds
     * every view and time from the stored settings. It is used after changes whose effect spans
     * several views.
     */
    private void refreshAct() {
        // getClass gives the runtime class, so the restart relaunches exactly this screen.
        safedk_Activity_PrayerTimeCalcul_startActivity_9615b2c370774de7b4a469a3c1dfb73e(Activity_PrayerTimeCalcul.this,  new Intent(Activity_PrayerTimeCalcul.this, getClass()));
        // Finishing after the start leaves a single instance of this screen instead of stacking
        // copies.
        finish();
    }

    /**
     * Back leaves this screen and reopens the settings screen.
     */
    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity before the settings screen is started.
        super.onBackPressed();

        // The extra "setting" with value "sett" is passed to ParametreApp with the intent.
        Intent main_intent = new Intent(Activity_PrayerTimeCalcul.this, ParametreApp.class);
        main_intent.putExtra("setting", "sett");
        safedk_Activity_PrayerTimeCalcul_startActivity_9615b2c370774de7b4a469a3c1dfb73e(Activity_PrayerTimeCalcul.this, main_intent);
    }

    /**
     * List adapter for the format dialog. Each row is a radio button showing a raw format string,
     * and a tap saves that string to CityPrefs at once.
     */
    public class TimeFormatAdapter extends BaseAdapter {
        private Context context; //context
        private ArrayList<String> arrayListID; //data source of the list adapter
        private boolean isListView;

        private LayoutInflater inflater;
        /**
         * -1 means no row has been tapped in this dialog yet. Rows are then checked only by
         * comparison with the stored format.
         */
        private int selectedPosition = -1;

        /**
         * Keeps a reference to the caller's list, not a copy, so deleteSelectedPosition changes
         * the caller's list too.
         */
        public TimeFormatAdapter(Context context, ArrayList<String> arrayListID) {
            this.context = context;
            this.arrayListID = arrayListID;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // One row per offered format.
            return arrayListID.size(); //returns total of items in the list
        }

        @Override
        public Object getItem(int position) {
            return arrayListID.get(position); //returns list item at the specified position
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds one row. A CityPrefs is built on each call, so the check state always reflects the
         * value stored at bind time.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CityPrefs cityDB = new CityPrefs(context);
            final ViewHolder holder;

            // Inflates only when the list has no view to recycle. A recycled view carries its
            // holder in its tag.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.madhab_listview_item, parent, false);

                holder.radioButton = convertView.findViewById(R.id.radiobutton);
                convertView.setTag(holder);
            } else {
                // get view holder back...
                holder = (ViewHolder) convertView.getTag();
            }

            // The row label is the stored value itself, "24" or "12".
            holder.radioButton.setText(arrayListID.get(position));

            // A row is checked if it equals the stored format or is the tapped position. After a
            // tap both point to the same row, since the tap also saves the value.
            if ((arrayListID.get(position)).equalsIgnoreCase((cityDB.getTimeFormat()))) {
                holder.radioButton.setChecked(true);

            } else {
                holder.radioButton.setChecked(position == selectedPosition);

            }

            // The position goes into the button's tag, so itemCheckChanged can read it back as an
            // Integer.
            holder.radioButton.setTag(position);

            // Rebinding replaces this listener on recycled views, so each closure always refers to
            // its current position.
            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks the tapped row and asks the list to rebind, which unchecks the others.
                    itemCheckChanged(view);
                    // Saved immediately; the dialog's OK button only restarts the activity to
                    // apply it.
                    cityDB.setTimeFormat(arrayListID.get(position));

                    // Runs at once, since clicks arrive on the UI thread.
                    Activity_PrayerTimeCalcul.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timeformatName.setText(cityDB.getTimeFormat());
                        }
                    });
                }
            });

            return convertView;
        }

        private class ViewHolder {
            private RadioButton radioButton;
            private TextView timezoneID;
        }

        /**
         * Stores the tapped position from the view's tag and rebinds every visible row.
         */
        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        /**
         * Same as itemCheckChanged, available to callers outside this adapter.
         */
        public void itemClickChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        /**
         * Shows a toast naming the tapped item and returns it. It returns an empty string when
         * nothing has been tapped.
         */
        public String getSelectedItem() {
            if (selectedPosition != -1) {
                Toast.makeText(context, "Selected Item : " + arrayListID
                        .get(selectedPosition), Toast.LENGTH_SHORT).show();
                return arrayListID.get(selectedPosition);
            } else return "";
        }

        /**
         * Removes the tapped item from the shared list and resets the selection so no stale index
         * remains. It does nothing when no row was tapped.
         */
        public void deleteSelectedPosition() {
            if (selectedPosition != -1) {
                arrayListID.remove(selectedPosition);
                selectedPosition = -1;
                notifyDataSetChanged();
            }
        }
    }

    //dynamic madhab text
    public class MadhabAdapter extends BaseAdapter {
        /**
         * List adapter for the madhab dialog. Rows show resource labels, while the saved and
         * compared value is the matching madhab string.
         */
        private Context context; //context
        private ArrayList<String> arrayListID; //data source of the list adapter
        /**
         * Label resource ids, one per entry of arrayListID at the same index.
         */
        private  ArrayList<Integer> arrayListID_int;
        private boolean isListView;

        private LayoutInflater inflater;
        /**
         * -1 until a row is tapped; until then the check follows only the stored madhab.
         */
        private int selectedPosition = -1;

        /**
         * Both lists are kept by reference, and they must be the same length because getView
         * indexes both by position.
         */
        public MadhabAdapter(Context context, ArrayList<String> arrayListID, ArrayList<Integer> arrayListID_int) {
            this.context = context;
            this.arrayListID = arrayListID;
            this.arrayListID_int = arrayListID_int;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayListID.size(); //returns total of items in the list
        }

        @Override
        public Object getItem(int position) {
            return arrayListID.get(position); //returns list item at the specified position
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh CityPrefs per bind, so the stored madhab is read at the moment the row is
            // drawn.
            CityPrefs cityDB = new CityPrefs(context);
            final ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.madhab_listview_item, parent, false);
                holder.radioButton = convertView.findViewById(R.id.radiobutton);
                convertView.setTag(holder);
            } else {
                // get view holder back...
                holder = (ViewHolder) convertView.getTag();
            }

            // The label comes from the resource, so it can differ from the stored string that the
            // madhab label on the screen shows.
            holder.radioButton.setText(getString(arrayListID_int.get(position)));

            // Compares the stored string, not the shown label, with the saved madhab,
            // case-insensitively.
            if ((arrayListID.get(position)).equalsIgnoreCase((cityDB.getMadhab()))) {
                holder.radioButton.setChecked(true);

            } else {
                holder.radioButton.setChecked(position == selectedPosition);

            }

            // The tag lets itemCheckChanged recover the position from the clicked button.
            holder.radioButton.setTag(position);

            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebinds so only the tapped row stays checked.
                    itemCheckChanged(view);
                    // Saves the madhab string itself, the value initTime compares against
                    // madhab[0], not the resource label.
                    cityDB.setMadhab(arrayListID.get(position));

                    Activity_PrayerTimeCalcul.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The screen label shows the stored string, which is not the resource
                            // label shown in the list.
                            madhabName.setText(cityDB.getMadhab());
                        }
                    });
                }
            });

            return convertView;
        }

        private class ViewHolder {
            private RadioButton radioButton;
            private TextView timezoneID;
        }

        /**
         * Records the tapped position and triggers a rebind of the visible rows.
         */
        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        public void itemClickChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        /**
         * Toast and return of the tapped entry's stored string, or an empty string when none was
         * tapped.
         */
        public String getSelectedItem() {
            if (selectedPosition != -1) {
                Toast.makeText(context, "Selected Item : " + arrayListID
                        .get(selectedPosition), Toast.LENGTH_SHORT).show();
                return arrayListID.get(selectedPosition);
            } else return "";
        }

        /**
         * Removes the tapped entry from the list shared with the caller and clears the selection.
         */
        public void deleteSelectedPosition() {
            if (selectedPosition != -1) {
                arrayListID.remove(selectedPosition);
                selectedPosition = -1;
                notifyDataSetChanged();
            }
        }
    }

    //dynamic calculation method text
    public class MethodCalculAdapter extends BaseAdapter {
        /**
         * List adapter for the method dialog. Rows show labels from methodCalcul_int, and a tap
         * saves the matching methodCalcul string.
         */
        private Context context; //context
        private ArrayList<String> arrayListID; //data source of the list adapter
        /**
         * Label resource ids in the same order as the stored names.
         */
        private  ArrayList<Integer> arrayListID_int;
        private boolean isListView;

        private LayoutInflater inflater;
        private int selectedPosition = -1;

        /**
         * Keeps both lists by reference; getView indexes them with the same position.
         */
        public MethodCalculAdapter(Context context, ArrayList<String> arrayListID, ArrayList<Integer> arrayListID_int) {
            this.context = context;
            this.arrayListID = arrayListID;
            this.arrayListID_int = arrayListID_int;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayListID.size(); //returns total of items in the list
        }

        @Override
        public Object getItem(int position) {
            return arrayListID.get(position); //returns list item at the specified position
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh CityPrefs per bind, used both for the check state and for the save on tap.
            CityPrefs cityDB = new CityPrefs(context);
            final ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.madhab_listview_item, parent, false);

                holder.radioButton = convertView.findViewById(R.id.radiobutton);
                convertView.setTag(holder);
            } else {
                // get view holder back...
                holder = (ViewHolder) convertView.getTag();
            }

            // Displayed text from the label resource for this position.
            holder.radioButton.setText(getString(arrayListID_int.get(position)));

            // Checked when the stored method equals this row's stored name, case-insensitively.
            if ((arrayListID.get(position)).equalsIgnoreCase((cityDB.getMethodCalcul()))) {
                holder.radioButton.setChecked(true);

            } else {
                // Otherwise checked only if this position was tapped in this dialog.
                holder.radioButton.setChecked(position == selectedPosition);

            }

            holder.radioButton.setTag(position);

            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Updates the tapped position and rebinds so a single row stays checked.
                    itemCheckChanged(view);
                    // Saved at once. initTime picks its branch by comparing against this exact
                    // string on the next recomputation, which the OK button triggers.
                    cityDB.setMethodCalcul(arrayListID.get(position));
                    // Logs the saved name at error level on each tap.
                    Log.e("selected method cal", "" +arrayListID.get(position));
                    Activity_PrayerTimeCalcul.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs immediately on the UI thread and shows the stored name on the
                            // main screen.
                            methodName.setText(cityDB.getMethodCalcul());
                        }
                    });
                }
            });

            return convertView;
        }

        private class ViewHolder {
            private RadioButton radioButton;
            private TextView timezoneID;
        }

        /**
         * Reads the Integer position from the clicked view's tag and rebinds.
         */
        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        public void itemClickChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        /**
         * Toast and return of the tapped method name, or an empty string when none was tapped.
         */
        public String getSelectedItem() {
            if (selectedPosition != -1) {
                Toast.makeText(context, "Selected Item : " + arrayListID
                        .get(selectedPosition), Toast.LENGTH_SHORT).show();
                return arrayListID.get(selectedPosition);
            } else return "";
        }

        /**
         * Removes the tapped method from the shared list and resets the selection to -1.
         */
        public void deleteSelectedPosition() {
            if (selectedPosition != -1) {
                arrayListID.remove(selectedPosition);
                selectedPosition = -1;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Converts a 24-hour hour to the 12-hour clock face. Examples: 13 gives 1, 12 stays 12, 0
     * gives 12.
     */
    private int displayTimeFormat12(int time){
        int new_time = time;
        // Only hours above 12 are reduced, so noon keeps 12.
        if(new_time > 12){
            new_time -= 12;
        }
        // Midnight shows as 12, paired with "AM" by displayTimeFormat12AMPM.
        if (new_time == 0){
            new_time = 12;
        }
        return new_time;
    }

    /**
     * Chooses the suffix from the unconverted hour: 12 and above give "PM" and below 12 give "AM",
     * so 0 is AM and 12 is PM.
     */
    private String displayTimeFormat12AMPM(int time){
        String ampm;
        if (time >= 12){
            ampm = "PM";
        }else{
            ampm = "AM";
        }
        return ampm;
    }

    void getMethodCalcul(String country_code){
        Log.d("TAG", "country code is"+ country_code);

        cityPrefs.getMethodCalcul();
        cityPrefs.getMadhab();
        cityPrefs.getTimezoneCalcul();
        cityPrefs.getTimeFormat();
    }

    /**
     * Starts an activity from the given one after writing a debug line through Logger. Both
     * refreshAct and onBackPressed start activities through it.
     */
    public static void safedk_Activity_PrayerTimeCalcul_startActivity_9615b2c370774de7b4a469a3c1dfb73e(Activity_PrayerTimeCalcul activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcomp/prayerofhonoringparents/HeurePriereVilles/Activity_PrayerTimeCalcul;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns before startActivity is reached, so nothing is started.
        if(intent == null) {
            return;
        }
        // Starts the target on the given activity; the caller decides whether to finish
        // afterwards.
        activity.startActivity(intent);
    }


}
