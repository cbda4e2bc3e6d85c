package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-arms the morning dhikr alarm after a reboot, since AlarmManager drops its alarms on shutdown.
 * Declared disabled in the manifest; MatinDhikrAlarmReceiver enables it in setAlarm and disables it in cancelAlarm.
 */
public class MatinDhikrBootReceiver extends BroadcastReceiver {
    MatinDhikrAlarmReceiver alarm = new MatinDhikrAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
