// Stand-in for AppLovin MAX's MaxNativeAdLoader: every load fails at once.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    // Reports the failure before returning; the view is never filled.
    public void loadAd(MaxNativeAdView nativeAdView) {
        listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
        });
    }

    public void destroy(MaxAd ad) {
    }
}
