/*
 * Tests for AdanSalaatSchedulingService. A start is expected to play the adhan sound chosen in
 * preferences, with a separate choice for Fajr, post notification 5 with show, silence and stop
 * actions, and open AzanAlarmActivity. Stopping from the screen, from the notification's stop
 * action, or by the sound ending must release the player, restore the music volume, cancel the
 * notification and stop the service. setUp fakes every media file as one minute long and
 * identifies raw sounds by their resource offset, so expected and actual sources compare as equal
 * strings.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.R;

@RunWith(RobolectricTestRunner.class)
public class AdanSalaatSchedulingServiceTest {

    private Application app;
    private AudioManager audio;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every adhan lasts one minute; a raw sound is known by its offset in the resources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Each file descriptor becomes the string "raw@<offset>"; raw() goes through the same
        // transform, so equal offsets mean the same raw resource.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        new CityPrefs(app).setCityName("London");
        // The tests expect athan_name 3 to select R.raw.athan3 for ordinary prayers and
        // athan_fajr_name 2 to select R.raw.athan2 for Fajr.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("athan_name", 3).putInt("athan_fajr_name", 2).commit();
    }

    @After
    public void tearDown() {
        // The transform is static, so it is reset to keep it out of other test classes.
        DataSource.reset();
    }

    private ServiceController<AdanSalaatSchedulingService> start(String prayer) {
        Intent intent = new Intent(app, AdanSalaatSchedulingService.class).putExtra("prayer_name", prayer);
        // The first start uses startId 1; aSecondStartDoesNotPlayTheAdhanAgain sends startId 2 to
        // the same controller.
        return Robolectric.buildService(AdanSalaatSchedulingService.class, intent).create().startCommand(0, 1);
    }

    private DataSource raw(int id) {
        AssetFileDescriptor afd = app.getResources().openRawResourceFd(id);
        // The file descriptor and offset run through setUp's transform, giving the same
        // "raw@<offset>" data source the service's player is expected to hold.
        return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    /**
     * Collects the four effects that every stop path must have; volume is the music-stream volume
     * expected once playback has ended.
     */
    private void assertStopped(AdanSalaatSchedulingService service, int volume) {
        assertNull(service.mMediaPlayer);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // 5 is the notification id the service posts under; null means it has been cancelled.
        assertNull(shadowOf(notifications).getNotification(5));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void fajrPlaysTheFajrAdhanWithItsNotificationAndOpensTheAdhanScreen() {
        AdanSalaatSchedulingService service = start("Fajr").get();

        assertTrue(service.mMediaPlayer.isPlaying());
        assertEquals(raw(R.raw.athan2), shadowOf(service.mMediaPlayer).getDataSource());

        Notification notification = shadowOf(notifications).getNotification(5);
        assertEquals("102201", notification.getChannelId());
        assertEquals(3, notification.actions.length);
        assertEquals(app.getString(R.string.show_acti), notification.actions[0].title.toString());
        assertEquals(app.getString(R.string.silent_adan), notification.actions[1].title.toString());
        assertEquals(app.getString(R.string.stop_adan), notification.actions[2].title.toString());
        // The stop action does not call the service directly; it sends a "StopAdan" broadcast to
        // AlarmReceiverActivity.
        Intent stop = shadowOf(notification.actions[2].actionIntent).getSavedIntent();
        assertEquals("StopAdan", stop.getAction());
        assertEquals(AlarmReceiverActivity.class.getName(), stop.getComponent().getClassName());
        assertEquals(AzanAlarmActivity.class.getName(),
                shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent().getClassName());

        // Besides the full-screen intent, the service starts the adhan screen itself and passes
        // along the prayer name.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AzanAlarmActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("Fajr", screen.getStringExtra("prayer_name"));
    }

    @Test
    public void otherPrayersPlayTheGeneralAdhan() {
        AdanSalaatSchedulingService service = start("Isha").get();

        assertEquals(raw(R.raw.athan3), shadowOf(service.mMediaPlayer).getDataSource());
    }

    @Test
    public void aSecondStartDoesNotPlayTheAdhanAgain() {
        ServiceController<AdanSalaatSchedulingService> controller = start("Asr");
        MediaPlayer first = controller.get().mMediaPlayer;

        // A repeat start command must keep the same MediaPlayer instance instead of creating a
        // second player.
        controller.startCommand(0, 2);

        assertSame(first, controller.get().mMediaPlayer);
    }

    @Test
    public void stopOnTheAdhanScreenEndsPlaybackRestoresTheVolumeAndRemovesTheNotification() {
        // The volume starts at 0; the service raises it while playing, and the stop must bring it
        // back to 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        AdanSalaatSchedulingService service = start("Asr").get();
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
        // Robolectric connects bindService only to a registered binder, so the screen's bind is
        // pointed at this running service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AdanSalaatSchedulingService.class), service.onBind(null));

        // Built from the intent the service started, so the screen receives prayer_name "Asr".
        AzanAlarmActivity screen = Robolectric.buildActivity(AzanAlarmActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling delivers the bind connection to the screen before its stop button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(screen, AzanAlarmActivity.getInstance());
        assertEquals(app.getString(R.string.asr_arab),
                ((TextView) screen.findViewById(R.id.azan_prayer_name)).getText().toString());
        screen.findViewById(R.id.azan_stop).performClick();

        assertStopped(service, 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void stopWithNoSoundChosenClosesTheSilentAdhan() {
        // With no athan_name stored there is no sound to play, yet the notification and screen
        // still appear and must still be closed by stop.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("athan_name").commit();
        AdanSalaatSchedulingService service = start("Asr").get();
        assertNotNull(shadowOf(notifications).getNotification(5));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AdanSalaatSchedulingService.class), service.onBind(null));

        AzanAlarmActivity screen = Robolectric.buildActivity(AzanAlarmActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.azan_stop).performClick();

        assertStopped(service, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theNotificationsStopEndsTheAdhanWithNoStopScreen() throws Exception {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        AdanSalaatSchedulingService service = start("Dhuhr").get();

        // Action 2 is the stop action; sending its PendingIntent and idling delivers the broadcast
        // with no adhan screen open.
        shadowOf(notifications).getNotification(5).actions[2].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertStopped(service, 4);
    }

    @Test
    public void theEndOfTheAdhanStopsTheServiceLikeStop() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        AdanSalaatSchedulingService service = start("Maghrib").get();
        assertNotNull(shadowOf(notifications).getNotification(5));

        // The fake media lasts 60,000 ms, so 61 seconds of looper time lets playback complete and
        // run the same stop path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertStopped(service, 4);
    }

    @Test
    public void muteActionUnmutesFirstWhenThePerPrayerMuteSilencedTheAdhan() throws Exception {
        // The per-prayer mute for Friday is on, so starting "friday" leaves the music stream muted
        // and action 1 offers to turn the voice on.
        new AppSetting2(app).setAdanFridayMute(true);
        start("friday");
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        Notification.Action mute = shadowOf(notifications).getNotification(5).actions[1];
        assertEquals(app.getString(R.string.enable_voice_adan), mute.title.toString());

        // The first press unmutes the stream and the second mutes it again, so the action toggles
        // rather than only muting.
        mute.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        mute.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }
}
