package comp.prayerofhonoringparents;

import android.app.Activity;
import android.util.Log;

/**
 * Holds the activity and the MAX interstitial ad unit. No MAX interstitial is requested yet, so
 * createInterstitialAd only logs.
 */
public class MaxAdManager {

    private Activity activity;
    private String AD_UNIT_ID;

    public MaxAdManager(Activity activity1, String id) {
        this.activity = activity1;
        this.AD_UNIT_ID = id;
    }

    public void createInterstitialAd() {
        Log.i("MaxAdManager", "createInterstitialAd " + AD_UNIT_ID);
    }
}
