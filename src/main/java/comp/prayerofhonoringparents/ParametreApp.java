/*
 * Presents the app's settings screen and turns each choice into stored preferences and scheduled
 * alarms. onCreate restores the controls from their preferences helpers before it attaches
 * listeners, so restoring state does not fire a handler. Handlers then write the helper and, for
 * alarm-backed options, call one of the update*Status methods, each of which cancels a receiver's
 * alarm and sets it again only when its flags are on. Many rows and dialogs end by finishing this
 * activity or restarting it through refreshAct, and each fresh onCreate re-derives the fasting
 * checkboxes and re-arms the fasting receivers from stored flags. One MediaPlayer field is shared
 * by every sound preview and is released whenever the screen stops, while the screen also edits a
 * Hijri day offset, shows today's Gregorian and Hijri dates, and loads ads once MobileAds has
 * initialised.
 */
package comp.prayerofhonoringparents;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import comp.prayerofhonoringparents.AdkarAlarme.DuhaDhikrAlarmReceiver;
import comp.prayerofhonoringparents.AdkarAlarme.DuhaPrefs;
import comp.prayerofhonoringparents.AdkarAlarme.IstiykadDhikrAlarmReceiver;
import comp.prayerofhonoringparents.AdkarAlarme.IstiykadPrefs;
import comp.prayerofhonoringparents.AdkarAlarme.LaylDhikrAlarmReceiver;
import comp.prayerofhonoringparents.AdkarAlarme.LaylPrefs;
import comp.prayerofhonoringparents.AdkarAlarme.MatinDhikrAlarmReceiver;
import comp.prayerofhonoringparents.AdkarAlarme.MisbahaAlarmReceiver;
import comp.prayerofhonoringparents.AdkarAlarme.MisbahaPrefs;
import comp.prayerofhonoringparents.AdkarAlarme.NawmDhikrAlarmReceiver;
import comp.prayerofhonoringparents.AdkarAlarme.NawmPrefs;
import comp.prayerofhonoringparents.AdkarAlarme.SetDuhaDikrNotification;
import comp.prayerofhonoringparents.AdkarAlarme.SetIstiykadDikrNotification;
import comp.prayerofhonoringparents.AdkarAlarme.SetLaylDikrNotification;
import comp.prayerofhonoringparents.AdkarAlarme.SetMatinDikrNotification;
import comp.prayerofhonoringparents.AdkarAlarme.SetMisbahaNotification;
import comp.prayerofhonoringparents.AdkarAlarme.SetNawmDikrNotification;
import comp.prayerofhonoringparents.AdkarAlarme.SetSoirDikrNotification;
import comp.prayerofhonoringparents.AdkarAlarme.SoirDhikrAlarmReceiver;
import comp.prayerofhonoringparents.AdkarAlarme.SoirPrefs;
import comp.prayerofhonoringparents.HeureAdanAlarme.AdanSalaatAlarmReceiver;
import comp.prayerofhonoringparents.HeureAdanAlarme.AlarmUtils;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSettings;
import comp.prayerofhonoringparents.HeureAdanAlarme.Constants;
import comp.prayerofhonoringparents.HeurePriereVilles.Activity_PrayerTimeCalcul;
import comp.prayerofhonoringparents.HeurePriereVilles.AdManager1;
import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;
import comp.prayerofhonoringparents.HeurePriereVilles.MainActivity;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.GlobalConfig;
import comp.prayerofhonoringparents.ReadQuranAlarme.Prefs;
import comp.prayerofhonoringparents.ReadQuranAlarme.QuranAlarmReceiver;
import comp.prayerofhonoringparents.ReadQuranAlarme.SetQuranNotification;
import comp.prayerofhonoringparents.SyamAlarm.AchoraaDaySyaAlarmReceiver;
import comp.prayerofhonoringparents.SyamAlarm.PrefsAchoraaDay;
import comp.prayerofhonoringparents.SyamAlarm.PrefsLunJeu;
import comp.prayerofhonoringparents.SyamAlarm.PrefsWhiteDays;
import comp.prayerofhonoringparents.SyamAlarm.SyamLunJeuDays;
import comp.prayerofhonoringparents.SyamAlarm.WhiteDaysSyaAlarmReceiver;
import comp.sahaab.hijri.caldroid.CaldroidFragment;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements CompoundButton.OnCheckedChangeListener so that one method handles the nine
 * prayer-related checkboxes bound in onCreate; the fasting checkboxes and every dialog control use
 * their own anonymous listeners instead.
 */
public class ParametreApp extends AppCompatActivity implements Constants, CompoundButton.OnCheckedChangeListener {
    /**
     * Ticks itself on start when setting2 reports ascending adhan; its handler only writes that
     * flag and does not re-arm any alarm.
     */
    CheckBox AscendingAdan;
    /**
     * Shown checked when any of the three after-adhan offsets is stored, so its state is derived
     * from setting2 rather than saved on its own.
     */
    CheckBox afterAdan;
    CheckBox beforeAdan;
    /**
     * ch1 to ch5 are bound to the fajr, dohr, asr, maghrib and aichaa views, and their order
     * matches indices 0 to 4 passed to setPrayerAlarmStatus in onCheckedChanged.
     */
    CheckBox ch1;
    CheckBox ch2;
    CheckBox ch3;
    CheckBox ch4;
    CheckBox ch5;
    CheckBox ch_friday_adan;
    /**
     * Radio group inside the before-adhan dialog; it is looked up again each time that dialog is
     * built, so it refers to the latest dialog only.
     */
    private RadioGroup adanAfterBefore;
    /**
     * Radio group inside the after-adhan dialog, rebuilt on every opening like adanAfterBefore.
     */
    private RadioGroup adanAfterBefore2;
    /**
     * athan_group holds the regular adhan sounds and athan_group2 the fajr sounds; each pick
     * stores a numeric code under its own preference key and plays a preview.
     */
    private RadioGroup athan_group;
    private RadioGroup athan_group2;

    /**
     * Request codes 90 to 94 and the extra keys go to the reminder screens launched from onCreate;
     * onActivityResult here checks only the overlay-permission code, so results carrying these
     * codes are passed to super and nothing more.
     */
    public int REQUEST_SET_ALARM = 90;
    public String EXTRA_ALARM_INDEX = "alarm_index";
    public int REQUEST_SET_ALARM1 = 91;
    public String EXTRA_ALARM_INDEX1 = "alarm_index1";
    public int REQUEST_SET_ALARM2 = 92;
    public String EXTRA_ALARM_INDEX2 = "alarm_index2";
    public int REQUEST_SET_ALARM3 = 93;
    public String EXTRA_ALARM_INDEX3 = "alarm_index3";
    public int REQUEST_SET_ALARM4 = 94;
    /**
     * Shared by three more launch handlers (istiykad, duha and layl), so four different screens
     * are started with this same code and extra key.
     */
    public String EXTRA_ALARM_INDEX4 = "alarm_index4";

    /**
     * Each radio button below corresponds to one stored code: regular sounds use 1, 3, 5, 7, 10,
     * 11, 12 and 15, fajr sounds use 2, 4, 6, 8, 13 and 14.
     */
    private RadioButton adhan_fajr_maroc;
    private RadioButton adhan_maroc;
    private RadioButton afassi;
    private RadioButton afassi_fajr;
    private AppSetting2 appSetting2;
    private RadioButton athan1;
    private RadioButton athan2;
    private RadioButton athan3;
    private RadioButton athan4;
    private RadioButton athan5;
    private RadioButton athan6;
    private RadioButton athan7_takbirat;
    private RadioButton athan8_f_takbirat;
    private RadioButton athan9_fajr;
    private RadioButton athan_islam_sobhi;
    /**
     * Holds the per-prayer flags, reminder offsets, Friday mute and ringtone choice; the before
     * and after dialogs replace this field with a new instance built on the base context, and
     * later handlers use whichever instance is current.
     */
    AppSetting2 setting2;
    /**
     * Singleton from AppSettings.getInstance, written by setPrayerAlarmStatus under keys that
     * include mIndex.
     */
    AppSettings settings;
    /**
     * indic1 to indic7 are markers in the Hijri dialog; exactly one shows ic_indic_name, indic1
     * for offset -3 up to indic7 for offset +3.
     */
    ImageView indic1;
    ImageView indic2;
    ImageView indic3;
    ImageView indic4;
    ImageView indic5;
    ImageView indic6;
    ImageView indic7;
    /**
     * The seven offset buttons of the Hijri dialog, mapping in order moin_three to -3, moin_thow
     * to -2, moin_one to -1, moin_zero to 0, plus_one to +1, plus_thow to +2 and plus_three to +3.
     */
    TextView moin_zero,moin_one,moin_thow,moin_three,plus_one,plus_thow,plus_three;
    /**
     * oneDay and twoDays are reassigned by whichever of the three fasting dialogs was opened last,
     * so they always point at the boxes of the newest dialog.
     */
    private CheckBox oneDay;
    private RadioButton ten_min;
    private RadioButton ten_min2;
    private CheckBox twoDays;


    /**
     * fifty_min, ten_min and five_min belong to the before dialog; the fields ending in 2 are the
     * same ids inflated from the after dialog's layout.
     */
    private RadioButton fifty_min;
    private RadioButton fifty_min2;
    private RadioButton five_min;

    private RadioButton five_min2;


    /**
     * Single player for every preview on this screen; each preview path stops and releases or
     * resets the previous one first, and onStop, onDestroy and onBackPressed release it and set it
     * to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Request code sent with the overlay-permission settings intent and matched again in
     * onActivityResult.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE=2323;

    String city =null;
    /**
     * Read from the EXTRA_ALARM_INDEX extra in onCreate, defaulting to 0; it is forwarded to every
     * reminder screen and passed to AppSettings.getKeyFor when building prayer keys.
     */
    int mIndex = 0;
    private String city_name = "";

    private PrefsLunJeu prefsLunJeu;
    private PrefsAchoraaDay prefsAchoraaDay;


    private FrameLayout adContainerView;
    private com.facebook.ads.AdView adView3;
    private CityPrefs cityPrefs;
    TextView sp_city;
    private LinearLayout notif_vib_bip;
    private LinearLayout summer_time;


    private AdView adView;




    private PrefsWhiteDays prefsWhiteDays;

    private TextView mRingtone;

    /**
     * Maps ringtone display names to URIs from AlarmUtils.getRingtones; the dialog list is built
     * from its key set, so the list positions follow the map's iteration order.
     */
    private Map<String, Uri> mRingtonesMap;
    /**
     * Last ringtone tapped in the picker; it survives between openings of the picker in this
     * instance and is persisted only by the confirming listener.
     */
    private Uri mLastSelectedRingtone = null;
    private String mLastSelectedRingtoneName = "";

