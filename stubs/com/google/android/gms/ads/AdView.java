// Stand-in for Google Mobile Ads' AdView: an empty FrameLayout; no ad is ever loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    // Does nothing: the banner slot stays empty.
    public void loadAd(AdRequest adRequest) {
    }
}
