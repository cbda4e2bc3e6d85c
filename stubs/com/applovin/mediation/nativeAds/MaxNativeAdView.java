// Stand-in for AppLovin MAX's MaxNativeAdView: an empty FrameLayout that does not inflate the binder's layout;
// its getters return plain views made in the constructor.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {

    private final TextView titleTextView;
    private final TextView bodyTextView;
    private final TextView advertiserTextView;
    private final Button callToActionButton;
    private final ImageView iconImageView;

    /**
     * The five views are never added as children, so text or images set on them are not drawn; the
     * binder is ignored.
     */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        titleTextView = new TextView(context);
        bodyTextView = new TextView(context);
        advertiserTextView = new TextView(context);
        callToActionButton = new Button(context);
        iconImageView = new ImageView(context);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public TextView getAdvertiserTextView() {
        return advertiserTextView;
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }
}
