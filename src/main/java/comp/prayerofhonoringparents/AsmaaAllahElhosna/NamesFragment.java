package comp.prayerofhonoringparents.AsmaaAllahElhosna;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import comp.prayerofhonoringparents.R;

/**
 * The list of the names of God. An Activity despite its name (MoreMenu starts it with an Intent).
 */
public class NamesFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_names);
        setTitle(R.string.more_nom_allah);

        ListView listView = (ListView) findViewById(R.id.names_list);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.asmaa_allah)));
    }
}
