/*
 * Handles a queued reminder for the Ashura fast. It restores the saved language, turns the
 * "prayer_name" extra into display text, posts a high-priority full-screen notification that
 * includes the current Hijri month name, and then starts FastingAshoraActivity directly. Vibration
 * and sound follow the GeneralPrefs choices. onHandleWork stores the locale in GlobalConfig, and
 * gethijriMonthArabic reads it later, so the locale must be restored before the notification is
 * built. When the service is destroyed, it cancels and re-arms the alarm through
 * AchoraaDaySyaAlarmReceiver, so the next reminder is always scheduled.
 */
package comp.prayerofhonoringparents.SyamAlarm;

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
import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.ListenQuranMP3.AlarmReceiverActivity;
import comp.prayerofhonoringparents.ListenQuranMP3.controllers.SharedPreferencesManager;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.GlobalConfig;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.Utils;
import comp.prayerofhonoringparents.R;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.util.Calendar;

public class SyamAchoraDaySchedulingService extends JobIntentService implements Constants2 {

    /**
     * Both notification builders pass this to setChannelId, so it replaces the channel id given to
     * the Builder constructor. The same id is used to create the channel on Android 8 and later.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10003";

    private final static String default_notification_channel_id = "default";

    public static final String TAG = "Scheduling Demo";
    // Must be unique for each JobIntentService.
    static final int JOB_ID = 10032;

    NotificationCompat.Builder builder;
    /**
     * Each send method fetches this again just before using it, so it never needs to be set up
     * earlier.
     */
    private NotificationManager mNotificationManager;

