/*
 * Shows the same searchable city list as ChooseCity, built from the gb.json asset, but hands the
 * parsed cities to CityListAdapter2. Cities are parsed with Gson into CityModel objects, and their
 * Arabic names are kept separately for the submit check. Typing filters through the adapter's
 * filter on each change. Submitting refilters only on an exact name match, otherwise it shows a
 * toast. Layout, menu, toolbar and preference keys are the same as in ChooseCity.
 */
package comp.prayerofhonoringparents;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import comp.prayerofhonoringparents.HeureAdanAlarme.AlarmUtils;
import comp.prayerofhonoringparents.HeurePriereVilles.CityModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChooseCity2 extends AppCompatActivity {

    /**
     * Holds the Arabic names of all cities, as the list shows them. It is consulted only when a
     * search is submitted.
     */
    List<String> city_name=new ArrayList<>();
    /**
     * Receives every filter request from the search view and backs the list view.
     */
    private CityListAdapter2 listAdapter;

    private Button btnNext;

    private String city = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_city);
        initToolbar();
        // The whole asset is read and parsed on the main thread before the list is shown.
        String json = AlarmUtils.getJsonFromAssets(getApplicationContext(), "gb.json");
        // The anonymous TypeToken subclass carries List<CityModel> into Gson, which the erased
        // List type alone could not.
        Type type = new TypeToken<List<CityModel>>() {
        }.getType();
        List<CityModel> cityList = new Gson().fromJson(json, type);
        // One name per parsed city, kept in list order; this list is not changed by filtering.
        for (int i=0;i<cityList.size();i++) {
            CityModel cityModel = cityList.get(i);
            city_name.add(cityModel.city_name_ar);


        }
        ListView listView = findViewById(R.id.listview);
        List<String> language_Name = new ArrayList<String>();

        // The adapter gets this list instance and the activity's context.
        listAdapter = new CityListAdapter2(ChooseCity2.this,cityList);
        listView.setAdapter(listAdapter);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search_city,menu);
        SearchView searchView= (SearchView) menu.findItem(R.id.search_bar).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submit check is an exact match against the shown Arabic names. When it
                // fails, only a toast is shown and the current filter is kept.
                if (city_name.contains(query)){
                    listAdapter.getFilter().filter(query);

                }else{
                    Toast.makeText(ChooseCity2.this, "Not found",Toast.LENGTH_LONG).show();
                }
                // Returning false lets the SearchView also apply its default submit behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every text change refilters; an empty string is contained in every name, so
                // clearing the field restores the full list.
                listAdapter.getFilter().filter(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait is requested again after any configuration change reaching this callback.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setValue_citytlapps(String name_ville_maroc){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit =prefs.edit();
        edit.putString("name_ville_maroc",name_ville_maroc);
        edit.commit();
    }

    public void setValue_firsttimetlapps(int firsttime_maroc){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit =prefs.edit();
        edit.putInt("firsttime_maroc",firsttime_maroc);
        edit.commit();
    }

    /**
     * Falls back to "0" when the key has never been written.
     */
    public String getValue_villename(){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getString("name_ville_maroc","0");

    }

    @Override
    public void onBackPressed() {

        // Back finishes this screen normally; no city is stored on this path.
        super.onBackPressed();


    }

    public void setValue_firsttimeOpenApps(boolean firsttime_open){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor =pref.edit();
        editor.putBoolean("firsttime_open",firsttime_open);
        editor.commit();
    }

    /**
     * The toolbar becomes the action bar with no title and an up arrow as its home button.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

}
