/*
 * Builds the 60 hizb labels in memory and hands them to Adapter2 for the RecyclerView. On each
 * keystroke in the search box it rebuilds a filtered copy from the full list and passes that copy
 * to the adapter through setfilter.
 */
package comp.prayerofhonoringparents.Ahzab;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import comp.prayerofhonoringparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 60 ahzab of the Quran; a tap opens the reading screen H1..H60 (Adapter2), the search box
 * keeps the labels that contain the typed text.
 */
public class ListAhzab extends AppCompatActivity {

    /**
     * Full list, never changed after onCreate; every search filters from it, so deleting typed
     * text brings back rows that an earlier query removed.
     */
    private List<Item2_new> ahzab = new ArrayList<>();
    private Adapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_ahzab);
        setTitle(getString(R.string.ahzab_title));

        for (int i = 1; i <= 60; i++) {
            // Labels carry two spaces before the number, so a query that includes the word and the
            // number must use the same spacing to match.
            ahzab.add(new Item2_new("الحزب  " + i));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ahzab_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter2(ahzab, this);
        recyclerView.setAdapter(adapter);

        EditText search = (EditText) findViewById(R.id.ahzab_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or blank query matches every label because contains("") is true; a
                // query of "1" keeps 15 rows: 1, 10 to 19, 21, 31, 41 and 51.
                String query = s.toString().trim();
                List<Item2_new> filtered = new ArrayList<>();
                for (Item2_new item : ahzab) {
                    if (item.getName().contains(query)) {
                        filtered.add(item);
                    }
                }
                adapter.setfilter(filtered);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
