/*
 * Builds the Quran reading menu screen: three cards open the surah list, the party (hizb) list, or
 * the bookmarked hizb screen. The bookmark is a string in default SharedPreferences under
 * "surah_namex", which the mark card's listener matches against sixty labels (a fixed prefix, two
 * spaces, then a number from 1 to 60), each tied to one of the classes H1 to H60. onCreate also
 * starts two ad SDKs; their completion callbacks build the ads asynchronously, and the AppLovin
 * one creates, binds and loads a native ad into the native_ad_layout container. On a fresh
 * instance, onCreate finally cancels the Quran reading alarm and sets it again if the stored Prefs
 * flag is on.
 */
package comp.prayerofhonoringparents;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import comp.prayerofhonoringparents.Ahzab.H1;
import comp.prayerofhonoringparents.Ahzab.H10;
import comp.prayerofhonoringparents.Ahzab.H11;
import comp.prayerofhonoringparents.Ahzab.H12;
import comp.prayerofhonoringparents.Ahzab.H13;
import comp.prayerofhonoringparents.Ahzab.H14;
import comp.prayerofhonoringparents.Ahzab.H15;
import comp.prayerofhonoringparents.Ahzab.H16;
import comp.prayerofhonoringparents.Ahzab.H17;
import comp.prayerofhonoringparents.Ahzab.H18;
import comp.prayerofhonoringparents.Ahzab.H19;
import comp.prayerofhonoringparents.Ahzab.H2;
import comp.prayerofhonoringparents.Ahzab.H20;
import comp.prayerofhonoringparents.Ahzab.H21;
import comp.prayerofhonoringparents.Ahzab.H22;
import comp.prayerofhonoringparents.Ahzab.H23;
import comp.prayerofhonoringparents.Ahzab.H24;
import comp.prayerofhonoringparents.Ahzab.H25;
import comp.prayerofhonoringparents.Ahzab.H26;
import comp.prayerofhonoringparents.Ahzab.H27;
import comp.prayerofhonoringparents.Ahzab.H28;
import comp.prayerofhonoringparents.Ahzab.H29;
import comp.prayerofhonoringparents.Ahzab.H3;
import comp.prayerofhonoringparents.Ahzab.H30;
import comp.prayerofhonoringparents.Ahzab.H31;
import comp.prayerofhonoringparents.Ahzab.H32;
import comp.prayerofhonoringparents.Ahzab.H33;
import comp.prayerofhonoringparents.Ahzab.H34;
import comp.prayerofhonoringparents.Ahzab.H35;
import comp.prayerofhonoringparents.Ahzab.H36;
import comp.prayerofhonoringparents.Ahzab.H37;
import comp.prayerofhonoringparents.Ahzab.H38;
import comp.prayerofhonoringparents.Ahzab.H39;
import comp.prayerofhonoringparents.Ahzab.H4;
import comp.prayerofhonoringparents.Ahzab.H40;
import comp.prayerofhonoringparents.Ahzab.H41;
import comp.prayerofhonoringparents.Ahzab.H42;
import comp.prayerofhonoringparents.Ahzab.H43;
import comp.prayerofhonoringparents.Ahzab.H44;
import comp.prayerofhonoringparents.Ahzab.H45;
import comp.prayerofhonoringparents.Ahzab.H46;
import comp.prayerofhonoringparents.Ahzab.H47;
import comp.prayerofhonoringparents.Ahzab.H48;
import comp.prayerofhonoringparents.Ahzab.H49;
import comp.prayerofhonoringparents.Ahzab.H5;
import comp.prayerofhonoringparents.Ahzab.H50;
import comp.prayerofhonoringparents.Ahzab.H51;
import comp.prayerofhonoringparents.Ahzab.H52;
import comp.prayerofhonoringparents.Ahzab.H53;
import comp.prayerofhonoringparents.Ahzab.H54;
import comp.prayerofhonoringparents.Ahzab.H55;
import comp.prayerofhonoringparents.Ahzab.H56;
import comp.prayerofhonoringparents.Ahzab.H57;
import comp.prayerofhonoringparents.Ahzab.H58;
import comp.prayerofhonoringparents.Ahzab.H59;
import comp.prayerofhonoringparents.Ahzab.H6;
import comp.prayerofhonoringparents.Ahzab.H60;
import comp.prayerofhonoringparents.Ahzab.H7;
import comp.prayerofhonoringparents.Ahzab.H8;
import comp.prayerofhonoringparents.Ahzab.H9;
import comp.prayerofhonoringparents.Ahzab.ListAhzab;
import comp.prayerofhonoringparents.Ahzab.VersesActivity;
import comp.prayerofhonoringparents.HeurePriereVilles.AdManager1;
import comp.prayerofhonoringparents.ReadQuranAlarme.Prefs;
import comp.prayerofhonoringparents.ReadQuranAlarme.QuranAlarmReceiver;

