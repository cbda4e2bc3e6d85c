// Stand-in for Google Mobile Ads' AdListener: the listener an AdLoader reports its failed load to.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
