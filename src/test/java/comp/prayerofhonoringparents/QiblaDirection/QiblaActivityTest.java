/*
 * Tests QiblaActivity under Robolectric. Each test first stores a city's coordinates in CityPrefs.
 * The activity reads them when it is built, writes the computed bearing to its label and to shared
 * preferences, and turns its dial and arrow from compass readings sent through the shadow
 * SensorManager. That needs both an accelerometer and a magnetometer to be registered; without
 * them a dialog is shown instead. The label is parsed for the bearing, and rotation end angles are
 * read from each view's current animation.
 */
package comp.prayerofhonoringparents.QiblaDirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;
import comp.prayerofhonoringparents.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QiblaActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Coordinates are written before the activity is built, because the bearing is computed from
     * what CityPrefs holds when the screen opens.
     */
    private void storeCity(String name, double lat, double lng) {
        CityPrefs cityPrefs = new CityPrefs(context);
        cityPrefs.setCityName(name);
        cityPrefs.setCityLat(lat);
        cityPrefs.setCityLng(lng);
    }

    /**
     * Both an accelerometer and a magnetometer are registered; without them the activity shows the
     * missing-sensor dialog, as the last test checks.
     */
    private ShadowSensorManager addCompassSensors() {
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        return sensors;
    }

    // The bearing written under the dial, e.g. "اتجاه القبلة 118.98 درجة من الشمال"
    private static float shownBearing(QiblaActivity activity) {
        // The first decimal number in the label is parsed, so the surrounding wording does not
        // matter; the test fails with the label text if there is no number.
        String text = ((TextView) activity.findViewById(R.id.teks_bawah)).getText().toString();
        Matcher m = Pattern.compile("\\d+\\.\\d+").matcher(text);
        assertTrue(text, m.find());
        return Float.parseFloat(m.group());
    }

    /**
     * Reads the private mToDegrees field of the view's current rotation animation, which is the
     * angle the view turns to.
     */
    private static float endAngle(View view) {
        Animation animation = view.getAnimation();
        assertNotNull(animation);
        return ReflectionHelpers.getField(animation, "mToDegrees");
    }

    @Test
    public void arrowPointsToMeccaFromTheStoredCityAfterACompassReading() {
        storeCity("لندن", 51.5074, -0.1278);
        ShadowSensorManager sensors = addCompassSensors();
        QiblaActivity activity = Robolectric.buildActivity(QiblaActivity.class).setup().get();

        float bearing = shownBearing(activity);
        // From 51.5074, -0.1278 the expected bearing is about 119 degrees, within half a degree.
        assertEquals(119.0, bearing, 0.5);
        // The same bearing is saved under kiblat_derajat in the preference file the activity
        // reads.
        assertEquals(bearing, context.getSharedPreferences("", Context.MODE_PRIVATE).getFloat("kiblat_derajat", 0), 0.01);

        // Device flat, its top pointing east: azimuth 90
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer and magnetometer pair is sent ten times, and the end angles are
        // checked only after the last pair.
        for (int i = 0; i < 10; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{0f, 0f, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)).setValues(new float[]{-30f, 0f, -40f}).build());
        }

        ImageView dial = activity.findViewById(R.id.main_image_dial);
        ImageView arrow = activity.findViewById(R.id.main_image_qiblat);
        // The dial turns opposite to the azimuth, so 90 gives -90. The arrow adds the bearing on
        // top of that: about -90 + 119 = 29 degrees.
        assertEquals(-90f, endAngle(dial), 0.5f);
        assertEquals(-90f + bearing, endAngle(arrow), 0.5f);
        assertEquals(View.VISIBLE, arrow.getVisibility());
    }

    @Test
    public void bearingIsRecomputedAfterTheCityChanges() {
        addCompassSensors();
        storeCity("لندن", 51.5074, -0.1278);
        Robolectric.buildActivity(QiblaActivity.class).setup().get();

        storeCity("نيويورك", 40.7128, -74.0060);
        QiblaActivity activity = Robolectric.buildActivity(QiblaActivity.class).setup().get();

        // From 40.7128, -74.0060 the bearing is about 58.5, while a value left over from the first
        // activity would read about 119.
        assertEquals(58.5, shownBearing(activity), 0.5);
        assertEquals(58.5, context.getSharedPreferences("", Context.MODE_PRIVATE).getFloat("kiblat_derajat", 0), 0.5);
    }

    @Test
    public void missingSensorsShowADialog() {
        storeCity("لندن", 51.5074, -0.1278);
        // No sensors are added in this test, so the SensorManager reports neither compass sensor.
        Robolectric.buildActivity(QiblaActivity.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The check uses contains, so the dialog message may hold more text around
        // compass_sensor_not.
        assertTrue(message.contains(context.getString(R.string.compass_sensor_not)));
    }
}
