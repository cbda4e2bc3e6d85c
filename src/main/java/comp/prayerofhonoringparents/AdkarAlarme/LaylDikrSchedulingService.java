/*
 * Runs as queued background work when the night remembrance alarm fires. It posts a high-priority
 * notification that opens KyamLaylActivity, vibrates and plays a sound as GeneralPrefs allow, and
 * then launches that activity directly. onHandleWork reads the app-name extra and calls
 * sendNotification on every branch. sendNotification builds the PendingIntents, creates the
 * channel on API 26+ before notifying, and takes the chosen ringtone from AppSetting2. onDestroy
 * asks LaylDhikrAlarmReceiver to cancel and set its alarm again, so each finished run leads to the
 * next scheduling call.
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

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.Adkar.AdkarSabah;
import comp.prayerofhonoringparents.Adkar.KyamLaylActivity;
import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * onHandleWork runs on a background thread and handles one queued intent at a time, so the
 * notification, vibration and sound steps for one alarm never overlap with another run.
 */
public class LaylDikrSchedulingService extends JobIntentService {

    /**
     * This is the channel the notification is actually posted on: setChannelId at the end of the
     * builder chain overrides default_notification_channel_id, and the channel is created under
     * the same id.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10003";
    public static final String TAG = "Scheduling Demo";
    private static final String default_notification_channel_id = "default" ;
    NotificationCompat.Builder builder;
    /**
     * It is assigned on each sendNotification or sendNotification2 call, not in a constructor, so
     * it is only set once one of them has run.
     */
    private NotificationManager mNotificationManager;

