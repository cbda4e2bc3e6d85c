/*
 * Tests the Quran player. Tapping a surah in ListenQuranActivity is expected to make
 * MyMediaPlayerService stream that surah's numbered mp3 and post a foreground notification with
 * play, next and exit actions. Those actions toggle playback, move to the next surah, and either
 * hide the notification or stop the player, depending on whether the screen is still open. A
 * recitation that fails to load leaves the player on its surah and stopped. setUp creates the
 * service first and gives its binder to both bindService and peekService, so the screen and the
 * broadcast path reach the same instance.
 */
package comp.prayerofhonoringparents.ListenQuranMP3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import comp.prayerofhonoringparents.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ListenQuranActivityTest.ShadowPeekService.class)
public class ListenQuranActivityTest {

    /** Robolectric's activity manager knows no bound service; hand peekService the player's binder. */
    @Implements(BroadcastReceiver.class)
    public static class ShadowPeekService extends ShadowBroadcastReceiver {
        /**
         * Static because Robolectric creates the shadow itself; setUp assigns it again before each
         * test.
         */
        static IBinder bound;

        @Implementation
        protected IBinder peekService(Context context, Intent service) {
            // Returns the same binder for any intent, so the broadcast path always reaches the
            // service built in setUp.
            return bound;
        }
    }

    /**
     * Surah at list position p is fetched as its three-digit number p + 1 under this base: tap(1)
     * gives 002.mp3 and tap(35) gives 036.mp3.
     */
    private static final String BASE = "http://127.0.0.1:8080/afs/";

    private Application app;
    private MyMediaPlayerService service;
    private ActivityController<ListenQuranActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MyMediaPlayerService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, MyMediaPlayerService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyMediaPlayerService.class), binder);
        ShadowPeekService.bound = binder;
        for (String file : new String[]{"001.mp3", "002.mp3", "003.mp3"}) {
            // Registers each URL the tests play as one minute long with no preparation delay, so
            // the shadow player accepts it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + file), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // The screen is built only after the binder is registered, so its bind connects to this
        // service.
        controller = Robolectric.buildActivity(ListenQuranActivity.class).setup();
    }

    private void tap(int position) {
        ListView list = controller.get().findViewById(R.id.lv_surahs);
        // Clicks the row with the adapter's own view for that position; idling then runs whatever
        // the click posted to the main looper.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification notification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(MyMediaPlayerService.NOTIFICATION_ID);
    }

    private String dataSource() {
        // Compared as strings against DataSource.toDataSource(...).toString() for the expected
        // URL.
        return shadowOf(service.mediaPlayer).getDataSource().toString();
    }

    /** What a press on the notification's button i does: its broadcast reaches AlarmReceiverActivity. */
    private void press(int i) throws Exception {
        notification().actions[i].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapPlaysTheSurahAndPostsThePlayerNotification() {
        tap(1);
        assertEquals(DataSource.toDataSource(BASE + "002.mp3").toString(), dataSource());
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals("البقرة", shadowOf(notification()).getContentTitle().toString());
        // The service must be in the foreground under the player notification's id.
        assertEquals(MyMediaPlayerService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertFalse(shadowOf(service).isForegroundStopped());
        String[] actions = new String[3];
        for (int i = 0; i < 3; i++) {
            actions[i] = shadowOf(notification().actions[i].actionIntent).getSavedIntent().getAction();
        }
        assertEquals("comp.prayerofhonoringparents.ListenQuranMP3.intent.action.WIDGET_PLAY", actions[0]);
        assertEquals("comp.prayerofhonoringparents.ListenQuranMP3.intent.action.WIDGET_ACTION_NEXT", actions[1]);
        // The exit action's string differs in shape from the other two, so the test compares the
        // full action names.
        assertEquals("comp.prayerofhonoringparents.QuranMP3intent.action.WIDGET_EXIT", actions[2]);
    }

    @Test
    public void notificationButtonsTogglePlayGoToTheNextSurahAndStop() throws Exception {
        tap(0);
        // The first play press pauses and leaves the foreground; the second resumes and returns to
        // it.
        press(0);
        assertFalse(service.mediaPlayer.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped());
        press(0);
        assertTrue(service.mediaPlayer.isPlaying());
        assertFalse(shadowOf(service).isForegroundStopped());

        // Next from surah 001 moves to 002 and keeps playing.
        press(1);
        assertEquals(DataSource.toDataSource(BASE + "002.mp3").toString(), dataSource());
        assertTrue(service.mediaPlayer.isPlaying());

        // While the player screen is open, exit only hides the notification.
        press(2);
        assertNull(notification());
        assertTrue(service.mediaPlayer.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped());

        // Once it is closed, exit stops the player.
        tap(2);
        // Destroying the screen makes the next exit release the player, cancel the notification
        // and stop the service.
        controller.destroy();
        press(2);
        assertNull(service.mediaPlayer);
        assertNull(notification());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aRecitationThatFailsToLoadStopsOnItsSurah() {
        // A preparation delay of -1 means the shadow player never finishes preparing, so only the
        // error raised below ends the load.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + "036.mp3"), new ShadowMediaPlayer.MediaInfo(60000, -1));
        tap(35);
        // Simulates an IO failure while loading the surah.
        shadowOf(service.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DataSource.toDataSource(BASE + "036.mp3").toString(), dataSource());
        assertFalse(service.isPlaying());
        // After the failure, the play button shows the play icon, offering to start again.
        assertEquals(android.R.drawable.ic_media_play, notification().actions[0].getIcon().getResId());
    }
}