    private Button skip;
    private TextView  hijri_txt;
    private PrefsCalendar prefsCalendar;



    /**
     * hijriDay, hijriMonth and hijriYear hold today's Hijri parts computed with an offset; the
     * Hijri dialog overwrites them while previewing another offset.
     */
    private String hijriDay = null;
    private String hijriMonth = null;
    private String hijriYear = null;
    private String milday;
    private String hijday;
    /**
     * Gregorian parts set once in onCreate and joined with the Hijri parts by showDate.
     */
    private String toDayM = null;
    private String MonthM = null;
    private String yearM = null;
    private String dayofWeek = null;
    private View dialogView;
    /**
     * Offset currently chosen in the Hijri dialog, between -3 and 3; it is written to
     * PrefsCalendar only when OK is pressed.
     */
    private int hijriChanged =0;
    private CaldroidFragment caldroidFragment;

    /**
     * Starts true, so every new instance re-arms the three fasting receivers once during onCreate;
     * it is set to false right after.
     */
    private boolean isSyamLunJeuAlarm = true;
    private boolean isSyamAchoraAlamr = true;
    private boolean isSyamWhiteDayAlarm = true;


    /**
     * Builds the whole screen in one pass, and the order matters: the prefs helpers are created
     * before the checkboxes that read them, setting2 exists before the ringtone row reads its
     * name, prefsCalendar exists before today's Hijri date is computed, and each group of controls
     * gets its listener only after its stored state is restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; requesting a window feature after the content is set
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_adan_setting);
        // Locks the screen to portrait; onConfigurationChanged requests portrait again if the
        // configuration changes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Starts with a player preloaded with athan1, so the first preview finds a non-null player
        // and releases it before creating its own.
        mediaPlayer = MediaPlayer.create(this, R.raw.athan1);

        cityPrefs = new CityPrefs(this);



        // Initialisation runs asynchronously; the callback logs each adapter's description and
        // latency, then prepares the interstitial and the banner, so no ad work starts before
        // MobileAds reports completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                AdManager1 adManager = new AdManager1(ParametreApp.this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                // createAd prepares the interstitial that onBackPressed later fetches through the
                // static AdManager1.getAd; if it has not loaded by then, nothing is shown.
                adManager.createAd();

                // The container is looked up inside the callback, so loadBanner, which writes into
                // it, can only run after this assignment.
                adContainerView = findViewById(R.id.ad_view_container);
                // Posting defers loadBanner to a later turn of the main message queue instead of
                // building the AdView inside the initialisation callback itself.
                adContainerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });
            }

        });

        // The three fasting helpers must exist before the fasting checkboxes below read them and
        // before any fasting dialog opens, since those dialogs use these fields.
        prefsLunJeu = new PrefsLunJeu(this);
        prefsAchoraaDay = new PrefsAchoraaDay(this);
        prefsWhiteDays = new PrefsWhiteDays(this);




        // Opens the calculation screen without finishing, so Back returns to this screen with its
        // state intact.
        findViewById(R.id.prayer_time_calcul).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParametreApp.this, Activity_PrayerTimeCalcul.class);
                startActivity(intent);

            }
        });

        // The font size, font and background rows each launch their screen and finish this one, so
        // returning here means a new instance and a fresh onCreate.
        LinearLayout size = findViewById(R.id.font_size);
        size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParametreApp.this, FontSize.class);
                startActivity(intent);
                finish();
            }
        });


        LinearLayout fonts = findViewById(R.id.font);
        fonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParametreApp.this, FontSetting.class);
                startActivity(intent);
                finish();
            }
        });

        LinearLayout back = findViewById(R.id.backgro);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParametreApp.this, BackgroundSetting.class);
                startActivity(intent);
                finish();
            }
        });

        // The reminder rows pass mIndex under their own extra key and finish this activity; the
        // time_changed extra read later in onCreate picks which reminder gets re-armed when this
        // screen is started again.
        findViewById(R.id.reading_alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSetAlarm = new Intent(ParametreApp.this, SetQuranNotification.class);
                intentSetAlarm.putExtra(EXTRA_ALARM_INDEX, mIndex);
                startActivityForResult(intentSetAlarm, REQUEST_SET_ALARM);
                finish();
            }
        });

        findViewById(R.id.dikr_sabah_sett).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSetAlarm1 = new Intent(ParametreApp.this, SetMatinDikrNotification.class);
                intentSetAlarm1.putExtra(EXTRA_ALARM_INDEX1, mIndex);
                startActivityForResult(intentSetAlarm1, REQUEST_SET_ALARM1);
                finish();
            }
        });

        findViewById(R.id.dikr_soir_sett).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSetAlarm2 = new Intent(ParametreApp.this, SetSoirDikrNotification.class);
                intentSetAlarm2.putExtra(EXTRA_ALARM_INDEX2, mIndex);
                startActivityForResult(intentSetAlarm2, REQUEST_SET_ALARM2);
                finish();
            }
        });

        findViewById(R.id.dikr_misbaha_sett).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSetAlarm3 = new Intent(ParametreApp.this, SetMisbahaNotification.class);
                intentSetAlarm3.putExtra(EXTRA_ALARM_INDEX3, mIndex);
                startActivityForResult(intentSetAlarm3, REQUEST_SET_ALARM3);
                finish();
            }
        });

        findViewById(R.id.dikr_nawm_sett).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSetAlarm4 = new Intent(ParametreApp.this, SetNawmDikrNotification.class);
                intentSetAlarm4.putExtra(EXTRA_ALARM_INDEX4, mIndex);
                startActivityForResult(intentSetAlarm4, REQUEST_SET_ALARM4);
                finish();
            }
        });

        findViewById(R.id.dikr_istiykad_sett).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSetAlarm4 = new Intent(ParametreApp.this, SetIstiykadDikrNotification.class);
                intentSetAlarm4.putExtra(EXTRA_ALARM_INDEX4, mIndex);
                startActivityForResult(intentSetAlarm4, REQUEST_SET_ALARM4);
                finish();
            }
        });
        findViewById(R.id.dikr_salat_duha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSetAlarm4 = new Intent(ParametreApp.this, SetDuhaDikrNotification.class);
                intentSetAlarm4.putExtra(EXTRA_ALARM_INDEX4, mIndex);
                startActivityForResult(intentSetAlarm4, REQUEST_SET_ALARM4);
                finish();
            }
        });
        findViewById(R.id.dikr_kyam_lil).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSetAlarm4 = new Intent(ParametreApp.this, SetLaylDikrNotification.class);
                intentSetAlarm4.putExtra(EXTRA_ALARM_INDEX4, mIndex);
                startActivityForResult(intentSetAlarm4, REQUEST_SET_ALARM4);
                finish();
            }
        });

        // The box first mirrors the stored master flag, then the two day flags override it: either
        // flag set ticks the box and stores true, neither set unticks it and stores false.
        // Example: master stored true but both day flags false gives an unticked box and master
        // rewritten to false.
        CheckBox syam_box = findViewById(R.id.syam_lundi_jeudi_sett);
        Log.e("Alarm Syam LunJeu is",  "" + prefsLunJeu.isAlarmSetFor());

        if(prefsLunJeu.isAlarmSetFor()){
            syam_box.setChecked(true);
        }else{
            syam_box.setChecked(false);
        }

        // True whenever either the one-day or the two-day flag is set; only these Monday flags are
        // consulted, while the dialog writes the Thursday flags together with them.
        if(prefsLunJeu.isOneDaySetFor() || prefsLunJeu.isTwoDaysSetFor() || prefsLunJeu.isOneDaySetFor() && prefsLunJeu.isTwoDaysSetFor()){
            syam_box.setChecked(true);
            prefsLunJeu.setAlarmFor(true);
        }

        if(!prefsLunJeu.isOneDaySetFor() && !prefsLunJeu.isTwoDaysSetFor()){
            syam_box.setChecked(false);
            prefsLunJeu.setAlarmFor(false);
        }
        // Both branches open the same dialog, so any toggle only opens it; the tick is not stored
        // here. Closing with the dialog's button restarts the screen and the box is re-derived
        // from the day flags, while closing by back or outside leaves the toggled tick until the
        // next onCreate.
        syam_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SyamLunJeuCustomDialog();
                }else{
                    SyamLunJeuCustomDialog();
                }
            }
        });

        // Derived exactly like the Monday and Thursday box: the master flag for the white days
        // ends up equal to one-day or two-days set.
        CheckBox syam_white_box = findViewById(R.id.syam_12_13_14_sett);
        Log.e("Alarm Syam WhiteDays is",  "" + prefsWhiteDays.isAlarmSetFor());

        if(!prefsWhiteDays.isAlarmSetFor()){
            syam_white_box.setChecked(false);
        }else{
            syam_white_box.setChecked(true);
        }

        if(prefsWhiteDays.isOneDaySetFor() || prefsWhiteDays.isTwoDaysSetFor() || prefsWhiteDays.isOneDaySetFor() && prefsWhiteDays.isTwoDaysSetFor()){
            syam_white_box.setChecked(true);
            prefsWhiteDays.setAlarmFor(true);
        }

        if(!prefsWhiteDays.isOneDaySetFor() && !prefsWhiteDays.isTwoDaysSetFor()){
            syam_white_box.setChecked(false);
            prefsWhiteDays.setAlarmFor(false);
        }

        // Any toggle opens the white-days dialog; the displayed tick is recomputed from the day
        // flags after the dialog's button restarts the screen.
        syam_white_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SyamWhiteDaysCustomDialog();
                }else{
                    SyamWhiteDaysCustomDialog();
                }
            }
        });

        // Same derivation for Ashura: ticked and master stored true when either day flag is set,
        // unticked and stored false when both are clear.
        CheckBox syam_achora_box = findViewById(R.id.syam_achora_sett);
        Log.e("Alarm Syam achora is",  "" + prefsAchoraaDay.isAlarmSetFor());

        if(!prefsAchoraaDay.isAlarmSetFor()){
            syam_achora_box.setChecked(false);
        }else{
            syam_achora_box.setChecked(true);
        }

        if(prefsAchoraaDay.isOneDaySetFor() || prefsAchoraaDay.isTwoDaysSetFor() || prefsAchoraaDay.isOneDaySetFor() && prefsAchoraaDay.isTwoDaysSetFor()){
            syam_achora_box.setChecked(true);
            prefsAchoraaDay.setAlarmFor(true);
        }

        if(!prefsAchoraaDay.isOneDaySetFor() && !prefsAchoraaDay.isTwoDaysSetFor()){
            syam_achora_box.setChecked(false);
            prefsAchoraaDay.setAlarmFor(false);
        }

        syam_achora_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SyamAchoraCustomDialog();
                }else{
                    SyamAchoraCustomDialog();
                }
            }
        });













        // Defaults to an empty string, so when no time_changed extra is present none of the
        // comparisons below match and no reminder is re-armed here.
        String changed = "";
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("time_changed")) {
            changed = intent.getStringExtra("time_changed");
        }

        // Case-insensitive match on the keyword; each branch re-arms exactly one reminder through
        // its cancel-then-set helper, for example "soir" re-arms only the evening dhikr receiver.
        if(changed.equalsIgnoreCase("quran")){
            updateAlarmStatus();
        }else if(changed.equalsIgnoreCase("matin")){
            updateDhikrMatinAlarmStatus();
        }
        else if(changed.equalsIgnoreCase("soir")){
            updateDhikrSoirAlarmStatus();
        }
        else if(changed.equalsIgnoreCase("misbaha")){
            updateMisbahaAlarmStatus();
        }
        else if(changed.equalsIgnoreCase("nawm")){
            updateDhikrNawmAlarmStatus();
        }
        else if(changed.equalsIgnoreCase("istiykad")){
            updateDhikrIstiykadAlarmStatus();
        }
        else if(changed.equalsIgnoreCase("duha")){
            updateDuhaAlarmStatus();
        }
        else if(changed.equalsIgnoreCase("layl")){
            updateLaylAlarmStatus();
        }


        // Because the flag starts true, this runs on every onCreate; it is how day choices saved
        // in the fasting dialogs reach the receivers once refreshAct restarts the screen.
        if(isSyamLunJeuAlarm){
            updateSyamLunAlarmStatus();
            updateSyamWhiteDaysAlarmStatus();
            updateSyamAchoraDayAlarmStatus();
            isSyamLunJeuAlarm = false;
        }

        sp_city = findViewById(R.id.sp_language);


        // Shows the stored city name; tapping it opens ChooseCity2 without finishing this screen.
        city = cityPrefs.getCityName();
        sp_city = findViewById(R.id.sp_language);

        sp_city.setText(cityPrefs.getCityName());
        sp_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParametreApp.this, ChooseCity2.class);
                startActivity(intent);
            }
        });



        // mIndex is set after the reminder click handlers were created, but they read the field
        // only when clicked, so they forward this value.
        Intent mIntent = getIntent();
        if (mIntent != null && mIntent.hasExtra(EXTRA_ALARM_INDEX)) {
            mIndex = mIntent.getIntExtra(EXTRA_ALARM_INDEX, 0); // default is 0
            Log.e("mIndex:", "" + mIndex);
        }
        // Kept in city_name and logged; the label above is filled from CityPrefs, not from this
        // extra.
        if (mIntent != null && mIntent.hasExtra("city_name")) {
            city_name = mIntent.getStringExtra("city_name");
            Log.e("city_name:", "" + city_name);
        }

        // Opens the dialog that chooses between sound with vibration, sound only and vibration
        // only.
        notif_vib_bip = (LinearLayout) findViewById(R.id.noti_vib_bip);
        notif_vib_bip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlarmNotifVibBiprCustomDialog();
            }
        });

        // Opens the dialog that stores a summer-time hour offset of -1, 0 or +1.
        summer_time = (LinearLayout) findViewById(R.id.summer_time);
        summer_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addHourSummerTime();
            }
        });
        // Both settings objects must exist before the prayer checkboxes get their listener, since
        // onCheckedChanged writes to both.
        settings = AppSettings.getInstance(this);

        setting2 = new AppSetting2(this);
        ch1 = (CheckBox) findViewById(R.id.fajr);
        ch2 = (CheckBox) findViewById(R.id.dohr);
        ch3 = (CheckBox) findViewById(R.id.asr);
        ch4 = (CheckBox) findViewById(R.id.maghrib);
        ch5 = (CheckBox) findViewById(R.id.aichaa);
        ch_friday_adan = (CheckBox) findViewById(R.id.ad_friday);
        beforeAdan = (CheckBox) findViewById(R.id.before_adan);
        afterAdan = (CheckBox) findViewById(R.id.after_adan);
        AscendingAdan = (CheckBox) findViewById(R.id.ascend_adan);

        // Restores the ticks before the listeners are attached, so these setChecked calls do not
        // reach onCheckedChanged and do not re-arm the adhan alarm.
        if (setting2.isAscendingAdan()) {
            AscendingAdan.setChecked(true);
            Log.e("Ascending Adan", "active");
        }
        // The before box is ticked when any of the five, ten or fifty offsets is stored; the after
        // box checks the matching P flags.
        if (setting2.isTenMin() || setting2.isFiveMin() || setting2.isFiftyMin()) {
            Log.e("Notif Befor Adan", "active");
            beforeAdan.setChecked(true);
        }
        if (setting2.isTenMinP() || setting2.isFiveMinP() || setting2.isFiftyMinP()) {
            Log.e("Notif After Adan", "active");
            afterAdan.setChecked(true);

        }
        if (setting2.isFajrSetFor()) {
            Log.e("isFajrSetFor",  "" + setting2.isFajrSetFor());
            ch1.setChecked(true);
        }
        if (setting2.isDuhrSetFor()) {
            Log.e("isDuhrSetFor",  "" + setting2.isDuhrSetFor());
            ch2.setChecked(true);
        }
        if (setting2.isAsrSetFor()) {
            Log.e("isAsrSetFor",  "" + setting2.isAsrSetFor());
            ch3.setChecked(true);
        }
        if (setting2.isMaghribSetFor()) {
            Log.e("isMaghribSetFor",  "" + setting2.isMaghribSetFor());
            ch4.setChecked(true);
        }
        if (setting2.isAishSetFor()) {
            Log.e("isAishSetFor",  "" + setting2.isAishSetFor());
            ch5.setChecked(true);
        }
        if (setting2.isFridayAdan()) {
            Log.e("isfriday duhr",  "" + setting2.isFridayAdan());
            ch_friday_adan.setChecked(true);
        }
        if (setting2.isFridayAdan()) {
            Log.e("isfriday duhr",  "" + setting2.isFridayAdan());
            ch_friday_adan.setChecked(true);
        }

        // The icon is switched to sound_disabled only when muted; otherwise the layout's own
        // drawable stays. Each tap flips the mute flag and swaps the icon, without re-arming any
        // alarm.
        soundFriday = (ImageButton) findViewById(R.id.sound_friday);
        if (setting2.isAdanFridayMute()) {
            soundFriday.setImageDrawable(getResources().getDrawable(R.drawable.sound_disabled));

        }
        soundFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setting2.isAdanFridayMute()) {
                    setting2.setAdanFridayMute(false);
                    soundFriday.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.sound_enabled));
                } else {
                    setting2.setAdanFridayMute(true);
                    soundFriday.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.sound_disabled));
                }
            }
        });


        // Attached only after every tick was restored above; attaching earlier would make the
        // restoring setChecked calls write settings and re-arm the adhan.
        ch1.setOnCheckedChangeListener(this);
        ch2.setOnCheckedChangeListener(this);
        ch3.setOnCheckedChangeListener(this);
        ch4.setOnCheckedChangeListener(this);
        ch5.setOnCheckedChangeListener(this);
        ch_friday_adan.setOnCheckedChangeListener(this);

        afterAdan.setOnCheckedChangeListener(this);
        beforeAdan.setOnCheckedChangeListener(this);
        AscendingAdan.setOnCheckedChangeListener(this);

        athan_group = findViewById(R.id.radiogroup);
        athan_group2 = findViewById(R.id.radiogroup2);
         athan1 = (RadioButton) findViewById(R.id.son1);
         athan2 = (RadioButton) findViewById(R.id.son2);
         athan3 = (RadioButton) findViewById(R.id.son3);
         athan4 = (RadioButton) findViewById(R.id.son4);
         afassi= findViewById(R.id.afassi);
         afassi_fajr= findViewById(R.id.afassi_fajr);
        adhan_maroc= findViewById(R.id.adan_maroc);
        adhan_fajr_maroc= findViewById(R.id.adan_fajr_maroc);
        athan5 = (RadioButton) findViewById(R.id.son10);
        athan6 = (RadioButton) findViewById(R.id.son11);
        athan7_takbirat = (RadioButton) findViewById(R.id.son12_takbirat);
        athan_islam_sobhi = (RadioButton) findViewById(R.id.islam_sobhi);
        athan8_f_takbirat = (RadioButton) findViewById(R.id.son14fajr_takbirat);
        athan9_fajr = (RadioButton) findViewById(R.id.son13_fajr);

        Log.e("athan name",  "" + getValue_athan_name());
        Log.e("athan fajr name",  "" + getValue_athan_fajr_name());



        // Restores the regular sound from its stored code: 1 son1, 3 son3, 5 afassi, 7 adan_maroc,
        // 10 son10, 11 son11, 12 takbirat, 15 islam_sobhi. The default 0 or any other code leaves
        // no button checked.
        if (getValue_athan_name() == 1) {
            athan1.setChecked(true);
        }else if (getValue_athan_name() == 3) {
            athan3.setChecked(true);
        }else if (getValue_athan_name() == 5) {
            afassi.setChecked(true);
        }else if (getValue_athan_name() == 7) {
            adhan_maroc.setChecked(true);
        }else if (getValue_athan_name() == 10) {
            athan5.setChecked(true);
        }else if (getValue_athan_name() == 11) {
            athan6.setChecked(true);
        }else if (getValue_athan_name() == 12) {
            athan7_takbirat.setChecked(true);
        }else if (getValue_athan_name() == 15) {
            athan_islam_sobhi.setChecked(true);
        }

        // Restores the fajr sound: 2 son2, 4 son4, 6 afassi_fajr, 8 adan_fajr_maroc, 13
        // son13_fajr, 14 son14fajr_takbirat; any other code leaves the group empty.
        if (getValue_athan_fajr_name() == 2) {
        athan2.setChecked(true);
    }else if(getValue_athan_fajr_name() == 4) {
        athan4.setChecked(true);
    }else if(getValue_athan_fajr_name() == 6) {
        afassi_fajr.setChecked(true);
    }else if(getValue_athan_fajr_name() == 8) {
        adhan_fajr_maroc.setChecked(true);
    }else if(getValue_athan_fajr_name() == 13) {
        athan9_fajr.setChecked(true);
    }else if(getValue_athan_fajr_name() == 14) {
        athan8_f_takbirat.setChecked(true);
    }


// Attached after the restore above, so opening the screen neither plays a preview nor rewrites the
// stored code.
athan_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        athanchange(group, checkedId);

    }
});
        athan_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                athanchange2(group, checkedId);

            }
        });


        // The row holding the ringtone picker; it is hidden below Android 6, and there mRingtone
        // never gets a click listener.
        LinearLayout vibIntent = (LinearLayout) findViewById(R.id.choose_alarm_noti);
        mRingtone = (TextView) findViewById(R.id.selected_ringtone_text);





        // On API 23 and up the ringtone label and picker are set up; INVISIBLE hides the row but
        // keeps its space in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // for android 6 or higher
            getRingtoneSelection();
        } else {
            // less than android 6
            vibIntent.setVisibility(View.INVISIBLE);
        }


        // Its stored offset feeds getHijriDateToday, so it must be created before that call.
        prefsCalendar = new PrefsCalendar(this);
        Log.e("hijri added value",  "" + prefsCalendar.getHijriDateM());
        // French locale makes the EEEE pattern produce French day names such as "lundi", which
        // getMMonthDay matches to translated string resources.
        Locale french = new Locale("FR", "FR");
        final Calendar calendar = Calendar.getInstance(french);
        Log.e("Calendar type",  "" + prefsCalendar.getCalendarType());


        final Date time = calendar.getTime();
        getHijriDateToday();

        SimpleDateFormat sdf3 = new SimpleDateFormat("dd", french);
        SimpleDateFormat sdf4 = new SimpleDateFormat("EEEE", french);
        SimpleDateFormat sdf5 = new SimpleDateFormat("MMM", french);
        SimpleDateFormat sdf6 = new SimpleDateFormat("yyyy", french);
        // The dd pattern gives a two-digit day, for example "05", and yyyy a four-digit year.
        toDayM = sdf3.format(time);
        sdf5.format(time);
        yearM = sdf6.format(time);
        String fullDayName = sdf4.format(time);
        Calendar gregorianCalendar = Calendar.getInstance();
        gregorianCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 yields 1 for January, which getMiladiMonth
        // turns into month_janvier.
        int currentMonth = gregorianCalendar.get(Calendar.MONTH) + 1;
        Log.e("Miladi Month",  "" + currentMonth);
        MonthM = getMiladiMonth(currentMonth);
        dayofWeek = getMMonthDay(fullDayName);

        Log.e("HijriDay",  "" + hijriDay);
        Log.e("HijriMonth",  "" + hijriMonth);
        Log.e("HijriYear",  "" + hijriYear);

        // Runs after getHijriDateToday has filled hijriMonth, replacing the name in place when the
        // app locale is Arabic.
        hijriMonthArabic();

        Log.e("MiladiDay",  "" + toDayM);
        Log.e("DayOf Week",  "" + dayofWeek);
        Log.e("MiladiMonth",  "" + MonthM);
        Log.e("MiladiYear",  "" + yearM);

        findViewById(R.id.hijri_calendar_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialogHijri();
            }
        });
    }
    private ImageButton soundFajr;
    private ImageButton soundDhur;
    private ImageButton soundAsr;
    private ImageButton soundMaghreb;
    private ImageButton soundIsha;
    /**
     * The only sound button looked up in onCreate; its icon mirrors setting2's Friday mute flag.
     */
    private ImageButton soundFriday;

