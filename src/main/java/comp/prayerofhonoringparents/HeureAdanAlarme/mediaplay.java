/*
 * Plays the adhan as an alarm from a bound, started service and tears it down when playback ends,
 * audio focus is lost or a call rings. onStartCommand records the prayer name and registers a
 * call-state listener; a client bound through LocalBinder then calls playAdhan, which runs
 * playAlarm on an AsyncTask so the raw resource is chosen, the player prepared and the
 * alarm-stream volume adjusted off the main thread, and onPostExecute starts playback and posts a
 * timed-out notification. stopAlarm releases the player, restores the saved volume, gives up audio
 * focus and unregisters the call listener. The player, audio manager, saved volume and task are
 * shared fields that these paths read and clear.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.SeekBar;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import comp.prayerofhonoringparents.R;
import comp.prayerofhonoringparents.SplashScreenActivity;

import java.util.Calendar;
import java.util.TimeZone;

public class mediaplay extends Service implements Constants, MediaPlayer.OnCompletionListener {

  private final IBinder mBinder = new LocalBinder();
  /**
   * Static, so the stream choice is shared by every instance; playback and the volume save and
   * restore all use it.
   */
  static int mAudioStream = AudioManager.STREAM_ALARM;
  private NotificationManager mNotificationManager;
  private static final String default_notification_channel_id = "default";
  /**
   * The builder starts on the "default" channel but setChannelId switches each notification to
   * this ID, which sendNotification creates on Android 8 and later.
   */
  public static final String NOTIFICATION_CHANNEL_ID = "1001";

  AudioManager mAudioManager;
  AppSettings mSettings;
  MediaPlayer mMediaPlayer = null;
  Runnable mAutoStop = null;
  Runnable mStartDua = null;
  /**
   * -1 means no volume has been saved yet, and stopAlarm then leaves the stream volume alone.
   */
  int mOriginalVolume = -1;
  boolean mPreAlarm = false;
  String mPrayerNameString = null;
    private SeekBar mVolumeControle;



    public mediaplay() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  /**
   * In-process binding: a client gets the service object itself and calls playAdhan or stopAlarm
   * on it directly.
   */
  public class LocalBinder extends Binder {
    public mediaplay getService() {
      return mediaplay.this;
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Fajr is matched against this extra in playAlarm and onCompletion, so it must be present or
    // those comparisons throw. A sticky restart delivers no intent.
    if (intent != null) {
      mPrayerNameString = intent.getStringExtra("prayer_name");
    }
    mSettings = AppSettings.getInstance(this);
    TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
    // Registered on every start and removed in stopAlarm, so a ringing call can end the alarm
    // while it plays.
    tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public void playAlarm() throws Exception {

        AssetFileDescriptor adhanDescriptor = null;
        boolean loop = true;
        Log.e("is fajr:",""+mPrayerNameString);
        // Fajr accepts preference values 2, 4 and 6, the other prayers 1, 3 and 5; any other
        // value, including the default 0, leaves the descriptor null, so setDataSource below
        // throws a NullPointerException that doInBackground catches.
        if (mPrayerNameString.equalsIgnoreCase(getString(R.string.fajr)) ){


            if (!mPreAlarm && getValue_athan_fajr_name()==2){
                adhanDescriptor =     getResources().openRawResourceFd(R.raw.athan2);
                loop = false;
            }else  if (!mPreAlarm && getValue_athan_fajr_name()==4 ){
                adhanDescriptor =     getResources().openRawResourceFd(R.raw.asbahna);
                loop = false;
            } else if (!mPreAlarm && getValue_athan_fajr_name()==6 ){
                 adhanDescriptor =     getResources().openRawResourceFd(R.raw.afassi_fajr);
                loop = false;
            }
            else {
                adhanDescriptor = null;
                loop = true;
            }
        }else{
            if (!mPreAlarm&& getValue_athan_name()==1) {
                adhanDescriptor = getResources().openRawResourceFd(R.raw.athan1);
                loop = false;
            }else  if (!mPreAlarm && getValue_athan_name()==3) {
                adhanDescriptor = getResources().openRawResourceFd(R.raw.athan3);
                loop = false;
            }else  if (!mPreAlarm && getValue_athan_name()==5) {
                adhanDescriptor = getResources().openRawResourceFd(R.raw.afassi);
                loop = false;
            }
            else {
                adhanDescriptor = null;
                loop = true;
            }

        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setDataSource(adhanDescriptor.getFileDescriptor(), adhanDescriptor.getStartOffset(), adhanDescriptor.getLength());
        // The player keeps its own copy of the file descriptor.
        adhanDescriptor.close();

    // Figure out the original volume
    mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    // Saved before any change so stopAlarm can restore it; with an original volume of 0 the stream
    // goes to 20 percent, then to maximum at the end of this method, and back to 0 on stop.
    mOriginalVolume = mAudioManager.getStreamVolume(mAudioStream);
    // If the original volume was 0 then raise it to 20% of the alarm stream
    if (mOriginalVolume == 0) {
      int alarmVolume = AlarmUtils.getAlarmVolumeFromPercentage(mAudioManager, mAudioStream,20f);
      mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, alarmVolume, 0);
    }

    // Prepare the player

    mMediaPlayer.setLooping(loop);
    mMediaPlayer.setAudioStreamType(mAudioStream);
    mMediaPlayer.prepare();
    // Only a bundled adhan file stops the alarm once it has finished playing

    if (adhanDescriptor != null) {
      mMediaPlayer.setOnCompletionListener(this);

    }

    // Playback starts here only when focus is granted; onPostExecute calls startAlarm again
    // afterwards either way.
    if (mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, mAudioStream, AudioManager.AUDIOFOCUS_GAIN)
            == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      startAlarm();
    }

    // The stream it plays on, whose volume stopAlarm restores.
    mAudioManager.setStreamVolume(mAudioStream, mAudioManager.getStreamMaxVolume(mAudioStream), 0);
    }

    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // A ringing call also reaches this branch through the phone listener, so both cases
            // post the interrupted notification before stopping.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // other app (i.e. music player) has request audio focus
                // stops media player
                sendNotification(true);
              stopAlarm();

            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                startAlarm();
            }
        }
    };
    private void sendNotification() {
        sendNotification(false);
    }

  /**
   * With interrupted set, the body is only the prayer name; otherwise it is the current time
   * followed by the timed-out text. At 5:07 in the morning the 12-hour pattern gives " 5:07 am",
   * and when AppSettings reports TIME_24 for month 0 the pattern gives "5:07", with hours from 0
   * to 23.
   */
  private void sendNotification(boolean interrupted) {

    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    calendar.setTimeInMillis(System.currentTimeMillis());
    String title = null;
    final String message12 = " %1$tl:%1$tM %1$tp " + getString(R.string.alarm_timed_out, mPrayerNameString);
    String message24 = (AppSettings.getInstance(this).getTimeFormatFor(0) == PrayTime.TIME_24) ? "%1$tk:%1$tM " + getString(R.string.alarm_timed_out, mPrayerNameString) : message12;
    if (interrupted) {
      title =  getString(R.string.alarm_interrupted);
    } else {
      title =  getString(R.string.alarm_timed_out_only);
    }

    String notificationText = interrupted ?  mPrayerNameString : String.format(message24, calendar);


    mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    Intent nIntent = new Intent(this, SplashScreenActivity.class);
    // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so a tap opens
    // SplashScreenActivity.
    PendingIntent intent = PendingIntent.getActivity(this, 0, nIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder notificationBuilder =
            new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(intent)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setContentText(notificationText)
                .setChannelId(NOTIFICATION_CHANNEL_ID);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);

            mNotificationManager.createNotificationChannel(notificationChannel);

        }

        // The fixed ID makes each new alarm notification replace the previous one.
        mNotificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Only the ringing state is acted on; answering or ending a call does not restart
            // playback.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                mOnAudioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
            }
        }
    };

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    // When use_adhan is off, completion does nothing here and the player stays in place until
    // stopAlarm is called from elsewhere.
    if(mSettings.getBoolean("use_adhan")){
      mMediaPlayer.stop();
      mMediaPlayer.release();
      // Nulling the field lets stopAlarm skip its own release.
      mMediaPlayer = null;
      if (!mPrayerNameString.equalsIgnoreCase(getString(R.string.fajr))  ){

        if (!mPrayerNameString.equalsIgnoreCase(getString(R.string.maghrib))){

        }}
      stopAlarm();}
  }

  public void startAlarm() {
    // Nothing to start once stopAlarm has released the player.
    if (mMediaPlayer != null) {
      mMediaPlayer.start();
    }
      Log.d("Alarm Played= ","");


  }
  /**
   * Reached from completion, focus loss, a ringing call or a client, possibly more than once; each
   * release step checks its field first, so a repeat call only restores the volume and unregisters
   * the listener again.
   */
  public void stopAlarm() {

    // getTask and mAudioManager stay null until playAdhan has run (a call can ring before).
    if (getTask != null) {
      getTask.cancel(true);
    }
        if (mAutoStop != null) {
          mAutoStop = null;
        }
        if (mMediaPlayer != null) {
          mMediaPlayer.stop();
          mMediaPlayer.release();
          mMediaPlayer = null;
        }
        // Also after onCompletion has released the player.
        if (mOriginalVolume != -1) {
                mAudioManager.setStreamVolume(mAudioStream, mOriginalVolume, 0);
            }
        if (mAudioManager != null) {
          mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }

        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Drops foreground status and removes its notification.
        stopForeground(true);
    }
  public int getValue_athan_name() {
    return PreferenceManager.getDefaultSharedPreferences(this).getInt("athan_name", 0);
  }
    public int getValue_athan_fajr_name() {
        return PreferenceManager.getDefaultSharedPreferences(this).getInt("athan_fajr_name", 0);
    }
/**
 * Each call replaces getTask with a new task, so stopAlarm cancels only the latest one.
 */
public void playAdhan(){
  getTask = new GetTask();
    Log.e("call ","getTask.execute()");

    getTask.execute();
}

private GetTask getTask = null;
  /**
   * doInBackground returns 1 on success and -1 on any exception from playAlarm, and onPostExecute
   * then acts on that result on the main thread.
   */
  private class GetTask extends AsyncTask<Void, Void, Integer> {

    @Override
    protected Integer doInBackground(Void... voids) {
      try {

          Log.e("Play Azan","");
     playAlarm();
      } catch (Exception ex) {
        Log.e("AzanAlarmActivity", ex.getMessage(),ex);
        // A failed playAlarm takes onPostExecute's cancel branch.
        return -1;
      }
      return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
      // On success playback is started again and the timed-out notification is posted.
      if (result != -1) {

        startAlarm();
          Log.e("start Azan","");

        sendNotification();



      } else {

        getTask.cancel(true);
          Log.e("cancel azan","");

      }
    }
  }
}
