// Stand-in for Google Mobile Ads' FullScreenContentCallback: callbacks of a shown interstitial; the stand-in never calls them.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
