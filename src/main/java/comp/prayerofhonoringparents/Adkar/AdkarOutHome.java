/*
 * Fragment that shows two adkar entries, each paired with a second string resource, in a
 * RecyclerView driven by HomeoutAdapter, and lets the host activity appear over the lock screen
 * and turn the display on. onCreateView inflates the layout, builds the list and binds the
 * adapter. It then initializes the Google Mobile Ads SDK, logging each mediation adapter's status
 * when initialization finishes. loadNativeAds and insertAdsInMenuItems share AdkarHome with the
 * adapter: native ads collected in mNativeAds are spliced into that list once the loader has
 * stopped loading.
 */
package comp.prayerofhonoringparents.Adkar;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

import comp.prayerofhonoringparents.FBAdManager2;
import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdkarOutHome extends Fragment {

    View root;
    LinearLayout content;
    public static final int NUMBER_OF_ADS = 1;
    private AdView mAdView;
    public boolean loaded = false;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds both Adkar entries and NativeAd objects. The adapter reads this same list, so
     * insertions show after notifyDataSetChanged.
     */
    List<Object> AdkarHome = new ArrayList<>();
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private AdLoader adLoader;
    /**
     * Native ads gathered by the loader callbacks before they are inserted into AdkarHome.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.activity_adkar_adaaya, container, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // getActivity() is dereferenced without a check. This works only while the
            // fragment is attached, which holds during onCreateView.
            getActivity().setShowWhenLocked(true);
            getActivity().setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager)  getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard( getActivity(), null);
            }
        }else {
            // These flags act on the host activity's window, so they stay set after this
            // fragment's view is gone.
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            );
        }


        content = (LinearLayout) root.findViewById(R.id.contentlayout);


        // Each Adkar takes the text first and the paired string second; display order is the order
        // of these calls.
        AdkarHome.add(new Adkar(getString(R.string.adkarhomeout1), getString(R.string.adkarhomeout1_hadith1)));
        AdkarHome.add(new Adkar(getString(R.string.adkarhomeout2), getString(R.string.adkarhomeout2_hadith2)));
        Log.e("list adkar", " " + AdkarHome);

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getContext());

        // specify an adapter
        mAdapter = new HomeoutAdapter(getActivity(), AdkarHome);
        // The layout manager is built from getContext() and the adapter from getActivity(); while
        // attached, both refer to the host.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The completion callback only logs per-adapter status; no ad is requested here.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // %d receives the adapter's latency value, and %s receives the class name and
                    // description.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });


        return root;


    }

    /*--------------------------------------------------*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                loadCity();
                // Uses the fragment's context, so this path needs the fragment to be attached.
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
                notificationManager.cancel(25);
                com.facebook.ads.InterstitialAd wpInterstitialAD = FBAdManager2.getAd();
                if (wpInterstitialAD != null){
                    wpInterstitialAD.show();
                }
                // Finishes the whole host activity, not just this fragment, whether or not an
                // interstitial was shown.
                getActivity().finish();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void finishNoti() {
        getActivity().finish();
    }

    private void initToolbar() {

        // The toolbar is found in the fragment's own view and installed as the host's action bar.
        // The casts require the host to be an AppCompatActivity.
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(null);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);

    }

    public String getValue_villename() {
        // Reads key name_ville_maroc from the default shared preferences, returning the string "0"
        // when nothing has been saved.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String villename = prefs.getString("name_ville_maroc", "0");
        return villename;
    }


    /**
     * Inserts the loaded native ads into the list of adkar items.
     */
    private void insertAdsInMenuItems() {

        // Reached from the failure callback too; with no loaded ads, the list is left untouched.
        if (mNativeAds.size() <= 0) {
            return;
        }

        // With the two adkar and one ad, offset = 2/1 + 1 = 3, and the ad goes to index 2, which
        // equals the list size, so it is appended after both entries.
        int offset = (AdkarHome.size() / mNativeAds.size()) + 1;
        int index = 2;
        for (NativeAd ad : mNativeAds) {
            AdkarHome.add(index, ad);
            index = index + offset;
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Requests native ads and inserts them into the list once loading has finished.
     */
    private void loadNativeAds() {

        // Both callbacks read the adLoader field, so it has to be assigned before they fire;
        // build() returns before loadAd starts the request.
        adLoader = new AdLoader.Builder(getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        mNativeAds.add(unifiedNativeAd);
                        // isLoading() turns false only when the request is finished, so all ads
                        // are inserted together after the last one arrives rather than one at a
                        // time.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        Log.e("ListenQuranActivity", "The previous native ad failed to load. Attempting to load another.");
                        // On failure, any ads that did load are still inserted once loading ends.
                        // With none, insertAdsInMenuItems returns at once.
                        if (!adLoader.isLoading()) {
                            Log.e("ListenQuranActivity", "native ads isloading");
                            insertAdsInMenuItems();
                        }
                        super.onAdFailedToLoad(errorCode);
                    }
                }).build();

        // Load the Native Matched Ads.
        adLoader.loadAd(new AdRequest.Builder().build());
        Log.e("ListenQuranActivity", " native ads request");
    }

    private void loadCity() {
    }

}
