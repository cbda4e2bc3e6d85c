package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-arms the sleep dhikr alarm after a reboot, since AlarmManager drops its alarms on shutdown.
 * Declared disabled in the manifest; NawmDhikrAlarmReceiver enables it in setAlarm and disables it in cancelAlarm.
 */
public class NawmDhikrBootReceiver extends BroadcastReceiver {
    NawmDhikrAlarmReceiver alarm = new NawmDhikrAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
