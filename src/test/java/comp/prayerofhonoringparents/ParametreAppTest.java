/*
 * Exercises the settings screen ParametreApp by clicking its views and dialogs, then reads the
 * results through the preference classes the screen writes to and through the shadow AlarmManager.
 * setUp allows exact alarms, makes every MediaPlayer source playable, and collects each player
 * created, so sound previews can be inspected. Helpers start the screen, click a view and drain
 * the main looper, fetch the newest dialog's view, and look for a scheduled alarm aimed at a given
 * receiver. A nested content provider serves two notification sounds for the ringtone test. Where
 * the screen restarts itself, tests replay that intent and check the new screen.
 */
package comp.prayerofhonoringparents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import comp.prayerofhonoringparents.AdkarAlarme.MisbahaAlarmReceiver;
import comp.prayerofhonoringparents.AdkarAlarme.MisbahaPrefs;
import comp.prayerofhonoringparents.AdkarAlarme.SetMisbahaNotification;
import comp.prayerofhonoringparents.HeureAdanAlarme.AdanSalaatAlarmReceiver;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.HeurePriereVilles.MainActivity;
import comp.prayerofhonoringparents.SyamAlarm.PrefsWhiteDays;
import comp.prayerofhonoringparents.SyamAlarm.WhiteDaysSyaAlarmReceiver;
import comp.sahaab.hijri.caldroid.PrefsCalendar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ParametreAppTest {

    private Context context;
    /**
     * Every MediaPlayer created during a test, in creation order; the last element is the most
     * recent preview.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Grants exact-alarm permission so exact alarms the screen arms appear in the shadow's
        // scheduled list.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The adhan previews play through Robolectric's MediaPlayer shadow.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Together with the media info above (1000 ms long, no preparation delay), this makes each
        // created player playable and records it for the assertions.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * An explicit intent lets a test pass extras such as time_changed, or replay the restart
     * intent the screen itself started.
     */
    private ParametreApp start(Intent intent) {
        return Robolectric.buildActivity(ParametreApp.class, intent).setup().get();
    }

    private ParametreApp start() {
        return start(new Intent(context, ParametreApp.class));
    }

    /**
     * Idling the main looper after the click runs work the click posted, such as showing a dialog,
     * before the test looks for its results.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the root view of the newest dialog so its buttons can be clicked with click(); a
     * dialog must already have been shown.
     */
    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /**
     * Scans every scheduled alarm and compares the component of the intent saved in its
     * PendingIntent with the receiver class. Alarms whose intent has no component are skipped, and
     * false means none matched.
     */
    private boolean alarmFor(Class<?> receiver) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            Intent saved = shadowOf(alarm.operation).getSavedIntent();
            if (saved.getComponent() != null && saved.getComponent().getClassName().equals(receiver.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void prayerBoxesStoreFlagsAndArmTheAdhan() {
        ParametreApp app = start();
        // Preferences start empty, so no prayer is ticked and no adhan alarm is pending yet.
        assertFalse(alarmFor(AdanSalaatAlarmReceiver.class));

        click(app.getWindow().getDecorView(), R.id.fajr);
        click(app.getWindow().getDecorView(), R.id.maghrib);
        click(app.getWindow().getDecorView(), R.id.ad_friday);
        click(app.getWindow().getDecorView(), R.id.ascend_adan);
        click(app.getWindow().getDecorView(), R.id.sound_friday);

        // AppSetting2 reads the same stored preferences, so a new instance sees what the screen
        // wrote.
        AppSetting2 setting2 = new AppSetting2(context);
        assertTrue(setting2.isFajrSetFor());
        assertTrue(setting2.isMaghribSetFor());
        assertTrue(setting2.isFridayAdan());
        assertTrue(setting2.isAscendingAdan());
        assertTrue(setting2.isAdanFridayMute());
        assertTrue(alarmFor(AdanSalaatAlarmReceiver.class));

        // Turning every prayer off again leaves no adhan pending.
        click(app.getWindow().getDecorView(), R.id.fajr);
        // Fajr and maghrib were the only prayers ticked, so clearing both leaves none selected.
        // The adhan alarm must then be gone, even though the Friday, ascending and Friday-sound
        // boxes are still on.
        click(app.getWindow().getDecorView(), R.id.maghrib);
        assertFalse(setting2.isFajrSetFor());
        assertFalse(alarmFor(AdanSalaatAlarmReceiver.class));
    }

    @Test
    public void adhanSoundGroupsStoreTheirCodes() {
        ParametreApp app = start();
        click(app.getWindow().getDecorView(), R.id.afassi);
        click(app.getWindow().getDecorView(), R.id.afassi_fajr);

        // The radio buttons store numeric codes: afassi is expected as 5 in athan_name, and
        // afassi_fajr as 6 in athan_fajr_name.
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(context).getInt("athan_name", 0));
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(context).getInt("athan_fajr_name", 0));
        // Choosing a sound also previews it: the newest player was created from the raw
        // afassi_fajr resource and is playing.
        assertEquals(R.raw.afassi_fajr, shadowOf(players.get(players.size() - 1)).getSourceResId());
        assertTrue(players.get(players.size() - 1).isPlaying());

        // A new screen shows the stored choices.
        ParametreApp again = start();
        // A second screen reads the stored codes and checks the matching buttons.
        assertTrue(((CompoundButton) again.findViewById(R.id.afassi)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.afassi_fajr)).isChecked());
    }

    /** MediaStore's provider, holding two notification sounds on the internal volume. */
    public static class NotificationSounds extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns are _id, title, uri and title_key. Only a query on the internal audio URI
            // gets rows; any other URI gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "title", "uri", "title_key"});
            if (uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[] {1, "Beep", null, "beep"});
                cursor.addRow(new Object[] {2, "Chime", null, "chime"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void ringtoneRowStoresTheChosenNotificationSound() {
        // The fake provider is registered under the MediaStore authority before the screen starts,
        // so the sound list is built from its two rows.
        Robolectric.setupContentProvider(NotificationSounds.class, MediaStore.AUTHORITY);
        ParametreApp app = start();
        click(app.getWindow().getDecorView(), R.id.selected_ringtone_text);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Two items, one for each row the provider returned for the internal volume.
        assertEquals(2, shadowOf(dialog).getItems().length);

        // Index 1 picks the second row, Chime, and the positive button confirms the choice.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        AppSetting2 setting2 = new AppSetting2(context);
        assertEquals("Chime", setting2.getRingtoneSelectName());
        assertEquals("content://media/internal/audio/media/2", setting2.getRingtoneSelectUri());
        // The row label is enable_notif_bip formatted with the sound name preceded by two spaces.
        assertEquals(app.getString(R.string.enable_notif_bip, "  Chime"),
                ((TextView) app.findViewById(R.id.selected_ringtone_text)).getText().toString());
    }

    @Test
    public void soundModeAndHijriOffsetAreStored() {
        ParametreApp app = start();
        click(app.getWindow().getDecorView(), R.id.noti_vib_bip);
        // bip_noti selects sound only, so the vibrate-with-sound and vibrate-only modes must both
        // read false.
        click(dialogView(), R.id.bip_noti);
        GeneralPrefs prefs = new GeneralPrefs(context);
        assertTrue(prefs.isJustSound());
        assertFalse(prefs.isVibratorSound());
        assertFalse(prefs.isJustVibrator());

        click(app.getWindow().getDecorView(), R.id.hijri_calendar_change);
        View hijri = dialogView();
        // One tap on plus_thow followed by Ok stores an offset of 2.
        click(hijri, R.id.plus_thow);
        click(hijri, R.id.buttonOk);
        assertEquals(2, new PrefsCalendar(context).getHijriDateM());
        // Ok restarts the screen so that it reads the new offset.
        assertEquals(ParametreApp.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // On the restarted screen, Ok without a tap keeps the saved offset.
        click(start().getWindow().getDecorView(), R.id.hijri_calendar_change);
        // If this dialog started from zero instead of the stored value, this Ok would overwrite
        // the 2.
        click(dialogView(), R.id.buttonOk);
        assertEquals(2, new PrefsCalendar(context).getHijriDateM());
    }

    @Test
    public void summerHourIsStoredAsTheHoursInitTimeAdds() {
        ParametreApp app = start();
        GeneralPrefs prefs = new GeneralPrefs(context);

        // The summer-time dialog stays open across three clicks, and each radio button is saved as
        // soon as it is clicked: add stores 1, minus stores -1, normal stores 0.
        click(app.getWindow().getDecorView(), R.id.summer_time);
        click(dialogView(), R.id.add_one_hour);
        assertEquals(1, prefs.getSummerHourTime());
        click(dialogView(), R.id.minus_one_hour);
        assertEquals(-1, prefs.getSummerHourTime());
        click(dialogView(), R.id.normal_hour);
        assertEquals(0, prefs.getSummerHourTime());

        // Reopened, the dialog shows the stored choice.
        prefs.setSummerHourTime(1);
        // The value is written straight to preferences here, so the checked button shows that the
        // dialog reads preferences each time it opens.
        click(app.getWindow().getDecorView(), R.id.summer_time);
        assertTrue(((CompoundButton) dialogView().findViewById(R.id.add_one_hour)).isChecked());
    }

    @Test
    public void reminderRowOpensItsScreenAndTimeChangedRearmsIt() {
        ParametreApp app = start();
        // The reminder row starts SetMisbahaNotification and finishes this screen.
        click(app.getWindow().getDecorView(), R.id.dikr_misbaha_sett);
        assertEquals(SetMisbahaNotification.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app.isFinishing());

        MisbahaPrefs misbaha = new MisbahaPrefs(context);
        misbaha.setAlarmFor(true);
        misbaha.setHour(21);
        misbaha.setMinutes(30);
        // Storing the reminder as on at 21:30 through the prefs arms nothing by itself; the
        // receiver appears only after a screen is opened with time_changed set to misbaha.
        assertFalse(alarmFor(MisbahaAlarmReceiver.class));
        start(new Intent(context, ParametreApp.class).putExtra("time_changed", "misbaha"));
        assertTrue(alarmFor(MisbahaAlarmReceiver.class));
    }

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "comp.prayerofhonoringparents.SyamAlarm")
    public void fastingBoxOpensItsDayDialogAndRearmsTheFastingAlarm() {
        // The receiver arms this Gregorian month's Hijri 12th only while it is ahead: its "now"
        // (Robolectric's clock, through the instrumented package) is the 1st of this month.
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DATE, 1);
        first.set(java.util.Calendar.HOUR_OF_DAY, 0);
        // Only the day and hour are reset; minutes and seconds keep the values they had when the
        // test started.
        android.os.SystemClock.setCurrentTimeMillis(first.getTimeInMillis());
        // The day choices start on; with both off the box is unticked and nothing is pending.
        PrefsWhiteDays whiteDays = new PrefsWhiteDays(context);
        whiteDays.setOneDayFor(false);
        whiteDays.setTwoDaysFor(false);
        ParametreApp app = start();
        // With both day choices off, the box starts unticked.
        assertFalse(((CompoundButton) app.findViewById(R.id.syam_12_13_14_sett)).isChecked());
        assertFalse(alarmFor(WhiteDaysSyaAlarmReceiver.class));

        click(app.getWindow().getDecorView(), R.id.syam_12_13_14_sett);
        View days = dialogView();
        // one_day is saved as soon as it is tapped, before the dialog closes.
        click(days, R.id.one_day);
        assertTrue(whiteDays.isOneDaySetFor());

        click(days, R.id.buttonNo);
        // buttonNo makes the screen start itself again. That restart intent is replayed, and the
        // box state and fasting alarm are checked on the new screen.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(ParametreApp.class.getName(), restart.getComponent().getClassName());
        ParametreApp again = start(restart);
        assertTrue(((CompoundButton) again.findViewById(R.id.syam_12_13_14_sett)).isChecked());
        assertTrue(alarmFor(WhiteDaysSyaAlarmReceiver.class));
    }

    @Test
    public void cityRowOpensChooseCity2() {
        ParametreApp app = start();
        click(app.getWindow().getDecorView(), R.id.sp_language);
        assertEquals(ChooseCity2.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsToMainActivity() {
        ParametreApp app = start();
        // Back does more than finish: it starts MainActivity.
        app.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
