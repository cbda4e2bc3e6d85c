package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import comp.prayerofhonoringparents.R;

/**
 * Full-screen adhan screen, shown over the lock screen while the adhan plays. It shows the prayer
 * and binds to AdanSalaatSchedulingService, so its Stop button can stop the playback.
 */
public class AzanAlarmActivity extends AppCompatActivity {

    // The last adhan screen shown (kept after it closes, where finish() does nothing);
    // AlarmReceiverActivity finishes it on StopAdan.
    private static AzanAlarmActivity instance;

    AdanSalaatSchedulingService mService;
    boolean mBound = false;
    TextView mPrayerName;

    public static AzanAlarmActivity getInstance() {
        return instance;
    }

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof AdanSalaatSchedulingService.LocalBinder) {
                mService = ((AdanSalaatSchedulingService.LocalBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // Shown over the lock screen, which stays locked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            );
        }
        setContentView(R.layout.activity_azan_alarm);

        mPrayerName = (TextView) findViewById(R.id.azan_prayer_name);
        showPrayer(getIntent());

        Button stop = (Button) findViewById(R.id.azan_stop);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopAlarm ends the playback, restores the volume and removes the notification.
                if (mService != null) {
                    mService.stopAlarm();
                }
                finish();
            }
        });

        // Flag 0: binds to the running adhan service without creating one.
        mBound = bindService(new Intent(this, AdanSalaatSchedulingService.class), mConnection, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showPrayer(intent);
    }

    // The extra is the prayer key ("Fajr".."Isha") or "friday"; the screen shows its Arabic name.
    private void showPrayer(Intent intent) {
        String prayerName = intent.getStringExtra("prayer_name");
        if (prayerName == null) {
            return;
        }
        mPrayerName.setText(AdanSalaatSchedulingService.getArabicPrayerName(this, prayerName, prayerName));
    }

    @Override
    protected void onDestroy() {
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        super.onDestroy();
    }
}