import java.util.Map;

public class QuranRead extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    private int mIndex = 0;
    private String mUrl;
    /**
     * Guards the alarm reset at the end of onCreate; as an instance field it starts false for
     * every new instance of this activity, including one recreated by the system.
     */
    private boolean sIsAlarmInit = false;

    /**
     * Cards looked up in onCreate from the content_main layout; each gets one click listener
     * there.
     */
    CardView surah, party, mark;
    View root;
    public Handler hand = new Handler();

    // native ad
    private FrameLayout adContainerView;
    /**
     * Created in createNativeAd once the AppLovin SDK reports it is initialized; loadNativeAd
     * dereferences it, so it must be set before any load.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The most recently shown native ad, kept so the loader can destroy it when a newer ad
     * replaces it; null until the first ad loads.
     */
    private MaxAd maxNativeAd;
    private AdView adView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate must run before setContentView, and the layout must be set before any
        // findViewById below or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);

        // Locks the screen to portrait; onConfigurationChanged repeats this call.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // native ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map has one entry per mediation adapter class name; each is logged with its
                // description and latency only for diagnostics, and nothing here depends on
                // whether an adapter finished starting.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }


                // Runs inside the initialization callback, so the AdManager1 instance is only
                // built and asked to createAd after the Google Mobile Ads SDK has reported
                // completion.
                AdManager1 adManager1= new AdManager1(QuranRead.this, "YOUR_ADMOB_AD_UNIT_ID");
                adManager1.createAd();
            }
        });
        // The mediation provider is set on the SDK instance before initializeSdk is called, so
        // initialization already runs with "max" as the provider.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // Native ad creation waits for this callback, so the loader in createNativeAd is
                // never built before the SDK is ready; the callback runs after onCreate has
                // returned, so the cards are already wired by then.
                createNativeAd();

            }
        } );


        surah = (CardView) findViewById(R.id.surah);
        party = (CardView) findViewById(R.id.party);
        mark = (CardView) findViewById(R.id.mark);

        // Opens VersesActivity with the integer extra ACTIVITY_ID set to 1; the party card sends 2
        // instead, so the two launches differ only by this value and their target.
        surah.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(QuranRead.this, VersesActivity.class);
                i.putExtra("ACTIVITY_ID", 1);
                startActivity(i);

            }
        });
        party.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Starts ListAhzab with ACTIVITY_ID set to 2.
                Intent i = new Intent(QuranRead.this, ListAhzab.class);
                i.putExtra("ACTIVITY_ID", 2);
                startActivity(i);

            }
        });
        mark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // "0" is the default getValue_surahname returns when the key was never written, so
                // it means no bookmark and only shows the quran_no_mark toast.
                if (getValue_surahname().equals("0")) {
                    Toast.makeText(QuranRead.this, getString(R.string.quran_no_mark), Toast.LENGTH_LONG).show();
                } else {

                    // The checks below are separate ifs, not an else-if chain, and each re-reads
                    // the preference; since the sixty labels differ, at most one matches and
                    // starts a single activity. For example, a stored value whose number part is 7
                    // starts H7. A value that is neither "0" nor one of these exact labels (for
                    // instance with one space instead of two) matches nothing, so the tap does
                    // nothing.
                    if (getValue_surahname().equals("الحزب  1")) {
                        Intent i = new Intent(QuranRead.this, H1.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  2")) {
                        Intent i = new Intent(QuranRead.this, H2.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  3")) {
                        Intent i = new Intent(QuranRead.this, H3.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  4")) {
                        Intent i = new Intent(QuranRead.this, H4.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  5")) {
                        Intent i = new Intent(QuranRead.this, H5.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  6")) {
                        Intent i = new Intent(QuranRead.this, H6.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  7")) {
                        Intent i = new Intent(QuranRead.this, H7.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  8")) {
                        Intent i = new Intent(QuranRead.this, H8.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  9")) {
                        Intent i = new Intent(QuranRead.this, H9.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  10")) {
                        Intent i = new Intent(QuranRead.this, H10.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  11")) {
                        Intent i = new Intent(QuranRead.this, H11.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  12")) {
                        Intent i = new Intent(QuranRead.this, H12.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  13")) {
                        Intent i = new Intent(QuranRead.this, H13.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  14")) {
                        Intent i = new Intent(QuranRead.this, H14.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  15")) {
                        Intent i = new Intent(QuranRead.this, H15.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  16")) {
                        Intent i = new Intent(QuranRead.this, H16.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  17")) {
                        Intent i = new Intent(QuranRead.this, H17.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  18")) {
                        Intent i = new Intent(QuranRead.this, H18.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  19")) {
                        Intent i = new Intent(QuranRead.this, H19.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  20")) {
                        Intent i = new Intent(QuranRead.this, H20.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  21")) {
                        Intent i = new Intent(QuranRead.this, H21.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  22")) {
                        Intent i = new Intent(QuranRead.this, H22.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  23")) {
                        Intent i = new Intent(QuranRead.this, H23.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  24")) {
                        Intent i = new Intent(QuranRead.this, H24.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  25")) {
                        Intent i = new Intent(QuranRead.this, H25.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  26")) {
                        Intent i = new Intent(QuranRead.this, H26.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  27")) {
                        Intent i = new Intent(QuranRead.this, H27.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  28")) {
                        Intent i = new Intent(QuranRead.this, H28.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  29")) {
                        Intent i = new Intent(QuranRead.this, H29.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  30")) {
                        Intent i = new Intent(QuranRead.this, H30.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  31")) {
                        Intent i = new Intent(QuranRead.this, H31.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  32")) {
                        Intent i = new Intent(QuranRead.this, H32.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  33")) {
                        Intent i = new Intent(QuranRead.this, H33.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  34")) {
                        Intent i = new Intent(QuranRead.this, H34.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  35")) {
                        Intent i = new Intent(QuranRead.this, H35.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  36")) {
                        Intent i = new Intent(QuranRead.this, H36.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  37")) {
                        Intent i = new Intent(QuranRead.this, H37.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  38")) {
                        Intent i = new Intent(QuranRead.this, H38.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  39")) {
                        Intent i = new Intent(QuranRead.this, H39.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  40")) {
                        Intent i = new Intent(QuranRead.this, H40.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  41")) {
                        Intent i = new Intent(QuranRead.this, H41.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  42")) {
                        Intent i = new Intent(QuranRead.this, H42.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  43")) {
                        Intent i = new Intent(QuranRead.this, H43.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  44")) {
                        Intent i = new Intent(QuranRead.this, H44.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  45")) {
                        Intent i = new Intent(QuranRead.this, H45.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  46")) {
                        Intent i = new Intent(QuranRead.this, H46.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  47")) {
                        Intent i = new Intent(QuranRead.this, H47.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  48")) {
                        Intent i = new Intent(QuranRead.this, H48.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  49")) {
                        Intent i = new Intent(QuranRead.this, H49.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  50")) {
                        Intent i = new Intent(QuranRead.this, H50.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  51")) {
                        Intent i = new Intent(QuranRead.this, H51.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  52")) {
                        Intent i = new Intent(QuranRead.this, H52.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  53")) {
                        Intent i = new Intent(QuranRead.this, H53.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  54")) {
                        Intent i = new Intent(QuranRead.this, H54.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  55")) {
                        Intent i = new Intent(QuranRead.this, H55.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  56")) {
                        Intent i = new Intent(QuranRead.this, H56.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  57")) {
                        Intent i = new Intent(QuranRead.this, H57.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  58")) {
                        Intent i = new Intent(QuranRead.this, H58.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  59")) {
                        Intent i = new Intent(QuranRead.this, H59.class);
                        startActivity(i);
                    }
                    if (getValue_surahname().equals("الحزب  60")) {
                        Intent i = new Intent(QuranRead.this, H60.class);
                        startActivity(i);
                    }


                }

            }
        });

        // reset alarme quran
        if (!sIsAlarmInit) {
            // Run this once before scheduling the first alarm
            Log.e("!sIsAlarmInit: ", "" + sIsAlarmInit);
            // Runs once per new activity instance, after the click listeners are attached.
            updateAlarmStatus();
            sIsAlarmInit = true;
        }


    }

    /**
     * Re-syncs the Quran alarm with the saved setting: it reads the isAlarmSetFor flag first, then
     * always cancels any pending alarm, and schedules it again only when the flag is true.
     * Cancelling first means a repeated call leaves at most the one alarm that setAlarm creates,
     * and a disabled flag leaves none.
     */
    private void updateAlarmStatus() {
        final Prefs prefs = new Prefs(this);
        final QuranAlarmReceiver quranAlarmReceiver = new QuranAlarmReceiver();
        // cancel and reset the alarm every time the user enter this activity
        final boolean isAlarmSet = prefs.isAlarmSetFor();
        Log.d("isAlarmquran= ", " " + isAlarmSet);
        quranAlarmReceiver.cancelAlarm(this);
        if (isAlarmSet)
            quranAlarmReceiver.setAlarm(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The system calls this only for configuration changes the activity declares it handles;
        // any other change recreates the activity and runs onCreate again, which also applies the
        // portrait lock.
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar Home/Up item; finish closes this screen and returns
        // to the previous one in the back stack instead of going through the default menu
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any other item falls through to the superclass, which returns false when nothing handles
        // it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the bookmark label from the app's default SharedPreferences; the default "0" stands
     * for no bookmark, which the mark card's listener checks before its sixty label comparisons.
     * The value is read fresh on each call, so a bookmark saved elsewhere under the same key is
     * seen on the next tap.
     */
    public String getValue_surahname() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getString("surah_namex", "0");
    }

    /**
     * Saves the bookmark label under the key getValue_surahname reads. commit writes to disk
     * synchronously on the calling thread and its true/false result is not checked, so a failed
     * write goes unnoticed.
     */
    public void setValue_surahname(String value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("surah_namex", value);
        editor.commit();
    }

    /**
     * Reads the saved scroll offset stored under "scrol_Y"; returns 0 when none has been saved,
     * which is the top of the content.
     */
    public int getValue_scrollY() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getInt("scrol_Y", 0);
    }

    /**
     * Stores the scroll offset under the same "scrol_Y" key that getValue_scrollY reads, again
     * with a synchronous commit whose result is ignored.
     */
    public void setValue_scrollY(int value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("scrol_Y", value);
        editor.commit();
    }


    // native ad


    void createNativeAd()
    {
        // Get the ad view.
        final FrameLayout nativeAdContainer = (FrameLayout) findViewById( R.id.native_ad_layout );

        // The loader is tied to this activity as its context, and the listener is set before
        // loadNativeAd runs so the first load's result is delivered to it.
        nativeAdLoader = new MaxNativeAdLoader( "YOUR_MAX_AD_UNIT_ID", this );
        nativeAdLoader.setNativeAdListener( new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if ( maxNativeAd != null )
                {
                    // Destroys the previously shown ad through the same loader before the field is
                    // overwritten; once replaced, the old ad could no longer be released here.
                    nativeAdLoader.destroy( maxNativeAd );
                }

                // Save ad for cleanup.
                maxNativeAd = ad;

                // Add ad view to view.
                if ( nativeAdContainer != null )
                {
                    // findViewById returns null if the current layout has no native_ad_layout
                    // view; in that case the ad is still kept in maxNativeAd but never shown.
                    // Removing the old children first keeps only one ad view in the container.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView( nativeAdView );
                }
            }

            // A failed load is ignored, so there is no retry and the container keeps whatever it
            // showed before, or stays empty.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {}
        } );
        // Only one load is issued per createNativeAd call; each later load would need a new call
        // to loadNativeAd.
        loadNativeAd();

    }


    private void loadNativeAd()
    {
        // Each load gets a freshly inflated ad view from createNativeAdView, and the loader later
        // passes that view back to onNativeAdLoaded.
        nativeAdLoader.loadAd( createNativeAdView() );
    }
    private MaxNativeAdView createNativeAdView()
    {
        // Maps the view ids in native_custom_ad_view_small to the ad's asset slots (title, body,
        // advertiser, icon, media, options and call-to-action button), so each id must exist in
        // that layout for its asset to appear.
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.native_custom_ad_view_small )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( R.id.options_view )
                .setCallToActionButtonId( R.id.cta_button )
                .build();
        // Inflates a new ad view from the binder in this activity's context.
        return new MaxNativeAdView( binder, this );
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling, which finishes this activity.
        super.onBackPressed();
    }


}
