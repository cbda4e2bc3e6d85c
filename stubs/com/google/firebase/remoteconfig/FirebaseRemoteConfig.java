// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: one shared instance with no values;
// every call returns an already successful Task.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        return Tasks.forResult(null);
    }

    // Remote Config's value for a key it does not have.
    public String getString(String key) {
        return "";
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    // False: no fetched values were activated.
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
