/*
 * Acts both as the alarm target and as the scheduler for the Monday and Thursday fasting
 * reminders. setAlarm picks a moment 30 minutes before Asr, today or tomorrow. It then steps
 * forward day by day to the first eve whose PrefsLunJeu option is on, writes the day tag and time
 * into the intent, and arms an exact wake-up alarm under request code 1009. onReceive checks the
 * preferences, enqueues SyamLunSchedulingService for a delivery that arrives on time, and re-arms
 * the alarm. cancelAlarm removes the alarm under the same request code and disables
 * SyamLunBootReceiver, while setAlarm enables it.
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

import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSettings;
import comp.prayerofhonoringparents.HeureAdanAlarme.Constants;
import comp.prayerofhonoringparents.HeureAdanAlarme.PrayTime;
import comp.prayerofhonoringparents.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

public class SyamLunJeuDays extends BroadcastReceiver implements Constants {

    /**
     * Cached by setAlarm. A fresh instance has both fields null, so cancelAlarm rebuilds them
     * itself.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;


    @Override
    public void onReceive(Context context, Intent intent) {

        PrefsLunJeu prefsLunJeu = new PrefsLunJeu(context);
        String prayerName = intent.getStringExtra("prayer_name");
        long prayerTime = intent.getLongExtra("prayer_time", -1);

        Log.d("Syam time", " " + prayerTime);

        Log.d("Syam Alarm", " " + prayerName);

        // A late delivery, more than 1 minute away from the scheduled time, is treated as stale.
        // For example, an alarm due at 15:00:00 that is delivered at 15:01:07 is skipped, but the
        // next alarm is still scheduled. A missing time (-1) always counts as on time.
        boolean timePassed = prayerTime != -1 && Math.abs(System.currentTimeMillis() - prayerTime) > 1000 * 60;
        // Nothing is re-armed unless the master switch and at least one of the four day options
        // are on. Turning them off therefore ends the chain of alarms at the next delivery.
        if (prefsLunJeu.isAlarmSetFor() && (prefsLunJeu.isTwoDaysSetFor() || prefsLunJeu.isOneDaySetFor() || prefsLunJeu.isTwoDayJeuSetFor() || prefsLunJeu.isOneDayJeuSetFor())) {
            if (!timePassed) {
                Log.d("timePassed", " " + timePassed);

                Intent service = new Intent(context, SyamLunSchedulingService.class);
                service.putExtra("prayer_name", prayerName);
                SyamLunSchedulingService.enqueueWork(context, service);
            }
            // The alarm is re-armed even after a stale delivery, so a late alarm never breaks the
            // chain.
            setAlarm(context);
        }
    }

    public void setAlarm(Context context) {
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SyamLunJeuDays.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final String PRAYER_NAME = "prayer_name";
        final String PRAYER_TIME = "prayer_time";

        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.setTimeInMillis(System.currentTimeMillis());
        final SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        Calendar alarmTime = Calendar.getInstance(TimeZone.getDefault());
        alarmTime.setTimeInMillis(System.currentTimeMillis());

        AppSettings appSettings = AppSettings.getInstance(context);
        if (new PrefsLunJeu(context).isAlarmSetFor()) {

            // The map keeps the order of its keys, and each value is a 24-hour "HH:mm" string that
            // getCalendarFromPrayerTime can parse.
            LinkedHashMap<String, String> timings = PrayTime.getPrayerTimes(context, 0, PrayTime.TIME_24);

            List<String> prayerNames = new ArrayList<>(timings.keySet());
            boolean found = false;

            // The alarm fires 30 minutes before Asr, today if still ahead, otherwise tomorrow
            for (String prayerName : prayerNames) {
                String prayerTime = timings.get(prayerName);

                alarmTime = getCalendarFromPrayerTime(alarmTime, prayerTime);
                // The match is against the localized R.string.asr, so the keys must use the same
                // localized name. For example, with Asr at 15:40 and the time now 14:00, the alarm
                // is 15:10 today.
                if (prayerName.equalsIgnoreCase(context.getString(R.string.asr))) {
                    alarmTime.add(Calendar.MINUTE, -30);
                    if (alarmTime.after(now)) {
                        found = true;
                        break;
                    }
                }
            }

            if (!found) {
                // This second pass runs only when today's Asr minus 30 minutes has already passed.
                // For example, at 16:00 with Asr at 15:40, today's 15:10 is in the past, so one
                // day is added and the alarm becomes 15:10 tomorrow, using today's Asr time.
                for (String prayerName : prayerNames) {
                    String prayerTime = timings.get(prayerName);

                    alarmTime = getCalendarFromPrayerTime(alarmTime, prayerTime);
                    if (prayerName.equalsIgnoreCase(context.getString(R.string.asr))) {
                        alarmTime.add(Calendar.MINUTE, -30);
                        if (alarmTime.before(now)) {
                            alarmTime.add(Calendar.DATE, 1);
                            found = true;
                            break;
                        }
                    }

                }
            }

            // No key matched Asr. The method returns without arming anything, and the boot
            // receiver setting is left unchanged.
            if (!found) {
                Log.d("something went ", " wrong, abort!");
                return;
            }
            String prayerName = null;
            PrefsLunJeu prefsLunJeu = new PrefsLunJeu(context);

            // The alarm fires on the eve of the fast. Sunday and Wednesday give one-day notice
            // before Monday and Thursday, and Saturday and Tuesday give two-day notice. From the
            // day found above, the first eve of the week whose option is on is armed.
            for (int day = 0; day < 7 && prayerName == null; day++) {
                // Only Sunday, Tuesday, Wednesday and Saturday are checked. For example, starting
                // on a Thursday with only the Sunday option on, the date moves to Friday, then
                // Saturday, then Sunday, and the alarm fires three days later at the same time of
                // day. With at most six steps, all seven weekdays are tried.
                if (alarmTime.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && prefsLunJeu.isOneDaySetFor()) {
                    prayerName = "oneDay";

                } else if (alarmTime.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY && prefsLunJeu.isTwoDayJeuSetFor()) {
                    prayerName = "twoDaysJeu";
                } else if (alarmTime.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && prefsLunJeu.isOneDayJeuSetFor()) {
                    prayerName = "oneDayJeu";
                } else if (alarmTime.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && prefsLunJeu.isTwoDaysSetFor()) {
                    prayerName = "twoDays";
                } else if (day < 6) {
                    alarmTime.add(Calendar.DATE, 1);
                } else {
                    // No option is on: nothing is scheduled.
                    alarmTime = null;
                    intent.putExtra(PRAYER_NAME, (String) null);
                    intent.putExtra(PRAYER_TIME, -1);
                }
            }

            Log.e("Syam LunJeu= ", prayerName + " at  " + alarmTime);

            if (alarmTime != null) {
                // onReceive reads these extras back: the tag for the service and the time for its
                // staleness check.
                intent.putExtra(PRAYER_NAME, prayerName);
                intent.putExtra(PRAYER_TIME, alarmTime.getTimeInMillis());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The request code 1009 matches the one in cancelAlarm, so both address the
                    // same PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of the earlier
                    // alarm.
                    alarmIntent = PendingIntent.getBroadcast(context, 1009, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    alarmIntent = PendingIntent.getBroadcast(context, 1009, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // On Android 6 and later, the alarm fires even in Doze. API levels 19 to 22 use
                // setExact. Older versions use set, which is already exact on those versions.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), alarmIntent);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), alarmIntent);
                } else {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), alarmIntent);
                }
            }
            // The boot receiver is enabled whenever the master switch is on, even when no weekday
            // matched and alarmTime is null.
            ComponentName receiver = new ComponentName(context, SyamLunBootReceiver.class);
            PackageManager pm = context.getPackageManager();

            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        } else {
            Log.e("Syam LunJeu= ", " not enabled  ");
        }
    }

    /**
     * When no PendingIntent is cached, one is rebuilt with the same component and request code
     * 1009. Extras play no part in PendingIntent matching, so the rebuilt one refers to the armed
     * alarm.
     */
    public void cancelAlarm(Context context) {
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            if (alarmIntent == null) {
                Intent intent = new Intent(context, SyamLunJeuDays.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    alarmIntent = PendingIntent.getBroadcast(context, 1009, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    alarmIntent = PendingIntent.getBroadcast(context, 1009, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                }
            }
            alarmMgr.cancel(alarmIntent);
        }
        ComponentName receiver = new ComponentName(context, SyamLunBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Maps a prayer name by its first letter. For example, "Asr" gives 'a' and so 2. Any other
     * letter gives -1, and an empty string makes charAt throw.
     */
    private int getPrayerIndexFromName(String prayerName) {
        int prayerIndex = -1;

        switch (prayerName.toLowerCase().charAt(0)) {
            case 'f':
                prayerIndex = 0;
                break;

            case 'd':
                prayerIndex = 1;
                break;

            case 'a':
                prayerIndex = 2;
                break;

            case 'm':
                prayerIndex = 3;
                break;

            case 'i':
                prayerIndex = 4;
                break;
        }

        return prayerIndex;
    }

    /**
     * Fills the index into the matching per-prayer key pattern through getKeyFor. An index outside
     * 0 to 4 gives null.
     */
    private String getPrayerKeyFromIndex(AppSettings appSettings, int prayerIndex, int method) {
        String prayerKey = null;
        switch (prayerIndex) {
            case 0:
                prayerKey = appSettings.getKeyFor("is_fajr_alarm_set_for_%d", method);
                break;

            case 1:
                prayerKey = appSettings.getKeyFor("is_dhuhr_alarm_set_for_%d", method);
                break;

            case 2:
                prayerKey = appSettings.getKeyFor("is_asr_alarm_set_for_%d", method);
                break;

            case 3:
                prayerKey = appSettings.getKeyFor("is_maghrib_alarm_set_for_%d", method);
                break;

            case 4:
                prayerKey = appSettings.getKeyFor("is_isha_alarm_set_for_%d", method);
                break;
        }

        return prayerKey;
    }

    /**
     * Turns an index from 0 to 4 into its localized prayer name. Any other index gives null.
     */
    private String getPrayerNameFromIndex(Context context, int prayerIndex) {
        String prayerName = null;
        switch (prayerIndex) {
            case 0:
                prayerName = context.getString(R.string.fajr);
                break;

            case 1:
                prayerName = context.getString(R.string.dhuhr);
                break;

            case 2:
                prayerName = context.getString(R.string.asr);
                break;

            case 3:
                prayerName = context.getString(R.string.maghrib);
                break;

            case 4:
                prayerName = context.getString(R.string.isha);
                break;
        }

        return prayerName;
    }

    /**
     * The prayerIndex argument is overwritten by the index derived from the name. For example,
     * "Maghrib" gives 3 and then isMaghribSetFor. A name whose first letter matches nothing
     * returns true.
     */
    private boolean isAlarmEnabledForPrayer(AppSetting2 appSettings, String prayerName, int prayerIndex) {
        if (prayerName.equalsIgnoreCase("sunrise") || prayerName.equalsIgnoreCase("sunset"))
            return false;

        prayerIndex = getPrayerIndexFromName(prayerName);
        switch (prayerIndex) {
            case 0:
                return appSettings.isFajrSetFor();

            case 1:
                return appSettings.isDuhrSetFor();

            case 2:
                return appSettings.isAsrSetFor();

            case 3:
                return appSettings.isMaghribSetFor();

            case 4:
                return appSettings.isAishSetFor();
        }

        return true;
    }


    /**
     * Changes the given calendar in place and keeps its date. For example, "15:40" sets the time
     * to 15:40:00.000. A value without a colon, or with non-numeric parts, throws.
     */
    private Calendar getCalendarFromPrayerTime(Calendar calendar, String prayerTime) {
        final String[] timings = prayerTime.split(":");

        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timings[0]));
        calendar.set(Calendar.MINUTE, Integer.valueOf(timings[1]));

        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }
}
