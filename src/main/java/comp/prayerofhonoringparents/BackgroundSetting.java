/*
 * Lets the user pick one of four text and background colour schemes, saves it to the default
 * shared preferences, and shows an adaptive banner ad while the screen is open. The radio listener
 * only records the choice in `selection`. The save button reads it, writes both colour keys, then
 * opens ParametreApp and finishes. The Mobile Ads SDK is initialized first, and the banner is
 * loaded only from its completion callback. The back button is intercepted, so saving a choice is
 * how this activity closes itself.
 */
package comp.prayerofhonoringparents;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class BackgroundSetting extends AppCompatActivity {

    String buffer;
    /**
     * 0 means nothing is chosen yet; 1 to 4 stand for the radio ids exp1 to exp4. The
     * checked-change listener writes it and the save button reads it.
     */
    int selection=0;
 private com.facebook.ads.AdView adView3;
    /**
     * Assigned only inside the initialization callback, so loadBanner must not run before that
     * assignment.
     */
    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_bagroundtheme);

        // Initialization completes asynchronously, and the banner request is placed inside the
        // completion callback so it runs only after the SDK has reported its adapters.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap =
                        initializationStatus.getAdapterStatusMap();
                // Logs each adapter's name, description and latency; the loop does not affect
                // whether or how the banner loads.
                for (String adapterClass : statusMap.keySet()) {
                    Log.e("","inistalise adapter"+adapterClass);
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adContainerView = findViewById(R.id.ad_view_container);
                // post queues loadBanner on the main thread's message queue, behind work already
                // pending for the container, instead of running it inside the callback itself.
                adContainerView.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                loadBanner();
                            }
                        });

            }
        });


        RadioGroup rg = findViewById(R.id.radioGroup1);
        Button Enregister =findViewById(R.id.save);


        // Only records the choice; nothing is persisted until save is pressed. Ids outside the
        // four listed leave `selection` unchanged.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.exp1:
                        selection=1;
                        break;
                    case R.id.exp2:
                        selection=2;
                        break;
                    case R.id.exp3:
                        selection=3;
                        break;
                    case R.id.exp4:
                        selection=4;
                        break;
                }

            }
        });



        // 0 shows the reminder toast and stays here. 1 is black text on white, 2 white on black, 3
        // white on "brown", 4 white on "kahwi". Each saving branch writes both keys before
        // starting ParametreApp, so that screen reads the new values.
        Enregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(selection==0)
                    Toast.makeText(BackgroundSetting.this, getString(R.string.background_sett_), Toast.LENGTH_LONG).show();

                if(selection==1){

                    setValue_font_color("black");
               setValue_background_color("white");
                Intent intent=new Intent(BackgroundSetting.this, ParametreApp.class);
                startActivity(intent);
                    finish();
                }
                if(selection==2){

                    setValue_font_color("white");
                    setValue_background_color("black");
                    Intent intent=new Intent(BackgroundSetting.this, ParametreApp.class);
                    startActivity(intent);
                    finish();
                }
                if(selection==3){

                    setValue_font_color("white");
                    setValue_background_color("brown");
                    Intent intent=new Intent(BackgroundSetting.this, ParametreApp.class);
                    startActivity(intent);
                    finish();
                }
                if(selection==4){

                    setValue_font_color("white");
                    setValue_background_color("kahwi");
                    Intent intent=new Intent(BackgroundSetting.this, ParametreApp.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * commit() writes synchronously, so the value is stored before the caller goes on to start the
     * next activity.
     */
    public void setValue_font_color(String fonts_color){

        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit =prefs.edit();
        edit.putString("fonts_color",fonts_color);
        edit.commit();
    }
    /**
     * The key is spelled "background_colour" while the font key uses "color"; readers must use
     * these exact spellings.
     */
    public void setValue_background_color(String background_color){

        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit =prefs.edit();
        edit.putString("background_colour",background_color);
        edit.commit();
    }

    /**
     * Whenever this callback runs, portrait orientation is requested again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * super is not called, so back does not close the activity. It only repeats the reminder toast
     * shown for an unsaved choice.
     */
    @Override
    public void onBackPressed() {

        Toast.makeText(BackgroundSetting.this, getString(R.string.background_sett_), Toast.LENGTH_LONG).show();

    }
    /**
     * removeAllViews clears the container first, so a repeated call leaves a single banner rather
     * than stacking them.
     */
    private void loadBanner() {

        // Create the banner view.
        adView = new AdView(getBaseContext());
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.

        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

    }


    /**
     * Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px at
     * density 3.0 gives 360 dp, and the cast drops any fraction, such as 1080 / 2.625 = 411.4
     * becoming 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                /* context= */ this, adWidth);
    }

}
