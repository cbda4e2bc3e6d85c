/*
 * Forwards a MediaPlayer completion event to the given mediaplay service, ending its alarm through
 * stopAlarm.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.media.MediaPlayer;

class StopAlarmOnCompletion implements MediaPlayer.OnCompletionListener {
    final mediaplay service;

    StopAlarmOnCompletion(mediaplay alarmClockService) {
        service = alarmClockService;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        service.stopAlarm();
    }
}
