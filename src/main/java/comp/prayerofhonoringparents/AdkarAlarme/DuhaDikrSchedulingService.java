/*
 * Background job behind the Duha reminder, queued by DuhaDhikrAlarmReceiver.enqueueWork. Each job
 * posts a high-priority notification whose tap and full-screen intents open SalatDuha. It then
 * vibrates and/or plays a ringtone as GeneralPrefs selects, and finally starts SalatDuha directly.
 * When the service is destroyed, onDestroy cancels the Duha alarm and re-arms it from the stored
 * hour and minute, so the next reminder is rescheduled each time the service finishes.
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
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.Adkar.SalatDuha;
import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DuhaDikrSchedulingService extends JobIntentService {
    /**
     * Given to the builder, but on Android O and above it is replaced by NOTIFICATION_CHANNEL_ID
     * through setChannelId. Below O, channels are ignored.
     */
    private static final String default_notification_channel_id = "default" ;
    public static final String NOTIFICATION_CHANNEL_ID = "10003";
    NotificationCompat.Builder builder;

    public static final String TAG = "Scheduling Demo";
    private NotificationManager mNotificationManager;

    /**
     * JobIntentService requires the same job ID every time this class is enqueued, distinct from
     * other JobIntentService classes in the app.
     */
    static final int JOB_ID = 11003;

    static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, DuhaDikrSchedulingService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String message = intent.getStringExtra("appname_matin");
        Calendar calNow = Calendar.getInstance(TimeZone.getDefault());
        calNow.setTimeInMillis(System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this)) {
                Log.d("android 10 or above", "Permission not Granted");
                sendNotification(message);
            } else {
                Log.d("android 10 or above", "Permission Granted");
                sendNotification(message);
            }
        } else {
            Log.d("not android 10 or above", " ");
            sendNotification(message);
        }

    }

    private void sendNotification(String message) {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        final Intent intent = new Intent(getApplicationContext(), SalatDuha.class);
        Log.d("call Duha", " ");

        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final Intent dismissintent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        dismissintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent dismissPendingIntent ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dismissPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, dismissintent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            dismissPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, dismissintent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        PendingIntent coreInt;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 with FLAG_UPDATE_CURRENT means successive reminders reuse one
            // PendingIntent whose extras are refreshed.
            coreInt=PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            coreInt=PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // setSound(null) keeps the builder silent; the audible alert comes from the MediaPlayer
        // step below when the preferences ask for it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id) // required
                .setSmallIcon(R.mipmap.ic_launcher)   // required
                .setContentIntent(coreInt)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(coreInt, true)
                .setContentTitle(getResources().getString(R.string.remember_duha))
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(getResources().getString(R.string.noti_salat_duha_time)+" "));

        // Channels are mandatory from O. Creating a channel whose ID already exists does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        // The fixed ID 20 makes each new reminder replace the previous one instead of stacking;
        // sendNotification2 posts under the same ID.
        mNotificationManager.notify(20, builder.build());

        GeneralPrefs pref = new GeneralPrefs(getApplicationContext());
        //play and or vibrate
        //vibrate
        if(pref.isJustVibrator()||pref.isVibratorSound()){
            Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 1000 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
            }else{
                v.vibrate(1000);
            }
        }
        //send audio
        AppSetting2 set= new  AppSetting2(getApplicationContext());
        if (pref.isJustSound()||pref.isVibratorSound()){
            Uri path;
            //selected ringtone if any, otherwise the default notification sound
            if (!set.getRingtoneSelectUri().equalsIgnoreCase("")){
                path=Uri.parse(set.getRingtoneSelectUri());
            }else{
                path= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            try {
                // If create fails it returns null, the next call throws NullPointerException, and
                // the catch logs it, so the reminder goes ahead without sound.
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), path);
                // Releases the player once playback ends, since nothing else holds a reference to
                // it.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    }
                });
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Opens SalatDuha directly in addition to the notification's content and full-screen
        // intents.
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(getApplicationContext(), intent);

    }

    /**
     * Variant with Show and Close actions, a 2000 ms vibration and the bundled birdsound played
     * unconditionally. The second setAction replaces the first, so the dismiss intent's action is
     * Stopistiykad.
     */
    private void sendNotification2(String message) {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final String showMeAction = "Showistiykad";
        final String stopThisAction = "Stopistiykad";

        final Intent intent = new Intent(getApplicationContext(), SalatDuha.class);
        Log.d("call Adkar istiykad", " ");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final Intent dismissintent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        dismissintent.setAction(showMeAction);
        dismissintent.setAction(stopThisAction);
        dismissintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent coreInt;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            coreInt=  PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            coreInt=  PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        PendingIntent cancelIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            cancelIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, dismissintent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            cancelIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, dismissintent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id) // required
                .setSmallIcon(R.mipmap.ic_launcher)   // required
                .setContentIntent(coreInt)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(coreInt, true)
                .addAction(0,   getApplicationContext().getString(R.string.show_acti),coreInt )
                .addAction(0,   getApplicationContext().getString(R.string.close_acti),cancelIntent )
                .setContentTitle(message)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(getString(R.string.remember_duha)))
                .setContentText(getString(R.string.istiykad_dhikr_time));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        mNotificationManager.notify(20, builder.build());

        //vibrator
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 2000 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
        }else{
            v.vibrate(2000);
        }
        //send audio
        try {

            MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // The order matters: cancelAlarm disables the boot receiver and setAlarm enables it again
        // along with the next alarm. The reverse order would cancel the new alarm and leave the
        // boot receiver off.
        new DuhaDhikrAlarmReceiver().cancelAlarm(this);

        DuhaDhikrAlarmReceiver alarm = new DuhaDhikrAlarmReceiver();
        alarm.setAlarm(this);
        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }

    /**
     * Returns "0" when the key is absent, the same read as the receiver's method of this name.
     */
    public String getValue_surahname() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String store = sharedPref.getString("surah_namex", "0");
        return store;
    }

    /**
     * Skips a null intent; otherwise it logs through the imported Logger and calls
     * Context.startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);

    }
}
