// Stand-in for AppLovin MAX's MaxError: the error passed to a failed native load.
package com.applovin.mediation;

public interface MaxError {
}
