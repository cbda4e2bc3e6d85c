/*
 * Runs the layl dhikr alarm on the same daily cycle as the istiykad receiver, using LaylPrefs,
 * LaylDikrSchedulingService and LaylDhikrBootReceiver. setAlarm books one exact alarm for the
 * stored hour and minute, today if that time is still ahead and tomorrow otherwise. Each firing
 * that passes the LaylPrefs flag enqueues the notification work and books the next alarm.
 * cancelAlarm rebuilds the PendingIntent from LaylPrefs.ALARM_ID when needed, cancels it and
 * disables the boot receiver.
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

import comp.prayerofhonoringparents.HeureAdanAlarme.PrayTime;
import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public class LaylDhikrAlarmReceiver extends BroadcastReceiver {

    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context c;

    /**
     * Sets the calendar's time of day from an "HH:mm" string and keeps its date; for "04:35" the
     * split gives 4 and 35, and seconds and milliseconds are cleared. The calendar passed in is
     * changed and also returned. A string without a colon throws ArrayIndexOutOfBoundsException,
     * non-digits throw NumberFormatException, and anything after a second colon is ignored.
     */
    private Calendar getCalendarFromPrayerTime(Calendar calendar, String prayerTime) {
        String[] parts = prayerTime.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.valueOf(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.c = context;

        // Literal keys; alarms booked by setAlarm put only the name extra, so str_body is null for
        // them.
        String str_appname = intent.getStringExtra("appname_matin");
        String str_body = intent.getStringExtra("textbody_matin");

        // Get Alarm Preferences
        LaylPrefs alarmPrefs = new LaylPrefs(context);
        // Check for alarm status
        if (alarmPrefs.isAlarmSetFor()) {

            // Enqueued only while LaylPrefs reports the alarm as set; otherwise the daily chain
            // stops here.
            Intent service = new Intent(context, LaylDikrSchedulingService.class);
            service.putExtra("appname_matin", str_appname);
            service.putExtra("textbody_matin", str_body);


            LaylDikrSchedulingService.enqueueWork(context, service);

            // Books the next one-shot alarm.
            setAlarm(context);
        }
    }

    public void setAlarm(Context context) {

        //alarm start
        LaylPrefs alarmPrefs = new LaylPrefs(context);


        int notifcounter;
        //Our SharedPreferences
        SharedPreferences sharedPreferences;
        sharedPreferences = context.getSharedPreferences("notification_count", Context.MODE_PRIVATE);
        // Uses the same notification_count file and key as the istiykad receiver and only reads
        // the value, for logging.
        notifcounter = sharedPreferences.getInt("notification_count", 0);

        Intent intent = new Intent(context, LaylDhikrAlarmReceiver.class);

        //alarmManager for call BroadcastReceiver Every Day on Same Time
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //Date Now Actually of user
        Calendar calendar_now = Calendar.getInstance(TimeZone.getDefault());
        calendar_now.setTimeInMillis(System.currentTimeMillis());
        //new date setting for alarm call which fixed after users
        Calendar calendar = Calendar.getInstance();

        // The booked time comes only from the LaylPrefs hour and minute.
        calendar.set(Calendar.HOUR_OF_DAY, alarmPrefs.getHour());
        calendar.set(Calendar.MINUTE, alarmPrefs.getMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar user_calendar = Calendar.getInstance(TimeZone.getDefault());
        LinkedHashMap<String, String> prayer = PrayTime.getPrayerTimes(context, 0, PrayTime.TIME_24);
        ArrayList<String> prayerNames = new ArrayList<>(prayer.keySet());

        boolean ftime = false;
        // Example with 22:00 stored: at 21:30 it stays today; at 23:00 it moves to 22:00 tomorrow.
        // An exact millisecond tie books the current instant.
        if (calendar.after(calendar_now)) {
            ftime = true;
            Log.e("Next Layl Alarm= ", " at " + calendar);
        }
        if (!ftime && calendar.before(calendar_now)) {

            calendar.add(Calendar.DATE, 1);
            Log.e("Next Layl Day Alarm ", " at " + calendar);
        }


        String body = context.getString(R.string.menu_layl);
        Log.d("Subject Int++= ", " " + notifcounter);
        // Becomes the notification title and replaces the extras of the reused PendingIntent
        // below.
        intent.putExtra("appname_matin", body);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Same component and LaylPrefs.ALARM_ID as in cancelAlarm, so both reach one
            // PendingIntent; FLAG_UPDATE_CURRENT makes rescheduling replace the earlier alarm.
            alarmIntent = PendingIntent.getBroadcast(context, LaylPrefs.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, LaylPrefs.ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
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
        ComponentName receiver = new ComponentName(context, LaylDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        // Enabled on each booking; cancelAlarm disables it again.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

    }


    public void cancelAlarm(Context context) {


        // A new instance made only to cancel has neither field set, so both are rebuilt.
        if (alarmMgr == null)
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr != null) {
            if (alarmIntent == null) {
                // Extras are ignored when PendingIntents are matched, so this bare intent with
                // ALARM_ID finds the alarm that setAlarm booked.
                Intent intent = new Intent(context, LaylDhikrAlarmReceiver.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    alarmIntent = PendingIntent.getBroadcast(context, LaylPrefs.ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    alarmIntent = PendingIntent.getBroadcast(context, LaylPrefs.ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                }
            }
            alarmMgr.cancel(alarmIntent);
        }

        //Disable Boot Receiver
        ComponentName receiver = new ComponentName(context, LaylDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);


    }

    public String getValue_surahname(Context context) {
        SharedPreferences prefs;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the default preferences and returns "0" when the key is absent.
        String gstringp_name = prefs.getString("surah_namex", "0");
        return gstringp_name;
    }


}