    /**
     * Reads the checked id from the group rather than from the argument. From Android 10 on it
     * shows the overlay-permission dialog whenever the permission is missing, yet the code is
     * still stored and the preview still plays.
     */
    private void athanchange(RadioGroup group, int checkedId) {

        // Check if runtime permission for overlay is given
        int selectedRadioId=group.getCheckedRadioButtonId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this)) {
                showCustomDialog();
            }
        }



        // Example: picking afassi stores 5, which the restore chain in onCreate maps back to the
        // afassi button next time the screen opens.
        if (selectedRadioId == R.id.son1) {
            setValue_athan_name(1);
            // Stopping and releasing before creating the next player keeps a single native player
            // alive, so two previews never play at once.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.athan1);
            mediaPlayer.start();
        } else if (selectedRadioId == R.id.son3) {
            setValue_athan_name(3);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.athan3);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.afassi) {
            setValue_athan_name(5);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.afassi);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.adan_maroc) {
            setValue_athan_name(7);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.adan_maroc);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.son10) {
            setValue_athan_name(10);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.adan3_son10);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.son11) {
            setValue_athan_name(11);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.adan4_son11);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.son12_takbirat) {
            setValue_athan_name(12);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.takbirat_son12);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.islam_sobhi) {
            setValue_athan_name(15);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.islam_sobhi);
            mediaPlayer.start();
        }
    }

    /**
     * Fajr counterpart of athanchange, storing under athan_fajr_name; son14fajr_takbirat stores 14
     * but previews the takbirat_son12 resource, the same file as regular code 12.
     */
    private void athanchange2(RadioGroup group, int checkedId) {

        // Check if runtime permission for overlay is given
        int selectedRadioId=group.getCheckedRadioButtonId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this)) {
                showCustomDialog();
            }
        }




        if (selectedRadioId == R.id.son4) {
            setValue_athan_fajr_name(4);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.asbahna);
            mediaPlayer.start();
        } else if (selectedRadioId == R.id.son2) {
            setValue_athan_fajr_name(2);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.athan2);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.afassi_fajr) {
            setValue_athan_fajr_name(6);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.afassi_fajr);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.adan_fajr_maroc) {
            setValue_athan_fajr_name(8);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.adan_fajr_ma);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.son13_fajr) {
            setValue_athan_fajr_name(13);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.adan3_f_son13);
            mediaPlayer.start();
        }else if (selectedRadioId == R.id.son14fajr_takbirat) {
            setValue_athan_fajr_name(14);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(ParametreApp.this, R.raw.takbirat_son12);
            mediaPlayer.start();
        }
    }

   /**
    * Returns 0 when nothing was ever stored, a value that matches no radio button in onCreate.
    */
   public int getValue_athan_name() {
       SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
       int val = sp.getInt("athan_name", 0);
       return val;
   }

    /**
     * commit writes synchronously on the calling thread; its boolean result is not checked.
     */
    public void setValue_athan_name(int val) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Editor editor = sp.edit();
        editor.putInt("athan_name", val);
        editor.commit();
    }


    /**
     * Like getValue_athan_name but for the fajr sound; 0 when unset.
     */
    public int getValue_athan_fajr_name() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        int val = sp.getInt("athan_fajr_name", 0);
        return val;
    }

    public void setValue_athan_fajr_name(int val) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Editor editor = sp.edit();
        editor.putInt("athan_fajr_name", val);
        editor.commit();
    }



    /**
     * When the system delivers a configuration change here instead of recreating the activity,
     * portrait is requested again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }


    /**
     * Stores a city name under name_ville_maroc, the key getValue_villename reads.
     */
    public void setValue_citytlapps(String val) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Editor editor = sp.edit();
        editor.putString("name_ville_maroc", val);
        editor.commit();
    }


    /**
     * Stores an int under firsttime_maroc with a synchronous commit.
     */
    public void setValue_firsttimetlapps(int val) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Editor editor = sp.edit();
        editor.putInt("firsttime_maroc", val);
        editor.commit();
    }



    /**
     * Returns the string "0" when no city name was stored.
     */
    public String getValue_villename() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String val = sp.getString("name_ville_maroc", "0");
        return val;
    }



    /**
     * Usually finds the player already null, since onStop releases it first; the check covers a
     * destroy without a prior stop.
     */
    @Override
    public void onDestroy() {

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
    /**
     * Releasing here stops any preview as soon as another screen covers this one; both preview
     * paths create a new player when the field is null.
     */
    @Override
    public void onStop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onStop();
    }
    /**
     * super finishes the activity first, then this method still runs: it releases the player,
     * starts MainActivity and shows the interstitial if AdManager1 holds a loaded one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);


        InterstitialAd inter_ad = AdManager1.getAd();
        Log.e("Inter Ad Status: ",   " " + inter_ad);

        if (inter_ad != null) {
            inter_ad.show(this);
        }
    }


    /**
     * Shared listener for all nine checkboxes, told apart by view id. The five prayer boxes write
     * both setting2 and the matching AppSettings key, using indices 0 to 4. They and the Friday
     * box then re-arm the adhan; the ascending box touches only setting2.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
        int id = compoundButton.getId();

        if (id == ch1.getId()) {

            setting2.setFajrFor(state);
            Log.d("Fajr Status",   " " + state);

            // Index 0 writes the fajr key in AppSettings; updateAdanAlarmStatus then recomputes
            // whether the adhan receiver stays scheduled.
            setPrayerAlarmStatus(0, state);
            updateAdanAlarmStatus();
        } else if (id == ch2.getId()) {
            setting2.setDuhrFor(state);
            Log.d("Duhr Status",   " " + state);

            setPrayerAlarmStatus(1, state);
            updateAdanAlarmStatus();
        } else if (id == ch3.getId()) {

            setting2.setAsrFor(state);
            Log.d("Asr Status",   " " + state);

            setPrayerAlarmStatus(2, state);
            updateAdanAlarmStatus();
        } else if (id == ch4.getId()) {
            setting2.setMaghribFor(state);

            Log.d("Maghrib Status",   " " + state);

            Log.d("is checked Maghrib ",   " " + setting2.isMaghribSetFor());

            setPrayerAlarmStatus(3, state);
            updateAdanAlarmStatus();
        } else if (id == ch5.getId()) {
            setting2.setAishFor(state);
            Log.d("Aicha Status",   " " + state);

            setPrayerAlarmStatus(4, state);
            updateAdanAlarmStatus();
        } else if (id == ch_friday_adan.getId()) {
            setting2.setFridayAdan(state);
            Log.d("Friday Status",   " " + state);
            // The re-arm decision in updateAdanAlarmStatus depends only on the five prayer flags,
            // so this Friday toggle alone does not decide whether the receiver is set.
            updateAdanAlarmStatus();

        } else if (id == afterAdan.getId()) {
            Log.d("Noti after adan",   " " + state);

            // The box already has this state, so CompoundButton ignores the call and the listener
            // is not fired again.
            afterAdan.setChecked(state);

            // Ticking opens the dialog where one offset is picked; unticking clears all three.
            // Ticking then closing without a pick leaves all flags false, so the box comes back
            // unticked on the next onCreate.
            if(state){
                AdanNotifAfterCustomDialog();
            }else{
                setting2.setFiveMinP(false);
                setting2.setTenMinP(false);
                setting2.setFiftyMinP(false);
            }

        } else if (id == beforeAdan.getId()) {
            Log.d("Noti before adan",   " " + state);
            beforeAdan.setChecked(state);
            if(state){
                AdanNotifBeforeCustomDialog();
            }else{
                setting2.setFiveMin(false);
                setting2.setTenMin(false);
                setting2.setFiftyMin(false);
            }

        } else if (id == AscendingAdan.getId()) {
            setting2.setAscendingAdan(state);
            Log.d("set Ascending Ad",   " " + state);
        }
    }


    /**
     * Opens the system overlay settings for this package; the return is handled in
     * onActivityResult through ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE.
     */
    private void RequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
