/*
 * Runs as queued background work that posts the tasbih dhikr reminder. onHandleWork first
 * reapplies the saved locale and language to the app context, so every string resource read
 * afterwards comes out in the chosen language. It then picks one of two posting paths: on Android
 * 10 and later without overlay permission it calls sendNotification2, and otherwise it calls
 * sendNotification, which also opens the tasbih screen directly. Both paths post a high-priority
 * notification with show and close actions under the fixed id 10, then vibrate and play a sound as
 * GeneralPrefs allows. When the service is destroyed, the alarm is cancelled and set again through
 * MisbahaAlarmReceiver.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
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

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.ListenQuranMP3.controllers.SharedPreferencesManager;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.GlobalConfig;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.Utils;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;
import java.util.TimeZone;

public class MisbahaSchedulingService extends JobIntentService {
    /**
     * Job id handed to JobIntentService.enqueueWork; work queued for this service must keep using
     * this same id.
     */
    static final int JOB_ID = 15002;

    /**
     * Channel id every notification here is finally posted on; the channel is created with
     * IMPORTANCE_HIGH on each send on Android 8 and later.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10002";
    public final static String TAG = "Scheduling Demo";
    /**
     * Assigned at the start of each send method before it is used.
     */
    private NotificationManager mNotificationManager;

    /**
     * Entry point for callers: queues the intent so that onHandleWork runs on a JobIntentService
     * background thread, not on the caller's thread.
     */
    static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, MisbahaSchedulingService.class, JOB_ID, intent);

    }
    NotificationCompat.Builder builder;
    /**
     * Only passed to the builder constructors; the setChannelId call at the end of each builder
     * chain replaces it with NOTIFICATION_CHANNEL_ID.
     */
    private static final String default_notification_channel_id = "default";

    @Override
    protected void onHandleWork(Intent intent) {
        // The stored locale and language id are copied into GlobalConfig and applied before any
        // getString call below; the current GlobalConfig values act as defaults when nothing is
        // stored.
        SharedPreferencesManager sharedPreferences = SharedPreferencesManager.getInstance(getApplicationContext());
        GlobalConfig.local = sharedPreferences.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = sharedPreferences.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);
        Utils.updateLocal(getApplicationContext(), GlobalConfig.local, GlobalConfig.lang_id);
        Log.e("language: ", GlobalConfig.lang_id + "");
        // Notification title from the "appname_misbaha" extra; when the extra is absent this is
        // null and the title is set to null.
        String appname = intent.getStringExtra("appname_misbaha");
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Android 10+ without the draw-over-other-apps permission takes the path that only
        // notifies; in every other case sendNotification also launches the screen with
        // startActivity.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(MisbahaSchedulingService.this)) {
                Log.d("android 10 or above", "Permission not Granted");
                sendNotification2(appname);

            } else {
                Log.d("android 10 or above", "Permission Granted");
                sendNotification(appname);
            }
        } else {
            Log.d("not android 10 or above", " ");
            sendNotification(appname);
        }
    }




    /**
     * Builds and posts the reminder, then vibrates for 500 ms and/or plays the bird sound as
     * GeneralPrefs allows, and finally starts the tasbih screen directly.
     */
    private void sendNotification(String appname) {
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(
                getApplicationContext(),
                comp.prayerofhonoringparents.Misbaha.TasbihFragment.class);
        Log.d("call Misbaha", " ");
        // NEW_TASK is required because this intent is started from a service context rather than
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent closeIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        closeIntent.setAction("ShowMisbaha");
        closeIntent.setAction("StopMisbaha");
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent stopPendingIntent;
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there; request code 0 with FLAG_UPDATE_CURRENT makes each send refresh the same
        // PendingIntent.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            stopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(),0, closeIntent,PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

        }
        else {
            stopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(),0, closeIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }


        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // One PendingIntent serves as the tap action, the full-screen intent and the show button,
        // while the close button carries stopPendingIntent. Sound is null here because the sound
        // is played separately below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti),pendingIntent)

                .addAction(0, getApplicationContext().getString(R.string.close_acti),stopPendingIntent)
                .setContentTitle(appname)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(),
                        R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.tasbih_dhikr_time)))
                .setContentText(getString(R.string.tasbih_dhikr_time))
                .setChannelId(NOTIFICATION_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }

        // Because the id is fixed at 10, a new reminder replaces one that is still showing instead
        // of stacking; sendNotification2 uses the same id.
        mNotificationManager.notify(10, builder.build());

        GeneralPrefs generalPrefs = new GeneralPrefs(getApplicationContext());
        // isVibratorSound satisfies both this test and the sound test below, so that mode both
        // vibrates and plays; the just-vibrator mode only vibrates.
        if (generalPrefs.isJustVibrator() || generalPrefs.isVibratorSound()) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(500);
            }
        }
        if (generalPrefs.isJustSound() || generalPrefs.isVibratorSound()) {
            try {
                // If MediaPlayer.create returns null, the next call throws and the catch swallows
                // it, so a failed sound never stops the method before startActivity.
                final MediaPlayer mpintro = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
                mpintro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // Frees the player once the clip ends; no other reference to it is kept.
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.reset();
                        mp.release();
                    }
                });
                mpintro.start();
            } catch (Exception e) {
                // playback failures are ignored
            }
        }
        // Opens the screen without a tap. onHandleWork only takes this path when the overlay
        // permission is granted or the OS is below Android 10.
        getApplicationContext().startActivity(intent);
    }

    /**
     * Posts the same notification as sendNotification but vibrates for 2000 ms and does not start
     * the screen itself; the user opens it from the notification.
     */
    private void sendNotification2(String appname) {
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(
                getApplicationContext(),
                comp.prayerofhonoringparents.Misbaha.TasbihFragment.class);
        Log.d("call Misbaha", " ");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent closeIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        closeIntent.setAction("ShowMisbaha");
        closeIntent.setAction("StopMisbaha");
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent stopPendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            stopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(),0, closeIntent,PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

        }
        else {
            stopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(),0, closeIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        }


        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti),pendingIntent)

                .addAction(0, getApplicationContext().getString(R.string.close_acti),stopPendingIntent)
                .setContentTitle(appname)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(),
                        R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.tasbih_dhikr_time)))
                .setContentText(getString(R.string.tasbih_dhikr_time))
                .setChannelId(NOTIFICATION_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }

        mNotificationManager.notify(10, builder.build());

        // Vibration and sound follow GeneralPrefs, as in sendNotification.
        GeneralPrefs generalPrefs = new GeneralPrefs(getApplicationContext());
        if (generalPrefs.isJustVibrator() || generalPrefs.isVibratorSound()) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(2000);
            }
        }
        if (generalPrefs.isJustSound() || generalPrefs.isVibratorSound()) {
            try {
                final MediaPlayer mpintro = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
                mpintro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // Stops and releases the player at the end of the clip; unlike
                    // sendNotification, it is not reset first.
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                    }
                });
                mpintro.start();
            } catch (Exception e) {
                // playback failures are ignored
            }
        }
    }

    @Override
    public void onDestroy() {
        // On every destroy, a new MisbahaAlarmReceiver is asked to cancel the alarm, and another
        // is asked to set it, in that order.
        new MisbahaAlarmReceiver().cancelAlarm(this);
        new MisbahaAlarmReceiver().setAlarm(this);

        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }

    /**
     * Reads "surah_namex" from the default shared preferences and returns "0" when no value is
     * stored.
     */
    public String getValue_surahname() {
        return PreferenceManager.getDefaultSharedPreferences(MisbahaSchedulingService.this).getString("surah_namex", "0");
    }
}
