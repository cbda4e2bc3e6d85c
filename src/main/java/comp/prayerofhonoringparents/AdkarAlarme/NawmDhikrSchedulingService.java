/*
 * Shows the nawm dhikr reminder as queued background work. onHandleWork reads the "appname_nawm"
 * extra and passes it to sendNotification as the title. sendNotification posts a high-priority
 * notification: tapping it, its full-screen intent and its "show" action open AdkarNawm, and its
 * close action sends a broadcast to AlarmReceiverActivity. It then vibrates and/or plays a sound
 * as GeneralPrefs says, and finally starts AdkarNawm directly. Work must come in through
 * enqueueWork so that it runs under JOB_ID, and onDestroy calls cancelAlarm and then setAlarm on
 * NawmDhikrAlarmReceiver once the service stops.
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

import comp.prayerofhonoringparents.Adkar.AdkarNawm;
import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A JobIntentService that shows the nawm dhikr notification.
 */
public class NawmDhikrSchedulingService extends JobIntentService {

    public static final String TAG = "Scheduling Demo";

    /**
     * This is the channel the notifications are really posted on and the one created on Android 8
     * and later, because setChannelId replaces the id given to the builder's constructor.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10004";
    private static final String default_notification_channel_id = "default" ;
    /**
     * The manager is fetched again at the start of each send method and stored here, so the same
     * instance both creates the channel and posts.
     */
    private NotificationManager mNotificationManager;

    NotificationCompat.Builder builder;

    /**
     * JobIntentService expects one fixed job id per service class. enqueueWork uses this id for
     * every call, and queued intents reach onHandleWork one after another on a background thread.
     */
    static final int JOB_ID = 16004;

