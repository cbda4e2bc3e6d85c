package comp.prayerofhonoringparents.HeurePriereVilles;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Manages the admob ads needed for the app
 */

public class AdManager1 {

    // Store the admob ad
    private static InterstitialAd interstitialAd;
    /**
     * Held per instance so createAd can be called again later with the same activity and ad unit.
     */
    private Activity activity;
    private String AD_UNIT_ID;

    /**
     * Starts loading at once, so getAd returns null until the load callback has run.
     */
    public AdManager1(Activity activity1,String id){
        this.activity=activity1;
        this.AD_UNIT_ID=id;
        createAd();

    }

    /* Asynchronously loads an admob ad
     */
    public void createAd() {
        /*
        Request an admob ad
         */
        AdRequest request = new AdRequest.Builder().build();
        // The result arrives later through the callback. The static field is shared by every
        // AdManager1 instance and keeps the latest ad.
        InterstitialAd.load(activity,AD_UNIT_ID, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Stored before the content callback is attached. Both refer to the same ad
                // object, so the callback is in place before any show.
                interstitialAd=ad;
                Log.i("onAdLoaded","onAdLoaded");
                /*
                Set Full screen content call back
                 */
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    /*
                     * run this piece of code when the ad was dismissed
                     */
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the ads to null after show them
                        interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    /**
                     * Called when the ad failed to show full screen content.
                     */
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    /**
                     * Called when the ad showed the full screen content.
                     */
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");

                    }
                });
                // Runs after the field is set, so the ad is already visible through getAd.
                super.onAdLoaded(ad);
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                Log.i("onAdFailedToLoad",e.getMessage());
                // Clears any earlier ad, so a failed reload leaves getAd returning null.
                interstitialAd = null;
                // Example result: " domain: X, code: 3, message: Y". The leading space is part of
                // the string.
                String error =" "+String.format("domain: %s, code: %d, message: %s",
                        e.getDomain(), e.getCode(), e.getMessage());
                Log.i("error",error);
                super.onAdFailedToLoad(e);
            }
        });
    }

    // Return the loaded ad, when the ad was not null
    public static InterstitialAd getAd() {
        // Does not clear the field. The same ad is returned on every call until the dismiss or
        // show-failure callback sets it to null.
        if (interstitialAd!= null) {
            isInterAdsShowed=true;
            return interstitialAd;
        }
        return null;
    }
    private static boolean isInterAdsShowed;
}
