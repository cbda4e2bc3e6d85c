/*
 * Schedules a daily alarm at the hour and minute held in MisbahaPrefs and, when it fires, queues
 * work carrying the name and body extras. onReceive proceeds only if the stored flag is set, and
 * then calls setAlarm again, so each firing arms the next day's alarm. setAlarm enables
 * MisbahaBootReceiver and cancelAlarm disables it, so that receiver is on only while alarms are in
 * use.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.preference.PreferenceManager;

import comp.prayerofhonoringparents.R;

import java.util.Calendar;
import java.util.TimeZone;

public class MisbahaAlarmReceiver extends BroadcastReceiver {

    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context c;
    @Override
    public void onReceive(Context context, Intent intent) {
        c = context;
        final String appname = intent.getStringExtra(MisbahaPrefs.EXTRA_PRAYER_NAME);
        final String textbody = intent.getStringExtra(MisbahaPrefs.EXTRA_TEXT_BODY);
        MisbahaPrefs prefs = new MisbahaPrefs(context);
        // The alarm does nothing unless the stored flag is on. An alarm that fires with the flag
        // off neither enqueues work nor schedules the next one, so the daily chain stops.
        boolean isAlarmSet = prefs.isAlarmSetFor();
        if (isAlarmSet) {
            Intent in = new Intent(context, MatinDikrSchedulingService.class);
            in.putExtra(MisbahaPrefs.EXTRA_PRAYER_NAME, appname);
            in.putExtra(MisbahaPrefs.EXTRA_TEXT_BODY, textbody);
            MisbahaSchedulingService.enqueueWork(context, in);
            // The alarms set below fire only once, so re-arming here is what makes the alarm
            // repeat each day.
            setAlarm(context);
        }
    }



    @SuppressLint("UnspecifiedImmutableFlag")
    public void setAlarm(Context context) {
        MisbahaPrefs prefs = new MisbahaPrefs(context);
        SharedPreferences shPref = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);
        int notificationCount = shPref.getInt("notification_count", 0);

        alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MisbahaAlarmReceiver.class);

        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, prefs.getHour());
        cal.set(Calendar.MINUTE, prefs.getMinutes());
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Log.e("calendar= ", " at " + cal);
        boolean isTodayAlarmExist = false;
        // cal is today at the stored hour and minute, with seconds zeroed. Example: with 9:30
        // stored and the time now 10:00, cal is before now, so a day is added and the alarm falls
        // at 9:30 tomorrow; at 8:00 it stays at 9:30 today. If cal equals now to the millisecond,
        // neither branch moves it.
        if (cal.after(c)) {
            isTodayAlarmExist = true;
            Log.e("Next Alarm= "," at " + cal);
        }

        if (!isTodayAlarmExist) {
            if (cal.before(c)) {
                cal.add(Calendar.DAY_OF_YEAR, 1);
                Log.e("Next Day Alarm= "," at " + cal);
            }
        }



        final String subject = context.getString(R.string.misbaha);

        Log.d("Subject Int++= ", " " +notificationCount);

        intent.putExtra(MisbahaPrefs.EXTRA_PRAYER_NAME, subject);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

            // The fixed request code ALARM_ID with FLAG_UPDATE_CURRENT yields the same
            // PendingIntent each time, so a new setAlarm replaces the earlier alarm rather than
            // adding a second one.
            alarmIntent = PendingIntent. getBroadcast( context, MisbahaPrefs.ALARM_ID, intent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT );
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, MisbahaPrefs.ALARM_ID,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Use the most exact alarm the platform supports, allowing it to fire while idle where possible.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Above LOLLIPOP_MR1 means API 23 and up, where setExactAndAllowWhileIdle exists. API
            // 19 to 22 use setExact, and older versions fall back to set.
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    cal.getTimeInMillis(),alarmIntent
                   );
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP,
                    cal.getTimeInMillis(),
                    alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP,
                    cal.getTimeInMillis(),

                    alarmIntent);
        }
        //Boot Receiver setup
        ComponentName receiver = new ComponentName(context, MisbahaBootReceiver.class);
        PackageManager pm_boot = context.getPackageManager();

        // Alarms are cleared on reboot. cancelAlarm undoes this enable, so the boot receiver is
        // enabled only while an alarm has been set.
        pm_boot.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public void cancelAlarm(Context context) {
        // If the alarm has been set, cancel it.
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        }


        if (alarmMgr!= null) {


            // A fresh receiver instance holds no alarmIntent, so one is rebuilt with the same
            // component and ALARM_ID that setAlarm uses. Extras do not count when intents are
            // matched, so the missing name extra does not stop the match.
            if (alarmIntent == null) {
                Intent intent_cancel = new Intent(context, MisbahaAlarmReceiver.class);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

                    alarmIntent = PendingIntent. getBroadcast( context, MisbahaPrefs.ALARM_ID, intent_cancel, PendingIntent.FLAG_CANCEL_CURRENT|PendingIntent.FLAG_MUTABLE);
                } else {
                    alarmIntent = PendingIntent.getBroadcast(context, MisbahaPrefs.ALARM_ID,
                            intent_cancel, PendingIntent.FLAG_CANCEL_CURRENT);
                }
            }
            alarmMgr.cancel(alarmIntent);


        }
        // Disable {@code MisbahaBootReceiver} so that it doesn't automatically restart the
        // alarm when the device is rebooted.
        ComponentName receiver = new ComponentName(context, MisbahaBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }


    public String getValue_surahname(Context context)
    {

        return PreferenceManager.getDefaultSharedPreferences(context).getString("surah_namex", "0");

    }

}
