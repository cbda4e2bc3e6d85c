/*
 * Schedules and handles the daily morning remembrance alarm. When the alarm fires and Prefs says
 * it is on, onReceive queues MatinDikrSchedulingService with the received extras and schedules the
 * next alarm at once. Until the user has picked a time, setAlarm takes fajr plus 30 minutes from
 * the prayer times; after that it uses the hour and minute in Prefs. In both cases it moves a time
 * that has passed to the next day, registers an exact wake-up alarm and enables the boot receiver.
 * cancelAlarm cancels the alarm and disables that receiver.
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
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class MatinDhikrAlarmReceiver extends BroadcastReceiver {
    /**
     * alarmMgr and alarmIntent are kept between calls on the same instance. A new instance starts
     * with both null, and cancelAlarm handles that by rebuilding them.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private Context c;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.c =context;
        String appname = intent.getStringExtra("appname_matin");
        String textbody = intent.getStringExtra("textbody_matin");
        Prefs mPrefs = new Prefs(context);

        // When the alarm is switched off, nothing is queued and nothing is rescheduled, so the
        // daily chain stops here.
        if (mPrefs.isAlarmSetFor()) {
            Intent service = new Intent(context, MatinDikrSchedulingService.class);
            service.putExtra("appname_matin", appname);
            service.putExtra("textbody_matin", textbody);
            MatinDikrSchedulingService.enqueueWork(context, service);
            // Set the alarm again for next prayer day
            setAlarm(context);
        }
    }

    public void setAlarm(Context context) {
        Prefs mPrefs = new Prefs(context);
        SharedPreferences noti_count_prefs = context.getSharedPreferences(
                "notification_count", 0);

        int notificationCount = noti_count_prefs.getInt("notification_count", 0);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MatinDhikrAlarmReceiver.class);

        Calendar custCal = Calendar.getInstance(TimeZone.getDefault());
        custCal.setTimeInMillis(System.currentTimeMillis());

        // This starts as today at the user's hour and minute, and only the user-time branch keeps
        // that value.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, mPrefs.getHour());
        calendar.set(Calendar.MINUTE, mPrefs.getMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);




        Calendar calSet = Calendar.getInstance(TimeZone.getDefault());
        // With PrayTime.TIME_24 the values are hour:minute strings, parsed below. The
        // LinkedHashMap keeps the order in which PrayTime inserted the prayers.
        LinkedHashMap<String, String> prayerTimes =  PrayTime.getPrayerTimes(context, 0, PrayTime.TIME_24);
        Set<String> prayerNames = prayerTimes.keySet();
        List<String> prayerlist_name = new ArrayList<>(prayerNames);
        /**
         *   set time picker by user
         */
        if (!mPrefs.isTimeChanged()) {

            Calendar prayerCalendar;
            boolean isFound = false;
            for (String prayerTmname : prayerlist_name) {
                String prayerTime = prayerTimes.get(prayerTmname);
                // getCalendarFromPrayerTime changes calSet in place, so prayerCalendar is the same
                // object as calSet and every loop iteration overwrites it.
                prayerCalendar = getCalendarFromPrayerTime(calSet, prayerTime);
                prayerCalendar.add(Calendar.MINUTE, 30);
                // Example: fajr at 04:50 gives 05:20. At 05:00 that is after now and becomes
                // today's alarm; at 06:00 it is not, so the search falls through.
                if (prayerTmname.equalsIgnoreCase(context.getString(R.string.fajr)) && prayerCalendar.after(custCal)) {
                    Log.d("Next matin Alarm= ", "  at " + prayerCalendar);
                    calendar = prayerCalendar;
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                // No fajr left today: take fajr of the next day
                calendar = calSet;
                // This pass rebuilds fajr plus 30 minutes on calSet and moves it one day ahead.
                // Continuing the example, at 06:00 the alarm becomes tomorrow at 05:20.
                for (String prayerTmname : prayerlist_name) {
                    String prayerTime = prayerTimes.get(prayerTmname);
                    calendar = getCalendarFromPrayerTime(calendar, prayerTime);
                    calendar.add(Calendar.MINUTE, 30);

                    if (prayerTmname.equalsIgnoreCase(context.getString(R.string.fajr)) && calendar.before(custCal)) {
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        Log.e("Next matin Day Alarm  ", " at " + calendar);

                        break;
                    }
                }
            }
        } else {

            boolean isFound = false;
            // Example with a user time of 07:00: at 06:30 it fires today, and at 08:15 it is moved
            // to tomorrow at 07:00.
            if (calendar.after(custCal)) {
                Log.e("Next matin Alarm= ", " at " + calendar);

                isFound = true;

            }
            if (!isFound) {
                if (calendar.before(custCal)) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    Log.e("Next matin Day Alarm ", " at " + calendar);

                }

            }
        }

        String theAppName =context.getString(R.string.menu_sunrise);
        Log.d("Subject Int++= "," "+notificationCount);

        // Only appname_matin is attached, holding the sunrise menu string that onReceive forwards
        // to the service.
        intent.putExtra("appname_matin", theAppName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so
            // registering again replaces the earlier alarm instead of adding a second one.
            alarmIntent = PendingIntent.getBroadcast(context, Prefs.ALARM_ID, intent,PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        }else{alarmIntent = PendingIntent.getBroadcast(context, Prefs.ALARM_ID, intent,PendingIntent.FLAG_UPDATE_CURRENT);}

        // API 23+ uses setExactAndAllowWhileIdle so the alarm still fires in Doze, API 19 to 22
        // use setExact, and older versions use set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT >Build.VERSION_CODES.JELLY_BEAN_MR2) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        }

        // Enable MatinDhikrBootReceiver to automatically restart the alarm when the
        // device is rebooted.
        ComponentName receiver = new ComponentName(context, MatinDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // DONT_KILL_APP keeps the running process alive while the component state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
    public void cancelAlarm(Context context) {
        // If the alarm has been set, cancel it.
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            // A fresh receiver has no stored PendingIntent, so one is rebuilt from the same target
            // class and request code used in setAlarm, letting AlarmManager match it by intent
            // equality.
            if (alarmIntent == null) {
                Intent intent = new Intent(context, MatinDhikrAlarmReceiver.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    alarmIntent = PendingIntent.getBroadcast(context, Prefs.ALARM_ID, intent,PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_CANCEL_CURRENT);
                }else{alarmIntent = PendingIntent.getBroadcast(context, Prefs.ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);}

            }
            alarmMgr.cancel(alarmIntent);
        }
        // Disable MatinDhikrBootReceiver so that it doesn't automatically restart the
        // alarm when the device is rebooted.
        ComponentName receiver = new ComponentName(context, MatinDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * This is the same lookup as in the service: surah_namex from the default preferences, or "0"
     * when the key is absent.
     */
    public String  getValue_surahname(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("surah_namex", "0");
    }
    /**
     * The input needs at least two colon-separated integers, such as "04:50". A missing field
     * throws ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
     */
    private Calendar getCalendarFromPrayerTime(Calendar appCalendar, String prayerTime) {
        String time[] = prayerTime.split(":");
        int hours = Integer.valueOf(time[0]);
        int minutes = Integer.valueOf(time[1]);
        appCalendar.set(Calendar.HOUR_OF_DAY, hours);
        appCalendar.set(Calendar.MINUTE, minutes);
        appCalendar.set(Calendar.SECOND, 0);
        appCalendar.set(Calendar.MILLISECOND, 0);
        return appCalendar;
    }
}
