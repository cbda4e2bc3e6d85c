/*
 * Backs the city list, showing each city's Arabic name and region and filtering by name. Tapping a
 * row stores that city's name, coordinates and ISO code through CityPrefs, sets the first-run
 * flags and the city mode "manuel", starts MainActivity, and finishes the hosting activity. The
 * filter saves the starting list in `orig` on first use and replaces `cityList` with each result.
 * Because getCount and getView read `cityList`, they always follow the latest filter.
 */
package comp.prayerofhonoringparents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import comp.prayerofhonoringparents.HeurePriereVilles.CityModel;
import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;
import comp.prayerofhonoringparents.HeurePriereVilles.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {
    CityPrefs cityPrefs;
    public static final String Name_Key = "Name_Key_Foot_Print";
    List<CityModel> cityList;
    /**
     * Null until the first filter runs, then it holds the starting list. Every query then searches
     * all cities, not the previous result.
     */
    public List<CityModel> orig ;
    /**
     * Must be an Activity, since the click handler casts it to finish the screen.
     */
    Context context;

    /**
     * Each adapter keeps the inflater of its own screen.
     */
    private LayoutInflater inflate = null;
    // One filter for the adapter, so a newer query is not overtaken by an older one.
    private Filter filter;

    public CityListAdapter(Context context, List<CityModel> cityList) {
        this.cityList=cityList;
        this.context=context;

        inflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The CityPrefs is created once per adapter from the same context.
        cityPrefs=new CityPrefs(this.context);
    }



    public int getCount() {
        return cityList.size();
    }

    /**
     * Returns the position boxed as an Integer, not the CityModel; callers that need the city must
     * index cityList.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Each call inflates a new row and builds a new local holder; the view passed in is not
        // reused.
        final DataHandler holder = new DataHandler();


            view = inflate.inflate(R.layout.list_item, null);
            holder.name = (TextView) view.findViewById(R.id.label);
            holder.region = (TextView) view.findViewById(R.id.region);


        holder.name.setText(cityList.get(position).city_name_ar);
        holder.region.setText(cityList.get(position).region_name_ar);


        // position indexes cityList, which is the filtered list after a search, so the saved
        // city matches the row shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store the chosen city and open the main screen.
                setValue_firsttimetlapps(1);
                cityPrefs.setCityName(cityList.get(position).city_name_ar);
                cityPrefs.setCityLat(cityList.get(position).lat);
                cityPrefs.setCityLng(cityList.get(position).lng);
                cityPrefs.setCityCountryIsoCode(cityList.get(position).iso2);
                Log.i("data"," Item "+position+"\n" +"City: "+cityList.get(position).city_name_ar+"; Region: "+cityList.get(position).region_name_ar+"; lat: "+cityList.get(position).lat+"; Long: "+cityList.get(position).lng+"\n"+cityList.get(position).iso2+"\n");



                Intent intent=new Intent(context, MainActivity.class);

                context.startActivity(intent);
               // This handler runs on the main thread, so these writes after startActivity still
               // finish before the started activity's onCreate can run.
               cityPrefs.setCityMode("manuel");
                setValue_firsttimeOpenApps(false);
                ((Activity) context).finish();
            }
        });
        return view;
    }

    // Filters the cities by their Arabic name.
    public Filter getFilter(){
        if (filter == null) filter = new Filter(){
            // Case-insensitive substring match on the Arabic name. For example, "ab" matches
            // "XABY". An empty query keeps every city, and a null query leaves values unset.
            protected FilterResults performFiltering(CharSequence constraint){
                FilterResults oReturn = new FilterResults();
                ArrayList<CityModel> results= new ArrayList<CityModel>();
                // Takes the snapshot on the first filter, before cityList is ever replaced.
                if(orig==null)orig=cityList;
                if(constraint!=null) {
                    if(orig!=null&& orig.size()>0) {
                        for(final CityModel g:orig) {
                            if( g.getCityName_ar().toLowerCase().contains(constraint.toString().toLowerCase()) )results.add(g);
                        }
                    }
                    oReturn.values= results;
                }
                return oReturn;
            }

            // Swaps in the result list and refreshes, so getCount now returns the number of
            // matches.
            protected void publishResults(CharSequence constraint,FilterResults results){

                cityList = (ArrayList<CityModel>)results.values;
                notifyDataSetChanged();


                }

            };
        return filter;
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    static class DataHandler {
        TextView name;
        TextView region;
    }

    /**
     * Writes the same default-preference key as ChooseCity's helper of the same name, so the
     * latest write wins.
     */
    public void setValue_firsttimetlapps(int firsttime_maroc){
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit =prefs.edit();
        edit.putInt("firsttime_maroc",firsttime_maroc);
        edit.commit();
    }
    public void setValue_firsttimeOpenApps(boolean firsttime_open){
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor =pref.edit();
        editor.putBoolean("firsttime_open",firsttime_open);
        editor.commit();
    }
}
