/*
 * Shows a list of cities, one row per city with its Arabic name and region, and handles a tap on a
 * row. A tap stores that city's name, coordinates and country code in CityPrefs, writes two
 * first-run flags to the default SharedPreferences, opens ParametreApp and finishes the hosting
 * Activity. getFilter narrows cityList with a case-insensitive substring match on the Arabic city
 * name. The match runs against orig, which is captured from cityList on the first filter run, so
 * each query searches that first list. getCount and getView both read cityList, so whatever
 * publishResults assigns is what the list shows.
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

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.HeurePriereVilles.CityModel;
import comp.prayerofhonoringparents.HeurePriereVilles.CityPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to extend the Baseadapter
 * */
public class CityListAdapter2 extends BaseAdapter {

    public static final String Name_Key = "Name_Key_Foot_Print" ;
    private LayoutInflater inflater = null;
    // One filter for the adapter, so a newer query is not overtaken by an older one.
    private Filter filter;
    Context context;
    CityPrefs cityPrefs  ;
    List<CityModel> cityList;
    public List<CityModel> orig;
    /**
     * cityList is kept by reference, and the first filter run points orig at this same list, so
     * later filtering reassigns the field but never changes the caller's list.
     */
    public CityListAdapter2(Context context, List<CityModel> cityList) {

        this.cityList = cityList;
        this.context = context;
        // Each adapter keeps the inflater of its own screen.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The click handler writes the chosen city into this CityPrefs, which is built from the
        // same context as the adapter.
        cityPrefs = new CityPrefs(context) ;

    }

    /**
     * The count follows whatever list the filter last published; for example, 3 matches out of 50
     * cities gives 3 rows.
     */
    public int getCount() {
        return cityList.size();
    }

    /**
     * Returns the position, not the CityModel; callers must index cityList themselves.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row is inflated on every call and convertView is ignored, so each row gets its own
     * holder and listener. The listener reads cityList.get(position) when the tap happens, so it
     * uses the list that is current at click time.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        final DataHandler holder ;
        View vi;
        holder = new DataHandler();
        vi = inflater.inflate(R.layout.list_item, null);

        holder.name = (TextView) vi.findViewById(R.id.label);
        holder.region = (TextView) vi.findViewById(R.id.region);

        /************ Set Model values in Holder elements ***********/

        holder.name.setText( cityList.get(position).city_name_ar);
        holder.region.setText( cityList.get(position).region_name_ar);

        /******** Set Item Click Listener for LayoutInflater for each row *******/

        vi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The int flag is written first, then the four city fields, then ParametreApp is
                // started, and only after that are the city mode and the first-open flag set. Both
                // flag writes use commit, so they are stored synchronously.
                setValue_firsttimetlapps(1);
                cityPrefs.setCityName(cityList.get(position).city_name_ar) ;
                cityPrefs.setCityLat(cityList.get(position).lat) ;
                cityPrefs.setCityLng(cityList.get(position).lng) ;
                cityPrefs.setCityCountryIsoCode(cityList.get(position).iso2) ;

                Log.i("data"," Item " + position + "\nCity: " + cityList.get(position).city_name_ar +
                                "; Region: " + cityList.get(position).region_name_ar +
                        "; lat: " + cityList.get(position).lat +
                        "; Long: " + cityList.get(position).lng + "\n" +
                        cityList.get(position).iso2 + "\n");

                // The start goes through the wrapper below, which does nothing for a null intent.
                Intent back = new Intent(context, ParametreApp.class);
				safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, back);
                cityPrefs.setCityMode("manuel");
                // The cast on the next line requires the adapter's context to be an Activity; any
                // other Context throws ClassCastException on click.
                setValue_firsttimeOpenApps(false);
                ((Activity)context).finish();
            }
        });

        return vi;
    }

    /**
     * Writes a fixed trace line through Logger.d, returns without starting anything when intent is
     * null, and otherwise calls context.startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public Filter getFilter() {
        // The filter is created on first use and the same instance is returned on every later
        // call.
        if (filter == null) filter = new Filter() {

            // The cast is unchecked because FilterResults.values is typed Object. performFiltering
            // stores an ArrayList<CityModel> whenever the constraint is non-null.
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // results.values stays null when the constraint is null, which leaves
                // cityList null and makes getCount throw.
                cityList = (ArrayList<CityModel>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android's Filter runs this method on a worker thread and then passes the
                // returned results to publishResults on the UI thread.
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<CityModel> FilteredArrList = new ArrayList<CityModel>();

                // orig is captured only on the first run, and later runs search it instead of the
                // already narrowed cityList. So typing a query and then deleting characters widens
                // the result again.
                if (orig == null) {
                    orig = cityList;
                    // saves the original data in orig
                }

                if (constraint != null) {

                    // When orig is empty, results.values is an empty list, which gives a count of
                    // 0.
                    if (orig != null && orig.size() > 0) {
                        for (CityModel p : orig) {
                            // Because String.contains of an empty query is true, an empty
                            // constraint matches every city and restores all of orig.
                            if (p.getCityName_ar().toLowerCase().contains(constraint.toString().toLowerCase()))
                                FilteredArrList.add(p);
                        }
                    }
                    // set the Filtered result to return
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
        return filter;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    
    /**
     * Commits the given int under "firsttime_maroc" in the default preferences; the click handler
     * always passes 1.
     */
    public void setValue_firsttimetlapps(int firsttime) {
		SharedPreferences prefere = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefere.edit();        
        editor.putInt("firsttime_maroc", firsttime);
        editor.commit();
	}
	
	/**
	 * Commits the flag under "firsttime_open"; the click handler passes false after a city is
	 * chosen.
	 */
	public void setValue_firsttimeOpenApps(boolean firsttimeOpenApps) {
		SharedPreferences prefere = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefere.edit();        
        editor.putBoolean("firsttime_open", firsttimeOpenApps);
        editor.commit();
    }

    /**
     * Holds the name and region TextViews of one row while getView fills them.
     */
    static class DataHandler {
        TextView name;
        TextView region;
    }
}
