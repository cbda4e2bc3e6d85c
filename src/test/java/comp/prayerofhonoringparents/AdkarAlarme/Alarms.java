/*
 * Test helpers for the reminder tests. One finds the alarm armed for a receiver class by checking
 * the component of each scheduled PendingIntent's saved intent. The other gives the expected
 * trigger time of a daily hour:minute.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** What the reminder tests read from AlarmManager. */
public class Alarms {

    /** The alarm armed for this receiver, or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarmFor(Context context, Class<?> receiver) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            Intent saved = shadowOf(alarm.operation).getSavedIntent();
            // Intents with no explicit component are skipped, and the first match in the scheduled
            // list is returned.
            if (saved.getComponent() != null && saved.getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        // Null when nothing is armed for the receiver, which the tests assert after a cancel or a
        // switch-off.
        return null;
    }

    /** The next hour:minute, today or tomorrow. */
    public static long next(int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // For example, at 08:00 next(7, 20) rolls over to 07:20 tomorrow, while at 07:00 it stays
        // on today.
        if (cal.before(Calendar.getInstance())) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return cal.getTimeInMillis();
    }
}
