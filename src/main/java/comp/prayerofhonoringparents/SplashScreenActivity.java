package comp.prayerofhonoringparents;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import comp.prayerofhonoringparents.HeurePriereVilles.MainActivity;

/**
 * Launcher with no layout: the first run (no city picked yet, "firsttime_open" still true) opens
 * ChooseCity, any later run the main prayer-times screen.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CityListAdapter writes false once a city is chosen.
        boolean firstTime = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("firsttime_open", true);
        if (firstTime) {
            startActivity(new Intent(this, ChooseCity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
