/*
 * Schedules one exact wake-up alarm for the time stored in IstiykadPrefs. Each firing that passes
 * the IstiykadPrefs flag hands the notification work to IstiykadDikrSchedulingService and books
 * the next occurrence, so a one-shot alarm repeats daily. setAlarm enables
 * IstiykadDhikrBootReceiver and cancelAlarm disables it. The alarm is identified by this component
 * plus IstiykadPrefs.ALARM_ID, so a fresh instance can rebuild the same PendingIntent to cancel
 * it.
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

public class IstiykadDhikrAlarmReceiver extends BroadcastReceiver {

    /**
     * Cached between calls on the same instance; cancelAlarm fetches it itself when a fresh
     * instance has none.
     */
    private AlarmManager alarmMgr;
    /**
     * Holds the PendingIntent from the last setAlarm on this instance; when it is null,
     * cancelAlarm rebuilds an equal one from the component and ALARM_ID.
     */
    private PendingIntent alarmIntent;
    private Context c;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.c = context;

        // These keys equal IstiykadPrefs.EXTRA_PRAYER_NAME and EXTRA_TEXT_BODY. Alarms booked by
        // setAlarm carry only the name extra, so str_body is null for them.
        String str_appname = intent.getStringExtra("appname_matin");
        String str_body = intent.getStringExtra("textbody_matin");

        // Get Alarm Preferences
        IstiykadPrefs alarmPrefs = new IstiykadPrefs(context);
        // Check for alarm status
        if (alarmPrefs.isAlarmSetFor()) {

            // Reached only while the IS_ALARM_SET flag is true; once it is false, a firing alarm
            // neither notifies nor reschedules, and the daily chain ends there.
            Intent service = new Intent(context, IstiykadDikrSchedulingService.class);
            service.putExtra(IstiykadPrefs.EXTRA_PRAYER_NAME, str_appname);
            service.putExtra(IstiykadPrefs.EXTRA_TEXT_BODY, str_body);


            IstiykadDikrSchedulingService.enqueueWork(context, service);

            // Exact alarms fire once, so the next occurrence is booked on every firing that passes
            // the flag check.
            setAlarm(context);
        }
    }

    public void setAlarm(Context context) {

        //alarm start
        IstiykadPrefs alarmPrefs = new IstiykadPrefs(context);


        int notifcounter;
        //Our SharedPreferences
        SharedPreferences sharedPreferences;
        sharedPreferences = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);
        // Read only for the debug log below; the count is not changed here.
        notifcounter = sharedPreferences.getInt("notification_count", 0);

        // Targets this receiver, so the alarm comes back to onReceive.
        Intent intent = new Intent(context, IstiykadDhikrAlarmReceiver.class);

        //alarmManager for call BroadcastReceiver Every Day on Same Time
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //Date Now Actually of user
        Calendar calendar_now = Calendar.getInstance(TimeZone.getDefault());
        calendar_now.setTimeInMillis(System.currentTimeMillis());
        //new date setting for alarm call which fixed after users
        Calendar calendar = Calendar.getInstance();

        // Today's date with the stored time; the IstiykadPrefs defaults give 08:10.
        calendar.set(Calendar.HOUR_OF_DAY, alarmPrefs.getHour());
        calendar.set(Calendar.MINUTE, alarmPrefs.getMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Log.e("calendar= ", " at " + calendar);
        boolean ftime = false;
        // Example with 08:10: at 07:00 the time is still ahead and stays today; at 09:00 it has
        // passed and moves to 08:10 tomorrow. If both instants are equal to the millisecond,
        // neither branch runs and the alarm is set for now.
        if (calendar.after(calendar_now)) {
            ftime = true;
            Log.e("Next  istiykad Alarm= ", " at " + calendar);
        }
        if (!ftime && calendar.before(calendar_now)) {
            calendar.add(Calendar.DATE, 1);
            Log.e("Next istiy Day Alarm= ", " at " + calendar);
        }


        String body = context.getString(R.string.menu_istiykad);
        Log.d("Subject Int++= ", " " + notifcounter);
        intent.putExtra(IstiykadPrefs.EXTRA_PRAYER_NAME, body);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_UPDATE_CURRENT with the fixed request code reuses one PendingIntent and swaps
            // in the new extras, so booking again replaces the earlier alarm instead of adding a
            // second. From Android 12 a mutability flag must be given.
            alarmIntent = PendingIntent.getBroadcast(context, IstiykadPrefs.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, IstiykadPrefs.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // API 23 and above
            // Wakes up the device in Doze Mode
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // API 19 to 22
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        } else {
            // Before API 19, set is already exact.
            alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        }


        // Restart alarm if device is rebooted
        ComponentName receiver = new ComponentName(context, IstiykadDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the app's process alive while the component state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

    }


    public void cancelAlarm(Context context) {
        // A receiver created only to cancel has no cached manager or intent, so both are rebuilt
        // here.
        if (alarmMgr == null)
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr != null) {
            if (alarmIntent == null) {
                // Extras are ignored when PendingIntents are matched, so this bare intent with
                // ALARM_ID finds the alarm setAlarm booked; FLAG_CANCEL_CURRENT also voids the old
                // PendingIntent before a new one is made.
                Intent intent = new Intent(context, IstiykadDhikrAlarmReceiver.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    alarmIntent = PendingIntent.getBroadcast(context, IstiykadPrefs.ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    alarmIntent = PendingIntent.getBroadcast(context, IstiykadPrefs.ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                }
            }
            alarmMgr.cancel(alarmIntent);
        }

        //Disable Boot Receiver
        ComponentName receiver = new ComponentName(context, IstiykadDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        // Mirror of the enable step in setAlarm.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);


    }

    public String getValue_surahname(Context context) {
        SharedPreferences prefs;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the app's default preferences, not the istiykad file, and returns "0" when the key
        // is missing.
        String gstringp_name = prefs.getString("surah_namex", "0");
        return gstringp_name;
    }

}