    /**
     * Package-private entry point. It sends the intent to onHandleWork under JOB_ID, and the
     * intent must carry the "prayer_name" extra.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyamAchoraDaySchedulingService.class, JOB_ID, work);
    }

    // Handles the Intents that are sent to the service.
    @Override
    protected void onHandleWork(Intent intent) {
        // The current GlobalConfig values act as the defaults, so a preference that was never
        // saved leaves the static value as it is.
        SharedPreferencesManager sharedPreferenceManager = SharedPreferencesManager.getInstance(getApplicationContext());
        // get language type from share preference
        GlobalConfig.local = sharedPreferenceManager.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = sharedPreferenceManager.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);
        // The locale is applied before any getString call, so the titles and day names below come
        // out in the saved language.
        Utils.updateLocal(getApplicationContext(), GlobalConfig.local, GlobalConfig.lang_id);
        Log.e("language: ", GlobalConfig.lang_id + "");

        String strNotText = intent.getStringExtra("prayer_name");
        Log.d("prayerName", " " + strNotText);
        String prayerName = null;
        // The tag "twoDays" becomes R.string.two_white_days and "oneDay" becomes
        // R.string.one_white_day. Any other tag is used as written, and a missing extra leaves
        // prayerName null.
        if (strNotText != null) {
            if (strNotText.equalsIgnoreCase("twoDays")) {
                prayerName = getResources().getString(R.string.two_white_days);
            } else if (strNotText.equalsIgnoreCase("oneDay")) {
                prayerName = getResources().getString(R.string.one_white_day);
            } else {
                prayerName = strNotText;
            }
        }
        PrefsCalendar prefsCalendar=new PrefsCalendar(this);
        Calendar cal = Calendar.getInstance();
        HijriCalendarDate.getSimpleDateMonth(cal,prefsCalendar.getHijriDateM());

        // Each branch differs only in its log message. Every path ends in the same
        // sendNotification call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(SyamAchoraDaySchedulingService.this)) {

                Log.d("android 10 or above", "Permission not Granted");

                sendNotification(prayerName);

            } else {

                Log.d("android 10 or above", "Permission Granted");

                sendNotification(prayerName);

            }
        } else {
            Log.d("not android 10 or above", " ");

            sendNotification(prayerName);

        }
    }

    /**
     * The body text is built from three parts: the reminder prefix, the day text, and the month.
     * For example, with the locale "ar" and the current month "Muharram", the month part is the
     * Arabic name; in other locales it stays the English name.
     */
    private void sendNotification(String prayerName) {

        PrefsCalendar prefsCalendar=new PrefsCalendar(this);
        Calendar cal = Calendar.getInstance();
        // The month is taken from today's date together with the Hijri value stored by
        // PrefsCalendar.
        String month = HijriCalendarDate.getSimpleDateMonth(cal,prefsCalendar.getHijriDateM());
        String monthDisplay=gethijriMonthArabic(month);

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // This intent serves two purposes: it backs the tap and full-screen action, and it is
        // started directly at the end. FLAG_ACTIVITY_NEW_TASK is needed because an activity is
        // started from a non-activity context.
        Intent displayIntent = new Intent(getApplicationContext(), FastingAshoraActivity.class);
        displayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent closeIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            PendingIntent closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        PendingIntent displayPendingIntent;
        // Android 12 and later require every PendingIntent to state whether it is mutable. Request
        // code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its contents on
        // each run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            displayPendingIntent = PendingIntent.getActivity(this, 0, displayIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            displayPendingIntent = PendingIntent.getActivity(this, 0, displayIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        // setSound(null) keeps the notification silent, because the sound is played separately
        // with MediaPlayer below, depending on preferences.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(displayPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(displayPendingIntent, true)
                .setContentTitle(getResources().getString(R.string.noti_syam_ashoura))
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getResources().getString(R.string.remember_before_achora_days) + " " + prayerName + " " + monthDisplay))
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Creating a channel that already exists does not change its importance. HIGH is therefore
        // set only the first time the channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 20 means each new reminder replaces the previous one instead of stacking.
        // sendNotification2 posts under the same id.
        mNotificationManager.notify(20, builder.build());

        GeneralPrefs generalPrefs = new GeneralPrefs(getApplicationContext());
        // Vibration runs for one second in both the vibrate-only mode and the vibrate-plus-sound
        // mode.
        if (generalPrefs.isJustVibrator() || generalPrefs.isVibratorSound()) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(1000);
            }
        }
        AppSetting2 appSetting2 = new AppSetting2(getApplicationContext());
        if (generalPrefs.isJustSound() || generalPrefs.isVibratorSound()) {
            // A saved ringtone URI is used when one exists. An empty setting falls back to the
            // system default notification sound.
            Uri uri = !appSetting2.getRingtoneSelectUri().equalsIgnoreCase("")
                    ? Uri.parse(appSetting2.getRingtoneSelectUri())
                    : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            try {
                // If MediaPlayer.create fails, it returns null, and the call on the next line then
                // throws. The catch below absorbs that, and the notification has already been
                // posted by then.
                final MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), uri);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The player is released only when playback finishes, so every playback
                        // frees its own resources.
                        mp.stop();
                        mp.reset();
                        mp.release();
                    }
                });
                mediaPlayer.start();

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // The activity is opened directly as well as through the full-screen intent.
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(getApplicationContext(), displayIntent);
    }

    /**
     * A morning-remembrance variant. It opens AdkarSabah and adds Show and Close actions. It
     * always vibrates for two seconds and plays R.raw.birdsound, whatever GeneralPrefs says.
     */
    private void sendNotification2(String prayerName) {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent displayIntent = new Intent(getApplicationContext(), AdkarSabah.class);
        displayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent closeIntent = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        closeIntent.setAction("ShowSabah");
        closeIntent.setAction("StopSabah");
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent closePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        } else {
            closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        PendingIntent displayPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            displayPendingIntent = PendingIntent.getActivity(this, 0, displayIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            displayPendingIntent = PendingIntent.getActivity(this, 0, displayIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext(), default_notification_channel_id).setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(displayPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(displayPendingIntent, true)
                .addAction(0, getApplicationContext().getString(R.string.show_acti), displayPendingIntent)

                .addAction(0, getApplicationContext().getString(R.string.close_acti), closePendingIntent)

                .setContentTitle(prayerName)
                .setSound(null)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.matin_dhikr_time)))
                .setContentText(getString(R.string.matin_dhikr_time))

                .setChannelId(NOTIFICATION_CHANNEL_ID);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mNotificationManager.notify(20, builder.build());

        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(2000);
        }
        try {
            // Any failure to create or start the player is ignored, and the notification stays
            // posted.
            final MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.birdsound);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                }
            });
            mediaPlayer.start();

        } catch (Exception ignore) {
        }

    }

    /**
     * Cancelling before setting leaves exactly one pending alarm. This step runs every time the
     * service is torn down after its work.
     */
    @Override
    public void onDestroy() {
        new AchoraaDaySyaAlarmReceiver().cancelAlarm(this);
        new AchoraaDaySyaAlarmReceiver().setAlarm(this);

        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }


    /**
     * Returns the string stored under "surah_namex", or "0" when nothing has been stored.
     */
    public String getValue_surahname() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String value = prefs.getString("surah_namex", "0");
        return value;
    }

    /**
     * Only the "ar" locale changes the value: each of the twelve English transliterations maps to
     * its Arabic name, and any other input becomes null. In every other locale, the input is
     * returned unchanged.
     */
    private String gethijriMonthArabic(String hijriMonth) {

        if (GlobalConfig.local.equalsIgnoreCase("ar")) {

            if (hijriMonth.equalsIgnoreCase("Muharram")) {
                hijriMonth = "مُحَرَّم";
            } else if (hijriMonth.equalsIgnoreCase("Safar")) {
                hijriMonth = "صَفَر";
            } else if (hijriMonth.equalsIgnoreCase("Rabi Awwal")) {
                hijriMonth = "رَبِيْعُ الأَوَّل";
            } else if (hijriMonth.equalsIgnoreCase("Rabi Akhir")) {
                hijriMonth = "رَبِيْعُ الثَّانِي";
            } else if (hijriMonth.equalsIgnoreCase("Jumadal Ula")) {
                hijriMonth = "جَمَادِي الأَوَّل";
            } else if (hijriMonth.equalsIgnoreCase("Jumadal Akhira")) {
                hijriMonth = "جَمَادِي الثَّانِي";
            } else if (hijriMonth.equalsIgnoreCase("Rajab")) {
                hijriMonth = "رَجَب";
            } else if (hijriMonth.equalsIgnoreCase("Shaaban")) {
                hijriMonth = "شَعْبَان";
            } else if (hijriMonth.equalsIgnoreCase("Ramadhan")) {
                hijriMonth = "رَمَضَان";
            } else if (hijriMonth.equalsIgnoreCase("Shawwal")) {
                hijriMonth = "شَوَّال";
            } else if (hijriMonth.equalsIgnoreCase("Dhulqaada")) {
                hijriMonth = "ذُوالْقَعْدَة";
            } else if (hijriMonth.equalsIgnoreCase("Dhulhijja")) {
                hijriMonth = "ذُوالْحِجَّة";
            } else {
                hijriMonth = null;
            }
        }
        return hijriMonth;
    }


    /**
     * Logs a fixed message, does nothing when the intent is null, and otherwise starts the
     * activity from the given context. A non-activity context needs FLAG_ACTIVITY_NEW_TASK on the
     * intent, which the caller sets.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }

}
