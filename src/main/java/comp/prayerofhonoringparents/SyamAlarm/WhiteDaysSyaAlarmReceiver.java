/*
 * Keeps one chained exact alarm for the white-days reminders, picking between the "twoDays" and
 * "oneDay" times stored in PrefsWhiteDays. setAlarm picks the enabled time that is still ahead and
 * arms a broadcast back to this receiver that carries that name and time. It then enables
 * SyamWhiteDaysBootReceiver. When the alarm fires, onReceive passes the name to
 * SyamWhiteDaysSchedulingService and calls setAlarm again to arm the next time. cancelAlarm
 * removes the pending broadcast and disables the boot receiver.
 */
package comp.prayerofhonoringparents.SyamAlarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import comp.sahaab.hijri.caldroid.PrefsCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class WhiteDaysSyaAlarmReceiver extends BroadcastReceiver implements Constants2 {


    /**
     * Set by setAlarm and reused by cancelAlarm only when both calls run on the same instance; a
     * new receiver instance starts with both fields null.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;


    @Override
    public void onReceive(Context context, Intent intent) {

        PrefsWhiteDays prefsWhiteDays = new PrefsWhiteDays(context);
        String name = intent.getStringExtra("prayer_name");
        long time = intent.getLongExtra("prayer_time", -1);
        boolean serviceLauncherIsLate = false;
        // The alarm carries its own target time. A delivery more than 1 minute away from that time
        // (late, such as after boot or doze) still re-arms but skips the notification work. A
        // missing extra (-1) counts as on time.
        if (time != -1 && Math.abs(System.currentTimeMillis() - time) > 1000 * 60) {
            serviceLauncherIsLate = true;
        }

        if (prefsWhiteDays.isAlarmSetFor() && (prefsWhiteDays.isTwoDaysSetFor() || prefsWhiteDays.isOneDaySetFor())) {
            //Implement a service to encapsulate the work
            if (!serviceLauncherIsLate) {
                Intent alarmService = new Intent(context, SyamWhiteDaysSchedulingService.class);
                // put extra the name of the prayer
                alarmService.putExtra("prayer_name", name);
                SyamWhiteDaysSchedulingService.enqueueWork(context, alarmService);
            }
            // Re-arming runs even on late delivery, so a missed or delayed alarm still schedules
            // the next time instead of ending the chain.
            setAlarm(context);

        }

    }


    public void setAlarm(Context context) {
        // Retrieve a PendingIntent that will perform a broadcast
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WhiteDaysSyaAlarmReceiver.class);

        // One snapshot of now; every before/after comparison below uses it, so all branches judge
        // against the same instant.
        Calendar currentCal = Calendar.getInstance(TimeZone.getDefault());
        long currentTime = System.currentTimeMillis();
        currentCal.setTimeInMillis(currentTime);

        SimpleDateFormat simpleDate = new SimpleDateFormat("hh:mm a");
        Calendar nextSyam = Calendar.getInstance(TimeZone.getDefault());
        nextSyam.setTimeInMillis(System.currentTimeMillis());
        PrefsWhiteDays prefsPrayerTimes = new PrefsWhiteDays(context);
        PrefsCalendar prefsCalendar = new PrefsCalendar(context);
        List<String> AllNamesOfAlarm = new ArrayList<>();

        AllNamesOfAlarm.add("twoDays");
        AllNamesOfAlarm.add("oneDay");

        if (prefsPrayerTimes.isAlarmSetFor()) {
            String nextAlarmName = null;
            boolean foundSyamAlarm = false;

            // Check if both enabled
            if (prefsPrayerTimes.isTwoDaysSetFor() && prefsPrayerTimes.isOneDaySetFor()) {
                Calendar oneDayTime = getTimeFromName(prefsCalendar, prefsPrayerTimes, "oneDay");
                Calendar twoDaysTime = getTimeFromName(prefsCalendar, prefsPrayerTimes, "twoDays");
                // Two-days time already passed while one-day time is still ahead: take one day
                if (twoDaysTime.before(currentCal) && oneDayTime.after(currentCal)) {
                    nextAlarmName = "oneDay";
                    nextSyam = oneDayTime;
                    foundSyamAlarm = true;
                } else if (twoDaysTime.after(currentCal) || oneDayTime.before(currentCal)) {
                    nextAlarmName = "twoDays";
                    nextSyam = twoDaysTime;
                    foundSyamAlarm = true;
                }

            }
            // Only the one-day alarm is enabled
            if (!prefsPrayerTimes.isTwoDaysSetFor() && prefsPrayerTimes.isOneDaySetFor()) {
                nextSyam = getTimeFromName(prefsCalendar, prefsPrayerTimes, "oneDay");
                if (nextSyam.after(currentCal)) {
                    nextAlarmName = "oneDay";
                    foundSyamAlarm = true;
                    Log.e("Next white syam Alarm= "," at "+ nextSyam);
                } if(!foundSyamAlarm && nextSyam.before(currentCal)) {
                    nextAlarmName = "oneDay";
                    foundSyamAlarm = true;
                    Log.e("Next Day  Alarm= ",   "white syam at "+ nextSyam);
                }

            }
            // Only the two-days alarm is enabled
            if (prefsPrayerTimes.isTwoDaysSetFor() && !prefsPrayerTimes.isOneDaySetFor()) {
                // Same selection as the one-day-only block above, using the twoDays time.
                nextSyam = getTimeFromName(prefsCalendar, prefsPrayerTimes, "twoDays");
                if (nextSyam.after(currentCal)) {
                    nextAlarmName = "twoDays";
                    foundSyamAlarm = true;
                    Log.e("Next white syam Alarm= ","two days at "+ nextSyam);
                }
                if(!foundSyamAlarm && nextSyam.before(currentCal) ) {
                    nextAlarmName = "twoDays";
                    foundSyamAlarm = true;
                    Log.e("Next Day  Alarm= ","white syam two days at "+ nextSyam);
                }
            }


            // Reached when no per-alarm flag is enabled, or when the chosen time is not ahead of
            // now (a past time would fire at once, again and again). In that case no alarm is set
            // and the boot receiver is left unchanged.
            if (!foundSyamAlarm || !nextSyam.after(currentCal)) {
                Log.d("Syam WhiteDays Alarm ", "something went  wrong, abort!");
                return;
            }

            Log.d("Next WhiteDays Alarm", "  all=  Day: " + nextSyam.get(Calendar.DATE)
                    + " Month: " + (nextSyam.get(Calendar.MONTH) + 1) + " H: "
                    + nextSyam.get(Calendar.HOUR_OF_DAY) + " Min: " + nextSyam.get(Calendar.MINUTE));

            // prayer_time is used just to check for late delivery
            intent.putExtra("prayer_name", nextAlarmName);
            // The extras are read back in onReceive: the name goes to the scheduling service, and
            // the time is compared with the delivery time.
            intent.putExtra("prayer_time", nextSyam.getTimeInMillis());

            // cancelAlarm builds its PendingIntent with this same code and target class.
            // PendingIntent matching ignores extras, so it finds this alarm. FLAG_UPDATE_CURRENT
            // replaces the extras on the existing one, so only one white-days alarm is ever
            // pending.
            int requestCode = 1009;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is
                // added only on those versions.
                alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // exact remaining time, even if phone goes to sleep/idle
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextSyam.getTimeInMillis(), alarmIntent);
            } else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // exact time
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, nextSyam.getTimeInMillis(), alarmIntent);
            } else
                // may have delays
                alarmMgr.set(AlarmManager.RTC_WAKEUP, nextSyam.getTimeInMillis(), alarmIntent);

            // Enabled only after an alarm has actually been armed; cancelAlarm turns it off again.
            ComponentName receiver = new ComponentName(context, SyamWhiteDaysBootReceiver.class);
            PackageManager pm = context.getPackageManager();

            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        }

    }


    /**
     * Works on a fresh instance too: it falls back to rebuilding the PendingIntent from the
     * request code and target class when the fields are unset.
     */
    public void cancelAlarm(Context context) {
        // If the alarm has been set before, cancel it.
        if (alarmMgr == null) alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmMgr != null) {
            if (alarmIntent == null) {
                Intent intent = new Intent(context, WhiteDaysSyaAlarmReceiver.class);
                int requestCode = 1009;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // FLAG_CANCEL_CURRENT cancels the matching pending intent and returns a new
                    // one. That new one is then passed to AlarmManager.cancel, which removes any
                    // alarm scheduled with a matching intent.
                    alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

                } else {
                    alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                }

            }
            alarmMgr.cancel(alarmIntent);
        }

        // disable the boot receiver
        ComponentName receiver = new ComponentName(context, SyamWhiteDaysBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }


    /**
     * Reads the flag for each of the four known names from PrefsLunJeu; any other name counts as
     * enabled (true).
     */
    private boolean isAlarmEnabledForLunSyam(PrefsLunJeu prefsPrayerTimes, String alarmName) {
        switch (alarmName) {
            case "oneDay":
                return prefsPrayerTimes.isOneDaySetFor();
            case "twoDays":
                return prefsPrayerTimes.isTwoDaysSetFor();
            case "oneDayJeu":
                return prefsPrayerTimes.isOneDayJeuSetFor();
            case "twoDaysJeu":
                return prefsPrayerTimes.isTwoDayJeuSetFor();

        }
        return true;
    }

    /**
     * Returns the stored Calendar for "oneDay" or "twoDays" and null for any other name, so
     * callers must pass only those two.
     */
    private Calendar getTimeFromName(PrefsCalendar prefsCalendar, PrefsWhiteDays prefsWhiteDays, String name) {
        Calendar now = Calendar.getInstance();
        int currentMonth = now.get(Calendar.MONTH);

        switch (name) {
            case "oneDay":
                return prefsWhiteDays.getOneDay(prefsCalendar);
            case "twoDays":
                return prefsWhiteDays.getTwoDays(prefsCalendar);
            default:
                return null;
        }
    }

    /**
     * Indices 0 to 3 all give "twoDays"; any other index gives an empty string.
     */
    private String getSyamAlarmName(int i) {
        String name = "";
        switch (i) {

            case 0:
            case 1:
            case 2:
            case 3:
                name = "twoDays";
                break;

        }
        return name;
    }

}
