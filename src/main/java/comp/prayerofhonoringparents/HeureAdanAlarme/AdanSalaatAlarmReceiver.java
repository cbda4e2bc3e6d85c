/*
 * Fires for each scheduled prayer alarm, starts the adan service for it, and then schedules the
 * next alarm, so every alarm sets the one after it. onReceive reads the prayer name and planned
 * time from the intent. It drops alarms that arrive more than a minute late, and on Fridays it
 * sends Dhuhr to a separate "friday" adan when that option is on. setAlarm computes today's prayer
 * times, picks the first enabled prayer still ahead, or else the first enabled one tomorrow, and
 * registers it with AlarmManager under request code 1009. cancelAlarm removes that same alarm.
 * setAlarm and cancelAlarm also enable or disable the boot receiver.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import comp.prayerofhonoringparents.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class AdanSalaatAlarmReceiver extends BroadcastReceiver implements Constants {


    /**
     * Kept on the instance so cancelAlarm can reuse the PendingIntent built by an earlier setAlarm
     * call on the same receiver object.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;



    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar cal = Calendar.getInstance();
        AppSetting2 as = new AppSetting2(context);
        AppSettings customSettings   = AppSettings.getInstance(context);

        String name = intent.getStringExtra("prayer_name");
        // Defaults to -1 when the extra is missing, and then the missed-alarm check is skipped.
        long time = intent.getLongExtra("prayer_time", -1);
        Log.d("testRecieved"," "+name);
        boolean isMissedAlarm = false;
        if (time != -1) {
            // was this a missed alarm?
            long now = System.currentTimeMillis();
            // 1 min tolerance
            if (Math.abs(now - time) > 1000 * 60) {
                // For example, an alarm planned for 05:10:00 that is delivered at 05:11:30 is
                // 90000 ms off, which is over the 60000 ms limit, so no adan plays.
                isMissedAlarm = true;
            }
        }

        Log.e("is today friday duhr "," "+((cal.get(Calendar.DAY_OF_WEEK)==Calendar.FRIDAY && as.isDuhrSetFor())));
        // checking if its friday then first check if friday is set for alarm
        if(cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY && as.isFridayAdan() && name.equalsIgnoreCase("Dhuhr")){
            Log.d("friday duhr adan"," "+name);
            if (!isMissedAlarm) {
                Intent service = new Intent(context, AdanSalaatSchedulingService.class);
                // The service gets "friday" instead of the prayer name, which keeps the Friday
                // adan apart from the normal Dhuhr one.
                service.putExtra("prayer_name", "friday");
                AdanSalaatSchedulingService.enqueueWork(context, service);
                // Below Android 8 the queued work starts the service itself; from 8 on it never
                // reaches onStartCommand, so the service is started here, in the foreground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(service);
                }
            }
            // Rescheduling happens even for a missed alarm; without it the chain would stop after
            // this alarm.
            setAlarm(context);
        }
        else if((cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY || !name.equalsIgnoreCase("Dhuhr")) && (as.isFajrSetFor() || as.isDuhrSetFor() || as.isAsrSetFor() || as.isMaghribSetFor() || as.isAishSetFor())){
            // otherwise play the regular adan if any prayer alarm is enabled
            Log.d("not friday duhr adan"," "+(cal.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY && as.isDuhrSetFor()));

            if (!isMissedAlarm) {
                Intent service = new Intent(context, AdanSalaatSchedulingService.class);
                service.putExtra("prayer_name", name);
                AdanSalaatSchedulingService.enqueueWork(context, service);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(service);
                }

            }
            setAlarm(context);
        }
        else {
            // Friday Dhuhr with the Friday adan off (or no prayer enabled): nothing plays, but the
            // chain goes on.
            setAlarm(context);
        }

    }

    /**
     * Builds the broadcast for the next enabled prayer and registers it as an exact RTC_WAKEUP
     * alarm, which wakes the device at a wall-clock time.
     */
    public void setAlarm(Context context) {
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AdanSalaatAlarmReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.setTimeInMillis(System.currentTimeMillis());

        DateFormat formatter = new SimpleDateFormat("hh:mm a");
        Calendar nextAlarm = Calendar.getInstance(TimeZone.getDefault());

        nextAlarm.setTimeInMillis(System.currentTimeMillis());
        AppSettings customSettings   = AppSettings.getInstance(context);
        AppSetting2 as = new AppSetting2(context);
        // The search below takes the first matching entry in this map's insertion order, so that
        // order decides which prayer counts as next. Times are asked for in 24-hour form, which
        // getCalendarFromPrayerTime parses as "HH:mm".
        LinkedHashMap<String, String> prayerTimes = PrayTime.getPrayerTimes(context, 0, PrayTime.TIME_24);
        Log.d("SalatReciever prayer"," "+prayerTimes);
        boolean found = false;
        List<String> prayerList = new ArrayList<>(prayerTimes.keySet());
        String code = null;
        for (String prayerName : prayerList) {
            if (!isAlarmEnabledForPrayer(as, prayerName, 0)) {
                continue;
            }
            // The same Calendar is changed in place each time. Only its time fields are replaced,
            // so its date stays today.
            nextAlarm = getCalendarFromPrayerTime(nextAlarm, prayerTimes.get(prayerName));

            if (nextAlarm.after(now)) {
                Log.d("Next Alarm Found= "," "+prayerName + " at " + nextAlarm);
                code = prayerName;
                found = true;
                break;
            }
        }
        if (!found) {
            // Runs only when every enabled prayer today has already passed. For example, at 22:00
            // with Fajr at 05:10, Fajr is set to 05:10 today, which is before now, so one day is
            // added and the alarm lands at 05:10 tomorrow.
            for (String prayer : prayerList) {
                if (!isAlarmEnabledForPrayer(as, prayer, 0)) {
                    continue;
                }
                nextAlarm=getCalendarFromPrayerTime(nextAlarm, prayerTimes.get(prayer));

                if (nextAlarm.before(now)) {
                    //Next alarm is tomorrow
                    nextAlarm.add(Calendar.DAY_OF_YEAR, 1);
                    Log.d("Next Day Alarm= "," "+prayer + " at " + nextAlarm);
                    found = true;
                    code = prayer;
                    break;
                }
            }
        }

        if (!found) {
            // something went wrong
            // atleast we should have fajr in the list
            Log.d("something went "," wrong, abort!");
            return;
        }
        // The map key is turned into an index by its first letter and then into the localized
        // resource name. onReceive later compares that name with "Dhuhr" without regard to case.
        int alrmIndex = getPrayerIndexFromName(code);
        intent.putExtra("prayer_name", getPrayerNameFromIndex(context, alrmIndex));
        // onReceive compares this planned time with the delivery time to spot missed alarms.
        intent.putExtra("prayer_time", nextAlarm.getTimeInMillis());

        // From Android 12 a PendingIntent must state whether it is mutable, so FLAG_MUTABLE is
        // added there. FLAG_UPDATE_CURRENT puts the new extras into the existing PendingIntent
        // with code 1009.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntent = PendingIntent.getBroadcast(context, 1009, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }else{
            alarmIntent = PendingIntent.getBroadcast(context, 1009, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze. From API 19,
        // setExact keeps it from being batched. Older versions use set, which is already exact
        // there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm.getTimeInMillis(), alarmIntent);
            Log.e("while idle", "adan ");
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, nextAlarm.getTimeInMillis(), alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, nextAlarm.getTimeInMillis(), alarmIntent);
        }

        // Enable {@code AdanSalaatBootReceiver} to automatically restart the alarm when the
        // device is rebooted.
        ComponentName receiver = new ComponentName(context, AdanSalaatBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Works from a new receiver instance as well: when no PendingIntent is cached, it rebuilds one
     * with the same target class and request code 1009, which matches the alarm that setAlarm
     * registered.
     */
    public void cancelAlarm(Context context) {
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            if (alarmIntent == null) {
                Intent intent = new Intent(context, AdanSalaatAlarmReceiver.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    alarmIntent = PendingIntent.getBroadcast(context, 1009, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                }else{
                    alarmIntent = PendingIntent.getBroadcast(context, 1009, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                }
            }
            alarmMgr.cancel(alarmIntent);
        }
        // Disable {@code AdanSalaatBootReceiver} so that it doesn't automatically restart the
        // alarm when the device is rebooted.
        ComponentName receiver = new ComponentName(context, AdanSalaatBootReceiver.class);

        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }



    /**
     * Maps a name by its first letter alone, case-insensitive: "Asr" and "asr" both give 2. Any
     * other first letter gives -1.
     */
    private int getPrayerIndexFromName(String name) {
        switch (name.toLowerCase().charAt(0)) {
            case 'f':
                // fajr
                return 0;
            case 'd':
                // dhuhr
                return 1;
            case 'a':
                // asr
                return 2;
            case 'm':
                // maghrib
                return 3;
            case 'i':
                // isha
                return 4;
            default:
                return -1;
        }
    }

    /**
     * Builds the per-city preference key by passing one of five format patterns and the city to
     * getKeyFor. An index outside 0 to 4 returns null.
     */
    private String getPrayerKeyFromIndex(AppSettings customSettings, int prayerId, int city) {
        String key = null;
        switch (prayerId) {
            case 0:
                key = customSettings.getKeyFor("is_fajr_alarm_set_for_%d",
                        city);
                break;
            case 1:
                key = customSettings.getKeyFor("is_dhuhr_alarm_set_for_%d",
                        city);
                break;
            case 2:
                key = customSettings.getKeyFor("is_asr_alarm_set_for_%d",
                        city);
                break;
            case 3:
                key = customSettings.getKeyFor("is_maghrib_alarm_set_for_%d",
                        city);
                break;
            case 4:
                key = customSettings.getKeyFor("is_isha_alarm_set_for_%d",
                        city);
                break;
        }

        return key;
    }

    /**
     * Returns the localized name for indexes 0 to 4, and null otherwise; setAlarm then puts that
     * null into the "prayer_name" extra.
     */
    private String getPrayerNameFromIndex(Context context, int prayerId) {
        String name = null;
        switch (prayerId) {
            case 0:
                name = context.getString(R.string.fajr);
                break;
            case 1:
                name = context.getString(R.string.dhuhr);
                break;
            case 2:
                name = context.getString(R.string.asr);
                break;
            case 3:
                name = context.getString(R.string.maghrib);
                break;
            case 4:
                name = context.getString(R.string.isha);
                break;
        }

        return name;
    }


    /**
     * Sunrise and sunset never get an alarm. A name whose first letter maps to no index keeps the
     * initial true and counts as enabled. The city argument is not read here.
     */
    private boolean isAlarmEnabledForPrayer(AppSetting2 as,
                                            String prayer, int city) {
        boolean enabled = true;

        // don't set alarm for sunrise and sunset
        if (prayer.equalsIgnoreCase("sunrise")
                || prayer.equalsIgnoreCase("sunset")) {
            enabled = false;
        } else {
            int index = getPrayerIndexFromName(prayer);
            switch (index) {
                case 0:
                    enabled =  as.isFajrSetFor();
                    break;
                case 1:
                    enabled =  as.isDuhrSetFor();
                    break;
                case 2:
                    enabled =  as.isAsrSetFor();
                    break;
                case 3:
                    enabled =  as.isMaghribSetFor();
                    break;
                case 4:
                    enabled = as.isAishSetFor();
                    break;

            }
        }

        return enabled;
    }


    /**
     * Expects "HH:mm" and writes hour and minute into the given Calendar, clearing seconds and
     * milliseconds, and returns that same object, not a copy. For example, "13:05" gives
     * 13:05:00.000 on the calendar's current date.
     */
    private Calendar getCalendarFromPrayerTime(Calendar alarmCal, String time) {
        Calendar cal = alarmCal;
        String aTime[] = time.split(":");
        cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(aTime[0]));
        cal.set(Calendar.MINUTE, Integer.valueOf(aTime[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
