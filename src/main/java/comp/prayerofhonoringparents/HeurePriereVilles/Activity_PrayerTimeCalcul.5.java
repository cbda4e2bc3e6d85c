package comp.prayerofhonoringparents.HeurePriereVilles;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;

import java.util.ArrayList;

public class Activity_PrayerTimeCalcul extends AppCompatActivity {

    /**
     * Must be assigned before affiche_prayerFormat or getMethodCalcul runs.
     */
    CityPrefs cityPrefs;
    /**
     * The adapters write into this label and timeformatName when a row is clicked, so both must be
     * bound first.
     */
    TextView madhabName;
    TextView timeformatName;
    int i = 0;


    private void addHourSummerTime() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(Activity_PrayerTimeCalcul.this).inflate(R.layout.summer_time_customdialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PrayerTimeCalcul.this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        GeneralPrefs setting    = new GeneralPrefs(getBaseContext());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Button submit           = dialogView.findViewById(R.id.buttonNo);
        RadioGroup summerTime   = dialogView.findViewById(R.id.group_summer_time);
        RadioButton add_one_hour = dialogView.findViewById(R.id.add_one_hour);
        RadioButton minus_one_hour = dialogView.findViewById(R.id.minus_one_hour);
        RadioButton normal_hour = dialogView.findViewById(R.id.normal_hour);

        // A stored value other than 0, 1 or -1 leaves no button checked.
        if (setting.getSummerHourTime() == 0) {
            normal_hour.setChecked(true);
        } else if (setting.getSummerHourTime() == 1) {
            add_one_hour.setChecked(true);
        } else if (setting.getSummerHourTime() == -1) {
            minus_one_hour.setChecked(true);
        }

        // Each change is stored at once. A choice made before the dialog is cancelled without the
        // button is kept, but the screen is not refreshed.
        summerTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                if (id == R.id.add_one_hour) {
                    add_one_hour.setChecked(true);
                    setting.setSummerHourTime(1);
                }if (id == R.id.normal_hour) {
                    normal_hour.setChecked(true);
                    setting.setSummerHourTime(0);
                } else if (id == R.id.minus_one_hour) {
                    minus_one_hour.setChecked(true);
                    setting.setSummerHourTime(-1);
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting the screen is what applies the new offset to the shown times.
                alertDialog.dismiss();
                refreshAct();
            }
        });
    }

    /**
     * Hours are never zero-padded, only minutes. Example: 13 and 5 give "13 : 05" when the format
     * is "24", and "1:05 PM" otherwise. Any format other than "24", including an unknown one,
     * falls to 12-hour.
     */
    public String affiche_prayerFormat(int hours, int minutes) {
        String theTime = "--";
        String formatTime = cityPrefs.getTimeFormat();
        if (formatTime.equalsIgnoreCase("24")) {
            if (minutes < 10) {
                theTime = hours + " : " + "0"+minutes;
            } else {
                theTime = hours + " : " + minutes;
            }
        } else {
            if (minutes < 10) {
                theTime = displayTimeFormat12(hours)  + ":" + "0"+minutes
                        + " " + displayTimeFormat12AMPM(hours);
            } else {
                theTime = displayTimeFormat12(hours)  + " : " + minutes
                        + " " + displayTimeFormat12AMPM(hours);
            }
        }
        return theTime;
    }

    private void refreshAct() {
        // Starting a fresh instance of this same screen and finishing the current one redraws
        // every time with the newly stored settings, leaving one copy on the back stack.
        safedk_Activity_PrayerTimeCalcul_startActivity_9615b2c370774de7b4a469a3c1dfb73e(Activity_PrayerTimeCalcul.this,  new Intent(Activity_PrayerTimeCalcul.this, getClass()));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; ParametreApp is then started on top, carrying the
        // extra "setting" with the value "sett".
        super.onBackPressed();

        Intent main_intent = new Intent(Activity_PrayerTimeCalcul.this, ParametreApp.class);
        main_intent.putExtra("setting", "sett");
        safedk_Activity_PrayerTimeCalcul_startActivity_9615b2c370774de7b4a469a3c1dfb73e(Activity_PrayerTimeCalcul.this, main_intent);
    }

    /**
     * One radio row per time-format value. A row is checked if it equals the stored format,
     * ignoring case, or if it is the row last clicked here.
     */
    public class TimeFormatAdapter extends BaseAdapter {
        private Context context; //context
        private ArrayList<String> arrayListID; //data source of the list adapter
        private boolean isListView;

        private LayoutInflater inflater;
        /**
         * -1 means no row has been clicked.
         */
        private int selectedPosition = -1;

        public TimeFormatAdapter(Context context, ArrayList<String> arrayListID) {
            this.context = context;
            // The caller's list is kept by reference, so deleteSelectedPosition also shrinks the
            // caller's list.
            this.arrayListID = arrayListID;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayListID.size(); //returns total of items in the list
        }

        @Override
        public Object getItem(int position) {
            return arrayListID.get(position); //returns list item at the specified position
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CityPrefs cityDB = new CityPrefs(context);
            final ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.madhab_listview_item, parent, false);

                holder.radioButton = convertView.findViewById(R.id.radiobutton);
                convertView.setTag(holder);
            } else {
                // get view holder back...
                holder = (ViewHolder) convertView.getTag();
            }

            holder.radioButton.setText(arrayListID.get(position));

            // The stored preference is read again on every bind, so a recycled row never keeps a
            // stale check.
            if ((arrayListID.get(position)).equalsIgnoreCase((cityDB.getTimeFormat()))) {
                holder.radioButton.setChecked(true);

            } else {
                holder.radioButton.setChecked(position == selectedPosition);

            }

            // A recycled view may serve another position, so the tag is reset on each bind.
            // itemCheckChanged casts it back to Integer.
            holder.radioButton.setTag(position);

            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // notifyDataSetChanged only schedules the rebind, and the preference is
                    // written in the next line. The rows therefore see the new value when they are
                    // drawn again.
                    itemCheckChanged(view);
                    cityDB.setTimeFormat(arrayListID.get(position));

                    // A click listener already runs on the UI thread, so this runnable runs
                    // immediately.
                    Activity_PrayerTimeCalcul.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timeformatName.setText(cityDB.getTimeFormat());
                        }
                    });
                }
            });

            return convertView;
        }

        private class ViewHolder {
            private RadioButton radioButton;
            private TextView timezoneID;
        }

        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        /**
         * The view passed in must carry an Integer position tag, or the cast fails.
         */
        public void itemClickChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        /**
         * Shows a toast as a side effect. Returns an empty string when no row was clicked.
         */
        public String getSelectedItem() {
            if (selectedPosition != -1) {
                Toast.makeText(context, "Selected Item : " + arrayListID
                        .get(selectedPosition), Toast.LENGTH_SHORT).show();
                return arrayListID.get(selectedPosition);
            } else return "";
        }

        public void deleteSelectedPosition() {
            if (selectedPosition != -1) {
                arrayListID.remove(selectedPosition);
                selectedPosition = -1;
                notifyDataSetChanged();
            }
        }
    }

    //dynamic madhab text
    public class MadhabAdapter extends BaseAdapter {
        private Context context; //context
        private ArrayList<String> arrayListID; //data source of the list adapter
        private  ArrayList<Integer> arrayListID_int;
        private boolean isListView;

        private LayoutInflater inflater;
        private int selectedPosition = -1;

        public MadhabAdapter(Context context, ArrayList<String> arrayListID, ArrayList<Integer> arrayListID_int) {
            this.context = context;
            this.arrayListID = arrayListID;
            this.arrayListID_int = arrayListID_int;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayListID.size(); //returns total of items in the list
        }

        @Override
        public Object getItem(int position) {
            return arrayListID.get(position); //returns list item at the specified position
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CityPrefs cityDB = new CityPrefs(context);
            final ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.madhab_listview_item, parent, false);
                holder.radioButton = convertView.findViewById(R.id.radiobutton);
                convertView.setTag(holder);
            } else {
                // get view holder back...
                holder = (ViewHolder) convertView.getTag();
            }

            // The label comes from a resource, but matching against the stored madhab uses the key
            // list.
            holder.radioButton.setText(getString(arrayListID_int.get(position)));

            if ((arrayListID.get(position)).equalsIgnoreCase((cityDB.getMadhab()))) {
                holder.radioButton.setChecked(true);

            } else {
                holder.radioButton.setChecked(position == selectedPosition);

            }

            holder.radioButton.setTag(position);

            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemCheckChanged(view);
                    cityDB.setMadhab(arrayListID.get(position));

                    Activity_PrayerTimeCalcul.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            madhabName.setText(cityDB.getMadhab());
                        }
                    });
                }
            });

            return convertView;
        }

        private class ViewHolder {
            private RadioButton radioButton;
            private TextView timezoneID;
        }

        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        public void itemClickChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        public String getSelectedItem() {
            if (selectedPosition != -1) {
                Toast.makeText(context, "Selected Item : " + arrayListID
                        .get(selectedPosition), Toast.LENGTH_SHORT).show();
                return arrayListID.get(selectedPosition);
            } else return "";
        }

        public void deleteSelectedPosition() {
            if (selectedPosition != -1) {
                arrayListID.remove(selectedPosition);
                selectedPosition = -1;
                notifyDataSetChanged();
            }
        }
    }

    //dynamic calculation method text
    public class MethodCalculAdapter extends BaseAdapter {
        private Context context; //context
        private ArrayList<String> arrayListID; //data source of the list adapter
        private  ArrayList<Integer> arrayListID_int;
        private boolean isListView;

        private LayoutInflater inflater;
        private int selectedPosition = -1;

        public MethodCalculAdapter(Context context, ArrayList<String> arrayListID, ArrayList<Integer> arrayListID_int) {
            this.context = context;
            this.arrayListID = arrayListID;
            this.arrayListID_int = arrayListID_int;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayListID.size(); //returns total of items in the list
        }

        @Override
        public Object getItem(int position) {
            return arrayListID.get(position); //returns list item at the specified position
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CityPrefs cityDB = new CityPrefs(context);
            final ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.madhab_listview_item, parent, false);

                holder.radioButton = convertView.findViewById(R.id.radiobutton);
                convertView.setTag(holder);
            } else {
                // get view holder back...
                holder = (ViewHolder) convertView.getTag();
            }

            holder.radioButton.setText(getString(arrayListID_int.get(position)));

            if ((arrayListID.get(position)).equalsIgnoreCase((cityDB.getMethodCalcul()))) {
                holder.radioButton.setChecked(true);

            } else {
                holder.radioButton.setChecked(position == selectedPosition);

            }

            holder.radioButton.setTag(position);

            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemCheckChanged(view);
                    cityDB.setMethodCalcul(arrayListID.get(position));
                    // Logged at error level, so it appears even when lower log levels are filtered
                    // out.
                    Log.e("selected method cal", "" +arrayListID.get(position));
                    Activity_PrayerTimeCalcul.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });

            return convertView;
        }

        private class ViewHolder {
            private RadioButton radioButton;
            private TextView timezoneID;
        }

        private void itemCheckChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        public void itemClickChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        public String getSelectedItem() {
            if (selectedPosition != -1) {
                Toast.makeText(context, "Selected Item : " + arrayListID
                        .get(selectedPosition), Toast.LENGTH_SHORT).show();
                return arrayListID.get(selectedPosition);
            } else return "";
        }

        public void deleteSelectedPosition() {
            if (selectedPosition != -1) {
                arrayListID.remove(selectedPosition);
                selectedPosition = -1;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Expects an hour in 0..23. 0 becomes 12, 12 stays 12, and 13 becomes 1.
     */
    private int displayTimeFormat12(int time){
        int new_time = time;
        if(new_time > 12){
            new_time -= 12;
        }
        if (new_time == 0){
            new_time = 12;
        }
        return new_time;
    }

    /**
     * 12 counts as PM and 0 as AM, matching the hour 12 that displayTimeFormat12 gives both.
     */
    private String displayTimeFormat12AMPM(int time){
        String ampm;
        if (time >= 12){
            ampm = "PM";
        }else{
            ampm = "AM";
        }
        return ampm;
    }

    /**
     * country_code is only logged. The four preference reads return values that are not kept.
     */
    void getMethodCalcul(String country_code){
        Log.d("TAG", "country code is"+ country_code);

        cityPrefs.getMethodCalcul();
        cityPrefs.getMadhab();
        cityPrefs.getTimezoneCalcul();
        cityPrefs.getTimeFormat();
    }

    /**
     * Logs the call, then starts the activity. A null intent is dropped silently rather than
     * passed on.
     */
    public static void safedk_Activity_PrayerTimeCalcul_startActivity_9615b2c370774de7b4a469a3c1dfb73e(Activity_PrayerTimeCalcul activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcomp/prayerofhonoringparents/HeurePriereVilles/Activity_PrayerTimeCalcul;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


}
