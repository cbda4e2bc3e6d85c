// Stand-in for AppLovin MAX's MaxNativeAdViewBinder: the ids are accepted and not used.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {

    public static class Builder {

        public Builder(int layoutResId) {
        }

        public Builder setTitleTextViewId(int id) {
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            // The binder returned here holds no layout or view ids, unlike AppLovin's, whose
            // binder keeps them for its native ad view.
            return new MaxNativeAdViewBinder();
        }
    }
}
