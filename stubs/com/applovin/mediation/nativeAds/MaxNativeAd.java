// Stand-in for AppLovin MAX's MaxNativeAd: a type only; the stand-in loader never delivers one.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;

public abstract class MaxNativeAd {

    public abstract String getTitle();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract MaxNativeAdImage getIcon();

    public abstract void setNativeAdView(MaxNativeAdView nativeAdView);

    public abstract static class MaxNativeAdImage {

        public abstract Drawable getDrawable();
    }
}
