/*
 * Handles a queued reminder job. enqueueWork places an intent on the JobIntentService queue, and
 * onHandleWork reads its title extra and picks one of two senders based on Android version and
 * overlay permission. Both senders build the same high-priority notification with id 20, whose
 * tap, full-screen intent and first action open AdkarSabah, and then vibrate and play a bundled
 * sound as GeneralPrefs directs. Only sendNotification also launches AdkarSabah at once. When the
 * service is destroyed it cancels the MatinDhikrAlarmReceiver alarm and then sets it again.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.Adkar.AdkarSabah;
import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;
import java.util.TimeZone;

public class MatinDikrSchedulingService extends JobIntentService {

    public static final String TAG = "Scheduling Demo";
    /**
     * Job id passed with every enqueue for this class. JobIntentService expects one fixed id per
     * service class, so it must stay the same across calls and differ from the ids of other
     * services.
     */
    static final int JOB_ID = 14003;
    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;
    /**
     * Channel id the notifications are actually posted on. The builder is created with
     * default_notification_channel_id, but setChannelId later replaces it with this value, and on
     * Android 8 and later the channel is created under this id.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10003";
    private final static String default_notification_channel_id = "default";
    /**
     * Entry point for callers: it queues the intent under JOB_ID for onHandleWork, which runs on a
     * background thread.
     */
    static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, MatinDikrSchedulingService.class, JOB_ID, intent);
    }

    /**
     * Runs once for each queued intent. The appname_matin extra becomes the notification title,
     * and if that extra is missing the title is null and none is shown.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // We have received work to do.  The system or framework is already
        // holding a wake lock for us at this point, so we can just go.
        final String appname = intent.getStringExtra("appname_matin");
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(System.currentTimeMillis());
        // On Android 10 and later, a missing overlay permission takes the sendNotification2 path,
        // which notifies without opening the screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        {
            if (!Settings.canDrawOverlays(this)) {
                Log.d("android 10 or above", "Permission not Granted");
                sendNotification2(appname);
            }
            else{
                Log.d("android 10 or above", "Permission Granted");
                sendNotification(appname);
            }
        }
        else{
            Log.d("not android 10 or above", " ");

            sendNotification(appname);

        }
    }

    /**
     * Posts the alert notification, plays the configured vibration and sound, then opens
     * AdkarSabah directly. It is used below Android 10, or when the overlay permission is granted.
     */
    private void sendNotification(String appname) {

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), AdkarSabah.class);
        Log.d("call Adkar Sabah", " ");

        // Required because this same intent is started from the application context at the end of
        // the method, as well as being wrapped for the notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        /*Notification Action and Action Buttons Start*/
        Intent buttonIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);

        buttonIntent.setAction("ShowSabah");
        buttonIntent.setAction("StopSabah");
        buttonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingcloseIntent;
        // From Android 12 a PendingIntent must state its mutability or creation throws, hence the
        // extra FLAG_MUTABLE. FLAG_UPDATE_CURRENT with request code 0 reuses an existing matching
        // PendingIntent and swaps in this intent's extras.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

            pendingcloseIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, buttonIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingcloseIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // One PendingIntent serves as the tap target, the full-screen intent and the first action,
        // so all three open AdkarSabah. setAutoCancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(),default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti), pendingIntent)
                .addAction(0, getApplicationContext().getString(R.string.close_acti), pendingcloseIntent)
                .setContentTitle(appname)
                  .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.matin_dhikr_time)))
                .setContentText(getString(R.string.matin_dhikr_time))
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Channels exist only from Android 8. Creating a channel whose id already exists does not
        // add a second one, so repeating this on every alert is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelNamet="NOTIFICATION_CHANNEL_NAME";
            int importancet = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, channelNamet, importancet);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Fixed id 20 is shared with sendNotification2, so a new alert replaces any earlier one
        // still showing instead of stacking beside it.
        mNotificationManager.notify(20, builder.build());

        GeneralPrefs preferenvs = new GeneralPrefs(getApplicationContext());
        // Vibrates when the preference is vibration only, or vibration with sound.
        if(preferenvs.isJustVibrator()  || preferenvs.isVibratorSound()){
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 500 milliseconds
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                // VibrationEffect is available from Android 8; older versions take the plain
                // duration in milliseconds.
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(500);
            }
        }

        // Sound plays for sound only, or for vibration with sound. If MediaPlayer.create fails it
        // returns null, the next call throws, and the empty catch drops the exception, so the
        // alert carries on silently.
        if(preferenvs.isJustSound() || preferenvs.isVibratorSound()){
            try {
                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);

                // Releases the player once the clip ends, so each alert's player frees its
                // resources. No other reference to the player is kept.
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

          // Opens AdkarSabah right away from the application context, which works only because
          // FLAG_ACTIVITY_NEW_TASK was added above. The helper skips a null intent.
          safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(getApplicationContext(), intent);
    }

    /**
     * Uses the same notification, channel, id and preference handling as sendNotification, but
     * never starts AdkarSabah itself. The screen opens only through the notification's tap,
     * full-screen intent or show action.
     */
    private void sendNotification2(String appname) {

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), AdkarSabah.class);
        Log.d("call Adkar Sabah", " ");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        /*Notification Action and Action Buttons Start*/
        Intent buttonIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);

        buttonIntent.setAction("ShowSabah");
        buttonIntent.setAction("StopSabah");
        buttonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingcloseIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

            pendingcloseIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, buttonIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingcloseIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(),default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti), pendingIntent)
                .addAction(0, getApplicationContext().getString(R.string.close_acti), pendingcloseIntent)
                .setContentTitle(appname)
                  .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.matin_dhikr_time)))
                .setContentText(getString(R.string.matin_dhikr_time))
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelNamet="NOTIFICATION_CHANNEL_NAME";
            int importancet = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, channelNamet, importancet);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        mNotificationManager.notify(20, builder.build());

        // Vibration and sound follow GeneralPrefs, as in sendNotification.
        GeneralPrefs preferenvs = new GeneralPrefs(getApplicationContext());
        if (preferenvs.isJustVibrator() || preferenvs.isVibratorSound()) {
            // Vibrates for 2000 ms here, against 500 ms when the screen opens.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 2000 milliseconds
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(2000);
            }
        }
        if (preferenvs.isJustSound() || preferenvs.isVibratorSound()) {
            try {

                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);

                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mpr) {
                        mpr.stop();
                        mpr.release();
                    }
                });

                mp.start();
            }
            catch (Exception ar){
            }
        }
    }

    /**
     * Runs when the service is torn down, which for a JobIntentService follows the end of its
     * queued work. The alarm is therefore re-armed after each batch of handled work.
     */
    @Override
    public void onDestroy() {
        // Call the cancel and set methods to
        // cancel and then set the alarm to
        // keep the notification  showing24*7
        new MatinDhikrAlarmReceiver().cancelAlarm(this);
        new MatinDhikrAlarmReceiver().setAlarm(this);

        super.onDestroy();

        Log.e("COMPLETED WORK:", "All work complete");
    }


    /**
     * Reads the surah_namex entry from the default shared preferences, returning the string "0"
     * when it was never stored.
     */
    public String getValue_surahname() {

        return PreferenceManager.getDefaultSharedPreferences(this).getString("surah_namex", "0");

    }

    /**
     * Starts the activity for the given intent after logging the call. A null intent returns early
     * without starting anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
