/*
 * Keeps a playlist and the index current. PlayCurrent reuses one MediaPlayer, loads the entry's
 * path asynchronously, and onPrepared starts it. onCompletion moves on through NextMp3, which
 * wraps to the first surah after the last. Every change of state rebuilds the notification in
 * ShowNotification. It holds foreground status only while playing and is a plain notification
 * otherwise. PlayList must come before any other call that reaches ShowNotification, since current
 * starts at -1 and playList empty.
 */
package comp.prayerofhonoringparents.ListenQuranMP3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import comp.prayerofhonoringparents.ListenQuranMP3.model.AudioClass;
import comp.prayerofhonoringparents.R;

/**
 * Plays the surahs chosen in ListenQuranActivity, one after the other, and shows a notification
 * whose play/pause, next and exit buttons are broadcast to AlarmReceiverActivity, which reaches
 * this service through peekService and the LocalBinder. While it plays it runs in the foreground
 * with that notification, so the recitation goes on after the screen closes.
 */
public class MyMediaPlayerService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    // True while the player screen exists: the exit button then only hides the notification.
    public static boolean isMainAppRunning = false;

    // Exactly the strings AlarmReceiverActivity compares (the exit one has its own prefix).
    public static final String ACTION_EXIT = "comp.prayerofhonoringparents.QuranMP3intent.action.WIDGET_EXIT";
    public static final String ACTION_PLAY = "comp.prayerofhonoringparents.ListenQuranMP3.intent.action.WIDGET_PLAY";
    public static final String ACTION_NEXT = "comp.prayerofhonoringparents.ListenQuranMP3.intent.action.WIDGET_ACTION_NEXT";

    /**
     * One id serves both the foreground and the plain posts, so each update replaces the single
     * notification.
     */
    static final int NOTIFICATION_ID = 90;
    private static final String CHANNEL_ID = "quran_mp3_player";

    private final IBinder binder = new LocalBinder();
    MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until the next reset, error or release; it guards calls that
     * MediaPlayer rejects before preparation.
     */
    private boolean prepared = false;
    private List<AudioClass> playList = new ArrayList<>();
    int current = -1;

    public class LocalBinder extends Binder {
        public MyMediaPlayerService getService() {
            return MyMediaPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Plays the surah at position of the list and keeps the list for NextMp3.
     */
    public void PlayList(List<AudioClass> list, int position) {
        // position must index the list, or the get in PlayCurrent throws before the player is
        // touched.
        playList = list;
        current = position;
        PlayCurrent();
    }

    private void PlayCurrent() {
        AudioClass audio = playList.get(current);
        if (mediaPlayer == null) {
            // Created once with its listeners, then reused for every later surah.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        } else {
            // reset returns the used player to the idle state; setDataSource on a player that is
            // not idle throws IllegalStateException.
            mediaPlayer.reset();
        }
        // Cleared before loading, so isPlaying and TogglePlay ignore the player until onPrepared.
        prepared = false;
        try {
            Log.e("play mp3:", audio.getAudioPath());
            mediaPlayer.setDataSource(audio.getAudioPath());
            // Returns at once, so a slow path does not block the main thread; playback starts in
            // onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // After this failure prepared stays false and nothing plays, but the notification
            // below still names the surah.
            Log.e("play mp3:", "" + e.getMessage());
        }
        // Not prepared yet, so this is posted as a plain notification with the play icon.
        ShowNotification();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        // isPlaying is now true, so this call moves the notification into the foreground with the
        // pause icon.
        ShowNotification();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Example with 114 entries: current 113 becomes (113 + 1) % 114 = 0, the first surah.
        NextMp3();
    }

    // A recitation that cannot be loaded or played stops on its surah; nothing moves on.
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        // DETACH leaves the notification on screen while dropping foreground status; returning
        // true tells MediaPlayer the error was handled.
        stopForeground(STOP_FOREGROUND_DETACH);
        ShowNotification();
        return true;
    }

    public boolean isPlaying() {
        // prepared is checked before the player is asked, so a player still loading reports false.
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void TogglePlay() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Pausing drops foreground status but keeps the notification; a later start promotes
            // it again through ShowNotification.
            stopForeground(STOP_FOREGROUND_DETACH);
        } else {
            mediaPlayer.start();
        }
        ShowNotification();
    }

    public void NextMp3() {
        if (playList.isEmpty()) {
            return;
        }
        current = (current + 1) % playList.size();
        PlayCurrent();
    }

    public void HideNotification() {
        // Removes a foreground notification; the cancel also covers one that was posted plainly
        // while paused.
        stopForeground(STOP_FOREGROUND_REMOVE);
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
    }

    /**
     * Used by the exit action: releases the player and the notification. stopSelf ends the service
     * only once no client is still bound.
     */
    public void stopService() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        HideNotification();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Also releases the player when the service ends without stopService.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private PendingIntent ActionIntent(String action, int requestCode) {
        // An explicit component, so the broadcast reaches only that class; the distinct request
        // codes keep the three actions apart.
        Intent intent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void ShowNotification() {
        AudioClass audio = playList.get(current);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add another, so repeating this
            // on each update is harmless; low importance means no sound.
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.player_channel), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 91,
                new Intent(getApplicationContext(), ListenQuranActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(audio.getVerseName())
                .setContentText(audio.getReciterName())
                .setContentIntent(contentIntent)
                .setOngoing(isPlaying())
                .addAction(isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, getString(R.string.player_play), ActionIntent(ACTION_PLAY, 92))
                .addAction(android.R.drawable.ic_media_next, getString(R.string.player_next), ActionIntent(ACTION_NEXT, 93))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.player_exit), ActionIntent(ACTION_EXIT, 94));
        Notification notification = builder.build();
        // Not playing: a plain post, since foreground status is kept for active playback.
        if (!isPlaying()) {
            mNotificationManager.notify(NOTIFICATION_ID, notification);
            return;
        }
        // Failures are only logged, as for the adhan: the recitation then plays without
        // foreground status.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            Log.e("Unable start foreground", "" + e.getMessage());
        }
    }
}
