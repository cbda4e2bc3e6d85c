/*
 * Portrait-only menu screen whose rows each open another screen with a left slide animation, some
 * of them also closing this menu. On creation it starts the AppLovin and Google Mobile Ads SDKs,
 * and each one's completion callback prepares an interstitial ad. The Mobile Ads interstitial is
 * kept by AdManager1 and read back when the user presses back, so the ad can appear as the menu
 * closes. The class also reads and writes a saved surah name and scroll offset in the default
 * shared preferences, and can size and load an adaptive banner.
 */
package comp.prayerofhonoringparents;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import comp.prayerofhonoringparents.Adkar.AdkarIstiykad;
import comp.prayerofhonoringparents.Adkar.AdkarMassaa;
import comp.prayerofhonoringparents.Adkar.AdkarNawm;
import comp.prayerofhonoringparents.Adkar.AdkarSabah;
import comp.prayerofhonoringparents.Adkar.AdkarTabsActivity;
import comp.prayerofhonoringparents.AsmaaAllahElhosna.NamesFragment;
import comp.prayerofhonoringparents.CalendrierHijri.CalendrierHiActivity;
import comp.prayerofhonoringparents.HeurePriereVilles.AdManager1;
import comp.prayerofhonoringparents.ListenQuranMP3.ListenQuranActivity;
import comp.prayerofhonoringparents.Misbaha.TasbihFragment;
import comp.prayerofhonoringparents.QiblaDirection.QiblaActivity;
import comp.prayerofhonoringparents.Zakat.Zakat;

import java.util.Map;

public class MoreMenu extends AppCompatActivity {

    /**
     * Each row is looked up in onCreate before any listener is attached, so the lookups must stay
     * ahead of the setOnClickListener calls or those calls will throw on null.
     */
    private LinearLayout quran_listen,adkar_massaa,adkar_sabah,adkarWakup,adkarAdhan,zakat,qibla,quran_read,misbaha,nom_hosna,calender,adkarNawm,setting_app,share_app,rate_app;
    private int mIndex = 0;
    private boolean sIsAlarmInit = false;

    /**
     * Replaced with a new AdView on every loadBanner call, and the container is emptied first, so
     * it holds at most one banner.
     */
    private AdView adView;
    // responsive ads
    private
    FrameLayout adContainerView;

