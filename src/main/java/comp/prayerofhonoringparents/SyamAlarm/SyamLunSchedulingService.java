/*
 * Reads the "prayer_name" extra from the queued intent, builds a localized text from it and posts
 * it under id 60. When the service is destroyed, it cancels and re-arms the SyamLunJeuDays alarm.
 * sendNotification is static and shared: SyamWhiteDaysSchedulingService posts its reminder through
 * it with id 70. Vibration and sound follow GeneralPrefs, and the sound plays from AppSetting2's
 * saved ringtone URI or the system default.
 */
package comp.prayerofhonoringparents.SyamAlarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.HeurePriereVilles.MainActivity;
import comp.prayerofhonoringparents.R;

/**
 * Background job that posts the Monday/Thursday fasting reminder and may vibrate or play a
 * sound; tapping the notification opens the prayer-times screen.
 */
public class SyamLunSchedulingService extends JobIntentService {

    /**
     * This is the same id string as QuranAlarmReceiver's, so the fasting reminders and the Quran
     * reminder share one channel and its user settings.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10003";

    /**
     * Only passed to the builder's constructor; setChannelId replaces it later.
     */
    private final static String default_notification_channel_id = "default";

    // Must be unique for each JobIntentService.
    static final int JOB_ID = 10033;

    /**
     * Hands the intent to JobIntentService under JOB_ID; onHandleWork later receives that same
     * intent on a background thread.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyamLunSchedulingService.class, JOB_ID, work);
    }

    /**
     * Example: "twoDaysJeu" ends with "Jeu" and starts with "twoDays", so the text is
     * remember_before_jeu, a space, then two_white_days. A value that matches neither prefix is
     * shown as it is after the Monday text. A null extra gives the Monday text followed by "null"
     * from string concatenation.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        // "oneDay"/"twoDays" announce Monday, "oneDayJeu"/"twoDaysJeu" announce Thursday.
        String strNotText = intent.getStringExtra("prayer_name");
        Log.d("prayerName", " " + strNotText);
        String dayName = getResources().getString(R.string.remember_before_lun);
        String prayerName = strNotText;
        if (strNotText != null) {
            if (strNotText.endsWith("Jeu")) {
                dayName = getResources().getString(R.string.remember_before_jeu);
            }
            // startsWith matches both the Monday forms and the "Jeu" forms with a single test.
            if (strNotText.startsWith("twoDays")) {
                prayerName = getResources().getString(R.string.two_white_days);
            } else if (strNotText.startsWith("oneDay")) {
                prayerName = getResources().getString(R.string.one_white_day);
            }
        }
        // Id 60 differs from 50 (Quran) and 70 (white days), so these reminders do not replace one
        // another.
        sendNotification(this, getResources().getString(R.string.noti_syam_lun_jeu), dayName + " " + prayerName, 60);
    }

    /**
     * Posts the fasting notification under the given id, then runs the optional vibration and
     * sound based on GeneralPrefs. The white-days job posts its reminder through it too.
     */
    static void sendNotification(Context context, String title, String text, int id) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        // Tapping the notification opens MainActivity in a new task.
        Intent displayIntent = new Intent(context, MainActivity.class);
        displayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent displayPendingIntent;
        // Android 12 and later require a mutability flag. FLAG_UPDATE_CURRENT reuses the
        // PendingIntent for request code 0 and this intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            displayPendingIntent = PendingIntent.getActivity(context, 0, displayIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            displayPendingIntent = PendingIntent.getActivity(context, 0, displayIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The builder itself has no sound; only the MediaPlayer step below may play one.
        // Auto-cancel removes the notification on tap.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(displayPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(title)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentText(text)
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Creating an existing channel does nothing, so this runs on every post. It must come
        // before notify, because on Android 8 and later a post to a missing channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // A second post with the same id replaces the earlier notification instead of stacking a
        // new one.
        mNotificationManager.notify(id, builder.build());

        GeneralPrefs generalPrefs = new GeneralPrefs(context);
        // The combined vibrator-and-sound setting makes both this block and the sound block run.
        if (generalPrefs.isJustVibrator() || generalPrefs.isVibratorSound()) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // One vibration of 1000 ms, twice as long as the Quran reminder's.
                v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(1000);
            }
        }
        // getRingtoneSelectUri is called with equalsIgnoreCase on its result, so it must not
        // return null.
        AppSetting2 appSetting2 = new AppSetting2(context);
        if (generalPrefs.isJustSound() || generalPrefs.isVibratorSound()) {
            // An empty saved ringtone URI falls back to the system default notification sound.
            Uri uri = !appSetting2.getRingtoneSelectUri().equalsIgnoreCase("")
                    ? Uri.parse(appSetting2.getRingtoneSelectUri())
                    : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            try {
                // MediaPlayer.create returns null when the URI cannot be prepared. The next call
                // then throws, the catch prints the stack trace, and the notification stays posted
                // without sound.
                final MediaPlayer mediaPlayer = MediaPlayer.create(context, uri);
                // The player is held only in this method, so it releases itself when playback
                // ends.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.reset();
                        mp.release();
                    }
                });
                mediaPlayer.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each time the job finishes, the next alarm is re-armed by cancelling and then setting it
     * again, which keeps the reminder chain going.
     */
    @Override
    public void onDestroy() {
        // Each call uses a new SyamLunJeuDays instance, so nothing set by the cancel call carries
        // over to the set call.
        new SyamLunJeuDays().cancelAlarm(this);
        new SyamLunJeuDays().setAlarm(this);

        super.onDestroy();
        // Logged after super.onDestroy, when the service has already begun shutting down.
        Log.e("COMPLETED WORK:", "All work complete");
    }

}
