/*
 * Loads a Facebook Audience Network interstitial when constructed and hands it out once. The ad
 * and the shown flag are static, so getAd returns the ad of the most recently constructed manager.
 * Once getAd has returned an ad, every later call returns null, because the flag is never cleared.
 */
package comp.prayerofhonoringparents;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

public class FBAdManager2 {

    private static  boolean isInterAdsShowed = false;
    private static InterstitialAd interstitialAd;
    private String AD_UNIT_ID;
    private Activity activity;


    public FBAdManager2(Activity context, String ad_unit_id){
        activity = context;
        AD_UNIT_ID = ad_unit_id;
        createAd();
    }

    public  void createAd(){
         interstitialAd = new InterstitialAd(activity,
                AD_UNIT_ID);
        interstitialAd.loadAd();

    }

    public static InterstitialAd getAd(){

        if (interstitialAd!=null && interstitialAd.isAdLoaded() && !isInterAdsShowed) {
            isInterAdsShowed = true;
            return interstitialAd;
        }
        else return null;
    }
}
