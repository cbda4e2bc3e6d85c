package comp.prayerofhonoringparents.SyamAlarm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import comp.prayerofhonoringparents.R;

/**
 * Background job that posts the white-days fasting reminder (Hijri days 13, 14 and 15) as the
 * Monday/Thursday job does; tapping the notification opens the prayer-times screen.
 */
public class SyamWhiteDaysSchedulingService extends JobIntentService {

    // Must be unique for each JobIntentService.
    static final int JOB_ID = 10034;

    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyamWhiteDaysSchedulingService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // "twoDays" is sent on Hijri day 11, "oneDay" on day 12.
        String strNotText = intent.getStringExtra("prayer_name");
        Log.d("prayerName", " " + strNotText);
        String prayerName = strNotText;
        if (strNotText != null) {
            if (strNotText.equalsIgnoreCase("twoDays")) {
                prayerName = getResources().getString(R.string.two_white_days);
            } else if (strNotText.equalsIgnoreCase("oneDay")) {
                prayerName = getResources().getString(R.string.one_white_day);
            }
        }
        SyamLunSchedulingService.sendNotification(this, getResources().getString(R.string.noti_syam_white_days),
                getResources().getString(R.string.remember_before_white_days) + " " + prayerName, 70);
    }

    /**
     * Each time the job finishes, the next alarm is re-armed by cancelling and then setting it
     * again, which keeps the reminder chain going.
     */
    @Override
    public void onDestroy() {
        new WhiteDaysSyaAlarmReceiver().cancelAlarm(this);
        new WhiteDaysSyaAlarmReceiver().setAlarm(this);

        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }

}
