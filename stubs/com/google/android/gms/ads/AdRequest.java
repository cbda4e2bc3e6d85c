// Stand-in for Google Mobile Ads' AdRequest: an empty request, built only to be passed to a load call.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
