package comp.prayerofhonoringparents.Adkar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import comp.prayerofhonoringparents.R;

/**
 * The adkar and duas screen opened by MoreMenu's "adkar_adan" row; it hosts the AdkarOutHome
 * fragment (the leaving-home duas).
 */
public class AdkarTabsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adkar_tabs);
        setTitle(R.string.adkar_tabs_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.adkar_tabs_container, new AdkarOutHome())
                    .commit();
        }
    }
}
