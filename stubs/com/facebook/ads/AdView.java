// Stand-in for Meta Audience Network's AdView: an empty FrameLayout; loadAd does nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    // Does nothing: the banner stays empty and the listener is never called.
    public void loadAd(AdViewLoadConfig loadAdConfig) {
    }

    public static class AdViewLoadConfig {
    }

    public static class AdViewLoadConfigBuilder {

        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig();
        }
    }
}
