/*
 * Shows a Qibla compass: a dial image that turns against the device heading, and an arrow that
 * points toward Mecca. onCreate binds the views and calls setupQiblaCompass. That method first
 * gets the bearing to Mecca, either reused from SharedPreferences when it was stored for the
 * current AppSettings city or computed by fetch_GPS, and then registers a listener on
 * QiblaCompass. Each new azimuth from that listener animates both images, with the arrow offset by
 * the stored bearing. The lifecycle callbacks start and stop the compass, and leaving through the
 * toolbar home button or back shows a loaded interstitial ad first.
 */
package comp.prayerofhonoringparents.QiblaDirection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import comp.prayerofhonoringparents.HeureAdanAlarme.AppSettings;
import comp.prayerofhonoringparents.HeurePriereVilles.AdManager1;
import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;
import comp.prayerofhonoringparents.R;

public class QiblaActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private static final String TAG = "QiblaActivity";
    private QiblaCompass QiblaCompass;
    /**
     * Last azimuth passed to either adjust method, in degrees; it is the start angle of the next
     * rotation, so each animation continues from where the previous one stopped.
     */
    private float currentAzimuth;
    private Spinner mSpinner;
    public Menu menu;
    private ImageView arrowViewQiblat;
    private TextView text_atas, text_bawah, qibla_city;
    private String city_val;
    private ImageView  imageDial;
    SharedPreferences prefs;
    AppSettings settings;
    private FrameLayout adContainerView;
    private AdView adView;
    public MenuItem item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiblacompass);

        settings = AppSettings.getInstance(QiblaActivity.this);

        initToolbar();

        // The dialog only informs the user; onCreate goes on to build the compass even when a
        // sensor is missing.
        if (!hasSensor())
            showDialogUnsupported();

        prefs = getSharedPreferences("", Context.MODE_PRIVATE);
        Window window = getWindow();

        // Keeps the display awake while this window is visible, so the compass stays readable
        // without touching the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        arrowViewQiblat = (ImageView) findViewById(R.id.main_image_qiblat);
        imageDial =(ImageView) findViewById(R.id.main_image_dial);
        text_bawah=(TextView) findViewById(R.id.teks_bawah);
        qibla_city=(TextView) findViewById(R.id.qibla_city);
        arrowViewQiblat.setVisibility(View.INVISIBLE);
        arrowViewQiblat.setVisibility(View.GONE);
        // Must run last: it reads prefs and writes to text_bawah and arrowViewQiblat, all of which
        // are assigned above.
        setupQiblaCompass();
    }

    private boolean hasSensor() {
        return SensorUtil.hasAccelerometer(this) && SensorUtil.hasMagnetometer(this);
    }

    private void showDialogUnsupported() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage(getString(R.string.compass_sensor)+"\n"+getString(R.string.compass_sensor_not))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "start QiblaCompass");
        // The compass is created in onCreate, before onStart, so it exists here. Together with
        // onResume, start is called twice each time the activity comes to the foreground.
        if(QiblaCompass!=null)
            QiblaCompass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here and again in onStop keeps the sensors off whenever the activity leaves the
        // foreground.
        if(QiblaCompass!=null)
            QiblaCompass.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(QiblaCompass!=null)
            QiblaCompass.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "stop QiblaCompass");
        if(QiblaCompass!=null)
            QiblaCompass.stop();

    }

    private void setupQiblaCompass() {
        GetBoolean("permission_granted");
        // Runs before the compass is created, so the bearing is already in prefs when the first
        // azimuth reaches adjustArrowQiblat.
        getBearing();

        QiblaCompass = new QiblaCompass(this);
        QiblaCompass.CompassListener cl = new QiblaCompass.CompassListener() {
            @Override
            public void onNewAzimuth(final float azimuth) {

                adjustGambarDial(azimuth);
                adjustArrowQiblat(azimuth);
            }
        };
        QiblaCompass.setListener(cl);
    }

    public void adjustGambarDial(float azimuth) {
        // Rotating by the negative azimuth keeps the dial's north on true north: with the device
        // heading 30°, the dial ends at -30°, which is 30° counterclockwise. The pivot is the
        // image centre (0.5, 0.5 relative to the view).
        RotateAnimation ra = new RotateAnimation(
                -currentAzimuth,
                -azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        currentAzimuth = azimuth;
        ra.setDuration(500);
        ra.setRepeatCount(0);
        // fillAfter holds the final angle once the 500 ms animation ends, instead of snapping back
        // to the unrotated image.
        ra.setFillAfter(true);
        imageDial.startAnimation(ra);
    }

    public void adjustArrowQiblat(float azimuth) {
        // Read from prefs on every azimuth update; it is 0 when nothing has been stored. Example:
        // a heading of 30° and a bearing of 60° leave the arrow 30° clockwise from the top of the
        // screen.
        float derajat=GetFloat("kiblat_derajat");
        // Both angles are offset by the Qibla bearing, so the arrow ends on Mecca.
        RotateAnimation ra = new RotateAnimation(
                -currentAzimuth+derajat,
                -azimuth+derajat,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        currentAzimuth = azimuth;
        ra.setDuration(500);
        ra.setRepeatCount(0);
        ra.setFillAfter(true);
        arrowViewQiblat.startAnimation(ra);
        // Only a positive bearing shows the arrow, so a bearing of exactly 0 (due north) leaves it
        // hidden.
        if (derajat>0) {
            arrowViewQiblat.setVisibility(View.VISIBLE);
        }else {
            arrowViewQiblat.setVisibility(View.INVISIBLE);
            arrowViewQiblat.setVisibility(View.GONE);
        }
    }

    public void getBearing() {

        // An unset key reads as 0, so any bearing above 0.0001 counts as already computed, for
        // the city it was computed for. A stored bearing of exactly 0 (due north) is recomputed
        // on every launch.
        if (GetFloat("kiblat_derajat")> 0.0001 && prefs.getString("kiblat_city", "").equals(settings.getQiblaCity())){
            // The stored bearing is shown as the raw float value, with no rounding.
            text_bawah.setText(getResources().getString(R.string.qibla_direction)+" "+ GetFloat("kiblat_derajat") +" "+getResources().getString(R.string.degree_from_north));
            arrowViewQiblat.setVisibility(View.VISIBLE);
        }else {
            fetch_GPS();
        }
    }

    public void SaveBoolean(String varName, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(varName, value);
        // apply writes to disk asynchronously, but the new value is readable from prefs at once.
        editor.apply();
    }

    public Boolean GetBoolean(String requestedVar) {
        // A key that was never saved reads as false.
        return prefs.getBoolean(requestedVar, false);
    }

    public void SaveFloat(String varName, Float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(varName, value);
        editor.apply();
    }

    public Float GetFloat(String requestedVar) {
        // A key that was never saved reads as 0, which getBearing treats as "not computed".
        return prefs.getFloat(requestedVar, 0);
    }

    public void fetch_GPS() {
            Log.e("TAG", "GPS is on");
            double mecca_lat = 21.422487;
            double mecca_lon = 39.826206;
            // The coordinates come from AppSettings, meaning the city chosen in the app, not from
            // a location fix.
            double latt= settings.getLatt();
            double longt=settings.getLongt();
            Log.e("city lat",":"+settings.getLatt());
            Log.e("city long",":"+settings.getLongt());

            double l1 = Math.toRadians(mecca_lat);
            double l2 = Math.toRadians(latt);

            // Longitude difference from the city to Mecca, positive when Mecca lies to the east.
            double g1 = Math.toRadians(mecca_lon - longt);

            // Initial great-circle bearing from the city to Mecca, in degrees from north
            double y = Math.sin(g1) * Math.cos(l1);
            double x = Math.cos(l2) * Math.sin(l1) - Math.sin(l2)
                    * Math.cos(l1) * Math.cos(g1);

            // atan2 returns -180 to 180; adding 360 and taking the remainder maps the result to 0
            // up to 360, so -90 becomes 270. A city on Mecca's meridian and south of it gives y =
            // 0 and x > 0, hence a bearing of 0.
            float bearing = (float) (((Math.toDegrees(Math.atan2(y, x)) + 360) % 360)) ;

            // Cached with its city so later launches for that city skip this computation through
            // getBearing.
            SaveFloat("kiblat_derajat", bearing);
            // getBearing reuses the cached value only when both the bearing and this city name
            // match.
            prefs.edit().putString("kiblat_city", settings.getQiblaCity()).apply();
            text_bawah.setText(getResources().getString(R.string.qibla_direction)+" "+ bearing +" "+getResources().getString(R.string.degree_from_north));
            arrowViewQiblat.setVisibility(View.VISIBLE);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.qibla_city, menu);
        mSpinner = (Spinner) menu.findItem(R.id.menu_spinner).getActionView();
        city_val = settings.getQiblaCity();

        // The heading label is filled here, so it appears only after the options menu has been
        // created. The city name comes from CityPrefs rather than AppSettings.
        qibla_city.setText(getString(R.string.txt_qibla_direction,new CityPrefs(this).getCityName()));
        return true;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            InterstitialAd mInterstitialAd = AdManager1.getAd();
            Log.e("Inter Ad Status: ", " " + mInterstitialAd);
            // The ad is shown only if AdManager1 holds one; finish runs either way, so the
            // activity closes behind the ad.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Clears the title so the toolbar shows only the up arrow and the menu.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void refresh() {
        // Restarts this activity with its own intent; finish comes first so the old instance does
        // not stay on the back stack.
        Intent intent = getIntent();
        finish();
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {

        // Same ad handling as the toolbar home button: show an interstitial if one is loaded, then
        // close through the default back behaviour.
        InterstitialAd mInterstitialAd = AdManager1.getAd();
        Log.e("Inter Ad Status: ", " " + mInterstitialAd);
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }

        super.onBackPressed();
    }
}