//If the draw over permission is not available open the settings screen
//to grant the permission.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
        }
    }
    /**
     * Only the overlay code is handled: after returning from settings a toast reports whether
     * canDrawOverlays is now true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

// Report whether the overlay permission is now granted
                if (!Settings.canDrawOverlays(this)) {

                    Toast.makeText(this, getString(R.string.son_not_active), Toast.LENGTH_LONG).show();

                } else {

                    Toast.makeText(this, getString(R.string.son_is_active), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * Indices 0 to 4 map to the five prayers; any other index yields a null key and nothing is
     * written.
     */
    private void setPrayerAlarmStatus(int adhanIndex, boolean isSet) {
        String key = getPrayerKeyFromIndex(adhanIndex);
        if (key != null) {
            settings.set(key, isSet);
        }
    }

    /**
     * Reads the same key setPrayerAlarmStatus writes and returns false for an index outside 0 to
     * 4.
     */
    private boolean getPrayerAlarmStatus(int adhanIndex) {
        String key = getPrayerKeyFromIndex(adhanIndex);
        if (key != null) {
            return settings.getBoolean(key);
        } else {
            return false;
        }
    }

    /**
     * Each prayer has its own format pattern, passed with mIndex to getKeyFor; with no default
     * branch, other indices return null.
     */
    private String getPrayerKeyFromIndex(int adhanIndex) {
        String key = null;
        switch (adhanIndex) {
            case 0:
                key = settings.getKeyFor("is_fajr_alarm_set_for_%d", mIndex);
                break;
            case 1:
                key = settings.getKeyFor("is_dhuhr_alarm_set_for_%d", mIndex);
                break;
            case 2:
                key = settings.getKeyFor("is_asr_alarm_set_for_%d", mIndex);
                break;
            case 3:
                key = settings.getKeyFor("is_maghrib_alarm_set_for_%d", mIndex);
                break;
            case 4:
                key = settings.getKeyFor("is_isha_alarm_set_for_%d", mIndex);
                break;
        }
        return key;

    }



    /**
     * Offers to open the overlay settings; OK starts RequestPermission and No shows the
     * son_not_active toast, and both close the dialog.
     */
    private void showCustomDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog_adan_permission, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView headText = (TextView) dialogView.findViewById(R.id.text_head);

        final Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        final Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);







        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ask for the overlay permission
                RequestPermission();
                alertDialog.dismiss();
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ParametreApp.this, getString(R.string.son_not_active), Toast.LENGTH_LONG).show();
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Restores the pick from the three before flags before attaching the group listener, so the
     * restore writes nothing. Each tap is saved at once, so the No button only closes the dialog.
     */
    private void AdanNotifBeforeCustomDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.adan_notif_customdialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // Replaces the activity's setting2 with a new instance, which notifAdanBeforAfter then
        // writes through.
        setting2 = new AppSetting2(this.getBaseContext());

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView headText = (TextView) dialogView.findViewById(R.id.text_head);

        final Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);


        // Both dialog layouts use the ids five_min, ten_min and fifty_min, which is why the two
        // handlers compare against the same R.id values.
        adanAfterBefore = dialogView.findViewById(R.id.group_adan_before_after);
        five_min = dialogView.findViewById(R.id.five_min);
        ten_min = dialogView.findViewById(R.id.ten_min);
        fifty_min = dialogView.findViewById(R.id.fifty_min);

           if(setting2.isFiveMin()){
                five_min.setChecked(true);
            }
            if(setting2.isTenMin()){
                ten_min.setChecked(true);
            }

            if(setting2.isFiftyMin()){
                fifty_min.setChecked(true);
            }

            adanAfterBefore.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    notifAdanBeforAfter(group, checkedId);

                }
            });






        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }    private void AdanNotifAfterCustomDialog() {
        // Mirror of the before dialog, built from adan_notif_customdialog2 and working on the P
        // flags through notifAdanBeforAfter2.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.adan_notif_customdialog2, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // Like the before dialog, it swaps setting2 for a new instance before reading the P flags.
        setting2 = new AppSetting2(this.getBaseContext());

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView headText = (TextView) dialogView.findViewById(R.id.text_head);

        final Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);


        adanAfterBefore2 = dialogView.findViewById(R.id.group_adan_before_after);
        five_min2 = dialogView.findViewById(R.id.five_min);
        ten_min2 = dialogView.findViewById(R.id.ten_min);
        fifty_min2 = dialogView.findViewById(R.id.fifty_min);

           if(setting2.isFiveMinP()){
                five_min2.setChecked(true);
            }
            if(setting2.isTenMinP()){
                ten_min2.setChecked(true);
            }

            if(setting2.isFiftyMinP()){
                fifty_min2.setChecked(true);
            }

            adanAfterBefore2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    notifAdanBeforAfter2(group, checkedId);

                }
            });






        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });




    }

    /**
     * Leaves exactly one of the three before flags true. Example: picking ten_min stores five
     * false, ten true and fifty false, and the next onCreate ticks beforeAdan because isTenMin is
     * true.
     */
    private void notifAdanBeforAfter(RadioGroup group, int checkedId) {
        int selectedRadioId=group.getCheckedRadioButtonId();





        if (selectedRadioId == R.id.five_min) {
            setting2.setFiveMin(true);
            setting2.setTenMin(false);
            setting2.setFiftyMin(false);
        }
        else if (selectedRadioId == R.id.ten_min) {

            setting2.setFiveMin(false);
            setting2.setTenMin(true);
            setting2.setFiftyMin(false);
        }else if (selectedRadioId == R.id.fifty_min) {
            setting2.setFiveMin(false);
            setting2.setTenMin(false);
            setting2.setFiftyMin(true);
        }

    }

    /**
     * Same as notifAdanBeforAfter but for the after-adhan P flags, which tick afterAdan on the
     * next onCreate.
     */
    private void notifAdanBeforAfter2(RadioGroup group, int checkedId) {
        int selectedRadioId=group.getCheckedRadioButtonId();





        if (selectedRadioId == R.id.five_min) {
            setting2.setFiveMinP(true);
            setting2.setTenMinP(false);
            setting2.setFiftyMinP(false);
        }
        else if (selectedRadioId == R.id.ten_min) {

            setting2.setFiveMinP(false);
            setting2.setTenMinP(true);
            setting2.setFiftyMinP(false);
        }else if (selectedRadioId == R.id.fifty_min) {
            setting2.setFiveMinP(false);
            setting2.setTenMinP(false);
            setting2.setFiftyMinP(true);
        }

      }

    /**
     * The three sound modes are kept mutually exclusive: each pick sets one flag and clears the
     * other two.
     */
    private void AlarmNotifVibBiprCustomDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alarm_notif_customdialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // A fresh GeneralPrefs built on the base context; the listener below writes through this
        // captured instance.
        final GeneralPrefs generalPrefs = new GeneralPrefs(this.getBaseContext());

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView headText = (TextView) dialogView.findViewById(R.id.text_head);

        final Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);


        final RadioGroup notiGroup = dialogView.findViewById(R.id.group_alarm_vibr_bip);
        final RadioButton vibr_bip = dialogView.findViewById(R.id.vib_bip_notif);
        final RadioButton just_bip = dialogView.findViewById(R.id.bip_noti);
        final RadioButton just_vibr = dialogView.findViewById(R.id.vib_notif);

        // If none of the three flags is stored, no radio button starts checked.
        if(generalPrefs.isVibratorSound()){
            vibr_bip.setChecked(true);
        }
        if(generalPrefs.isJustSound()){
            just_bip.setChecked(true);
        }

        if(generalPrefs.isJustVibrator()){
            just_vibr.setChecked(true);
        }

        notiGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedRadioId=group.getCheckedRadioButtonId();

                // Re-checking the button the group just checked has no further effect; the three
                // writes that follow hold the exclusivity.
                if (selectedRadioId == R.id.vib_bip_notif) {
                    vibr_bip.setChecked(true);

                    generalPrefs.setVibratorSound(true);
                    generalPrefs.setJustSound(false);
                    generalPrefs.setJustVibror(false);
                }
                else if (selectedRadioId == R.id.bip_noti) {
                    just_bip.setChecked(true);

                    generalPrefs.setVibratorSound(false);
                    generalPrefs.setJustSound(true);
                    generalPrefs.setJustVibror(false);
                }else if (selectedRadioId == R.id.vib_notif) {
                    just_vibr.setChecked(true);
                    generalPrefs.setVibratorSound(false);
                    generalPrefs.setJustSound(false);
                    generalPrefs.setJustVibror(true);
                }
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });




    }

    /**
     * Stores the summer offset as 1 for add_one_hour, 0 for normal_hour and -1 for minus_one_hour,
     * the hours initTime adds.
     */
    private void addHourSummerTime() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.summer_time_customdialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        final GeneralPrefs generalPrefs = new GeneralPrefs(this.getBaseContext());

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        final Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);


        final RadioGroup noti_sum_hour = dialogView.findViewById(R.id.group_summer_time);
        final RadioButton add_one_hour = dialogView.findViewById(R.id.add_one_hour);
        final RadioButton minus_one_hour = dialogView.findViewById(R.id.minus_one_hour);
        final RadioButton normal_hour = dialogView.findViewById(R.id.normal_hour);

        // Any stored value other than 1, 0 or -1 leaves all three buttons unchecked.
        if(generalPrefs.getSummerHourTime() == 1){
            add_one_hour.setChecked(true);
        }else if(generalPrefs.getSummerHourTime() == 0){
            normal_hour.setChecked(true);
        }else if(generalPrefs.getSummerHourTime() == -1){
            minus_one_hour.setChecked(true);
        }

        noti_sum_hour.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedRadioId=group.getCheckedRadioButtonId();

                // Each pick is saved immediately, so the No button only closes the dialog.
                if (selectedRadioId == R.id.add_one_hour) {
                    add_one_hour.setChecked(true);
                    generalPrefs.setSummerHourTime(1);
                }
                else if (selectedRadioId == R.id.normal_hour) {
                    normal_hour.setChecked(true);
                    generalPrefs.setSummerHourTime(0);
                }
                else if (selectedRadioId == R.id.minus_one_hour) {
                    minus_one_hour.setChecked(true);

                    generalPrefs.setSummerHourTime(-1);
                }
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });




    }




    /**
     * Runs only on Android 6 and later. The label shows the saved ringtone name with two leading
     * spaces inside the enable_notif_bip string; tapping it builds a list of names, finds the
     * saved one and opens AlarmUtils' picker with three listeners.
     */
    private void getRingtoneSelection() {
        mRingtonesMap = AlarmUtils.getRingtones(this);


        mRingtone.setText(getString(R.string.enable_notif_bip, "  " + setting2.getRingtoneSelectName()));

        mRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {

                // A new list is built on every tap from the map's key set, so the index the picker
                // reports lines up with this list.
                final List<String> ringTonesList = new ArrayList<>(mRingtonesMap.keySet());


                // get saved ringtone selected


                final String selectedRingtoneUriString = setting2.getRingtoneSelectUri();
                // Stays -1 when no stored URI matches, including when none was ever saved, since
                // equalsIgnoreCase with a null argument returns false.
                int ringTonePos = -1;
                for (int i = 0; i < ringTonesList.size(); i++) {
                    final String name = ringTonesList.get(i);
                    final Uri ringtoneUri = mRingtonesMap.get(name);
                    if (ringtoneUri.toString().equalsIgnoreCase(selectedRingtoneUriString)) {
                        // found saved ringtone
                        ringTonePos = i;
                        break;
                    }
                }


                // The first listener previews a tapped name, the second saves the last tapped
                // choice, and the third only stops the preview; all three close through the
                // DialogInterface they receive.
                AlarmUtils.getRingtonesDialog(ParametreApp.this, ringTonesList, ringTonePos, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final String selectedRingtoneName = ringTonesList.get(which);
                        mLastSelectedRingtoneName = selectedRingtoneName;
                        mLastSelectedRingtone = mRingtonesMap.get(selectedRingtoneName);
                        // play sound

                        try {
                            // A null player is created fresh; an existing one is stopped and reset
                            // so it can take a new data source instead of being released.
                            if (mediaPlayer == null) {
                                mediaPlayer = new MediaPlayer();
                            } else {
                                mediaPlayer.stop();
                                mediaPlayer.reset();

                            }

                            // prepare runs synchronously on the UI thread; an IOException from the
                            // source or prepare is swallowed and the preview simply does not play.
                            mediaPlayer.setDataSource(ParametreApp.this, mLastSelectedRingtone);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                            mediaPlayer.setLooping(false);
                            mediaPlayer.prepare();
                            mediaPlayer.start();

                        } catch (IOException e) {
                            // ignore
                        }
                    }

                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // stop playing sound
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }

                        // save ringtone name
                        setting2.setRingtoneSelectName(mLastSelectedRingtoneName);
                        if (mLastSelectedRingtone != null) {
                            setting2.setRingtoneSelectUri(mLastSelectedRingtone.toString());
                        }

                        Log.e("ringtone uri",  "" + setting2.getRingtoneSelectUri());


                        mRingtone.setText(getString(R.string.enable_notif_bip, "  " + setting2.getRingtoneSelectName()));

                        // close dialog
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // stop playing sound
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }


                        // close dialog
                        dialog.dismiss();
                    }
                });
            }
        });


    }

    /**
     * Opens the offset dialog: it highlights the stored offset, lets each of seven buttons preview
     * today's Hijri date with another offset, and saves the chosen offset only on OK. Closing any
     * other way keeps the stored offset, though the Hijri fields keep the last previewed values.
     */
    private void showCustomDialogHijri() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Stored in a field because the button listeners call dialogView.invalidate.
        dialogView = LayoutInflater.from(this).inflate(R.layout.hijri_date_popup, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView textView = (TextView) dialogView.findViewById(R.id.text_head);
        hijri_txt = (TextView) dialogView.findViewById(R.id.hijri_txt);

        // Runs before any tap, so it shows the date computed in onCreate with the stored offset.
        showDate();

        final Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        final Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);

        moin_three = dialogView.findViewById(R.id.moins_three);
        moin_thow = dialogView.findViewById(R.id.moins_thwo);
        moin_one = dialogView.findViewById(R.id.moins_one);
        moin_zero = dialogView.findViewById(R.id.moins_zero);
        plus_one = dialogView.findViewById(R.id.plus_one);
        plus_thow = dialogView.findViewById(R.id.plus_thow);
        plus_three = dialogView.findViewById(R.id.plus_three);

        indic1 = dialogView.findViewById(R.id.indic1);
        indic2 = dialogView.findViewById(R.id.indic2);
        indic3 = dialogView.findViewById(R.id.indic3);
        indic4 = dialogView.findViewById(R.id.indic4);
        indic5 = dialogView.findViewById(R.id.indic5);
        indic6 = dialogView.findViewById(R.id.indic6);
        indic7 = dialogView.findViewById(R.id.indic7);

        // Must follow the lookups above, because each setHijriDate method dereferences the
        // indicators and the seven buttons. A stored value outside -3 to 3 leaves none
        // highlighted.
        if (prefsCalendar.getHijriDateM() == -3) {
            setHijriDateMinus3();
        } else if (prefsCalendar.getHijriDateM() == -2) {
            setHijriDateMinus2();
        } else if (prefsCalendar.getHijriDateM() == -1) {
            setHijriDateMinus1();
        } else if (prefsCalendar.getHijriDateM() == 0) {
            setHijriDate0();
        } else if (prefsCalendar.getHijriDateM() == 1) {
            setHijriDatePlus1();
        } else if (prefsCalendar.getHijriDateM() == 2) {
            setHijriDatePlus2();
        } else if (prefsCalendar.getHijriDateM() == 3) {
            setHijriDatePlus3();

        }
        // OK without a tap keeps the saved offset.
        hijriChanged = prefsCalendar.getHijriDateM();



        // Each offset button follows the same steps: set hijriChanged, repaint the highlight,
        // recompute the three Hijri parts from today's calendar with that offset, convert the
        // month name for Arabic, then refresh the text.
        moin_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged=-3;
                setHijriDateMinus3();




                Calendar gregorianCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(gregorianCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(gregorianCalendar, hijriChanged);

                hijriYear = HijriCalendarDate.getSimpleDateYear(gregorianCalendar, hijriChanged);

                hijriMonthArabic();

                dialogView.invalidate();
                showDate();

            }
        });
        // -2 button; same steps as the -3 button with offset -2.
        moin_thow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged=-2;

                setHijriDateMinus2();





                Calendar gregorianCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(gregorianCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(gregorianCalendar, hijriChanged);

                hijriYear = HijriCalendarDate.getSimpleDateYear(gregorianCalendar, hijriChanged);

                hijriMonthArabic();

                dialogView.invalidate();
                showDate();




            }
        });
        // -1 button; same steps with offset -1.
        moin_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged=-1;
                setHijriDateMinus1();


                Calendar gregorianCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(gregorianCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(gregorianCalendar, hijriChanged);

                hijriYear = HijriCalendarDate.getSimpleDateYear(gregorianCalendar, hijriChanged);

                hijriMonthArabic();

                dialogView.invalidate();
                showDate();


            }
        });
        // 0 button; recomputes the date with no offset.
        moin_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged=0;

                setHijriDate0();

                Calendar gregorianCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(gregorianCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(gregorianCalendar, hijriChanged);

                hijriYear = HijriCalendarDate.getSimpleDateYear(gregorianCalendar, hijriChanged);

                hijriMonthArabic();

                dialogView.invalidate();
                showDate();
                    }
        });
        // +1 button; same steps with offset +1.
        plus_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged=1;

                setHijriDatePlus1();





                Calendar gregorianCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(gregorianCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(gregorianCalendar, hijriChanged);

                hijriYear = HijriCalendarDate.getSimpleDateYear(gregorianCalendar, hijriChanged);

                hijriMonthArabic();

                dialogView.invalidate();
                showDate();

            }
        });
        // +2 button; same steps with offset +2.
        plus_thow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged=2;

                setHijriDatePlus2();




                Calendar gregorianCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(gregorianCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(gregorianCalendar, hijriChanged);

                hijriYear = HijriCalendarDate.getSimpleDateYear(gregorianCalendar, hijriChanged);

                hijriMonthArabic();

                dialogView.invalidate();
                showDate();
            }
        });
        // +3 button; same steps with offset +3.
        plus_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged=3;

                setHijriDatePlus3();




                Calendar gregorianCalendar = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(gregorianCalendar, hijriChanged);
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(gregorianCalendar, hijriChanged);

                hijriYear = HijriCalendarDate.getSimpleDateYear(gregorianCalendar, hijriChanged);

                hijriMonthArabic();

                dialogView.invalidate();
                showDate();
            }
        });


        // Saves hijriChanged, the offset last tapped (or the saved one when none was), then
        // restarts so that onCreate reads the new offset.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                prefsCalendar.setHijriDateM(hijriChanged);

                refreshAct();

                // The dialog belongs to this instance, which refreshAct has begun to finish, so it
                // is dismissed here rather than left attached to a closing activity.
                alertDialog.dismiss();
            }
        });
        // Closes without saving; hijriChanged is not written back.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * The new intent carries no extras, so the next onCreate finds no time_changed keyword, resets
     * mIndex to 0 and reads everything else from stored preferences.
     */
    private void refreshAct() {
        Intent intent = new Intent(this, this.getClass());
        startActivity(intent);
        finish();
    }

    /**
     * Highlights offset -3: indic1 gets the visible marker, moin_three the selected circle and
     * white text, and all others are reset to transparent markers, plain circles and black text.
     */
    private void setHijriDateMinus3() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));

        moin_three.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.white));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset -2 with indic2 and moin_thow, resetting the other six.
     */
    private void setHijriDateMinus2() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));

        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.white));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset -1 with indic3 and moin_one.
     */
    private void setHijriDateMinus1() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));

        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));


        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.white));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset 0 with indic4 and moin_zero.
     */
    private void setHijriDate0() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));

        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.white));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset +1 with indic5 and plus_one.
     */
    private void setHijriDatePlus1() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));

        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));


        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));

        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.white));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset +2 with indic6 and plus_thow, setting each button's background and text
     * colour in pairs.
     */
    private void setHijriDatePlus2() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));

        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        plus_thow.setTextColor(getResources().getColor(R.color.white));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset +3 with indic7 and plus_three.
     */
    private void setHijriDatePlus3() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));

        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));


        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle_selected));

        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Works in place on hijriMonth: only when GlobalConfig.local equals "ar" ignoring case is a
     * matched English month name replaced by the escaped string on the following line; unmatched
     * names and other locales keep the value unchanged.
     */
    private void hijriMonthArabic() {
        if (GlobalConfig.local.equalsIgnoreCase("ar")) {
            if (hijriMonth.equalsIgnoreCase("Muharram"))
                hijriMonth = "\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645";
            else if (hijriMonth.equalsIgnoreCase("Safar"))
                hijriMonth = "\u0635\u064e\u0641\u064e\u0631";
            else if (hijriMonth.equalsIgnoreCase("Rabi Awwal"))
                hijriMonth = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            else if (hijriMonth.equalsIgnoreCase("Rabi Akhir"))
                hijriMonth = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            else if (hijriMonth.equalsIgnoreCase("Jumadal Ula"))
                hijriMonth = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            else if (hijriMonth.equalsIgnoreCase("Jumadal Akhira"))
                hijriMonth = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            else if (hijriMonth.equalsIgnoreCase("Rajab"))
                hijriMonth = "\u0631\u064e\u062c\u064e\u0628";
            else if (hijriMonth.equalsIgnoreCase("Shaaban"))
                hijriMonth = "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646";
            else if (hijriMonth.equalsIgnoreCase("Ramadhan"))
                hijriMonth = "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646";
            else if (hijriMonth.equalsIgnoreCase("Shawwal"))
                hijriMonth = "\u0634\u064e\u0648\u064e\u0651\u0627\u0644";
            else if (hijriMonth.equalsIgnoreCase("Dhulqaada"))
                hijriMonth = "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629";
            else if (hijriMonth.equalsIgnoreCase("Dhulhijja"))
                hijriMonth = "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629";
        }
    }

    /**
     * Maps a month from 1 to 12 to its string resource, for example 3 to month_mars; any other
     * number returns null.
     */
    private String getMiladiMonth(int month) {
        String textMonth = null;

        if (month == 1)
            textMonth =  getString(R.string.month_janvier);

        if (month == 2)
            textMonth = getString(R.string.month_fevrier);

        if (month == 3)
            textMonth = getString(R.string.month_mars);

        if (month == 4)
            textMonth = getString(R.string.month_avril);

        if (month == 5)
            textMonth = getString(R.string.month_may);

        if (month == 6)
            textMonth = getString(R.string.month_juin);

        if (month == 7)
            textMonth = getString(R.string.month_juillet);

        if (month == 8)
            textMonth = getString(R.string.month_august);

        if (month == 9)
            textMonth = getString(R.string.month_septembre);

        if (month == 10)
            textMonth = getString(R.string.month_octobre);
        if (month == 11)
            textMonth = getString(R.string.month_novemmbre);

        if (month == 12)
            textMonth = getString(R.string.month_decembre);

        return textMonth;
    }
    /**
     * Each of the three calls receives the stored offset, so the shown Hijri date already includes
     * the saved correction.
     */
    private void getHijriDateToday() {
        Calendar gregorianCalendar = Calendar.getInstance();
        hijriDay = HijriCalendarDate.getSimpleDateDay(gregorianCalendar, prefsCalendar.getHijriDateM());
        hijriMonth = HijriCalendarDate.getSimpleDateMonth(gregorianCalendar, prefsCalendar.getHijriDateM());

        hijriYear = HijriCalendarDate.getSimpleDateYear(gregorianCalendar, prefsCalendar.getHijriDateM());
        Log.e("HijriMonth",  "" + hijriMonth);
    }

    /**
     * Both branches build the same text: weekday, day, month and year each followed by a space,
     * then " / ", then Hijri day, month and year, so the year and the slash end up separated by
     * two spaces.
     */
    private void showDate() {
        if (GlobalConfig.local.equalsIgnoreCase("ar")) {
            milday = dayofWeek + " " + toDayM + " " + MonthM + " " + yearM + " ";
            hijday = hijriDay + " " + hijriMonth + " " + hijriYear + " ";

            hijri_txt.setText(milday + " / " + hijday);
        } else {
            milday = dayofWeek + " " + toDayM + " " + MonthM + " " + yearM + " ";
            hijday = hijriDay + " " + hijriMonth + " " + hijriYear + " ";

            hijri_txt.setText(milday + " / " + hijday);
        }

    }

    /**
     * Matches lowercase substrings of a French month text, for example "janv." contains "jan" and
     * yields month_janvier; the checks are independent and case-sensitive, and the result is null
     * when none matches.
     */
    private String getMMonth(String dateMilad) {
        String textMonth = null;
        Log.e("Month befor",   "" + dateMilad);
        if (dateMilad.contains("jan")) {
            textMonth =  getString(R.string.month_janvier);
        }
        if (dateMilad.contains("fev")) {
            textMonth  = getString(R.string.month_fevrier);
        }
        if (dateMilad.contains("mar")) {
            textMonth = getString(R.string.month_mars);
        }
        if (dateMilad.contains("avr")) {
            textMonth  = getString(R.string.month_avril);
        }
        if (dateMilad.contains("mai")) {
            textMonth  = getString(R.string.month_may);
        }
        if (dateMilad.contains("juin") ){
            textMonth  = getString(R.string.month_juin);
        }
        if (dateMilad.contains("juillet")) {
            textMonth  = getString(R.string.month_juillet);
        }
        if (dateMilad.contains("aûg")) {
            textMonth  = getString(R.string.month_august);
        }
        if (dateMilad.contains("sep")) {
            textMonth  = getString(R.string.month_septembre);
        }
        if (dateMilad.contains("oct")) {
            textMonth = getString(R.string.month_octobre);
        }
        if (dateMilad.contains("nov")) {
            textMonth  = getString(R.string.month_novemmbre);
        }
        if (dateMilad.contains("dec")){
            textMonth  = getString(R.string.month_decembre);
        }

        return textMonth;
    }
    /**
     * Expects a full French day name as produced by the EEEE pattern in onCreate; for example
     * "mercredi" yields day_mercredi, and a name in another language yields null.
     */
    private String getMMonthDay(String dateMilad) {
        String textDay = null;
        if (dateMilad.contains("lundi")) {
            textDay = getString(R.string.day_lundi);
        }
        if (dateMilad.contains("mardi")) {
            textDay = getString(R.string.day_mardi);
        }
        if (dateMilad.contains("mercredi")) {
            textDay = getString(R.string.day_mercredi);
        }
        if (dateMilad.contains("jeudi")) {
            textDay = getString(R.string.day_jeudi);
        }
        if (dateMilad.contains("vendredi") ){
            textDay = getString(R.string.day_vendredi);
        }
        if (dateMilad.contains("samedi")) {
            textDay = getString(R.string.day_samdi);
        }
        if (dateMilad.contains("dimanche")) {
            textDay = getString(R.string.day_dimanche);
        }
        return textDay;
    }

    /**
     * Returning variant of hijriMonthArabic: in Arabic locale an unmatched name becomes null,
     * while in any other locale the argument comes back unchanged.
     */
    private String gethijriMonthArabic(String hijriMonth) {
        if (GlobalConfig.local.equalsIgnoreCase("ar")) {
            if (hijriMonth.equalsIgnoreCase("Muharram"))
                hijriMonth = "\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645";
            else if (hijriMonth.equalsIgnoreCase("Safar"))
                hijriMonth = "\u0635\u064e\u0641\u064e\u0631";
            else if (hijriMonth.equalsIgnoreCase("Rabi Awwal"))
                hijriMonth = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            else if (hijriMonth.equalsIgnoreCase("Rabi Akhir"))
                hijriMonth = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            else if (hijriMonth.equalsIgnoreCase("Jumadal Ula"))
                hijriMonth = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            else if (hijriMonth.equalsIgnoreCase("Jumadal Akhira"))
                hijriMonth = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            else if (hijriMonth.equalsIgnoreCase("Rajab"))
                hijriMonth = "\u0631\u064e\u062c\u064e\u0628";
            else if (hijriMonth.equalsIgnoreCase("Shaaban"))
                hijriMonth = "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646";
            else if (hijriMonth.equalsIgnoreCase("Ramadhan"))
                hijriMonth = "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646";
            else if (hijriMonth.equalsIgnoreCase("Shawwal"))
                hijriMonth = "\u0634\u064e\u0648\u064e\u0651\u0627\u0644";
            else if (hijriMonth.equalsIgnoreCase("Dhulqaada"))
                hijriMonth = "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629";
            else if (hijriMonth.equalsIgnoreCase("Dhulhijja"))
                hijriMonth = "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629";
            else
                hijriMonth = null;
        }
        return hijriMonth;
    }
    /**
     * Every update method follows this pattern: cancel first, then set only when the flag is on,
     * so a disabled reminder ends with nothing scheduled by this call and an enabled one is
     * scheduled from current preferences.
     */
    private void updateAlarmStatus() {

        final Prefs prefs = new Prefs(this);
        final QuranAlarmReceiver alarmReceiver = new QuranAlarmReceiver();
        boolean alarmStatus = prefs.isAlarmSetFor();
        Log.d("isAlarmquran= ",  " " + alarmStatus);
        alarmReceiver.cancelAlarm(this);
        if (alarmStatus) {
            alarmReceiver.setAlarm(this);
        }
    }
    /**
     * Any one of the five prayer flags keeps the adhan receiver scheduled; the Friday, mute and
     * ascending settings play no part in this decision.
     */
    private void updateAdanAlarmStatus() {
        final AdanSalaatAlarmReceiver alarmReceiver = new AdanSalaatAlarmReceiver();
        boolean alarmStatus = setting2.isFajrSetFor() || setting2.isDuhrSetFor() || setting2.isAsrSetFor() || setting2.isMaghribSetFor() || setting2.isAishSetFor();
        Log.d("isAlarmAdan= ",  " " + alarmStatus);
        alarmReceiver.cancelAlarm(this);
        if (alarmStatus) {
            alarmReceiver.setAlarm(this);
        }
    }
    private void updateDhikrMatinAlarmStatus() {

        // Fully qualified because the imported name Prefs already refers to the Quran reading
        // helper.
        final comp.prayerofhonoringparents.AdkarAlarme.Prefs prefs = new comp.prayerofhonoringparents.AdkarAlarme.Prefs(this);
        final MatinDhikrAlarmReceiver alarmReceiver = new MatinDhikrAlarmReceiver();
        boolean alarmStatus = prefs.isAlarmSetFor();
        Log.d("isAlarmmatindhikr= ",  " " + alarmStatus);
        alarmReceiver.cancelAlarm(this);
        if (alarmStatus) {
            alarmReceiver.setAlarm(this);
        }
    }

    private void updateDhikrSoirAlarmStatus() {

        // Evening dhikr reminder, re-armed when onCreate receives the keyword "soir".
        final SoirPrefs prefs = new SoirPrefs(this);
        final SoirDhikrAlarmReceiver alarmReceiver = new SoirDhikrAlarmReceiver();
        boolean alarmStatus = prefs.isAlarmSetFor();
        Log.d("isAlarmsoirdhikr= ",  " " + alarmStatus);
        alarmReceiver.cancelAlarm(this);
        if (alarmStatus) {
            alarmReceiver.setAlarm(this);
        }
    }
    private void updateDhikrNawmAlarmStatus() {

        // Bedtime dhikr reminder, keyword "nawm".
        final NawmPrefs prefs = new NawmPrefs(this);
        final NawmDhikrAlarmReceiver alarmReceiver = new NawmDhikrAlarmReceiver();
        boolean alarmStatus = prefs.isAlarmSetFor();
        Log.d("isAlarmNawmdhikr= ",  " " + alarmStatus);
        alarmReceiver.cancelAlarm(this);
        if (alarmStatus) {
            alarmReceiver.setAlarm(this);
        }
    }   private void updateDhikrIstiykadAlarmStatus() {

        // Reminder for the istiykad dhikr, keyword "istiykad".
        final IstiykadPrefs prefs = new IstiykadPrefs(this);
        final IstiykadDhikrAlarmReceiver alarmReceiver = new IstiykadDhikrAlarmReceiver();
        boolean alarmStatus = prefs.isAlarmSetFor();
        Log.d("isAlarmIstiykaddhikr= ",  " " + alarmStatus);
        alarmReceiver.cancelAlarm(this);
        if (alarmStatus) {
            alarmReceiver.setAlarm(this);
        }
    }

    private void updateDuhaAlarmStatus() {

        // Duha reminder, keyword "duha".
        final DuhaPrefs prefs = new DuhaPrefs(this);
        final DuhaDhikrAlarmReceiver alarmReceiver = new DuhaDhikrAlarmReceiver();
        boolean alarmStatus = prefs.isAlarmSetFor();
        Log.d("isAlarmDuha= ",  " " + alarmStatus);
        alarmReceiver.cancelAlarm(this);
        if (alarmStatus) {
            alarmReceiver.setAlarm(this);
        }
    } private void updateLaylAlarmStatus() {

        // Night prayer reminder, keyword "layl".
        final LaylPrefs prefs = new LaylPrefs(this);
        final LaylDhikrAlarmReceiver alarmReceiver = new LaylDhikrAlarmReceiver();
        boolean alarmStatus = prefs.isAlarmSetFor();
        Log.d("isAlarmLayl= ",  " " + alarmStatus);
        alarmReceiver.cancelAlarm(this);
        if (alarmStatus) {
            alarmReceiver.setAlarm(this);
        }
    } private void updateMisbahaAlarmStatus() {

        // Misbaha reminder, keyword "misbaha".
        final MisbahaPrefs prefs = new MisbahaPrefs(this);
        final MisbahaAlarmReceiver alarmReceiver = new MisbahaAlarmReceiver();
        boolean alarmStatus = prefs.isAlarmSetFor();
        Log.d("isAlarmMisbaha= ",  " " + alarmStatus);
        alarmReceiver.cancelAlarm(this);
        if (alarmStatus) {
            alarmReceiver.setAlarm(this);
        }
    } private void updateSyamLunAlarmStatus() {

        // Reads a fresh PrefsLunJeu and checks all four flags, Monday and Thursday, one-day and
        // two-days; any true flag keeps the receiver scheduled.
        final PrefsLunJeu prefs = new PrefsLunJeu(this);
        final SyamLunJeuDays alarmReceiver = new SyamLunJeuDays();

        boolean alarmStatus1 = prefs.isTwoDaysSetFor();
        boolean alarmStatus2 = prefs.isOneDaySetFor();
        boolean alarmStatus3 = prefs.isTwoDayJeuSetFor();
        boolean alarmStatus4 = prefs.isOneDayJeuSetFor();
        Log.d("isAlarmtwoDays= ",  " " + alarmStatus1);
        Log.d("isAlarmoneDay= ",  " " + alarmStatus2);
        Log.d("isAlarmtwoDaysJeu= ",  " " + alarmStatus3);
        Log.d("isAlarmoneDayJeur= ",  " " + alarmStatus4);

        alarmReceiver.cancelAlarm(this);
        if (alarmStatus1 || alarmStatus2 || alarmStatus3 || alarmStatus4) {
            alarmReceiver.setAlarm(this);
        }
    }
    private void updateSyamWhiteDaysAlarmStatus() {

        // Either white-days flag keeps the receiver scheduled; with both clear it stays cancelled.
        final PrefsWhiteDays prefs = new PrefsWhiteDays(this);
        final WhiteDaysSyaAlarmReceiver alarmReceiver = new WhiteDaysSyaAlarmReceiver();

        boolean alarmStatus1 = prefs.isTwoDaysSetFor();
        boolean alarmStatus2 = prefs.isOneDaySetFor();
        Log.d("isAlarmWhitetwoDays= ",  " " + alarmStatus1);
        Log.d("isAlarmWhiteoneDay= ",  " " + alarmStatus2);

        alarmReceiver.cancelAlarm(this);
        if (alarmStatus1 || alarmStatus2) {
            alarmReceiver.setAlarm(this);
        }
    }

    private void updateSyamAchoraDayAlarmStatus() {

        // Same rule for Ashura: one-day or two-days set re-arms the receiver.
        final PrefsAchoraaDay prefs = new PrefsAchoraaDay(this);
        final AchoraaDaySyaAlarmReceiver alarmReceiver = new AchoraaDaySyaAlarmReceiver();

        boolean alarmStatus1 = prefs.isTwoDaysSetFor();
        boolean alarmStatus2 = prefs.isOneDaySetFor();
        Log.d("isAlarmAchoraTwoDays= ",  " " + alarmStatus1);
        Log.d("isAlarmAchoraOneDay= ",  " " + alarmStatus2);

        alarmReceiver.cancelAlarm(this);
        if (alarmStatus1 || alarmStatus2) {
            alarmReceiver.setAlarm(this);
        }
    }

    /**
     * Each box writes its Ashura flag as soon as it changes; the dialog button then restarts the
     * screen so onCreate re-derives the master box and re-arms the receiver. Closing by back or
     * outside saves the flags but skips the restart.
     */
    private void SyamAchoraCustomDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.choose_time_notifi, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView headText = (TextView) dialogView.findViewById(R.id.text_head);

        final Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);




        twoDays = dialogView.findViewById(R.id.two_days);
        oneDay = dialogView.findViewById(R.id.one_day);

        if(prefsAchoraaDay.isTwoDaysSetFor()){
            twoDays.setChecked(true);
        }

        if(prefsAchoraaDay.isOneDaySetFor()){
            oneDay.setChecked(true);
        }

        Log.e("AchoraTwoDays status",  "" + prefsAchoraaDay.isTwoDaysSetFor());
        Log.e("AchoraOneDay status",  "" + prefsAchoraaDay.isOneDaySetFor());

        twoDays.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The box already holds this state, so this call changes nothing and does not
                // re-enter the listener.
                twoDays.setChecked(b);
                if(b){
                    prefsAchoraaDay.setTwoDaysFor(true);
                    Log.e("set AchoraTwoDays to",  "" + b);


                }else{
                    prefsAchoraaDay.setTwoDaysFor(false);

                    Log.e("set AchoraTwoDays to",  "" + b);

                }
            }
        });
        oneDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                oneDay.setChecked(b);
                if(b){
                    prefsAchoraaDay.setOneDayFor(true);
                    Log.e("set AchoraOneDays to",  "" + b);

                }else{
                    prefsAchoraaDay.setOneDayFor(false);
                    Log.e("set AchoraOneDays to",  "" + b);

                }
            }
        });

        // refreshAct runs after dismiss; it is the step that makes the new flags reach the
        // receivers.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                refreshAct();
            }
        });
    }

