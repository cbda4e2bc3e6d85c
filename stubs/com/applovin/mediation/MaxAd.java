// Stand-in for AppLovin MAX's MaxAd: a type only; the stand-in never loads an ad.
package com.applovin.mediation;

public interface MaxAd {
}
