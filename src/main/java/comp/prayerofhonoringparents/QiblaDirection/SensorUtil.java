/*
 * Two static checks ask the system SensorManager for a default accelerometer or magnetic-field
 * sensor and report whether one exists.
 */
package comp.prayerofhonoringparents.QiblaDirection;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

// Tells whether the device has the sensors QiblaCompass needs
public class SensorUtil {

    public static boolean hasAccelerometer(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no sensor of this type, which makes
        // the result false.
        return sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public static boolean hasMagnetometer(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
    }
}
