package comp.prayerofhonoringparents.SyamAlarm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import comp.prayerofhonoringparents.R;

/**
 * The Ashura fasting screen, opened by the Ashura reminder (SyamAchoraDaySchedulingService).
 */
public class FastingAshoraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fasting_ashora);
        setTitle(R.string.ashora_title);
    }
}
