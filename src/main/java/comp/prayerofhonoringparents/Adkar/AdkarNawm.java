/*
 * Shows sixteen sleep-time adkar, each paired with a second string resource, in a RecyclerView,
 * and lets the screen appear over the lock screen and turn the display on. onCreate builds the
 * list and binds it to NawmAdapterMax, then starts the AppLovin SDK. Once the SDK is ready,
 * loadNativeAds requests one MAX native ad, and the load callbacks splice it into the same list
 * the adapter reads, followed by a full refresh. Leaving through the toolbar home button or back
 * shows an interstitial if one is ready and cancels a notification before closing.
 */
package comp.prayerofhonoringparents.Adkar;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;

import comp.prayerofhonoringparents.FBAdManager2;
import comp.prayerofhonoringparents.HeurePriereVilles.AdManager2;
import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.List;

public class AdkarNawm extends AppCompatActivity {

    LinearLayout content;
    public static final int NUMBER_OF_ADS = 1;

    private AdView mAdView;
    public boolean loaded = false;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Mixed list of Adkar entries and MaxNativeAdView objects. The adapter is given this same list
     * object, so inserting here and then calling notifyDataSetChanged is what makes ads appear.
     */
    List<Object> AdkarNawmList = new ArrayList<>();
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private AdLoader adLoader;
    /**
     * Native ad views received from the MAX loader. insertAdsInMenuItems places every entry of
     * this list into AdkarNawmList each time it runs.
     */
    private List<MaxNativeAdView> mNativeAds = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 27 the activity-level calls are used; requestDismissKeyguard asks the system to
        // remove the keyguard so the list is reachable without unlocking first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(this, null);
            }
        }else {
            // Before API 27 the same effect comes from window flags, which also keep the screen on
            // while this activity is visible.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            );
        }
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_adkar_nawm);

        content = (LinearLayout) findViewById(R.id.contentlayout);

        TextView tvtitle = (TextView) findViewById(R.id.tt);
        tvtitle.setText(R.string.menu_nawm);


        // Display order follows the order of these add calls; each Adkar takes the text first and
        // the paired string second.
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm1), getString(R.string.time1)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm2), getString(R.string.time1)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm3), getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm4), getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm5), getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm6), getString(R.string.time33)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm7), getString(R.string.time33)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm8), getString(R.string.time34)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm9), getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm10), getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm11), getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm13), getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm14), getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm15), getString(R.string.time1)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm16), getString(R.string.time1)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm17), getString(R.string.time1)));

        Log.e("list adkar", " " + AdkarNawmList);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);

        // specify an adapter
        mAdapter = new NawmAdapterMax(AdkarNawm.this, AdkarNawmList);
        // The adapter already holds AdkarNawmList, so later ad insertions only need a notify call,
        // not a new adapter.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The mediation provider is set before initializeSdk, and ads are requested only from the
        // completion callback, so no load starts before the SDK is ready.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                loadNativeAds();
            }
        } );



    }


    /*----------------------------------------------------*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                loadCity();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                // The home button cancels notification id 25, while the back path cancels id 2.
                notificationManager.cancel(25);
                // The Facebook interstitial is shown only when FBAdManager2 returns one; finish()
                // runs whether or not an ad was shown.
                com.facebook.ads.InterstitialAd wpInterstitialAD = FBAdManager2.getAd();
                if (wpInterstitialAD != null){
                    wpInterstitialAD.show();
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void finishNoti() {
        finish();
    }

    private void initToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Reads key name_ville_maroc from the default shared preferences, returning the string "0"
     * when nothing has been saved.
     */
    public String getValue_villename() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String villename = prefs.getString("name_ville_maroc", "0");
        return villename;
    }

    @Override
    public void onBackPressed() {
        loadCity();
        // Back uses the Google interstitial from AdManager2 instead of the Facebook one used by
        // the home button. show() is called before super.onBackPressed() so the ad launches while
        // this activity is still running.
        com.google.android.gms.ads.interstitial.InterstitialAd wpInterstitialAD = AdManager2.getAd();
        Log.e("Inter Ad Status: ", " " + wpInterstitialAD);
        if (wpInterstitialAD != null){
            wpInterstitialAD.show(AdkarNawm.this);
        }
        super.onBackPressed();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancel(2);
    }

    /**
     * Inserts the loaded native ads into the list of adkar items.
     */
    private void insertAdsInMenuItems() {

        // Also reached from the load-failure callback; when no ad has loaded the list is empty and
        // nothing changes.
        if (mNativeAds.size() <= 0) {
            return;
        }

        // Spreads the ads out: offset is the number of items per ad plus one. With the 16 adkar
        // and one ad, offset = 16/1 + 1 = 17, and the single ad lands at index 2, the third row.
        int offset = (AdkarNawmList.size() / mNativeAds.size()) + 1;
        int index = 2;
        for (MaxNativeAdView ad : mNativeAds) {
            AdkarNawmList.add(index, ad);
            index = index + offset;
        }

        // A full refresh is needed because the insertion shifts the positions of every later row.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Requests a native ad and inserts it into the list once it has loaded.
     */
    private void loadNativeAds() {

        // A new loader is created on each call, and its listener captures this activity.
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader( "YOUR_MAX_NATIVE_AD_UNIT_ID", this );
        nativeAdLoader.setNativeAdListener( new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                Log.e("AdkarNawm", "MaxNative loaded");
                // Adds the view, then reinserts every collected ad. With the single loadAd call
                // made here, this runs at most once.
                mNativeAds.add( nativeAdView );
                Log.e("mNativeAdSise",mNativeAds.size()+"");
                insertAdsInMenuItems();
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                Log.e("AdkarNawm", "MaxNative failed to loaded");
                insertAdsInMenuItems();
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        } );

        // Must be called after setting the listener
        MaxNativeAdView maxNativeAdView = createNativeAdView();
        // loadAd renders into the template view built from the binder, and the filled view arrives
        // in onNativeAdLoaded.
        nativeAdLoader.loadAd( maxNativeAdView );
    }


    private MaxNativeAdView createNativeAdView() {
        // Maps the ids in native_custom_ad_view to the ad's title, body, advertiser, icon, media,
        // options and call-to-action slots; the layout needs a view for each id.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.native_custom_ad_view )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( R.id.options_view )
                .setCallToActionButtonId( R.id.cta_button )
                .build();

        return new MaxNativeAdView( binder, this );
    }

    private void loadCity() {
        String ville_n = getValue_villename();
    }

}
