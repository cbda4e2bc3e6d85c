/*
 * Shows a searchable list of cities so one can be picked. The list is read from the gb.json asset,
 * parsed with Gson into CityModel objects, and handed to CityListAdapter, which handles the tap on
 * a row. Typing in the toolbar search box filters the list live through the adapter's filter.
 * Submitting refilters only when the text exactly equals a stored Arabic name; otherwise a toast
 * is shown. The preference helpers write the same default-preference keys used elsewhere in the
 * app.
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

public class ChooseCity extends AppCompatActivity {

    /**
     * Holds the Arabic name of every city, as the list shows it. It is used only for the
     * exact-match check when a search is submitted.
     */
    List<String> city_name=new ArrayList<>();
    /**
     * Both displays the rows and owns the filtering; the search view listeners call into it.
     */
    private CityListAdapter listAdapter;

    private Button btnNext;

    private String city = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_city);
        initToolbar();
        // The asset is read and parsed synchronously on the main thread during onCreate.
        String json = AlarmUtils.getJsonFromAssets(getApplicationContext(), "gb.json");
        // The TypeToken keeps the generic element type, so Gson builds CityModel objects rather
        // than generic maps.
        Type type = new TypeToken<List<CityModel>>() {
        }.getType();
        List<CityModel> cityList = new Gson().fromJson(json, type);
        // Names are gathered in the same order as cityList, one per city, duplicates included.
        for (int i=0;i<cityList.size();i++) {
            CityModel cityModel = cityList.get(i);
            city_name.add(cityModel.city_name_ar);


        }
        ListView listView = findViewById(R.id.listview);
        List<String> language_Name = new ArrayList<String>();

        // The adapter receives this same list. Its filter later swaps the adapter's own reference
        // to a new result list and leaves this one intact.
        listAdapter = new CityListAdapter(ChooseCity.this,cityList);
        listView.setAdapter(listAdapter);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search_city,menu);
        SearchView searchView= (SearchView) menu.findItem(R.id.search_bar).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit requires an exact match on a shown Arabic name, which the adapter filters on.
                if (city_name.contains(query)){
                    listAdapter.getFilter().filter(query);

                }else{
                    Toast.makeText(ChooseCity.this, "Not found",Toast.LENGTH_LONG).show();
                }
                // Returning false leaves the submit to the SearchView's default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke refilters. Clearing the box passes "", which every name contains,
                // so all cities come back.
                listAdapter.getFilter().filter(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Whenever this callback runs, portrait is requested again.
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
     * Returns "0" when no city name has been stored yet.
     */
    public String getValue_villename(){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getString("name_ville_maroc","0");

    }

    @Override
    public void onBackPressed() {

        // Unlike the background screen, back closes this screen normally, without storing a city.
        super.onBackPressed();


    }

    public void setValue_firsttimeOpenApps(boolean firsttime_open){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor =pref.edit();
        editor.putBoolean("firsttime_open",firsttime_open);
        editor.commit();
    }

    /**
     * The title is cleared and the home button is shown as an up arrow, so the toolbar carries
     * only navigation and the search item.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

}
