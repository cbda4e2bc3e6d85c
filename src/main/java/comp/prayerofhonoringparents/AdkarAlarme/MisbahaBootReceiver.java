package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-arms the misbaha alarm after a reboot, since AlarmManager drops its alarms on shutdown.
 * Declared disabled in the manifest; MisbahaAlarmReceiver enables it in setAlarm and disables it in cancelAlarm.
 */
public class MisbahaBootReceiver extends BroadcastReceiver {
    MisbahaAlarmReceiver alarm = new MisbahaAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
