package comp.prayerofhonoringparents.ReadQuranAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-arms the Quran reading alarm after a reboot, since AlarmManager drops its alarms on shutdown.
 * Declared disabled in the manifest; QuranAlarmReceiver enables it in setAlarm and disables it in
 * cancelAlarm.
 */
public class QuranBootReceiver extends BroadcastReceiver {
    QuranAlarmReceiver alarm = new QuranAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
