package comp.prayerofhonoringparents.HeurePriereVilles;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import comp.prayerofhonoringparents.R;

/**
 * Settings screen for how prayer times are calculated: auto or manual method, madhab, a minute
 * offset per prayer and a summer-time action, all stored through CityPrefs.
 */
public class Activity_PrayerTimeCalcul extends AppCompatActivity {

    LinearLayout choose_timeformat, madhab_methodCalcul, chooseMethodCalcul, chooseMadhab;
    private LinearLayout summer_time;
    SwitchCompat timeFormat;
    SwitchCompat autoMethod;
    TextView timeformatName, methodName, madhabName;
    TextView newFajrTime, newDuhrTime, newChoroqTime, newAsrTime, newMaghrebTime, newIshaTime;
    /**
     * Shared scratch value for the offset buttons, overwritten on every press and never read
     * outside them.
     */
    int i = 0;
    TextView fajrMin, duhrMin, choroqMin, asrMin, maghrebMin, ishaMin;
    ImageButton addFajrMin, removeFajrMin, addChoroqMin, removeChoroqMin, addDuhrrMin, removeDuhrMin, addAsrMin, removeAsrMin, addMaghrebMin, removeMaghrebMin, addIshaMin, removeIshaMin;
    CityPrefs cityPrefs;
    /**
     * These are read for display after initTime runs; until something assigns them they hold the
     * int default 0.
     */
    int fajr_hour, fajr_minute, choroq_hour, choroq_minute, dohr_hour, dohr_minute;
    int asr_hour, asr_minute, maghrib_hour, maghrib_minute, aicha_hour, aicha_minute;

    /**
     * Binds views and wires listeners. It must run after the content view is set, or findViewById
     * returns null and the first listener registration throws.
     */
    private void initComponent(){

        // Created first because the listeners and the offset labels below all read and write
        // through it.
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

        autoMethod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch already holds isChecked here, so this call changes nothing and does
                // not re-enter the listener.
                autoMethod.setChecked(isChecked);
                if (isChecked == true){
                    cityPrefs.setMethodCalculAutoManuel(true);

                    cityPrefs.setStatusMethodCalcul(true);
                    cityPrefs.setStatusMadhab(true);

                    // The fixed method and madhab are written before getMethodCalcul receives the
                    // country code. The labels below then show whatever the prefs hold after that
                    // call.
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                    cityPrefs.setMadhab("مذهب الجمهور");
                    getMethodCalcul(cityPrefs.getCountryIsoCode());

                    // A listener already runs on the UI thread, so runOnUiThread executes this
                    // block at once, before onCheckedChanged returns.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            madhab_methodCalcul.setBackgroundColor(getResources().getColor(R.color.white));
                            methodName.setText(cityPrefs.getMethodCalcul());
                            madhabName.setText(cityPrefs.getMadhab());
                            // This must come before the six setText calls, which read the hour and
                            // minute fields it is expected to refresh.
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
                    // Turning auto off only clears the flags; the stored method, madhab and shown
                    // labels stay as they were.
                    cityPrefs.setMethodCalculAutoManuel(false);
                    cityPrefs.setStatusMethodCalcul(false);
                    cityPrefs.setStatusMadhab(false);

                }
            }
        });

        chooseMethodCalcul.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // While auto mode is on, the picker does not open and the tap is only logged.
                if (cityPrefs.isMethodCalculAutoManuel()==true){
                    Log.e("auto method calcul","active");
                } else{
                    selectMethodCalcul();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This recompute follows the selection call directly and shows all six
                            // times, not just one.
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

        chooseMadhab.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (cityPrefs.isMethodCalculAutoManuel()==true){
                    Log.e("auto method calcul","active");
                } else{
                    selectMadhab();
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

        // These are bound after the listeners above are registered. That order holds only because
        // those listeners fire later, once initComponent has returned.
        newFajrTime = (TextView) findViewById(R.id.new_time_fajr);
        newDuhrTime = (TextView) findViewById(R.id.new_time_duhr);
        newChoroqTime = (TextView) findViewById(R.id.new_time_chorok);
        newAsrTime = (TextView) findViewById(R.id.new_time_asr);
        newMaghrebTime = (TextView) findViewById(R.id.new_time_maghreb);
        newIshaTime = (TextView) findViewById(R.id.new_time_isha);

        fajrMin = (TextView) findViewById(R.id.min_fajr);
        duhrMin = (TextView) findViewById(R.id.min_duhr);
        choroqMin = (TextView) findViewById(R.id.min_chorok);
        asrMin = (TextView) findViewById(R.id.min_asr);
        maghrebMin = (TextView) findViewById(R.id.min_maghreb);
        ishaMin = (TextView) findViewById(R.id.min_isha);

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

        // initTime has not run yet in this method, so these show the current field values, 0
        // unless they were set before initComponent.
        newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
        newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
        newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
        newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
        newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
        newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));

        // The empty-string concatenation turns the int into text; setText with a bare int would be
        // taken as a string resource id.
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
                 // No bound is applied, so the offset may go negative or keep growing. For
                 // example, a stored offset of 2 becomes 3 here, and 0 minus one press gives -1.
                 i = cityPrefs.getFajrMin()+1;
                 cityPrefs.setFajrMin(i);
                 fajrMin.setText(i+"");

                 // Only the Fajr label is refreshed after the recompute; the other five keep their
                 // current text.
                 initTime(Activity_PrayerTimeCalcul.this);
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
                // This mirrors the add button: the stored value minus one is saved, shown and the
                // Fajr time refreshed.
                i = cityPrefs.getFajrMin()-1;
                cityPrefs.setFajrMin(i);
                fajrMin.setText(i+"");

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
                // The same read, change, store and display sequence applies to each remaining
                // prayer, each refreshing only its own time label.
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

        // Each tap calls addHourSummerTime; no label on this screen is refreshed here.
        summer_time.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                addHourSummerTime();
            }
        });

    }
}
