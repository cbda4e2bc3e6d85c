/*
 * Fires the daily Duha reminder and keeps it running. When the alarm arrives and DuhaPrefs says
 * the alarm is on, onReceive hands the title and body extras to DuhaDikrSchedulingService, then
 * calls setAlarm to arm the next one-shot alarm. Each firing schedules the following one. setAlarm
 * works out the next stored hour:minute, posts an exact wake-up alarm under request code
 * DuhaPrefs.ALARM_ID and enables DuhaDhikrBootReceiver. cancelAlarm cancels a PendingIntent built
 * the same way and disables that receiver.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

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

public class DuhaDhikrAlarmReceiver extends BroadcastReceiver {

    /**
     * Cached by setAlarm. cancelAlarm reuses them on the same instance and otherwise rebuilds
     * them.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context c;

    @Override
    public void onReceive(Context context, Intent intent) {
        c = context;
        String title = intent.getStringExtra("appname_matin");
        // The alarm posted by setAlarm carries only appname_matin, so message is null on those
        // firings.
        String message = intent.getStringExtra("textbody_matin");
        DuhaPrefs prefs = new DuhaPrefs(context);

        // When the flag is off, the receiver neither notifies nor re-arms, so the daily chain
        // stops here.
        if (prefs.isAlarmSetFor()) {
            Intent notificationIntent = new Intent(context, DuhaDikrSchedulingService.class);
            notificationIntent.putExtra("appname_matin", title);
            notificationIntent.putExtra("textbody_matin", message);
            DuhaDikrSchedulingService.enqueueWork(context, notificationIntent);

            setAlarm(context);
        }
    }

    public void setAlarm(Context context) {
        DuhaPrefs alarmSharedPrefs = new DuhaPrefs(context);
        SharedPreferences notification_counterPrefs = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);
        // Read only for the log line below.
        int notificationId = notification_counterPrefs.getInt("notification_count", 0);

        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, DuhaDhikrAlarmReceiver.class);

        Calendar calNow = Calendar.getInstance(TimeZone.getDefault());
        calNow.setTimeInMillis(System.currentTimeMillis());
        // Starts from the current date and time; only the time fields are overwritten below. With
        // a stored 11:10, at 09:00 the alarm goes to today 11:10, and at 12:00 it goes to tomorrow
        // 11:10.
        Calendar calSet = Calendar.getInstance();

        calSet.set(Calendar.HOUR_OF_DAY, alarmSharedPrefs.getHour());
        calSet.set(Calendar.MINUTE, alarmSharedPrefs.getMinutes());
        calSet.set(Calendar.SECOND, 0);
        calSet.set(Calendar.MILLISECOND, 0);
        Log.e("calendar= ", " at " + calSet);

        boolean isTodayAlarmExist = false;
        // still ahead today; otherwise move to the next day
        if (calSet.after(calNow)) {
            isTodayAlarmExist = true;
            Log.e("Next duha Alarm= ", " at " + calSet);
        }
        if (!isTodayAlarmExist) {
            // If calSet equals now to the millisecond, it is neither after nor before, so the
            // alarm is set for now and fires at once.
            if (calSet.before(calNow)) {
                calSet.add(Calendar.DAY_OF_YEAR, 1);
                Log.e("Next duha Day Alarm= ", " at " + calSet);
            }
        }
        String subject = context.getString(R.string.menu_duha);
        Log.d("Subject Int++= ", " " + notificationId);
        intent.putExtra("appname_matin", subject);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The same component and request code are used in cancelAlarm, so both refer to the
            // same PendingIntent. FLAG_UPDATE_CURRENT swaps in the new extras, and from Android 12
            // a mutability flag is mandatory.
            alarmIntent = PendingIntent.getBroadcast(context, DuhaPrefs.ALARM_ID, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, DuhaPrefs.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // From API 23, setExactAndAllowWhileIdle fires even in Doze. API 19–22 use setExact. Older
        // versions use set, which is already exact there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), alarmIntent);
        }

        // Enabling here pairs with the disabling in cancelAlarm, so the boot receiver is active
        // exactly while an alarm is armed through these methods.
        ComponentName receiver = new ComponentName(context, DuhaDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Also works on a freshly created instance: when nothing is cached, it builds a PendingIntent
     * with the same target class and ALARM_ID that setAlarm uses.
     */
    public void cancelAlarm(Context context) {
        if (alarmMgr == null)
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmMgr != null) {
            if (alarmIntent == null) {
                Intent intent = new Intent(context, DuhaDhikrAlarmReceiver.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    alarmIntent = PendingIntent.getBroadcast(context, DuhaPrefs.ALARM_ID, intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                } else {
                    alarmIntent = PendingIntent.getBroadcast(context, DuhaPrefs.ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                }
            }
            alarmMgr.cancel(alarmIntent);
        }
        // Disable DuhaDhikrBootReceiver so that it doesn't automatically restart the
        // alarm when the device is rebooted.
        ComponentName receiver = new ComponentName(context, DuhaDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns "0" when the key has never been written.
     */
    public String getValue_surahname(Context c) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(c);
        return sharedPref.getString("surah_namex", "0");
    }

}
