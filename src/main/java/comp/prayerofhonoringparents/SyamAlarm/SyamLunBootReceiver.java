package comp.prayerofhonoringparents.SyamAlarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-arms the Monday/Thursday fasting alarm after a reboot, since AlarmManager drops its alarms on shutdown.
 * Declared disabled in the manifest; SyamLunJeuDays enables it in setAlarm and disables it in cancelAlarm.
 */
public class SyamLunBootReceiver extends BroadcastReceiver {
    SyamLunJeuDays alarm = new SyamLunJeuDays();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
