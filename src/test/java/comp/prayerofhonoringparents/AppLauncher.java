package comp.prayerofhonoringparents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import comp.prayerofhonoringparents.ListenQuranMP3.MyMediaPlayerService;

/**
 * Starts the app as its users would: the manifest's launcher activity (or -Dlaunch.activity=NAME) under
 * Robolectric, then the activities it hands on to (tapping the first row of a list that waits for a
 * choice, such as the city list), printing each screen's texts and writing a PNG of it
 * under target/screenshots. Not a test: surefire's default includes skip it (mvn -B test -Prun).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            if (!name.contains(".")) name = "comp.prayerofhonoringparents." + name;
            else if (!name.startsWith("comp.")) name = "comp.prayerofhonoringparents." + name;
            intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        }
        // The adhkar screens ask to dismiss the keyguard with no callback, which the host only
        // takes while the phone is locked: the app starts as on a locked phone.
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE))
                .setKeyguardLocked(true);
        // The system creates the player service that the recitations screen binds to; the host here
        // loads no network audio, so a chosen recitation stays loading.
        Intent player = new Intent(RuntimeEnvironment.getApplication(), MyMediaPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(player.getComponent(),
                Robolectric.buildService(MyMediaPlayerService.class, player).create().get().onBind(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, -1));
        for (int screen = 0; screen < 3 && intent != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (!activity.isFinishing() || next == null) show(activity);
            ListView list = findList(activity.getWindow().getDecorView());
            if (next == null && list != null && list.getCount() > 0) {
                // A screen that waits for a choice (the city list): tap its first row, as a user would.
                View row = list.getChildAt(0);
                System.out.println("  -> tap the first row");
                if (!row.performClick()) list.performItemClick(row, 0, list.getItemIdAtPosition(0));
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            intent = next;
            if (intent != null && intent.getComponent() == null) intent = null;
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("=== " + name + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        print(root);
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        root.draw(c);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    screenshot: " + file);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}
