package comp.prayerofhonoringparents.HeurePriereVilles;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.location.FusedLocationProviderClient;
import comp.prayerofhonoringparents.R;

/**
 * طريقة حساب وقت الصلاة
 */

public class Activity_PrayerTimeCalcul extends AppCompatActivity {

    CityPrefs cityPrefs;

    ResultReceiver resultReceiver;
    FusedLocationProviderClient mFusedLocationClient;

    //طريقة حساب وقت الصلاة
    SwitchCompat autoMethod, timeFormat;
    LinearLayout madhab_methodCalcul, chooseMadhab, chooseMethodCalcul, choose_timeformat;
    TextView methodName, madhabName, timeformatName;
    int[] methodCalculName = new int[]{};
    String[] methodCalcul = new String[]{"وزارة الأوقاف المغربية", "الهيئة المصرية العامة للمساحة", "رابطة العالم الإسلامي",
            "جامعة العلوم الإسلامية بكراتشي", "جامعة أم القرى بمكة المكرمة",
            "الهيئة العامة للشؤون الإسلامية و الأوقاف الإمارات العربية المتحدة", "وزارة الأوقاف والشؤون الإسلامية قطر",
            "وزارة الأوقاف والشؤون الإسلامية الكويت", "الجمعية الإسلامية بأمريكا الشمالية", "اتحاد المنظمات الإسلامية بفرنسا",
            "مسجد باريس الكبير", "معهد الجيوفيزياء بجامعة طهران", "وزارة الأوقاف والشؤون الدينية عمان",
            "وزارة الأوقاف والشؤون الإسلامية البحرين", "وزارة الشؤون الدينية تونس", "وزارة الشؤون الدينية و الأوقاف الجزائر",
            "وزارة الأوقاف والشؤون الإسلامية الاردن"};

    String[] methodCalculID = new String[]{"morocco", "egypt", "muslim_world", "karatchi", "mecca", "uae", "qatar", "kuwait", "north_america",
            "society_france", "mosquee_paris", "iran"};
    String[] madhab = new String[]{"مذهب الجمهور", "المذهب الحنفي"};

    /**
     * The entries line up by index with madhab: 0 is the majority view and 1 is Hanafi.
     */
    int[] madhab_int = new int[]{R.string.madhab_jomhor, R.string.madhab_hanafi};
    /**
     * The entries line up by index with methodCalcul, 17 each, so reorder or extend both together.
     */
    int[] methodCalcul_int = new int[]{R.string.maroc_awkaf, R.string.egypt,
            R.string.wordleague_islamic, R.string.karachi, R.string.meccah,
            R.string.emirate, R.string.qatar, R.string.kuwait, R.string.noth_america,
            R.string.union_france, R.string.paris, R.string.tahran, R.string.oman, R.string.bahrain,
            R.string.tunis, R.string.algerie, R.string.jordan};
    /**
     * These are the values stored by setTimeFormat, and "24" is the one used whenever the format
     * is automatic.
     */
    String[] timeformatArray = new String[]{"24", "12"};


    TextView newFajrTime, newChoroqTime, newDuhrTime, newAsrTime, newMaghrebTime, newIshaTime;
    //add fajr min
    ImageButton addFajrMin, removeFajrMin, addChoroqMin, removeChoroqMin, addDuhrrMin, removeDuhrMin;
    ImageButton addAsrMin, removeAsrMin, addMaghrebMin, removeMaghrebMin, addIshaMin, removeIshaMin;
    TextView fajrMin, choroqMin, duhrMin, asrMin, maghrebMin, ishaMin;
    private LinearLayout summer_time;
    int i = 0;
    private View parent_view;
    private static final int REQUEST_CODE_ORIGIN = 500;
    private static final int REQUEST_CODE_DEST = 600;
    private static final int REQUEST_CODE_CHECK_SETTINGS = 66;
    private static final int PERMISSION_ID = 44;
    int fajr_hour, fajr_minute;
    int choroq_hour, choroq_minute;
    int dohr_hour, dohr_minute;
    int asr_hour, asr_minute;
    int maghrib_hour, maghrib_minute;
    int aicha_hour, aicha_minute;
    ProgressBar lyt_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.method_calcul);

        initTime(this);
        initComponent();


        // In automatic mode the stored method and madhab are reset to these defaults first, and
        // only then is getMethodCalcul given the country ISO code.
        if (cityPrefs.isMethodCalculAutoManuel()) {
            cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
            cityPrefs.setMadhab("مذهب الجمهور");
            getMethodCalcul(cityPrefs.getCountryIsoCode());
            autoMethod.setChecked(true);
            madhab_methodCalcul.setBackgroundColor(getResources().getColor(R.color.white));
            // block manual selection while the automatic method is active
            madhab_methodCalcul.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so the method and madhab rows inside
                    // this layout never receive clicks while automatic mode is on.
                    return true;
                }
            });
            // onCreate already runs on the UI thread, so this runnable executes immediately rather
            // than being deferred.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    methodName.setText(cityPrefs.getMethodCalcul());
                    madhabName.setText(cityPrefs.getMadhab());

                    // initTime runs a second time here, after the method and madhab preferences
                    // were rewritten above and before the prayer-time fields are read.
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
        if (cityPrefs.getMethodCalcul().equalsIgnoreCase("معهد الجيوفيزياء بجامعة طهران")) {
            madhabName.setText("");
        } else {
            madhabName.setText(cityPrefs.getMadhab());
        }

        //timeformat
        if (cityPrefs.isTimeFormatAuto()) {
            timeFormat.setChecked(true);
            cityPrefs.setTimeFormat("24");
            cityPrefs.setStatusTimeFormat(true);
            choose_timeformat.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            timeFormat.setChecked(false);
            cityPrefs.setStatusTimeFormat(false);
        }

        timeformatName.setText(cityPrefs.getTimeFormat());
        timeFormat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch already holds isChecked, so this call changes nothing and does not
                // fire the listener again.
                timeFormat.setChecked(isChecked);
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

                    // The activity is refreshed only after all preferences are written, so the new
                    // screen reads the updated values.
                    refreshAct();
                } else {
                    cityPrefs.setStatusTimeFormat(false);
                    cityPrefs.setTimeFormateAuto(false);
                    refreshAct();
                }
            }
        });


        choose_timeformat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the format is automatic, a tap only logs and the stored format stays
                // unchanged.
                if (cityPrefs.isTimeFormatAuto()) {
                    Log.e("timeformat auto", "active");
                } else {
                    selectTimeFormat();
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


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A null title leaves the toolbar showing only the up arrow.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


}
