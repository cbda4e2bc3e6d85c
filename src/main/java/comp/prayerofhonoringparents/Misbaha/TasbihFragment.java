/*
 * A counter screen: each tap adds one to count and shows it, and reset sets it back to 0. The
 * count lives only in this instance and is not saved, so a recreated screen starts again from 0.
 * The static loaded flag is true from onCreate until onDestroy.
 */
package comp.prayerofhonoringparents.Misbaha;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import comp.prayerofhonoringparents.R;

/**
 * The misbaha: a tap counter. An Activity despite its name (MoreMenu and the misbaha reminder
 * start it with an Intent).
 */
public class TasbihFragment extends AppCompatActivity {

    public static boolean loaded = false;
    int count = 0;
    TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbih);
        setTitle(R.string.misbaha);

        tvCount = (TextView) findViewById(R.id.tasbih_count);
        Button tap = (Button) findViewById(R.id.tasbih_button);
        Button reset = (Button) findViewById(R.id.tasbih_reset);

        tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain int with no upper bound and no persistence.
                count++;
                tvCount.setText(String.valueOf(count));
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = 0;
                tvCount.setText(String.valueOf(count));
            }
        });
        // Set last, once the views and listeners are ready.
        loaded = true;
    }

    @Override
    protected void onDestroy() {
        loaded = false;
        super.onDestroy();
    }

    /**
     * Public so that code holding this instance can close the screen.
     */
    public void finishNoti() {
        finish();
    }
}
