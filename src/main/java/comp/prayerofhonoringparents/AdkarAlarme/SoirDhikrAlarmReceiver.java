/*
 * Schedules the evening remembrance alarm and handles it when it fires. setAlarm picks the next
 * trigger time and registers one exact wake-up alarm aimed back at this receiver. The time is
 * either 40 minutes before today's maghrib from PrayTime, or the stored hour and minute when
 * SoirPrefs says the time was changed, moved one day on if already past. When that broadcast
 * arrives, onReceive hands the notification work to SoirDhikrSchedulingService and at once
 * schedules the next occurrence, so each firing chains the next. cancelAlarm removes the
 * registration and disables the boot receiver that setAlarm enables.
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

import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSettings;
import comp.prayerofhonoringparents.HeureAdanAlarme.PrayTime;
import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class SoirDhikrAlarmReceiver extends BroadcastReceiver
{

    private Context context;
    /**
     * alarmMgr and alarmIntent are filled by setAlarm and reused by cancelAlarm on the same
     * instance; on a fresh instance cancelAlarm builds them itself.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    /**
     * Runs on each firing of the alarm, and does nothing when the alarm is switched off in
     * SoirPrefs, whose flag defaults to on. The extras are copied onto the service intent; when
     * the broadcast comes from setAlarm only the name extra is set, so the text body passed on is
     * null.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        String notificationAppName = intent.getStringExtra(SoirPrefs.EXTRA_PRAYER_NAME);
        String notificationTextBody = intent.getStringExtra(SoirPrefs.EXTRA_TEXT_BODY);
        SoirPrefs preferences = new SoirPrefs(context);


        if (preferences.isAlarmSetFor()) {
            Intent service = new Intent(context, SoirDhikrSchedulingService.class);
            service.putExtra(SoirPrefs.EXTRA_PRAYER_NAME, notificationAppName);
            service.putExtra(SoirPrefs.EXTRA_TEXT_BODY, notificationTextBody);
            SoirDhikrSchedulingService.enqueueWork(context, service);
            // The alarm is registered as a one-shot, not a repeating alarm, so rescheduling here
            // is what keeps the daily chain going.
            setAlarm(context);
        }
    }

    /**
     * A later call with the same ALARM_ID and receiver replaces the earlier alarm, so calling this
     * twice still leaves a single pending alarm.
     */
    public void setAlarm(Context context) {
        SoirPrefs preferences = new SoirPrefs(context);

        int notification_count = context.getSharedPreferences("notification_count", 0).getInt("notification_count", 0);

        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent _intent = new Intent(context, SoirDhikrAlarmReceiver.class);

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());
        // Today's date at the stored hour and minute, default 17:30; it is only used as the
        // trigger in the time-changed branch.
        Calendar cal_prayer = Calendar.getInstance();
        cal_prayer.set(Calendar.HOUR_OF_DAY, preferences.getHour());
        cal_prayer.set(Calendar.MINUTE, preferences.getMinutes());
        cal_prayer.set(Calendar.SECOND, 0);
        cal_prayer.set(Calendar.MILLISECOND, 0);
        Calendar c = cal_prayer;
        Calendar cal_next = Calendar.getInstance(TimeZone.getDefault());
        // Today's prayer times as "HH:mm" strings in 24-hour form, visited in the LinkedHashMap's
        // insertion order.
        LinkedHashMap<String, String> prayerTime = PrayTime.getPrayerTimes(context, 0, PrayTime.TIME_24);
        List<String> prayerName = new ArrayList<String>(prayerTime.keySet());
        boolean success = false;
        // Example: maghrib at 18:20 gives 17:40. At 17:00 the first loop finds 17:40 still ahead
        // and stops. At 19:00 it does not, so the second loop recomputes 17:40 for today, sees it
        // is past and moves it to 17:40 tomorrow, still based on today's maghrib time.
        if (!preferences.isTimeChanged()) {
            // the alarm goes off 40 minutes before maghrib
            for (String name : prayerName) {
                // Every entry overwrites the same Calendar, so after the loop it holds the last
                // time visited; only the maghrib entry can end the loop early.
                cal_next = getCalendarFromPrayerTime(cal_next, prayerTime.get(name));
                cal_next.add(Calendar.MINUTE, -40);
                if (name.equalsIgnoreCase(context.getString(R.string.maghrib))) {
                    if (cal_next.after(cal)) {
                        success = true;
                        Log.d("Next dikr soir Alarm= ", "  at " + cal_next);
                        break;
                    }
                }
            }
            // c now points at the same object as cal_next, so the second loop rewrites that object
            // again.
            c = cal_next;
            if (!success) {
                for (String name : prayerName) {
                    c = getCalendarFromPrayerTime(c, prayerTime.get(name));
                    c.add(Calendar.MINUTE, -40);
                    if (name.equalsIgnoreCase(context.getString(R.string.maghrib))) {
                        if (c.before(cal)) {
                            c.add(Calendar.DAY_OF_YEAR, 1);
                            success = true;
                            Log.e("Next soir Day Alarm  ", " at " + c);
                            break;
                        }
                    }
                }
            }
        } else {
            // Stored time today if still ahead, otherwise the same time tomorrow; for example
            // 17:30 seen at 18:00 becomes 17:30 the next day.
            if (c.after(cal)) {
                success = true;
                Log.e("Next dikr soir Alarm= ", " at " + c);
            }
            if (!success) {
                if (c.before(cal)) {
                    success = true;
                    c.add(Calendar.DAY_OF_YEAR, 1);
                    Log.e("Next soir Day Alarm ", " at " + c);
                }
            }
        }

        // Only the title extra is set; onReceive passes it on as the notification title.
        _intent.putExtra(SoirPrefs.EXTRA_PRAYER_NAME, context.getString(R.string.dikr_soir));

        // Android 12 and above require an explicit mutability flag; FLAG_UPDATE_CURRENT replaces
        // the extras of an existing matching PendingIntent instead of keeping the old ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntent = PendingIntent.getBroadcast(context, SoirPrefs.ALARM_ID, _intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, SoirPrefs.ALARM_ID, _intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // API 23 and up uses the variant that also fires in Doze idle mode, API 19 to 22 uses
        // setExact because plain set may be deferred there, and older releases use set, which is
        // exact on them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    c.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP,
                    c.getTimeInMillis(), alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP,
                    c.getTimeInMillis(), alarmIntent);
        }

        // Enabling the boot receiver component lets it receive broadcasts again; cancelAlarm
        // disables it. DONT_KILL_APP keeps the app's process alive across the state change.
        ComponentName receiver = new ComponentName(context, SoirDhikrBootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * When called on a new instance, as from the service's onDestroy, the PendingIntent is rebuilt
     * with ALARM_ID and this receiver class; the alarm service matches on those and ignores
     * extras, so it matches the one setAlarm registered.
     */
    public void cancelAlarm(Context context)
    {
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService
                    (Context.ALARM_SERVICE);

        }

        if (alarmMgr != null) {

            if (alarmIntent == null) {
                Intent _intent = new Intent(context, SoirDhikrAlarmReceiver.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    alarmIntent = PendingIntent.getBroadcast(context, SoirPrefs.ALARM_ID, _intent,
                            PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                } else {
                    alarmIntent = PendingIntent.getBroadcast(context, SoirPrefs.ALARM_ID, _intent,
                            PendingIntent.FLAG_CANCEL_CURRENT);
                }
            }
        alarmMgr.cancel(alarmIntent);
    }

    ComponentName receiver = new ComponentName(context, SoirDhikrBootReceiver.class);
    context.getPackageManager().

    setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);

}


    /**
     * Returns the "surah_namex" string from the default shared preferences, or "0" if it was never
     * stored.
     */
    public String getValue_surahname(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        return prefs.getString("surah_namex", "0");
    }


    /**
     * Maps a prayer name by its lowercased first letter to 0 to 4; any other first letter, such as
     * that of "sunrise", gives -1. An empty string throws StringIndexOutOfBoundsException.
     */
    private int getPrayerIndexFromName(String prayerName) {
        char c = prayerName.toLowerCase().charAt(0);
        switch (c) {
            case 'f':
                return 0;
            case 'd':
                return 1;
            case 'a':
                return 2;
            case 'm':
                return 3;
            case 'i':
                return 4;
            default:
                return -1;
        }
    }


    /**
     * Builds a key through AppSettings.getKeyFor from a per-prayer pattern holding %d and the
     * given value; an index outside 0 to 4 gives null.
     */
    private String getPrayerKeyFromIndex(AppSettings settings, int index, int value) {
        switch (index){
            case 0:
                return settings.getKeyFor(
                        "is_fajr_alarm_set_for_%d", value);
            case 1:
                return settings.getKeyFor(
                        "is_dhuhr_alarm_set_for_%d", value);
            case 2:
                return settings.getKeyFor(
                        "is_asr_alarm_set_for_%d", value);
            case 3:
                return settings.getKeyFor(
                        "is_maghrib_alarm_set_for_%d", value);
            case 4:
                return settings.getKeyFor(
                        "is_isha_alarm_set_for_%d", value);
            default:
                return null;
        }
    }

    /**
     * Reverse of getPrayerIndexFromName: the localized prayer name for 0 to 4, null otherwise.
     */
    private String getPrayerNameFromIndex(Context context, int index) {
        switch (index) {
            case 0:
                return context.getString(R.string.fajr);
            case 1:
                return context.getString(R.string.dhuhr);
            case 2:
                return context.getString(R.string.asr);
            case 3:
                return context.getString(R.string.maghrib);
            case 4:
                return context.getString(R.string.isha);
            default:
                return null;
        }
    }

    /**
     * Sunrise and sunset are checked first because their first letter maps to -1, which would
     * otherwise count as enabled; the five prayers defer to their AppSetting2 flags.
     */
    private boolean isAlarmEnabledForPrayer(AppSetting2 settings, String prayerName, int index){
        if (prayerName.equalsIgnoreCase("sunrise")
                || prayerName.equalsIgnoreCase("sunset")) {
            return false;
        }
        switch (getPrayerIndexFromName(prayerName)) {
            case 0:
                return settings.isFajrSetFor();
            case 1:
                return settings.isDuhrSetFor();
            case 2:
                return settings.isAsrSetFor();
            case 3:
                return settings.isMaghribSetFor();
            case 4:
                return settings.isAishSetFor();
            default:
                return true;
        }
    }

    /**
     * Sets hour and minute from an "HH:mm" string on the given Calendar, keeping its date and
     * zeroing seconds and milliseconds; it changes and returns the same object. A string without a
     * colon throws ArrayIndexOutOfBoundsException, non-digits NumberFormatException.
     */
    private Calendar getCalendarFromPrayerTime(Calendar cal, String prayerTime) {
        String[] t = prayerTime.split(":");
        cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(t[0]));
        cal.set(Calendar.MINUTE, Integer.valueOf(t[1]));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
