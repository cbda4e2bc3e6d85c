package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-arms the night prayer alarm after a reboot, since AlarmManager drops its alarms on shutdown.
 * Declared disabled in the manifest; LaylDhikrAlarmReceiver enables it in setAlarm and disables it in cancelAlarm.
 */
public class LaylDhikrBootReceiver extends BroadcastReceiver {
    LaylDhikrAlarmReceiver alarm = new LaylDhikrAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
