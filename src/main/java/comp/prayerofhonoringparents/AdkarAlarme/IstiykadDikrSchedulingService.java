/*
 * Does the notification work for the istiykad alarm; JobIntentService runs onHandleWork on a
 * background thread. On Android 10 and above without overlay permission, sendNotification2 posts
 * the notification, vibrates for 2000 ms and plays the sound. Otherwise sendNotification does the
 * same with a 500 ms vibration and also starts AdkarIstiykad directly. Both post under id 35 on
 * channel 10003, so a new alarm replaces the previous notification. When the service is destroyed
 * it has a new IstiykadDhikrAlarmReceiver cancel the alarm and book it again.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.Adkar.AdkarIstiykad;
import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;
import java.util.TimeZone;

public class IstiykadDikrSchedulingService extends JobIntentService {
    /**
     * The channel every notification here is actually posted on, since setChannelId overrides the
     * id given to the builder.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10003";
    public static final String TAG = "Scheduling Demo";
    /**
     * Passed only to the builder constructor, then replaced by NOTIFICATION_CHANNEL_ID.
     */
    private static final String default_notification_channel_id = "default";
    NotificationCompat.Builder builder;
    /**
     * Reassigned at the start of each send method.
     */
    private NotificationManager mNotificationManager;

    // Give your Service job a unique ID
    static final int JOB_ID = 12003;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    static void enqueueWork(Context context, Intent work) {

        // All work for one job ID must go to the same service class, so JOB_ID has to stay unique
        // to this class across the app.
        enqueueWork(context, IstiykadDikrSchedulingService.class, JOB_ID, work);

    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Set by IstiykadDhikrAlarmReceiver.onReceive from the alarm's name extra; it becomes the
        // notification title and may be null.
        String str_appname = intent.getStringExtra(IstiykadPrefs.EXTRA_PRAYER_NAME);
        Calendar calendar_now = Calendar.getInstance(TimeZone.getDefault());
        calendar_now.setTimeInMillis(System.currentTimeMillis());

        // Below Android 10 the overlay check is skipped and the direct-launch path runs every
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Without the overlay permission the activity is not launched
            if (!Settings.canDrawOverlays(this)) {
                Log.d("android 10 or above", "Permission not Granted");
                sendNotification2(str_appname);
            } else {
                Log.d("android 10 or above", "Permission Granted");
                sendNotification(str_appname);
            }
        } else {
            Log.d("not android 10 or above", " ");
            sendNotification(str_appname);
        }

    }

    /**
     * Create and push the notification
     */
    private void sendNotification(String msg) {
        // The title comes from msg; this fixed string is both the short and the expanded body.
        String subject = getString(R.string.istiykad_dhikr_time);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;
        PendingIntent closePendingIntent;
        // Opened by the notification tap and, in this path, also started directly at the end;
        // NEW_TASK is needed to start an activity from a service context.
        Intent intentsb = new Intent(getApplicationContext(), AdkarIstiykad.class);
        Log.d("call Adkar Istiykad", " ");
        intentsb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent closeIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        closeIntent.setAction("ShowIstiykad");
        closeIntent.setAction("StopIstiykad");
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The close action is a broadcast to AlarmReceiverActivity, a receiver despite its
            // name. Request code 0 is shared with the content intent, but they do not collide,
            // because broadcast and activity PendingIntents are kept separate.
            closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // When user clicks the notification, open AdkarIstiykad
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The content tap, the full-screen intent and the show action all share this one
            // PendingIntent.
            pendingIntent = PendingIntent.getActivity(this, 0, intentsb, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intentsb, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Define a notification with just the basics
        NotificationCompat.Builder builder;
        // setSound(null) leaves audio to the MediaPlayer step below, which plays only when
        // GeneralPrefs asks for sound.
        builder = new NotificationCompat.Builder(this.getBaseContext(), default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                .setFullScreenIntent(pendingIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti), pendingIntent)
                .addAction(0, getApplicationContext().getString(R.string.close_acti), closePendingIntent)
                .setContentTitle(msg)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(subject))
                .setContentText(subject)
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Set the notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and above the channel must exist before notify; creating a channel
            // whose id already exists does not undo the user's changes to it, so repeating the
            // call on each alarm keeps those settings.
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }

        // Send the notification
        // notifyID allows you to update the notification later on.
        mNotificationManager.notify(35, builder.build());

        // Both blocks below check the combined flag, so it turns on vibration and sound together,
        // while each single flag turns on one.
        GeneralPrefs m_prefs = new GeneralPrefs(getApplicationContext());

        if (m_prefs.isJustVibrator() || m_prefs.isVibratorSound()) {
            Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // One 500 ms pulse at the default strength.
                mVibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                mVibrator.vibrate(500);
            }
        }
        if (m_prefs.isJustSound() || m_prefs.isVibratorSound()) {
            try {

                // MediaPlayer.create returns null on failure; that exception, like any other in
                // this block, is swallowed, so a sound problem does not stop the activity launch
                // below.
                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // The player is not kept in a field, so this listener is the only place it
                        // is freed, once the clip ends.
                        mp.stop();
                        mp.reset();
                        mp.release();
                    }

                });
                mp.start();

            } catch (Exception e) {
            }
        }

        //launch an activity
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(getApplicationContext(), intentsb);
    }


    /**
     * Create and push the notification
     */
    private void sendNotification2(String msg) {
        // Builds the same notification as sendNotification, but vibrates for 2000 ms and does not
        // start AdkarIstiykad itself, leaving the tap and the full-screen intent to open it.
        String subject = getString(R.string.istiykad_dhikr_time);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;
        PendingIntent closePendingIntent;
        Intent intentsb = new Intent(getApplicationContext(), AdkarIstiykad.class);
        Log.d("call Adkar istiykad", " ");
        intentsb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent closeIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        closeIntent.setAction("Showistiykad");
        // Only the last setAction takes effect.
        closeIntent.setAction("StopIstiykad");
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 with FLAG_UPDATE_CURRENT means this path and sendNotification share
            // one close PendingIntent, updated each time.
            closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // When user clicks the notification, open AdkarIstiykad
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intentsb, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intentsb, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Define a notification with just the basics
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(this.getBaseContext(), default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                .setFullScreenIntent(pendingIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti), pendingIntent)
                .addAction(0, getApplicationContext().getString(R.string.close_acti), closePendingIntent)
                .setContentTitle(msg)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(subject))
                .setContentText(subject)
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Set the notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }

        // Send the notification
        // notifyID allows you to update the notification later on.
        mNotificationManager.notify(35, builder.build());


        // Vibration and sound follow GeneralPrefs, as in sendNotification.
        GeneralPrefs m_prefs = new GeneralPrefs(getApplicationContext());
        if (m_prefs.isJustVibrator() || m_prefs.isVibratorSound()) {
            Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // One 2000 ms pulse, four times the 500 ms of the direct-launch path.
                mVibrator.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                mVibrator.vibrate(2000);
            }
        }

        if (m_prefs.isJustSound() || m_prefs.isVibratorSound()) {
            try {

                // A null from create, or any other failure here, is caught and ignored, and the
                // posted notification stays as it is.
                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // Stopped and released when the clip ends.
                        mp.stop();
                        mp.release();
                    }

                });
                mp.start();

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // A fresh receiver has no cached PendingIntent, so cancelAlarm rebuilds it from ALARM_ID
        // and also disables the boot receiver, which setAlarm enables again while booking. Because
        // both bookings use the same PendingIntent, this one replaces the booking onReceive
        // already made.
        new IstiykadDhikrAlarmReceiver().cancelAlarm(this);
        new IstiykadDhikrAlarmReceiver().setAlarm(this);
        super.onDestroy();

        Log.e("COMPLETED WORK:", "All work complete");

    }

    public String getValue_surahname() {
        SharedPreferences prefs;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Same lookup as in the receiver: default preferences, with "0" when the key is absent.
        String gstringp_name = prefs.getString("surah_namex", "0");
        return gstringp_name;
    }

    /**
     * Starts the given activity from the passed context after a debug log line; a null intent is
     * skipped and returns quietly.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context,Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent==null){
            return;
        }
        context.startActivity(intent);
    }

}
