/*
 * Runs the daily reading reminder as a chain of one-shot exact alarms that renews itself. setAlarm
 * takes the hour and minute from Prefs and registers a broadcast back to this receiver under
 * request code 1010. onReceive checks the on/off flag, posts the notification and calls setAlarm
 * again. cancelAlarm removes the pending alarm through a PendingIntent built the same way and
 * turns off QuranBootReceiver, which setAlarm turns on. The notification step reads GeneralPrefs
 * to choose vibration, sound, both or neither.
 */
package comp.prayerofhonoringparents.ReadQuranAlarme;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.QuranRead;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Daily Quran reading reminder: on each firing it posts notification 50 and schedules the next
 * day's alarm. The notification's Show and Close buttons are handled by AlarmReceiverActivity
 * ("ShowQuran" opens the bookmarked hizb or QuranRead, "StopQuran" removes the notification).
 */
public class QuranAlarmReceiver extends BroadcastReceiver {

    /**
     * On Android 8 and later, sendNotification creates a high-importance channel with this id
     * before posting; SyamLunSchedulingService uses the same id string, so both reminders share
     * one channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10003";
    /**
     * Only passed to the builder's constructor; setChannelId later replaces it, so this value does
     * not decide the channel.
     */
    private static final String default_notification_channel_id = "default";

    /**
     * Both fields live only in this instance. A receiver the system creates for a broadcast, or
     * one made with new, starts with both null, which is why cancelAlarm rebuilds them.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        Prefs prefs = new Prefs(context);
        // When the user has turned the reminder off, nothing is shown or rescheduled, so the
        // alarm chain stops here.
        if (prefs.isAlarmSetFor()) {
            sendNotification(context);
            // Re-arms the alarm for the next day, since an exact alarm fires only once.
            setAlarm(context);
        }
    }

    /**
     * Schedules the next firing at the saved hour:minute, today if that time is still ahead,
     * otherwise tomorrow.
     */
    public void setAlarm(Context context) {
        // Prefs is read fresh on every call, so a time saved in SetQuranNotification is used at
        // the next scheduling.
        Prefs prefs = new Prefs(context);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, QuranAlarmReceiver.class);

        // The target is today at the saved time with seconds and milliseconds zeroed. With 20:30
        // saved: at 21:00 the target is not after now, so a day is added and the alarm is set for
        // tomorrow at 20:30; at 20:00 it stays today. When now falls exactly on the target
        // instant, !after also moves it to tomorrow.
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, prefs.getHour());
        cal.set(Calendar.MINUTE, prefs.getMinutes());
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (!cal.after(c)) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        Log.e("Next quran Alarm= ", " at " + cal);

        // Android 12 and later require a mutability flag. Because the intent and request code 1010
        // are the same on each call, FLAG_UPDATE_CURRENT reuses the same PendingIntent, so
        // AlarmManager replaces the pending alarm rather than adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmIntent = PendingIntent.getBroadcast(context, 1010, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, 1010, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // setExactAndAllowWhileIdle exists from API 23, the first level above LOLLIPOP_MR1, and
        // can fire during Doze. RTC_WAKEUP takes wall-clock milliseconds and wakes the device.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), alarmIntent);
        } else {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), alarmIntent);
        }

        // Enables the boot receiver so the alarm is restored after a reboot; cancelAlarm disables
        // it again.
        ComponentName receiver = new ComponentName(context, QuranBootReceiver.class);
        // DONT_KILL_APP keeps the running app process alive while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Stops the chain. It works on a new instance because the AlarmManager and the PendingIntent
     * are fetched or rebuilt when they are missing. The boot receiver is turned off even when no
     * alarm service could be obtained.
     */
    public void cancelAlarm(Context context) {
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            // A new receiver instance has no stored PendingIntent, so a matching one is rebuilt
            // from the same class, request code and flags.
            if (alarmIntent == null) {
                Intent intent = new Intent(context, QuranAlarmReceiver.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // FLAG_CANCEL_CURRENT also cancels the PendingIntent currently registered for
                    // this intent and request code 1010 before a new one is made.
                    alarmIntent = PendingIntent.getBroadcast(context, 1010, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
                } else {
                    alarmIntent = PendingIntent.getBroadcast(context, 1010, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                }
            }
            alarmMgr.cancel(alarmIntent);
        }
        // Runs outside the null check, so the boot receiver is turned off in every case.
        ComponentName receiver = new ComponentName(context, QuranBootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Posts notification 50, then vibrates and/or plays the sound as GeneralPrefs says.
     */
    private void sendNotification(Context context) {
        // Called only from onReceive, and only when the reminder is turned on.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the body of the notification opens QuranRead in a new task.
        Intent intent = new Intent(context, QuranRead.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Both buttons send broadcasts to AlarmReceiverActivity and differ only in their action.
        // Because the actions differ, the two PendingIntents that share request code 0 stay
        // separate instead of overwriting each other.
        Intent showIntent = new Intent(context, AlarmReceiverActivity.class);
        showIntent.setAction("ShowQuran");
        Intent closeIntent = new Intent(context, AlarmReceiverActivity.class);
        closeIntent.setAction("StopQuran");

        PendingIntent pendingIntent;
        PendingIntent showPendingIntent;
        PendingIntent closePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            showPendingIntent = PendingIntent.getBroadcast(context, 0, showIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            closePendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            showPendingIntent = PendingIntent.getBroadcast(context, 0, showIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            closePendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The builder itself has no sound; any sound comes from the MediaPlayer step below.
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(0, context.getString(R.string.show_acti), showPendingIntent)
                .addAction(0, context.getString(R.string.close_acti), closePendingIntent)
                .setContentTitle(context.getString(R.string.noti_quran_reading))
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.quran_reading_time)))
                .setContentText(context.getString(R.string.quran_reading_time))
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Creating a channel that already exists does nothing, so this can run on every firing. It
        // must run before notify, because on Android 8 and later a notification posted to a
        // channel that does not exist is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // Id 50 is the one AlarmReceiverActivity cancels for "StopQuran" and "ShowQuran".
        mNotificationManager.notify(50, builder.build());

        GeneralPrefs preferenvs = new GeneralPrefs(context);
        // With the combined vibrator-and-sound setting, both this block and the sound block run.
        if (preferenvs.isJustVibrator() || preferenvs.isVibratorSound()) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // One vibration of 500 ms at the default strength.
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(500);
            }
        }
        if (preferenvs.isJustSound() || preferenvs.isVibratorSound()) {
            try {
                // MediaPlayer.create returns null when the resource cannot be prepared. The call
                // on the next line then throws, the empty catch absorbs it, and the notification
                // stays posted without sound.
                MediaPlayer mp = MediaPlayer.create(context.getApplicationContext(), R.raw.birdsound);
                // No reference to the player is kept outside this method, so the player stops and
                // releases itself when playback ends.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mpr) {
                        mpr.stop();
                        mpr.reset();
                        mpr.release();
                    }
                });
                mp.start();
            } catch (Exception e) {

            }
        }
    }
}
