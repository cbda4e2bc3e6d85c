/*
 * Handles each reminder alarm: if it arrived within one minute of the time it carried, the
 * reminder name is handed to SyamAchoraDaySchedulingService, and in either case the next alarm is
 * posted. setAlarm asks PrefsAchoraaDay for the two candidate times in the current Gregorian month
 * and picks one according to which reminders are switched on. It posts that time as an exact
 * wake-up alarm under request code 1009, with the name and time as extras, so the next onReceive
 * can check for delay. cancelAlarm removes that alarm. setAlarm enables SyamAchoraBootReceiver and
 * cancelAlarm disables it, and the two methods share the alarmMgr and alarmIntent fields within
 * one instance.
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

public class AchoraaDaySyaAlarmReceiver extends BroadcastReceiver implements Constants2 {
    /**
     * Obtained in setAlarm, and fetched on demand in cancelAlarm if that runs first on this
     * instance.
     */
    private AlarmManager alarmMgr;
    /**
     * Holds the PendingIntent last posted by this instance; when it is null, cancelAlarm builds an
     * equivalent one from the same receiver class and request code 1009.
     */
    private PendingIntent alarmIntent;


    @Override
    public void onReceive(Context context, Intent intent) {
        PrefsAchoraaDay preferences = new PrefsAchoraaDay(context);


        String prayerName = intent.getStringExtra("prayer_name");
        // -1 marks a missing extra; such an intent is never treated as delayed, so the alert is
        // still shown.
        long prayerTime = intent.getLongExtra("prayer_time", -1);

        /**
         * Check if this is a delayed alarm posted by Android.
         * This can happen in case the previous alarm was missed due to device
         * off/sleep
         * modes.
         *
         * In case the alarm is delayed by over 1 minute, skip the
         * alert.
         * However, continue to set the next alarm.
         */
        boolean isDelayedIntent = false;

        // Absolute difference: an alarm that arrives more than 1 minute early or late counts as
        // delayed, as the adhan's does. For example, scheduled at 15:10:00 and delivered at
        // 15:11:07 gives 67000 ms, so no alert is shown.
        if(prayerTime != -1 && Math.abs(System.currentTimeMillis() - prayerTime) > 60000L) {
            isDelayedIntent = true;
        }
        // The master switch and at least one of the two reminders must be on, and all three
        // default to true; otherwise no alert is shown and no next alarm is posted from this
        // receiver.
        if(preferences.isAlarmSetFor() && (preferences.isTwoDaysSetFor() || preferences.isOneDaySetFor())) {
            if(!isDelayedIntent){
                Intent i = new Intent(context, SyamAchoraDaySchedulingService.class);
                // The name comes from the fired intent, which is the reminder that setAlarm chose
                // when it posted this alarm.
                i.putExtra("prayer_name", prayerName);
                SyamAchoraDaySchedulingService.enqueueWork(context, i);

            }
            // Rescheduling runs even for a delayed intent, so a missed alarm does not stop later
            // reminders.
            setAlarm(context);
        }

    }
    /**
     * Picks the next reminder time and posts it; only one such alarm is pending at a time because
     * every post reuses request code 1009.
     */
    public void setAlarm(Context context) {
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AchoraaDaySyaAlarmReceiver.class);
        Calendar calendarnow = Calendar.getInstance(TimeZone.getDefault());
        calendarnow.setTimeInMillis(System.currentTimeMillis());

        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");

        Calendar calendarnext = Calendar.getInstance(TimeZone.getDefault());
        calendarnext.setTimeInMillis(System.currentTimeMillis());
        PrefsAchoraaDay prefs = new PrefsAchoraaDay(context);
        PrefsCalendar caldata = new PrefsCalendar(context);


        List<String> prayerNames = new ArrayList<String>();
        prayerNames.add("twoDays");
        prayerNames.add("oneDay");


        // Either value is null when the current Gregorian month holds no 7 or 8 Muharram; both
        // must be found for anything to be scheduled, even when only one reminder is switched on.
        Calendar oneday = getTimeFromName(caldata, prefs, "oneDay");
        Calendar twodays = getTimeFromName(caldata, prefs, "twoDays");
        if(prefs.isAlarmSetFor() &&  oneday != null && twodays != null) {
            boolean isAlarmSet = false;
            String nextAlarmName = null;
            // With both on, the 8th is chosen once the 7th's time has passed and the 8th's is
            // still ahead; the 7th is chosen while it is still ahead or after both have passed.
            // For example, at 16:00 on the Gregorian day of 7 Muharram, 15:10 that day is past and
            // 15:10 the next day is ahead, so oneDay is set; after the 8th's time, twoDays is
            // chosen but is past, and the check below aborts.
            if(prefs.isTwoDaysSetFor() && prefs.isOneDaySetFor()){
                if(twodays.before(calendarnow) && oneday.after(calendarnow)) {
                    isAlarmSet = true;
                    nextAlarmName = "oneDay";
                    calendarnext = oneday;
                }
                else if(twodays.after(calendarnow) || oneday.before(calendarnow)){
                    isAlarmSet = true;
                    nextAlarmName = "twoDays";
                    calendarnext = twodays;
                }
            }
            // Both branches pick the same time; a time not ahead of now is caught by the check
            // below, and a time exactly equal to now matches neither branch and leaves isAlarmSet
            // false.
            if(!prefs.isTwoDaysSetFor() && prefs.isOneDaySetFor()){
                if(oneday.after(calendarnow)) {
                    Log.e("Next achora syam Alarm ", " at "+ oneday);
                    isAlarmSet = true;
                    nextAlarmName = "oneDay";
                    calendarnext = oneday;
                }
                else if( oneday.before(calendarnow)){
                    Log.e("Next Day  Alarm= ", "achora syam at "+ oneday);
                    isAlarmSet = true;
                    nextAlarmName = "oneDay";
                    calendarnext = oneday;
                }
            }
            // Same rule as above, for the 7 Muharram reminder alone.
            if(prefs.isTwoDaysSetFor() && !prefs.isOneDaySetFor()){
                if(twodays.after(calendarnow)) {
                    Log.e("Next achora syam Alarm ", "two days at "+ twodays);
                    isAlarmSet = true;
                    nextAlarmName = "twoDays";
                    calendarnext = twodays;
                }
                else if( twodays.before(calendarnow)){
                    Log.e("Next Day  Alarm= ", "achora syam two days at "+ twodays);
                    isAlarmSet = true;
                    nextAlarmName = "twoDays";
                    calendarnext = twodays;
                }
            }
            // Reached when no reminder is enabled, or when the chosen time is not ahead of now (a
            // past time would fire at once, again and again).
            if(!isAlarmSet || !calendarnext.after(calendarnow)) {
                Log.d("Syam achora Day Alarm ", "something went  wrong, abort!");
                return;
            }
            Log.d("Next AchoraDay Alarm"
                    ,  "  all= Day: "+calendarnext.get(Calendar.DAY_OF_MONTH)+ "  Month: "+ (calendarnext.get(Calendar.MONTH) + 1)+ " H: "+calendarnext.get(Calendar.HOUR_OF_DAY)+ " Min: "+calendarnext.get(Calendar.MINUTE));
            // onReceive reads these back: the name goes to the scheduling service and the time
            // drives the one-minute delay check.
            intent.putExtra("prayer_name", nextAlarmName);
            intent.putExtra("prayer_time", calendarnext.getTimeInMillis());
            // FLAG_UPDATE_CURRENT with the fixed request code 1009 replaces the extras of any
            // earlier PendingIntent for this receiver, so a new post overrides the old alarm; from
            // API 31 a mutability flag must be given explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                alarmIntent = PendingIntent.getBroadcast(context, 1009, intent,
                        PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            else alarmIntent = PendingIntent.getBroadcast(context, 1009, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            // From API 23 setExactAndAllowWhileIdle lets the alarm fire during Doze; API 19 to 22
            // use setExact because plain set may be batched there; older versions use set, which
            // is exact on them.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarnext.getTimeInMillis(), alarmIntent);
            else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendarnext.getTimeInMillis(), alarmIntent);
            else
                alarmMgr.set(AlarmManager.RTC_WAKEUP, calendarnext.getTimeInMillis(), alarmIntent);


            // enable the boot Receiver
            ComponentName receiver = new ComponentName(context, SyamAchoraBootReceiver.class);
            PackageManager pm = context.getPackageManager();

            // DONT_KILL_APP keeps the app process running while the component state changes.
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }
    /**
     * Cancels the pending alarm and disables the boot receiver; the receiver is disabled even when
     * no AlarmManager could be obtained.
     */
    public void cancelAlarm(Context context) {
        if(alarmMgr == null)
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(alarmMgr != null) {
            // AlarmManager matches alarms by Intent filterEquals, which ignores extras, so a
            // PendingIntent rebuilt for the same class and request code 1009 identifies the posted
            // alarm.
            if(alarmIntent == null) {
                Intent intent = new Intent(context, AchoraaDaySyaAlarmReceiver.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    alarmIntent = PendingIntent.getBroadcast(context, 1009, intent,
                            PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                else alarmIntent = PendingIntent.getBroadcast(context, 1009, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );
            }
            alarmMgr.cancel(alarmIntent);
        }
        // disable the Receiver
        ComponentName receiver = new ComponentName(context, SyamAchoraBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Once disabled, SyamAchoraBootReceiver receives no broadcasts until setAlarm enables it
        // again.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Maps a reminder name to its PrefsAchoraaDay getter: oneDay to getOneDay and twoDays to
     * getTwoDays; any other name returns null.
     */
    private Calendar getTimeFromName(PrefsCalendar caldata,PrefsAchoraaDay prefs, String prayerName) {
        Calendar returnCalendar = null;

        int month=  Calendar.getInstance().get(Calendar.MONTH);

        switch (prayerName) {
            case "oneDay":
                returnCalendar = prefs.getOneDay(caldata);
                break;
            case "twoDays":
                returnCalendar = prefs.getTwoDays(caldata);
                break;
            default:
                break;
        }
        return returnCalendar;
    }

}
