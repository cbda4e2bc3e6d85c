/*
 * Does the work queued by SoirDhikrAlarmReceiver when the evening alarm fires. It restores the
 * user's saved language, then posts a high-priority notification that opens AdkarMassaa. It also
 * vibrates and plays a bird sound as GeneralPrefs asks. Which of the two notification paths runs
 * depends on the overlay permission on Android 10 and above; only sendNotification also starts the
 * activity directly. When the service is destroyed after its work, it cancels and re-registers the
 * receiver's alarm.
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

import comp.prayerofhonoringparents.Adkar.AdkarMassaa;
import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.ListenQuranMP3.controllers.SharedPreferencesManager;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.GlobalConfig;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.Utils;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;
import java.util.TimeZone;

public class SoirDhikrSchedulingService extends JobIntentService
{


    public static final String TAG = "Scheduling Demo";

    /**
     * Channel ID for both notifications; the builder's setChannelId overrides the "default" ID
     * passed to its constructor.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10004";
    NotificationCompat.Builder builder;
    private static final String default_notification_channel_id = "default";

    private NotificationManager mNotificationManager;
    /**
     * JobIntentService needs the same job ID on every enqueue for this class, distinct from the
     * IDs of other job classes in the app.
     */
    static final int JOB_ID = 17004;
    /**
     * Called by SoirDhikrAlarmReceiver; the queued intent is later handed to onHandleWork on a
     * background thread.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SoirDhikrSchedulingService.class, JOB_ID, work);
    }

    /**
     * Locale lives in GlobalConfig statics; they are reloaded from SharedPreferencesManager, with
     * the current values as defaults, and applied before any getString call so the notification
     * text comes out in the chosen language.
     */
    @Override
    protected void onHandleWork(Intent intent) {

        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(getApplicationContext());
        GlobalConfig.local = sharedPreferencesManager.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = sharedPreferencesManager.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);

        Utils.updateLocal(getApplicationContext(), GlobalConfig.local, GlobalConfig.lang_id);

        Log.e("language: ","" + GlobalConfig.lang_id);

        // The title was resolved from the dikr_soir string when the alarm was set, not at
        // delivery.
        String notificationAppName = intent.getStringExtra(SoirPrefs.EXTRA_PRAYER_NAME);

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(System.currentTimeMillis());


        // On API 29 and above, starting an activity from the background needs the overlay
        // permission. Without it, sendNotification2 only notifies, vibrates for 2 seconds and
        // plays the sound as GeneralPrefs says, and never calls startActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10


            if (!Settings.canDrawOverlays(this)) {
                Log.d("android 10 or above", "Permission not Granted");
                sendNotification2(notificationAppName);

            } else {
                Log.d("android 10 or above", "Permission Granted");
                sendNotification(notificationAppName);
            }
        } else {
            Log.d("not android 10 or above", " ");
            sendNotification(notificationAppName);
        }

    }

    /**
     * Posts the notification, vibrates 500 ms and plays the sound per GeneralPrefs, then starts
     * AdkarMassaa directly. Both PendingIntents use request code 0 with FLAG_UPDATE_CURRENT, so
     * each call refreshes those from an earlier call instead of adding new ones.
     */
    private void sendNotification(String notificationAppName) {

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent mIntent;

        mIntent = new Intent(getApplicationContext(), AdkarMassaa.class);


        Log.d("call Adkar Massaa", " ");
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // which has no task of its own.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent closeIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        // The second setAction replaces the first, so the intent carries the action StopMassaa.
        closeIntent.setAction("ShowMassaa");
        closeIntent.setAction("StopMassaa");
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Attached below as the notification's close action.
        PendingIntent pendingIntentStop;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentStop = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntentStop = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        PendingIntent contentIntent;
        // The same contentIntent serves as tap action, full-screen intent and show action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, 0,
                    mIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0,
                    mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // setSound(null) silences the notification itself before Android O; from O on, the
        // channel's settings decide its sound. Auto-cancel removes it once tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(contentIntent)

                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setFullScreenIntent(contentIntent, true)
                        .addAction(0, getApplicationContext().getString(R.string.show_acti),
                                contentIntent)
                        .addAction(0, getApplicationContext().getString(R.string.close_acti),
                                pendingIntentStop)
                        .setContentTitle(notificationAppName)
                        .setSound(null)
                        .setAutoCancel(true)
                        .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(),
                                R.mipmap.ic_launcher))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.soir_dhikr_time)))
                        .setContentText(getString(R.string.soir_dhikr_time))
                        .setChannelId(NOTIFICATION_CHANNEL_ID);

        // If users are running Android Oreo or beyond, create an Api26 style channel as below
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Creating a channel whose ID already exists keeps the importance it was first given,
            // so later calls do not undo the user's changes to it.
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // notificationID allows you to update the notification later on.
        mNotificationManager.notify(2, mBuilder.build());


        // Vibration is on when either the vibrate-only or the vibrate-and-sound flag is set; sound
        // follows the same rule below, so both can run together.
        GeneralPrefs generalPrefs = new GeneralPrefs(getApplicationContext());
        if (generalPrefs.isJustVibrator() || generalPrefs.isVibratorSound()) {
            //to vibrate for 500 milliseconds
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(500);
            }
        }

        if (generalPrefs.isJustSound() || generalPrefs.isVibratorSound()) {
            try {
                MediaPlayer mediaPlayer;
                // MediaPlayer.create returns null on failure; the resulting exception is caught
                // below, so only the sound is lost and the activity still starts. The listener
                // frees the player when the clip ends.
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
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

            }
        }

        // Starts AdkarMassaa over the notification through the helper at the end of this class.
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(getApplicationContext(),mIntent);

    }

    /**
     * Differs from sendNotification in vibrating 2000 ms and in never starting the activity,
     * leaving AdkarMassaa to the notification's full-screen and tap intents.
     */
    private void sendNotification2(String notificationAppName) {

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent mIntent;

        mIntent = new Intent(getApplicationContext(), AdkarMassaa.class);

        Log.d("call Adkar Massaa", " ");

        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent closeIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        closeIntent.setAction("ShowMassaa");
        closeIntent.setAction("StopMassaa");
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntentStop;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentStop = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntentStop = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        PendingIntent contentIntent ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, 0,
                    mIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0,
                    mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(contentIntent)

                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setFullScreenIntent(contentIntent, true)
                        .addAction(0, getApplicationContext().getString(R.string.show_acti),
                                contentIntent)
                        .addAction(0, getApplicationContext().getString(R.string.close_acti),
                                pendingIntentStop)
                        .setContentTitle(notificationAppName)
                        .setSound(null)
                        .setAutoCancel(true)
                        .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(),
                                R.mipmap.ic_launcher))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.soir_dhikr_time)))
                        .setContentText(getString(R.string.soir_dhikr_time))
                        .setChannelId(NOTIFICATION_CHANNEL_ID);

        // If users are running Android Oreo or beyond, create an Api26 style channel as below
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // notificationID allows you to update the notification later on.
        mNotificationManager.notify(2, mBuilder.build());

        // Vibration and sound follow GeneralPrefs, as in sendNotification.
        GeneralPrefs generalPrefs = new GeneralPrefs(getApplicationContext());
        if (generalPrefs.isJustVibrator() || generalPrefs.isVibratorSound()) {
            //to vibrate for 2000 milliseconds
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(2000);
            }
        }

        if (generalPrefs.isJustSound() || generalPrefs.isVibratorSound()) {
            try {
                MediaPlayer mediaPlayer;
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                    }
                });
                mediaPlayer.start();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Each call uses a new receiver instance, so cancelAlarm rebuilds the PendingIntent itself.
     * onReceive already called setAlarm, so this registers the same ALARM_ID again; the new
     * registration replaces the old one, leaving one alarm.
     */
    @Override
    public void onDestroy() {
        new SoirDhikrAlarmReceiver().cancelAlarm(SoirDhikrSchedulingService.this);
        new SoirDhikrAlarmReceiver().setAlarm(SoirDhikrSchedulingService.this);

        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }


    /**
     * Same preference read as SoirDhikrAlarmReceiver.getValue_surahname, with this service as the
     * Context.
     */
    public String getValue_surahname() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        return prefs.getString("surah_namex", "0");
    }

    /**
     * Logs the call through the imported Logger, returns without action for a null intent, and
     * otherwise starts the activity from the given Context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)return;
        context.startActivity(intent);
    }
}
