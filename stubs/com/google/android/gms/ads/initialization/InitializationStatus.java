// Stand-in for Google Mobile Ads' InitializationStatus: the adapter map handed to the initialization listener.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {

    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
