/*
 * Plays the adhan for the prayer named in the start intent and keeps the service in the foreground
 * with an ongoing notification while it plays. onStartCommand applies the saved language and reads
 * the prayer key. It then calls playAdhanVoice, which loads a raw sound chosen from preferences
 * through playAlarm. Next, sendNotification posts the notification with show, mute and stop
 * actions and enters the foreground, and callAdhanActivity opens AzanAlarmActivity. Playback
 * raises a silent stream, can step the volume up through AscendingAlarmHandler, and reacts to
 * audio focus and ringing calls. The player finishing, focus loss and a ringing call all end in
 * stopAlarm, which restores the volume, releases the player and stops the service; onDestroy then
 * re-arms the alarm through AdanSalaatAlarmReceiver.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.ListenQuranMP3.controllers.SharedPreferencesManager;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.GlobalConfig;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.Utils;
import comp.prayerofhonoringparents.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.TimeZone;

public class AdanSalaatSchedulingService extends JobIntentService implements Constants, MediaPlayer.OnCompletionListener {
    static final int JOB_ID = 1000; // Job ID – should be unique per job type
    public static final String TAG = "Scheduling Demo";
    /**
     * Used both by setChannelId on the notification and by the channel created on Android 8 and
     * later, so the two uses must keep the same id for the notification to land in that channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "102201";
    /**
     * Passed only to the builder's constructor; the later setChannelId call replaces it with
     * NOTIFICATION_CHANNEL_ID.
     */
    private static final String default_notification_channel_id = "default1";
    /**
     * Created by playAlarm and released and set back to null by stopAlarm; playAdhanVoice and
     * stopService test it for null to tell whether an adhan is loaded.
     */
    public MediaPlayer mMediaPlayer;
    // The running adhan service, which the notification's Stop reaches with or without a bound screen.
    private static AdanSalaatSchedulingService instance;
    /**
     * The same binder goes to every client; LocalBinder.getService hands back this service so
     * clients can call stopAlarm on it directly.
     */
    private final IBinder binder = new LocalBinder();
    /**
     * The stream used for playback, volume reads and writes, focus requests and muting; it is
     * static so that the static AscendingAlarmHandler can read it.
     */
    static int mAudioStream = AudioManager.STREAM_MUSIC;
    /**
     * Created on the first ascending start; stopAlarm drops its queued steps and sets it back to
     * null.
     */
    AscendingAlarmHandler mAscHandler;
    public AudioManager mAudioManager;
    /**
     * -1 means the stream volume was never read. playAlarm stores the level found before it
     * changes anything, and stopAlarm puts it back, so a device that was at 0 returns to 0 after
     * the adhan.
     */
    public int mOriginalVolume = -1;
    Runnable mAutoStop = null;
    Runnable mStartDua = null;
    NotificationCompat.Builder builder;

    private NotificationManager mNotificationManager;
    /**
     * Prayer key from the "prayer_name" extra. The sound choice, the notification actions, the
     * mute step and the adhan screen intent all read it. It is null when the service starts
     * without that extra.
     */
    String prayerName;
    /**
     * Built in onStartCommand before playAdhanVoice and sendNotification run, because both read
     * the per-prayer mute and ascending settings from it.
     */
    AppSetting2 appSetting2;

    int maxVolume = 50;
    int curVolume =5;
    /**
     * Each sound branch in playAlarm requires this to be false; when it is true, only a null
     * prayerName gets a sound.
     */
    boolean mPreAlarm = false;
    Handler hand = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Load last state manually
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(this);
        // Published for getInstance so that other code can reach the running service; onDestroy
        // clears it again.
        instance = this;
        // The stored language replaces the in-memory one, falling back to the current value when
        // none is saved. updateLocal applies it before any getString call, so the prayer keys
        // compared below and the notification text use that language.
        GlobalConfig.local = sharedPreferencesManager.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = sharedPreferencesManager.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);
        Utils.updateLocal(this, GlobalConfig.local, GlobalConfig.lang_id);

        appSetting2 = new AppSetting2(getApplicationContext());
        // A null intent leaves prayerName unchanged, which in a freshly created service means
        // null.
        if (intent != null) {
            prayerName = intent.getStringExtra("prayer_name");
        }
        // An unknown or null prayer gives the empty otherName, so the title then shows only the
        // time.
        String prayer = getArabicPrayerName(this, prayerName, "");

        Calendar mcal = Calendar.getInstance(TimeZone.getDefault());
        mcal.setTimeInMillis(System.currentTimeMillis());

        // Argument 1 is the Arabic name and argument 2 the Calendar. At 13:05 the 24-hour form
        // gives "13:05 name"; the other form uses the 12-hour %tl and the marker %tp and gives
        // "1:05 pm name" in an English locale.
        String notificationFormat;
        AppSettings settingsService = AppSettings.getInstance(this);
        if (settingsService.getTimeFormatFor(0) == PrayTime.TIME_24) {
            notificationFormat = "%2$tk:%2$tM %1$s";
        } else {
            notificationFormat = "%2$tl:%2$tM %2$tp %1$s";
        }

        CityPrefs citySettings = new CityPrefs(this);
        String city_name = citySettings.getCityName();
        // The sound is loaded and started first; sendNotification then moves the service into the
        // foreground with startForeground.
        playAdhanVoice();
        sendNotification(String.format(notificationFormat, prayer, mcal), getString(R.string.notification_body, prayer)+" "+ getString(R.string.selon_ville) + " "+ city_name);

        // condition to check whether the android version is 10 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both branches start the adhan screen; the overlay permission only changes what is
            // logged.
            if (!Settings.canDrawOverlays(this)) {
                Log.d("android 10 or above", "Permission not Granted");
                callAdhanActivity();
            } else {
                Log.d("android 10 or above", "Permission Granted");
                callAdhanActivity();
            }
        } else {
            Log.d("not android 10 or above", " ");
            callAdhanActivity();
        }


        // phoneStateListener stops the adhan on a ringing call. The inner check skips registration
        // from Android 12 (S) on, so the listener is registered only below API 31 on versions
        // outside the six excluded here.
        TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // No call-state listener on Android 4.1-4.4 and 5.0/5.1
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            Log.e("not android 5 or 5.1", "Ring Alarm");
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
                mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }

        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The Arabic name of a prayer key ("Fajr".."Isha") or "friday", as the notification and the
     * adhan screen show it; otherName for null or any other name.
     */
    static String getArabicPrayerName(Context context, String prayerName, String otherName) {
        // Comparisons ignore case and use the localised keys, so "fajr" matches a key of "Fajr".
        // The "friday" key is a fixed literal rather than a resource.
        String prayer = otherName;
        if(prayerName != null){

            if (prayerName.equalsIgnoreCase(context.getString(R.string.fajr))) {
                prayer = context.getString(R.string.fajr_arab);
            }  else if (prayerName.equalsIgnoreCase(context.getString(R.string.dhuhr))) {
                prayer = context.getString(R.string.dhuhr_arab);
            }  else if (prayerName.equalsIgnoreCase(context.getString(R.string.asr))) {
                prayer = context.getString(R.string.asr_arab);
            }  else if (prayerName.equalsIgnoreCase(context.getString(R.string.maghrib))) {
                prayer = context.getString(R.string.maghrib_arab);
            }  else if (prayerName.equalsIgnoreCase(context.getString(R.string.isha))) {
                prayer = context.getString(R.string.isha_arab);
            } else if (prayerName.equalsIgnoreCase("friday")) {
                prayer = context.getString(R.string.dhuhr_friday);
            }
        }
        return prayer;
    }

    /**
     * Returns null before the first start and after onDestroy, so callers must check the result.
     */
    public static AdanSalaatSchedulingService getInstance() {
        return instance;
    }

    /**
     * JobIntentService expects one job id per service class, which is why the fixed JOB_ID is used
     * for every enqueue.
     */
    static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, AdanSalaatSchedulingService.class, JOB_ID, intent);
    }
    @Override
    protected void onHandleWork(Intent intent) {

    }

    private void playAdhanVoice() {
        Log.d("Play Adan", " " +prayerName);
        // An adhan already playing is not started again by a second start.
        if (mMediaPlayer != null) {
            return;
        }
        // Any failure while loading or preparing the sound is only logged; the notification and
        // the adhan screen still come up afterwards.
        try {
            playAlarm();
        } catch (Exception e) {
            Log.e("AzanAlarmActivity", e.getMessage(), e);
        }
    }

    private void sendNotification(String notificationTitle, String notificationBody) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Removes anything posted under id 79 before this service posts its own notification under
        // id 5; stopAlarm cancels id 79 as well.
        notificationManager.cancel(79);
        RemoteViews collapsedView = new RemoteViews(getPackageName(),
                R.layout.adan_silent_widg);



        // Kept in a field and used below to create the channel on Android 8 and later.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Main intent to show Adan Activity
        Intent activityIntent = new Intent(getApplicationContext(), AzanAlarmActivity.class);
        Log.d("call RingActivity", " "+prayerName);
        activityIntent.putExtra("prayer_name", prayerName);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Stop Adan Intent
        Intent stopIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);

        // Mute Adan Intent
        Intent muteIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);

        // Stop and mute both use request code 0. They stay separate PendingIntents because their
        // actions differ, and Intent.filterEquals compares actions, not extras.
        // AlarmReceiverActivity matches on the action.
        stopIntent.putExtra("AdanAction", "StopAdan");
        stopIntent.setAction("StopAdan");
        activityIntent.setAction("ShowAdan");
        muteIntent.setAction("MuteAdan");
        stopIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // Android 12 and later require an explicit mutability flag, so those versions add
        // FLAG_MUTABLE. Older versions keep FLAG_UPDATE_CURRENT alone, which replaces the extras
        // of an existing matching PendingIntent.
        PendingIntent stopPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            stopPendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), 0,
                    stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        }else {
            stopPendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), 0,
                    stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        PendingIntent pMuteIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pMuteIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, muteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        } else {
            pMuteIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, muteIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }



        // Also uses request code 0, but an activity PendingIntent is a different kind from the two
        // broadcasts, so it does not replace them.
        PendingIntent activityPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activityPendingIntent = PendingIntent.getActivity(this, 0,
                    activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        }else {
            activityPendingIntent = PendingIntent.getActivity(this, 0,
                    activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }




        // Ongoing, high priority and carrying a full-screen intent, so on a locked device the
        // adhan screen can open by itself. The setChannelId call at the end decides the channel.
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(getBaseContext(),default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(activityPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setFullScreenIntent(activityPendingIntent, true)
                .setContentTitle(notificationTitle)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationBody))
                .setContentText(notificationBody)
                .setChannelId(NOTIFICATION_CHANNEL_ID);


        // Every known prayer gets a "show" action, a mute toggle and a stop action. The toggle
        // label reflects that prayer's current mute setting. A null prayerName adds no actions at all.
        if (prayerName != null) {
            // Each prayer differs only in the toggle label: enable_voice_adan when that prayer is
            // muted, silent_adan otherwise. For example, Asr with isAdanAsrMute true gets the
            // buttons show_acti, enable_voice_adan and stop_adan, in that order.
            if (prayerName.equalsIgnoreCase(getString(R.string.fajr))) {
                if (appSetting2.isAdanFajrMute()) {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.enable_voice_adan), pMuteIntent);
                } else {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.silent_adan), pMuteIntent);
                }

            } else if (prayerName.equalsIgnoreCase(getString(R.string.dhuhr))) {
                if (appSetting2.isAdanDhurMute()) {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.enable_voice_adan), pMuteIntent);
                } else {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.silent_adan), pMuteIntent);
                }

            } else if (prayerName.equalsIgnoreCase(getString(R.string.asr))) {
                if (appSetting2.isAdanAsrMute()) {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.enable_voice_adan), pMuteIntent);
                } else {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.silent_adan), pMuteIntent);
                }

            } else if (prayerName.equalsIgnoreCase(getString(R.string.maghrib))) {
                if (appSetting2.isAdanMaghrebMute()) {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.enable_voice_adan), pMuteIntent);
                } else {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.silent_adan), pMuteIntent);
                }

            } else if (prayerName.equalsIgnoreCase(getString(R.string.isha))) {
                if (appSetting2.isAdanIshaMute()) {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.enable_voice_adan), pMuteIntent);
                } else {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.silent_adan), pMuteIntent);
                }

            } else if (prayerName.equalsIgnoreCase("friday")) {
                if (appSetting2.isAdanFridayMute()) {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.enable_voice_adan), pMuteIntent);
                } else {
                    builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                            .addAction(0, getApplicationContext().getString(R.string.silent_adan), pMuteIntent);
                }

            }else {
                builder.addAction(0, getApplicationContext().getString(R.string.show_acti), activityPendingIntent)
                        .addAction(0, getApplicationContext().getString(R.string.silent_adan), pMuteIntent);
            }
            builder.addAction(0, getApplicationContext().getString(R.string.stop_adan), stopPendingIntent);
        }


        // The channel is created before startForeground posts the notification. Creating a channel
        // whose id already exists keeps the importance the user chose for it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // One second of vibration at each start, at the default amplitude on Android 8 and later.
        final Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else
        {
            v.vibrate(1000);
        }


        // Android 10 and later pass the media-playback service type. A failure here is only
        // logged: the service keeps running and playing, but without foreground status.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                startForeground(5, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } catch (Exception e) {
                Log.e("Unable start foreground",""+e.getMessage());
            }
        }
        else {
            try {
                startForeground(5, builder.build());
            } catch (Exception e) {
                Log.e("Unable start foreground",""+e.getMessage());
            }
        }

    }

    /**
     * Run on every start. FLAG_ACTIVITY_NEW_TASK is needed because a service has no task to launch
     * an activity into.
     */
    public void callAdhanActivity(){
        // Activity Intent
        Intent activityIntent = new Intent(getApplicationContext(), AzanAlarmActivity.class);
        Log.d("call AdhanActiv", " " + prayerName);
        activityIntent.putExtra("prayer_name", prayerName);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(getApplicationContext(), activityIntent);
    }

    /**
     * Logs the call, then starts the activity from the given context; a null intent returns
     * without starting anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * A client that binds receives this binder and reaches the live service through getService.
     */
    public class LocalBinder extends Binder {
        public AdanSalaatSchedulingService getService() {
            // Return this instance so clients can call public methods
            return AdanSalaatSchedulingService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that getInstance no longer returns a destroyed service.
        instance = null;

        // Calls cancelAlarm and then setAlarm, each on a fresh receiver, in that order, every time
        // the service is destroyed.
        new AdanSalaatAlarmReceiver().cancelAlarm(this);
        new AdanSalaatAlarmReceiver().setAlarm(this);
        // The call-state listener registered in onStartCommand goes with the service.
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Removes the foreground notification here too, for the case where the service ends
        // without going through stopService.
        stopForeground(true);
        Log.e("COMPLETED WORK:", "All work complete");
    }

    public String getValue_villename(){
        // Get the value from preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Returns "0" when no city has been stored.
        return prefs.getString("name_ville_maroc", "0");
    }

    public int getValue_athan_name(){
        // Get the value from preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The default 0 matches none of the non-Fajr sound values in playAlarm, so with nothing
        // stored that adhan stays silent.
        return prefs.getInt("athan_name", 0);
    }

    public int getValue_athan_fajr_name(){
        // Get the value from preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The default 0 matches none of the Fajr sound values in playAlarm, so with nothing stored
        // the Fajr adhan stays silent.
        return prefs.getInt("athan_fajr_name", 0);
    }

    /**
     * The chosen raw sound. It stays null when no branch matches, and playAlarm then returns
     * before creating a player.
     */
    AssetFileDescriptor assetFileDescriptor = null;
    /**
     * Picks a sound, prepares a player and starts it once audio focus is granted. It then
     * optionally queues ascending volume steps and finally applies that prayer's mute setting.
     * Exceptions from opening or preparing the sound propagate to playAdhanVoice.
     */
    public void playAlarm() throws Exception {

        if(prayerName == null){

            // Without a prayer key, athan1 plays whatever the preferences say.
            assetFileDescriptor = getResources().openRawResourceFd(R.raw.athan1);
        }else{

            // Fajr reads its own preference: the values 2, 4, 6, 8, 13 and 14 each pick a sound,
            // and any other value, including the default 0, picks none. For example,
            // athan_fajr_name 6 selects afassi_fajr.
            if(prayerName.equalsIgnoreCase(getString(R.string.fajr))) {

                if (!mPreAlarm && getValue_athan_fajr_name() == 2) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.athan2);
                } else if (!mPreAlarm && getValue_athan_fajr_name() == 4) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.asbahna);
                } else if (!mPreAlarm && getValue_athan_fajr_name() == 6) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.afassi_fajr);
                } else if (!mPreAlarm && getValue_athan_fajr_name() == 8) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.adan_fajr_ma);
                } else if (!mPreAlarm && getValue_athan_fajr_name() == 13) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.adan3_f_son13);
                } else if (!mPreAlarm && getValue_athan_fajr_name() == 14) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.takbirat_son12);
                }
            }else{

                // Every other key, "friday" included, reads athan_name: the values 1, 3, 5, 7, 10,
                // 11, 12 and 15 pick a sound. For example, 7 selects adan_maroc, while 0 selects
                // nothing.
                if (!mPreAlarm && getValue_athan_name() == 1) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.athan1);
                } else if (!mPreAlarm && getValue_athan_name() == 3) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.athan3);
                } else if (!mPreAlarm && getValue_athan_name() == 5) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.afassi);
                } else if (!mPreAlarm && getValue_athan_name() == 7) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.adan_maroc);
                } else if (!mPreAlarm && getValue_athan_name() == 10) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.adan3_son10);
                } else if (!mPreAlarm && getValue_athan_name() == 11) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.adan4_son11);
                } else if (!mPreAlarm && getValue_athan_name() == 12) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.takbirat_son12);
                } else if (!mPreAlarm && getValue_athan_name() == 15) {

                    assetFileDescriptor = getResources().openRawResourceFd(R.raw.islam_sobhi);
                }
            }
        }

        // No sound chosen: the adhan stays silent, with its notification and stop screen.
        if (assetFileDescriptor == null) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        // The descriptor points into the app package, so the start offset and length select just
        // this sound inside it.
        mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
        // The end of the adhan stops it as the Stop button does.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAlarm();
            }
        });
        // Kept in a field because stopAlarm and the focus listener use it later.
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // get volume
        mOriginalVolume = mAudioManager.getStreamVolume(mAudioStream);
        // if user has silenced his device

        float vol_percent = 80.0f ;
        // Only a silent stream is raised; any other level is left as the user set it. The call
        // names STREAM_MUSIC, which is the value mAudioStream holds.
        if (mOriginalVolume == 0) {
            // bump it up to 80%
            int volume_level = AlarmUtils.getAlarmVolumeFromPercentage(mAudioManager, mAudioStream,vol_percent);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,  volume_level, 0);
        }

        mMediaPlayer.setLooping(false);
        mMediaPlayer.setAudioStreamType(mAudioStream);
        // Prepared synchronously. Playback begins only if focus is granted; if it is refused, the
        // player stays prepared and silent until stopAlarm releases it.
        mMediaPlayer.prepare();
        int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, mAudioStream, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            startAlarm();

        }

        // Ascending mode starts at 20% and then goes to 40%, 60%, 80% and 100% after 10, 20, 30
        // and 40 seconds, since each message's what is the step number. On a device that was
        // silent, this replaces the 80% raise above.
        if (appSetting2.isAscendingAdan()){
            float percent = 20.0f;
            int volume_level = AlarmUtils.getAlarmVolumeFromPercentage(mAudioManager, mAudioStream,percent);
            mAudioManager.setStreamVolume(mAudioStream,  volume_level, 0);
            if (mAscHandler == null) {
                mAscHandler = new AscendingAlarmHandler(mAudioManager);
            }
            mAscHandler.sendEmptyMessageDelayed(2, 10000);
            mAscHandler.sendEmptyMessageDelayed(3, 20000);
            mAscHandler.sendEmptyMessageDelayed(4, 30000);
            mAscHandler.sendEmptyMessageDelayed(5, 40000);
        }

        // Muting happens after playback has started, so the player keeps running silently. The
        // stream's volume index is still restored in stopAlarm. The mute flag is set too, so the
        // notification's toggle (labelled enable_voice_adan) unmutes on its first press. With no
        // prayer name no mute setting applies.
        if (prayerName == null) {
            return;
        }
        if(prayerName.equalsIgnoreCase(getString(R.string.fajr))) {
            if(appSetting2.isAdanFajrMute()){
                appSetting2.setAdanMute(true);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Android 6 and later mute with ADJUST_MUTE; older versions use setStreamMute.
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                }else{
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            }

        } else if (prayerName.equalsIgnoreCase(getString(R.string.dhuhr))) {
            if(appSetting2.isAdanDhurMute()){
                appSetting2.setAdanMute(true);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            }

        } else if (prayerName.equalsIgnoreCase(getString(R.string.asr))) {
            if(appSetting2.isAdanAsrMute()){
                appSetting2.setAdanMute(true);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            }

        } else if (prayerName.equalsIgnoreCase(getString(R.string.maghrib))) {
            if(appSetting2.isAdanMaghrebMute()){
                appSetting2.setAdanMute(true);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            }

        } else if (prayerName.equalsIgnoreCase(getString(R.string.isha))) {
            if(appSetting2.isAdanIshaMute()){
                appSetting2.setAdanMute(true);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            }

        } else if (prayerName.equalsIgnoreCase("friday")) {
            if(appSetting2.isAdanFridayMute()){
                appSetting2.setAdanMute(true);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(mAudioStream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(mAudioStream, true);
                }
            }

        }

    } // Ends Play Alarm functn


    // When application finish playing the app. It fires the onCompletion event
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("onComplete MediaPlayer", ""+mMediaPlayer);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        if(assetFileDescriptor==null){
            Log.e("assetFileDescriptor", "null");
            stopAlarm();
            return;
        }else {
            try {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                mMediaPlayer.setAudioStreamType(mAudioStream);
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        stopAlarm();
                    }
                });
                mMediaPlayer.setLooping(false);
                mMediaPlayer.prepare();
            } catch (Exception e) {
                Log.e("AzanAlarmActivity", e.getMessage(), e);
            }
        }
        AppSetting2 appSetting = new AppSetting2(getApplicationContext());
        appSetting.setAdanMute(false);

    }

    /**
     * Does nothing when no player exists, for example after stopAlarm released it or when no sound
     * was chosen. A focus gain that follows a loss therefore starts nothing.
     */
    public void startAlarm() {
            if(mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        Log.d("Alarm Played= ", "");
    }

    /**
     * Reached from the player's completion listener, a focus loss, a ringing call, stopService and
     * bound clients. The order matters: first stop the volume steps, then release the player and
     * restore the volume, and only then stop the service.
     */
    public void stopAlarm() {
        if (mAscHandler != null) {
            // drop pending volume steps so the volume is not raised after stopping
            mAscHandler.removeCallbacksAndMessages(null);
            mAscHandler = null;
        }
        //cancel autostop runnable, in case manually stopped.
        if (mAutoStop != null) {
            mAutoStop = null;
        }

        Log.e("mMediaPlayer= ", ""+mMediaPlayer);
        if (mMediaPlayer != null) {
            Log.e("mMediaPlayer= ", "not null");
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            Log.e("MediaPlayer2= ", ""+mMediaPlayer);
            // -1 means the volume was never read, so there is nothing to restore.
            if (mOriginalVolume != -1) {
                mAudioManager.setStreamVolume(mAudioStream, mOriginalVolume, 0);
            }
            // Must pass the same listener instance that requestAudioFocus received for the focus
            // to be released.
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
            Log.e("mOriginalVolume= ", ""+mOriginalVolume);
        }

        // With the player already null, stopService goes straight to stopForeground and stopSelf.
        stopService();
        AppSetting2 appSetting = new AppSetting2(getApplicationContext());
        // Clears the mute flag that the mute step in playAlarm may have set.
        appSetting.setAdanMute(false);
        Log.e("stopAdan Silent Adan:", " "+appSetting.isSilentTime());
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // The same id that sendNotification clears before posting.
        notificationManager.cancel(79);

    }

    /**
     * Works with or without a loaded player. With one, it ends through stopAlarm so the volume and
     * focus are restored before the service stops.
     */
    public void stopService() {
        if (mMediaPlayer != null) {
            Log.e("Adhan playing", "yes");
            // Still playing (the notification's StopAdan): stopAlarm stops it, restores the
            // volume and comes back here with the player released.
            stopAlarm();
            return;
        }

        // Passing true removes the foreground notification. onDestroy re-arms the next adhan.
        stopForeground(true);
        stopSelf();
    }

    /**
     * Phone state listener for getting notifications when voice calls are started / stopped
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Only the ringing state acts; answering or ending a call changes nothing here.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                mOnAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
            }
        }
    };

    //=============================================================================================================
    // Inner class for gradually increasing the alarm volume
    private static class AscendingAlarmHandler extends Handler {

        WeakReference<AudioManager> mAudioManagerRef = null;

        public AscendingAlarmHandler(AudioManager mAudioManager) {
            mAudioManagerRef = new WeakReference<AudioManager>(mAudioManager);

        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            AudioManager mAudioManager = mAudioManagerRef.get();

            // If the AudioManager has been collected, that step is dropped without changing the
            // volume.
            if (mAudioManager != null) {
                float vol_percent = msg.what * 20; // each step is 20% of the maximum volume
                Log.e("Adhan Ascending percent",""+" "+vol_percent);
                // For example, message 3 gives 60%, which AlarmUtils turns into a level of
                // mAudioStream.
                int volume_level = AlarmUtils.getAlarmVolumeFromPercentage(mAudioManager, mAudioStream,vol_percent);
                Log.e("Adhan Ascending",""+" "+volume_level);
                mAudioManager.setStreamVolume(mAudioStream, volume_level, 0);
            }
        }
    }

    //=============================================================================================================
       /**
     * Defines callbacks for audio focus events. This ensures that the alarm doesn't keep ringing over top of other apps and also transparently handles "nicer" behavior
     * when the phone is ringing, etc.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Transient losses, with or without ducking, match neither branch, so short
            // interruptions leave the adhan playing at its current level.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Lost focus all together (someone else started playing audio?). Stop the alarm ringtone
                stopAlarm();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // Audio focus has been restored (for example, a voice call is over).
                startAlarm();  //resume alarm
            }
        }
    };

}
