/*
 * Wraps Firebase Remote Config. The constructor applies default settings and the in-app defaults
 * from R.xml.remote_config_defaults. fetchRemoteTitle first reads the ad-open id into
 * defualtadopen_key and only then starts a fetch, so the field holds the value that was active at
 * call time, not the fetched one. A successful fetch triggers fetchAndActivate, whose values take
 * effect on a later read.
 */
package comp.prayerofhonoringparents;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class  FireBaseConfig
{

    public final static String ADOPEN_KEY = "adopen_id";

    private FirebaseRemoteConfig firebaseRemoteConfig;
    public  String defualtadopen_key = "";

    public FireBaseConfig ()
    {

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);


    }

    public void fetchRemoteTitle(Context context) {

        defualtadopen_key = firebaseRemoteConfig.getString(ADOPEN_KEY);

        // The listener is bound to the context cast to Activity, so the caller must pass an
        // Activity, and the Tasks API drops the callback when that Activity stops.
        firebaseRemoteConfig.fetch()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {

                            if (task.isSuccessful()) {
                                Log.d("remote config= " , "Activated") ;
                                firebaseRemoteConfig.fetchAndActivate();

                            } else {
                                Log.d("remote config= " , "Not Activated") ;
                            }
                        }
                    }
                });
    }

}