    /**
     * The intent should carry the title under "appname_nawm", which is the same key as
     * NawmPrefs.EXTRA_PRAYER_NAME.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, NawmDhikrSchedulingService.class, JOB_ID, work);

    }

    /**
     * Every SDK branch ends in the same sendNotification call with the extra as the title, with or
     * without overlay permission; only the log line differs. A missing extra gives a null title.
     */
    @Override
    protected void onHandleWork(Intent intent) {

        String namep_nawm = intent.getStringExtra("appname_nawm");

        Calendar c = Calendar.getInstance(TimeZone.getDefault());

        long time_mnt = System.currentTimeMillis();
        c.setTimeInMillis(time_mnt);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this)) {
                Log.d("android 10 or above","Permission not Granted");
                sendNotification(namep_nawm);
            }
            else {
                Log.d("android 10 or above","Permission Granted");
                sendNotification(namep_nawm);
            }

        } else {
            Log.d("not android 10 or above"," ");
            sendNotification( namep_nawm);
        }


    }

    // send notification
    private void sendNotification( String nawmprayer) {

        // The manager is looked up on every call; the channel creation and the notify below both
        // go through it.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // This intent is the target of the tap, the full-screen intent and the "show" action.
        // FLAG_ACTIVITY_NEW_TASK is needed because it is also started from the application context
        // at the end of this method, and that context has no activity task.
        Intent nawm_intent = new Intent(getApplicationContext(), AdkarNawm.class);
        Log.d("call Adkar Nawm"," ");
        nawm_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        Intent cancelIntentTemp = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        cancelIntentTemp.setAction("ShowNawm");
        cancelIntentTemp.setAction("StopNawm");
        cancelIntentTemp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent StopPendingIntent;

        // Apps targeting Android 12 must state mutability on every PendingIntent, so FLAG_MUTABLE
        // is added from S on. Earlier releases do not need the flag and get only
        // FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A broadcast to AlarmReceiverActivity, a receiver despite its name; with request code 0
            // and FLAG_UPDATE_CURRENT, later calls reuse and update this same PendingIntent.
            StopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, cancelIntentTemp,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        else {StopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, cancelIntentTemp, PendingIntent.FLAG_UPDATE_CURRENT);}

        PendingIntent mPendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes each call refresh one activity
            // PendingIntent instead of adding new ones. It does not clash with the broadcast one
            // above, because activity and broadcast PendingIntents are kept apart even with the
            // same code.
            mPendingIntent = PendingIntent.getActivity(this, 0, nawm_intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        else
        { mPendingIntent = PendingIntent.getActivity(this, 0, nawm_intent, PendingIntent.FLAG_UPDATE_CURRENT);}

        // PRIORITY_HIGH decides how intrusive the notification is before Android 8; from 8 on, the
        // channel's IMPORTANCE_HIGH decides. The notification's own sound is null because audio is
        // played separately below, and only when GeneralPrefs asks for it. setAutoCancel removes
        // the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(mPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(mPendingIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti), mPendingIntent)
                .addAction(0, getApplicationContext().getString(R.string.close_acti), StopPendingIntent)
                .setContentTitle(nawmprayer)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(getString(R.string.nawm_dhikr_time)))
                .setContentText(getString(R.string.nawm_dhikr_time))
                .setChannelId(NOTIFICATION_CHANNEL_ID);
        ;

        // On Android 8 and later the channel must exist before notify. Creating it again on every
        // call does not add a second channel with the same id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 25 makes a new nawm notification replace an earlier one that is still
        // shown, rather than stacking beside it.
        mNotificationManager.notify(25, builder.build());

        // The alert mode is read fresh on each call, so a change in settings applies to the next
        // reminder.
        GeneralPrefs settings_notification = new GeneralPrefs(getApplicationContext());


        // Vibration runs in the vibrate-only mode and in the combined mode, and the sound block
        // below runs in the sound-only and combined modes. The combined mode gets both, and if no
        // flag is true the notification stays silent.
        if (settings_notification.isJustVibrator() || settings_notification.isVibratorSound()) {

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 500 milliseconds

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect is used from API 26, where vibrate(long) is deprecated; older
                // devices get the plain 500 ms duration.
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)); }
            else {
                v.vibrate(500);
            }
        }

        // sound
        if (settings_notification.isJustSound() || settings_notification.isVibratorSound()) {
            try {
                // create() returns a player that is already prepared, or null if it fails. A null
                // player, or any other exception, lands in the catch below, so a playback problem
                // does not stop the activity launch at the end of the method.
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                        // Once the sound ends, the listener stops, resets and releases the player,
                        // which frees its native resources; nothing else holds the player after
                        // this method returns.
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();

                    }
                });
                mediaPlayer.start(); // no need to call prepare(); create() does that for you
            } catch (Exception e) {

            }

        }

        Context context = getApplicationContext();
        // AdkarNawm is opened at once as well as being offered in the notification.
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, nawm_intent);
    }


    /**
     * This method follows the same steps for the evening text but posts under id 2, apart from the
     * nawm id 25. Unlike sendNotification, it ignores GeneralPrefs, always vibrating for 2000 ms
     * and always playing the sound, and it does not start the activity itself.
     */
    private void sendNotification2( String soirprayer) {

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        Intent massaa_intent = new Intent(getApplicationContext(), AdkarNawm.class);
        Log.d("call Adkar Massaa"," ");
        massaa_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        Intent cancelIntentTemp = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        cancelIntentTemp.setAction("ShowMassaa");
        cancelIntentTemp.setAction("StopMassaa");
        cancelIntentTemp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent StopPendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            StopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, cancelIntentTemp,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        else {StopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, cancelIntentTemp, PendingIntent.FLAG_UPDATE_CURRENT );}

        PendingIntent mPendingIntent ;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPendingIntent = PendingIntent.getActivity(this, 0, massaa_intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE );
        }
        else
        { mPendingIntent = PendingIntent.getActivity(this, 0, massaa_intent, PendingIntent.FLAG_UPDATE_CURRENT);}

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(mPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(mPendingIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti), mPendingIntent)
                .addAction(0, getApplicationContext().getString(R.string.close_acti), StopPendingIntent)
                .setContentTitle(soirprayer)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(getString(R.string.soir_dhikr_time)))
                .setContentText(getString(R.string.soir_dhikr_time))
                .setChannelId(NOTIFICATION_CHANNEL_ID);
        ;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME", importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(2, builder.build());

        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 2000 milliseconds

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE)); }
        else {
            v.vibrate(2000);
        }
        // sound
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            });
            mediaPlayer.start(); // no need to call prepare(); create() does that for you
        } catch (Exception e) { }

    }




    /**
     * This runs when the service stops after its queued work. It calls cancelAlarm and then
     * setAlarm, each on a new NawmDhikrAlarmReceiver, in that order, before the base class tears
     * the service down.
     */
    @Override
    public void onDestroy(){

        NawmDhikrAlarmReceiver nawmDhikrAlarmReceiver = new NawmDhikrAlarmReceiver();
        nawmDhikrAlarmReceiver.cancelAlarm(this);

        new NawmDhikrAlarmReceiver().setAlarm(this);

        super.onDestroy();
        Log.e("NAWM COMPLETED WORK:", "All work complete");
    }

    /**
     * The value comes from the app's default preferences file, not from the "nawm" file used by
     * NawmPrefs, and is "0" when the key is absent.
     */
    public String getValue_surahname(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String surahname = prefs.getString("surah_namex", "0");
        return surahname;
    }

    /**
     * This wraps Context.startActivity: it logs the call through the imported Logger, does nothing
     * for a null intent, and otherwise starts the intent. With an application context, the intent
     * must carry FLAG_ACTIVITY_NEW_TASK, as nawm_intent does.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
