package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-arms the duha prayer alarm after a reboot, since AlarmManager drops its alarms on shutdown.
 * Declared disabled in the manifest; DuhaDhikrAlarmReceiver enables it in setAlarm and disables it in cancelAlarm.
 */
public class DuhaDhikrBootReceiver extends BroadcastReceiver {
    DuhaDhikrAlarmReceiver alarm = new DuhaDhikrAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
