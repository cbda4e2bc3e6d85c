package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-arms the next adhan after a reboot. AdanSalaatAlarmReceiver enables this receiver in setAlarm
 * and disables it in cancelAlarm.
 */
public class AdanSalaatBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new AdanSalaatAlarmReceiver().setAlarm(context);
        }
    }
}