    /**
     * Sets the layout and locks portrait first, then starts both ad SDKs asynchronously, binds the
     * rows, and wires one click handler per row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_menu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The mediation provider is set before initializeSdk, so it is in place when
        // initialization starts.
        AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
        // Initialization is asynchronous, so the MAX interstitial is only created inside this
        // callback, after the SDK reports it is ready.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                MaxAdManager maxAdManager = new MaxAdManager(MoreMenu.this,"YOUR_MAX_INTERSTITIAL_AD_UNIT_ID");
                maxAdManager.createInterstitialAd();
            }
        });

        quran_listen = findViewById(R.id.quran_mp3);
        nom_hosna = findViewById(R.id.nom_allah);
        adkar_massaa = findViewById(R.id.dikr_soir);
        adkar_sabah = findViewById(R.id.dikr_matin);
        adkarNawm = findViewById(R.id.adkar_nawm);
        adkarWakup = findViewById(R.id.dikr_wakeup);
        zakat = findViewById(R.id.zakat);
        misbaha = findViewById(R.id.misbaha);
        qibla = findViewById(R.id.qibla);
        quran_read = findViewById(R.id.quran);
        calender = findViewById(R.id.calendar);
        adkarAdhan = findViewById(R.id.adkar_adan);
        setting_app = findViewById(R.id.setting_app);
        share_app = findViewById(R.id.share_app);
        rate_app = findViewById(R.id.rate_app);

        // Also asynchronous: the callback logs each mediation adapter and then builds the
        // AdManager1 interstitial that onBackPressed later fetches through AdManager1.getAd().
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each key comes from the same map, so the lookup below finds an entry for every
                // adapter name.
                for (String adapterClass : statusMap.keySet()) {
                    Log.e("", "inistalise adapter"+adapterClass);
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                AdManager1 adManager1 =  new AdManager1(MoreMenu.this,"YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
                adManager1.createAd();
            }
        });

        // Opens the store listing for this app's own package name, trying the market scheme first.
        rate_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();
                try {
                    MoreMenu.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    MoreMenu.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The try block covers both building the intent and launching the chooser, so any
                // failure simply leaves the user on this menu.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    // The shared text is the app name, a blank line, the store link for this
                    // package, and another blank line.
                    String sAux = getString(R.string.app_name) + "\n\n";
                    String appPackageName = getPackageName();
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, MoreMenu.this.getString(R.string.share_via)));
                } catch (Exception e) {
                    //só vai dar erro se não existir nenhum APP para partilhar p.ex.
                }
            }
        });

        // Settings, wake-up, sleep, morning and evening entries call finish(), so back from those
        // screens does not return here. The other entries leave this menu on the back stack.
        setting_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,ParametreApp.class);
                startActivity(o);
                finish();
                // Called after startActivity and finish, so the slide animation replaces the
                // default transition for this switch.
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });
        adkarWakup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,AdkarIstiykad.class);
                startActivity(o);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });
        // No finish() here, so pressing back in the opened screen returns to this menu.
        adkarAdhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,AdkarTabsActivity.class);
                startActivity(o);
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,CalendrierHiActivity.class);
                startActivity(o);
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        qibla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,QiblaActivity.class);
                startActivity(o);
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        zakat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,Zakat.class);
                startActivity(o);
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        adkarNawm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,AdkarNawm.class);
                startActivity(o);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        adkar_sabah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,AdkarSabah.class);
                startActivity(o);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        adkar_massaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,AdkarMassaa.class);
                startActivity(o);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        nom_hosna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NamesFragment and TasbihFragment are started through an Intent like the other
                // entries, so they are opened as activity classes.
                Intent o = new Intent(MoreMenu.this,NamesFragment.class);
                startActivity(o);
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        quran_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,QuranRead.class);
                startActivity(o);
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });
        quran_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,ListenQuranActivity.class);
                startActivity(o);
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });

        misbaha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent o = new Intent(MoreMenu.this,TasbihFragment.class);
                startActivity(o);
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }
        });
    }

    /**
     * Portrait is requested again after every configuration change, so a rotation does not leave
     * the screen in another orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home arrow closes the menu directly; unlike the back key, it never shows an
        // interstitial.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns the string "0" when no surah name has been saved yet.
     */
    public String getValue_surahname(){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(this);
        return pref.getString("surah_namex","0");
    }

    public void setValue_surahname(String value){
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("surah_namex",value);
        // commit() writes to disk synchronously on the calling thread, so the value is stored
        // before the method returns. Its success flag is ignored.
        editor.commit();
    }

    public int getValue_scrollY(){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(this);
        // Returns 0 when no scroll offset has been saved, which gives callers the top position.
        return pref.getInt("scrol_Y",0);
    }

    public void setValue_scrollY(int value){
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("scrol_Y",value);
        editor.commit();
    }

    /**
     * Creates a fresh AdView, places it as the only child of adContainerView, then sets its size
     * before calling loadAd.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The ad size is set before the request is built and loaded, so the banner is requested at
        // the adaptive size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Derives the banner width in dp from the full display width in pixels, then asks for an
     * anchored adaptive size for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp, cut down to an integer. For example, 1080 px at
        // density 2.625 is 411.43, so adWidth is 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {

        // Reads the interstitial held by AdManager1; it stays null until the Mobile Ads callback
        // in onCreate has created and loaded one.
        InterstitialAd mInterstitialAd = AdManager1.getAd();
        Log.e("Inter Ad Status: ", " " + mInterstitialAd);

        // When no ad is ready, the menu simply closes without an ad.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MoreMenu.this);
        }

        // Runs right after show() without waiting for the ad, so the activity finishes whether or
        // not an ad appeared.
        super.onBackPressed();
    }
}
