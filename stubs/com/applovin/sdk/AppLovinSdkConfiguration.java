// Stand-in for AppLovin's AppLovinSdkConfiguration: an empty object handed to the initialization listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