//    white days

    private void SyamWhiteDaysCustomDialog() {
        // Same layout and behaviour as the Ashura dialog, writing the white-days flags instead.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.choose_time_notifi, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView headText = (TextView) dialogView.findViewById(R.id.text_head);

        final Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);




        twoDays = dialogView.findViewById(R.id.two_days);
        oneDay = dialogView.findViewById(R.id.one_day);

        if(prefsWhiteDays.isTwoDaysSetFor()){
            twoDays.setChecked(true);
        }

        if(prefsWhiteDays.isOneDaySetFor()){
            oneDay.setChecked(true);
        }

        Log.e("whiteTwoDays status",  "" + prefsWhiteDays.isTwoDaysSetFor());
        Log.e("whiteOneDay status",  "" + prefsWhiteDays.isOneDaySetFor());

        twoDays.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                twoDays.setChecked(b);
                if(b){
                    prefsWhiteDays.setTwoDaysFor(true);
                    Log.e("set WhiteTwoDays to",  "" + b);


                }else{
                    prefsWhiteDays.setTwoDaysFor(false);

                    Log.e("set WhiteTwoDays to",  "" + b);

                }
            }
        });
        oneDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                oneDay.setChecked(b);
                if(b){
                    prefsWhiteDays.setOneDayFor(true);
                    Log.e("set WhiteOneDays to",  "" + b);

                }else{
                    prefsWhiteDays.setOneDayFor(false);
                    Log.e("set WhiteOneDays to",  "" + b);

                }
            }
        });

        // Restarting here lets the next onCreate re-arm the white-days receiver from the new
        // flags.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                refreshAct();
            }
        });
    }

    /**
     * Unlike the other two fasting dialogs, each box writes the Monday and Thursday flags
     * together, so both days' reminders always change as one.
     */
    private void SyamLunJeuCustomDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.choose_time_notifi, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView headText = (TextView) dialogView.findViewById(R.id.text_head);

        final Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);




        twoDays = dialogView.findViewById(R.id.two_days);
        oneDay = dialogView.findViewById(R.id.one_day);

        if(prefsLunJeu.isTwoDaysSetFor()){
            twoDays.setChecked(true);
        }

        if(prefsLunJeu.isOneDaySetFor()){
            oneDay.setChecked(true);
        }

        Log.e("TwoDays status",  "" + prefsLunJeu.isTwoDaysSetFor());
        Log.e("OneDay status",  "" + prefsLunJeu.isOneDaySetFor());

        twoDays.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                twoDays.setChecked(b);
                if(b){
                    prefsLunJeu.setTwoDaysJeuFor(true);
                    prefsLunJeu.setTwoDaysFor(true);
                    Log.e("set TwoDays to",  "" + b);


                }else{
                    prefsLunJeu.setTwoDaysJeuFor(false);
                    prefsLunJeu.setTwoDaysFor(false);

                    Log.e("set TwoDays to",  "" + b);

                }
            }
        });
        oneDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                oneDay.setChecked(b);
                if(b){
                    prefsLunJeu.setOneDayJeuFor(true);
                    prefsLunJeu.setOneDayFor(true);
                    Log.e("set OneDays to",  "" + b);

                }else{
                    prefsLunJeu.setOneDayJeuFor(false);
                    prefsLunJeu.setOneDayFor(false);
                    Log.e("set OneDays to",  "" + b);

                }
            }
        });

        // The restart re-derives the master tick from the Monday flags and re-arms from all four
        // flags.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                refreshAct();
            }
        });
    }
    /**
     * Builds a new AdView each time and clears the container first, so repeated calls never stack
     * banners. The unit id and size are set before loadAd, which the Mobile Ads SDK needs before a
     * request.
     */
    private void loadBanner() {




        adView = new AdView(this.getBaseContext());
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    /**
     * Converts the screen width from pixels to density-independent units and truncates; for
     * example 1080 px at density 2.625 gives 411.43, so 411 is passed for an anchored adaptive
     * banner in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
