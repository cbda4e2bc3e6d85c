package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Helpers of the alarms: volume levels, the notification ringtones and their dialog, and the assets.
public class AlarmUtils {

    // The stream's volume level for a percentage of its maximum, within 0..max.
    public static int getAlarmVolumeFromPercentage(AudioManager audioManager, int audioStream, float percent) {
        int maxVolume = audioManager.getStreamMaxVolume(audioStream);
        int volume = Math.round(maxVolume * percent / 100f);
        return Math.max(0, Math.min(volume, maxVolume));
    }

    // The notification ringtones, title -> uri, in the ringtone manager's order.
    public static Map<String, Uri> getRingtones(Context context) {
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Map<String, Uri> ringtones = new LinkedHashMap<>();
        Cursor cursor = manager.getCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                Uri uri = manager.getRingtoneUri(cursor.getPosition());
                ringtones.put(title, uri);
            }
            cursor.close();
        }
        return ringtones;
    }

    // A single-choice dialog of the ringtones: a tap calls onItem, OK onOk and Cancel onCancel.
    public static AlertDialog getRingtonesDialog(Context context, List<String> items, int checkedPos,
                                                 DialogInterface.OnClickListener onItem,
                                                 DialogInterface.OnClickListener onOk,
                                                 DialogInterface.OnClickListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items.toArray(new CharSequence[0]), checkedPos, onItem)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .create();
        dialog.show();
        return dialog;
    }

    // The whole asset file as a UTF-8 string, or null if it cannot be read.
    public static String getJsonFromAssets(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