    /**
     * Unique job ID for this service.
     */
    static final int JOB_ID = 13003;
    /**
     * Convenience method for enqueuing work in to this service.
     */
    static void enqueueWork(Context context, Intent work) {
        // JobIntentService expects one job id per service class on every enqueue, so callers go
        // through this helper instead of passing an id of their own.
        enqueueWork(context, LaylDikrSchedulingService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // We have received work to do.  The system or framework is already
        // holding a wake lock for us at this point, so we can just go.
        String theAppName=intent.getStringExtra("appname_matin");

        Calendar custCal = Calendar.getInstance(TimeZone.getDefault());
        custCal.setTimeInMillis(System.currentTimeMillis());

        // The overlay permission only changes the log text. Every branch ends in the same
        // sendNotification call, with the extra as received, which is null if the sender did not
        // put appname_matin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if(!Settings.canDrawOverlays(this)) {
                Log.d("android 10 or above", "Permission not Granted");
                sendNotification(theAppName);
            }
            else {
                Log.d("android 10 or above", "Permission Granted");
                sendNotification(theAppName);
            }

        }
        else {
            Log.d("not android 10 or above", " ");
            sendNotification(theAppName);
        }
    }

    /**
     * The steps run in a fixed order: notification, vibration, sound, and then the direct activity
     * start. An exception in the sound step is caught, so the activity start still runs after it.
     */
    private void sendNotification(String mm) {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent =  null;
        intent = new Intent(getApplicationContext(),KyamLaylActivity.class);
        Log.d("call Duha"," ");
        // FLAG_ACTIVITY_NEW_TASK is required because both the PendingIntent and the final
        // startActivity launch the activity from a service context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent closeIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent closependingIntent ;
        // From API 31 every PendingIntent must state its mutability, so the S branch adds
        // FLAG_MUTABLE. FLAG_UPDATE_CURRENT keeps request code 0 mapped to one reused
        // PendingIntent and refreshes its extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            closependingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT );}
        else{
            closependingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT );}
        PendingIntent AlertIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            AlertIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);}
        else{
            AlertIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);}



        // The same PendingIntent serves as the tap action and the full-screen intent, so on a
        // locked screen the system may show KyamLaylActivity at once. setSound(null) keeps the
        // notification itself silent because the sound is played separately below.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(AlertIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(AlertIntent, true)

                .setContentTitle(getResources().getString(R.string.remember_layl))
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(  BitmapFactory.decodeResource(getBaseContext().getResources(),
                        R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(getResources().getString(R.string.noti_kyam_lil_time) + " "))
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Channels only exist from API 26. Creating a channel whose id already exists is harmless,
        // so this step runs on every call, always before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // The fixed id 20 makes each new notification replace the previous one with that id,
        // including one posted by sendNotification2.
        mNotificationManager.notify(20, mBuilder.build());
        GeneralPrefs prefs=  new GeneralPrefs(getApplicationContext());

        // Vibration runs for the vibrate-only and the vibrate-plus-sound modes. The 1000 ms
        // one-shot uses VibrationEffect on API 26+ and vibrate(long) on older versions.
        if (prefs.isJustVibrator()||prefs.isVibratorSound()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Check if the device's API level is 26 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API level 26 or higher
                vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // API level less than 26
                vibrator.vibrate(1000);
            }
        }

        AppSetting2 setting=new  AppSetting2(getApplicationContext());

        if (prefs.isJustSound()||prefs.isVibratorSound()) {
            Uri notification;
            // A saved ringtone URI is parsed and played as stored. An empty string falls back to
            // the system default notification sound.
            if(!setting.getRingtoneSelectUri().equalsIgnoreCase("")){
                notification = Uri.parse(setting.getRingtoneSelectUri());
            }else{
                notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            try {
                // MediaPlayer.create returns null when the URI cannot be prepared. The next call
                // then throws, the catch below absorbs the exception, and the method goes on with
                // no sound.
                final MediaPlayer mp = MediaPlayer.create(getApplicationContext(),notification );
                // The player releases itself after one playthrough. Without the release, each
                // alarm would keep a native player alive.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.reset();
                        mp.release();
                    }
                });

                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This starts KyamLaylActivity through the wrapper below, in addition to the full-screen
        // intent already attached to the notification.
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(getApplicationContext(), intent);
    }
    /**
     * This variant opens AdkarSabah and uses mm as the title. It adds show and close buttons, and
     * it always vibrates for 2000 ms and plays the bundled birdsound without consulting
     * GeneralPrefs.
     */
    private void sendNotification2(String mm) {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(),AdkarSabah.class);
        Log.d("call Adkar istiykad"," ");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent closeIntent = new Intent(getApplicationContext(),  AlarmReceiverActivity.class);
        closeIntent.setAction("Showistiykad");
        closeIntent.setAction("Stopistiykad");
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent closependingIntent ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            closependingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT );}
        else{
            closependingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT );}

        PendingIntent AlertIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){AlertIntent = PendingIntent.getActivity(this, 0, intent,  PendingIntent.FLAG_MUTABLE|PendingIntent.FLAG_UPDATE_CURRENT); }
        else{AlertIntent = PendingIntent.getActivity(this, 0, intent,  PendingIntent.FLAG_UPDATE_CURRENT); }


        // The show button reuses AlertIntent, so it opens the same activity as tapping the
        // notification. The close button fires closependingIntent as a broadcast.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(AlertIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(AlertIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti), AlertIntent)
                .addAction(0,  getApplicationContext().getString(R.string.close_acti), closependingIntent)
                .setContentTitle(mm)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(  BitmapFactory.decodeResource(getBaseContext().getResources(),
                        R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(getString(R.string.noti_kyam_lil)))
                .setContentText(getString(R.string.noti_kyam_lil_time))
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // It shares id 20 with sendNotification, so whichever runs last replaces the other's
        // notification.
        mNotificationManager.notify(20, mBuilder.build());

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Check if the device's API level is 26 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API level 26 or higher
            vibrator.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // API level less than 26
            vibrator.vibrate(2000);
        }

        try {
            // Any failure here is swallowed silently, so a missing or unplayable raw sound still
            // leaves the notification and vibration in place.
            final MediaPlayer m = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
            m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                }
            });
            m.start();
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        // Each destroy cancels and then sets the night alarm on fresh receiver instances. The set
        // call runs last, so the run always ends with a new schedule request.
        new LaylDhikrAlarmReceiver().cancelAlarm(LaylDikrSchedulingService.this);
        new LaylDhikrAlarmReceiver().setAlarm(LaylDikrSchedulingService.this);
        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }
    /**
     * Reads surah_namex from the app's default preferences and returns the string "0" when the key
     * is missing.
     */
    public String  getValue_surahname() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getString("surah_namex", "0");
    }


    /**
     * Logs a fixed marker and starts the activity only when intent is non-null; a null intent does
     * nothing.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null)
        {context.startActivity(intent);}
    }
}
