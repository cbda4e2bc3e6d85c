/*
 * Fires and re-arms the nawm dhikr reminder. When NawmPrefs reports the alarm as on, onReceive
 * queues NawmDhikrSchedulingService with the received title and body, then calls setAlarm, so each
 * firing arms the next one. setAlarm takes its time from today's isha entry plus two hours sixteen
 * minutes, or from the user's own hour and minute when NawmPrefs reports the time was changed. It
 * also enables NawmDhikrBootReceiver; cancelAlarm removes the alarm and disables that receiver.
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

public class NawmDhikrAlarmReceiver extends BroadcastReceiver {
    private Context c;
    /**
     * alarmMgr and alarmIntent are cached by setAlarm so that cancelAlarm on the same instance
     * reuses them; a fresh instance starts with both null.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        c = context;
        String appname = intent.getStringExtra("appname_nawm");
        String textbody = intent.getStringExtra("textbody_nawm");

        NawmPrefs appSetting = new NawmPrefs(context);

        // When the alarm is switched off, nothing is queued and setAlarm is not called, so the
        // chain of alarms ends here.
        if (appSetting.isAlarmSetFor()) {
            Intent nawmIntent = new Intent(context, NawmDhikrSchedulingService.class);
            nawmIntent.putExtra("appname_nawm", appname);
            nawmIntent.putExtra("textbody_nawm", textbody);
            NawmDhikrSchedulingService.enqueueWork(context, nawmIntent);
            setAlarm(context);
        }
    }

    /**
     * Computes the next firing time, arms one exact wake-up alarm that targets this receiver, and
     * enables the boot receiver.
     */
    public void setAlarm(Context context) {
        NawmPrefs appSetting = new NawmPrefs(context);
        SharedPreferences getViews = context.getSharedPreferences("notification_count", 0);
        int countNotification = getViews.getInt("notification_count", 0);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, NawmDhikrAlarmReceiver.class);
        Calendar currentCalendar = Calendar.getInstance(TimeZone.getDefault());
        currentCalendar.setTimeInMillis(System.currentTimeMillis());
        // Starts as today at the saved hour and minute with seconds cleared; only the changed-time
        // branch keeps this value, and the prayer branch replaces it.
        Calendar calendarToSet = Calendar.getInstance();
        calendarToSet.set(Calendar.HOUR_OF_DAY, appSetting.getHour());
        calendarToSet.set(Calendar.MINUTE, appSetting.getMinutes());
        calendarToSet.set(Calendar.SECOND, 0);
        calendarToSet.set(Calendar.MILLISECOND, 0);
        boolean isFound = false;


        Calendar calendarAtNextCompareTo = Calendar.getInstance(TimeZone.getDefault());

        // Today's prayer times as 24-hour "HH:mm" strings, keyed by names that are compared below
        // with the localized isha string; the map's insertion order drives both loops.
        LinkedHashMap<String, String> prayerTime = PrayTime.getPrayerTimes(context, 0, PrayTime.TIME_24);

        List<String> allPrayerNames = new ArrayList<>(prayerTime.keySet());
        if (!appSetting.isTimeChanged()) {
            for (String prayerKey : allPrayerNames) {
                String time = prayerTime.get(prayerKey);
                // The same Calendar object is reset to each prayer time and shifted, so after the
                // loop it holds the last entry processed.
                calendarAtNextCompareTo = getCalendarFromPrayerTime(calendarAtNextCompareTo, time);
                calendarAtNextCompareTo.add(Calendar.MINUTE, 16);
                // make Alarm 2hour after ishaa
                calendarAtNextCompareTo.add(Calendar.HOUR_OF_DAY, 2);
                // Example: with isha at 20:30 the target is 22:46 today; if it is now 21:00, that
                // target is chosen and the second loop is skipped.
                if (prayerKey.equalsIgnoreCase(context.getString(R.string.isha)) && calendarAtNextCompareTo.after(currentCalendar)) {
                    calendarToSet = calendarAtNextCompareTo;
                    isFound = true;
                    Log.d("Next dikr nawm Alarm= ", "  at " + calendarToSet);
                    break;

                }

            }
            // Reached when today's isha target has already passed or no key matched. The times are
            // rebuilt and the isha target moves one day ahead; e.g. at 23:10, 22:46 becomes 22:46
            // tomorrow. calendarToSet aliases calendarAtNextCompareTo here.
            if (!isFound) {
                calendarToSet = calendarAtNextCompareTo;
                for (String prayerKey : allPrayerNames) {
                    String time = prayerTime.get(prayerKey);

                    calendarToSet = getCalendarFromPrayerTime(calendarToSet, time);
                    calendarToSet.add(Calendar.MINUTE, 16);
                    // make Alarm 2hour after ishaa
                    calendarToSet.add(Calendar.HOUR_OF_DAY, 2);
                    if (prayerKey.equalsIgnoreCase(context.getString(R.string.isha)) && calendarToSet.before(currentCalendar)) {
                        calendarToSet.add(Calendar.DAY_OF_YEAR, 1);
                        Log.e("Next Nawm Day Alarm  ", " at " + calendarToSet);

                        break;
                    }


                }
            }


        } else {
            // The user-chosen time is kept if it is still ahead today and otherwise moved to
            // tomorrow; a time exactly equal to now matches neither test and is left as is.
            if (calendarToSet.after(currentCalendar)) {
                Log.e("Next dikr nawm Alarm= ", " at " + calendarToSet);

                isFound = true;

            }
            if (!isFound && calendarToSet.before(currentCalendar)) {
                calendarToSet.add(Calendar.DAY_OF_YEAR, 1);
                Log.e("Next Nawm Day Alarm ", " at " + calendarToSet);

            }

        }


        // Only the title extra is put on the alarm intent, so the "textbody_nawm" value that
        // onReceive reads from it is null.
        i.putExtra("appname_nawm", context.getString(R.string.menu_nawm));
        PendingIntent pendingIntent = null;
        // Request code NawmPrefs.ALARM_ID with FLAG_UPDATE_CURRENT makes each call replace the
        // single pending alarm instead of adding another.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, NawmPrefs.ALARM_ID, i, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, NawmPrefs.ALARM_ID, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmIntent = pendingIntent;

        // API 23+ uses setExactAndAllowWhileIdle so the alarm can fire in Doze; API 19–22 uses
        // setExact and older versions use plain set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarToSet.getTimeInMillis(), alarmIntent);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendarToSet.getTimeInMillis(), alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, calendarToSet.getTimeInMillis(), alarmIntent);
        }
        // NawmDhikrBootReceiver is enabled while an alarm is armed, and cancelAlarm disables it
        // again.
        ComponentName receiver = new ComponentName(context, NawmDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Works on a new instance too: with no cached PendingIntent it rebuilds one with the same
     * target class and request code. The system matches it to the armed one because extras are not
     * compared, and AlarmManager.cancel removes that alarm.
     */
    public void cancelAlarm(Context context) {
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            if (alarmIntent == null) {
                Intent i = new Intent(context, NawmDhikrAlarmReceiver.class);
                PendingIntent pendingIntent = null;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(context, NawmPrefs.ALARM_ID, i, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context, NawmPrefs.ALARM_ID, i, PendingIntent.FLAG_CANCEL_CURRENT);
                }
                alarmIntent = pendingIntent;
            }

            alarmMgr.cancel(alarmIntent);
        }

        ComponentName receiver = new ComponentName(context, NawmDhikrBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }


    /**
     * Reads "surah_namex" from the default shared preferences of the given context, or "0" when
     * unset.
     */
    public String getValue_surahname(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString("surah_namex", "0");
    }

    /**
     * Maps by first letter only, e.g. "Maghrib" gives 'm' and so 3; other letters give -1, and an
     * empty name throws StringIndexOutOfBoundsException.
     */
    private int getPrayerIndexFromName(String nameOfPrayer) {
        char c = nameOfPrayer.toLowerCase().charAt(0);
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
     * Passes a key pattern with a %d placeholder, together with offSet, to AppSettings.getKeyFor;
     * an index outside 0–4 returns null.
     */
    private String getPrayerKeyFromIndex(AppSettings appSettings, int index, int offSet) {
        switch (index) {
            case 0:
                return appSettings.getKeyFor("is_fajr_alarm_set_for_%d", offSet);
            case 1:
                return appSettings.getKeyFor("is_dhuhr_alarm_set_for_%d", offSet);
            case 2:
                return appSettings.getKeyFor("is_asr_alarm_set_for_%d", offSet);
            case 3:
                return appSettings.getKeyFor("is_maghrib_alarm_set_for_%d", offSet);
            case 4:
                return appSettings.getKeyFor("is_isha_alarm_set_for_%d", offSet);
            default:
                return null;
        }
    }

    /**
     * Returns the localized prayer name for indices 0–4, in the same order as
     * getPrayerIndexFromName, and null for any other index.
     */
    private String getPrayerNameFromIndex(Context c, int index) {
        switch (index) {
            case 0:
                return c.getString(R.string.fajr);
            case 1:
                return c.getString(R.string.dhuhr);
            case 2:
                return c.getString(R.string.asr);
            case 3:
                return c.getString(R.string.maghrib);
            case 4:
                return c.getString(R.string.isha);
            default:
                return null;
        }
    }

    /**
     * Sunrise and sunset never count; a name whose first letter maps to no prayer returns true,
     * e.g. "Zuhr" gives index -1 and so true.
     */
    private boolean isAlarmEnabledForPrayer(AppSetting2 appSetting, String nameOfPrayer, int offset) {
        if (nameOfPrayer.equalsIgnoreCase("sunrise") || nameOfPrayer.equalsIgnoreCase("sunset")) {
            return false;
        }

        int index = getPrayerIndexFromName(nameOfPrayer);
        switch (index) {
            case 0:
                return appSetting.isFajrSetFor();
            case 1:
                return appSetting.isDuhrSetFor();
            case 2:
                return appSetting.isAsrSetFor();
            case 3:
                return appSetting.isMaghribSetFor();
            case 4:
                return appSetting.isAishSetFor();
            default:
                return true;
        }
    }

    /**
     * Splits "HH:mm" on ':' and writes the hour and minute into the given Calendar, which is
     * changed in place and returned; its date is untouched, so "20:30" becomes 20:30:00.000 on
     * whatever day it held. A non-numeric part throws NumberFormatException, and a string with no
     * ':' throws ArrayIndexOutOfBoundsException.
     */
    private Calendar getCalendarFromPrayerTime(Calendar pCalendar, String pStringTime) {
        String[] time = pStringTime.split(":");
        pCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
        pCalendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
        pCalendar.set(Calendar.SECOND, 0);
        pCalendar.set(Calendar.MILLISECOND, 0);
        return pCalendar;
    }
}
