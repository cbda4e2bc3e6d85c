/*
 * Each subclass passes a title string, a texts array, a counts array and a notification id, and
 * this base class does all the work. onCreate first lets the screen show over the lock screen and
 * turn on. It then reads both arrays, pairs them by index into Adkar items and hands that list to
 * NawmAdapterMax in a vertical RecyclerView. onBackPressed lets the system finish the screen, then
 * cancels the notification with the stored id.
 */
package comp.prayerofhonoringparents.Adkar;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adkar screens the reminders open (AdkarSabah, AdkarMassaa, AdkarIstiykad, SalatDuha,
 * KyamLaylActivity): the AdkarNawm list, read from two parallel string arrays (texts and counts),
 * shown over the lock screen; Back cancels the reminder's notification.
 */
public abstract class AdkarListActivity extends AppCompatActivity {

    /**
     * Set once by the subclass constructor and only read in onCreate and onBackPressed.
     */
    private final int titleRes;
    private final int textsRes;
    private final int timesRes;
    private final int notificationId;
    /**
     * Holds Adkar items but is typed as List<Object> because that is what the NawmAdapterMax
     * constructor takes.
     */
    List<Object> adkarList = new ArrayList<>();

    protected AdkarListActivity(int titleRes, int textsRes, int timesRes, int notificationId) {
        this.titleRes = titleRes;
        this.textsRes = textsRes;
        this.timesRes = timesRes;
        this.notificationId = notificationId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 27 the activity methods plus a keyguard dismiss request do the job; older
        // versions get the same effect from window flags, which also keep the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(this, null);
            }
        }else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            );
        }
        setContentView(R.layout.activity_adkar_nawm);

        TextView tvtitle = (TextView) findViewById(R.id.tt);
        tvtitle.setText(titleRes);

        String[] texts = getResources().getStringArray(textsRes);
        String[] times = getResources().getStringArray(timesRes);
        // Items follow the texts array: the counts array must have at least as many entries, extra
        // counts are ignored, and a shorter counts array throws ArrayIndexOutOfBoundsException
        // here.
        for (int i = 0; i < texts.length; i++) {
            adkarList.add(new Adkar(texts[i], times[i]));
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new NawmAdapterMax(this, adkarList));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the notification is cancelled only when Back is pressed, not when
        // the screen is left in another way.
        NotificationManagerCompat.from(this).cancel(notificationId);
    }
}
