package comp.prayerofhonoringparents.HeurePriereVilles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.R;

import java.util.ArrayList;

public class Activity_PrayerTimeCalcul extends AppCompatActivity {

    /**
     * madhab and madhab_int are parallel arrays. Entry i of one pairs with entry i of the other,
     * so both must keep the same length and order.
     */
    String[] madhab = {"مذهب الجمهور", "المذهب الحنفي"};
    int[] madhab_int = {R.string.madhab_jomhor, R.string.madhab_hanafi};
    /**
     * The time-format list shows these labels in this order. Unlike the other lists, it has no
     * matching resource-id array.
     */
    String[] timeformatArray = {"24", "12"};

    int fajr_hour;
    int fajr_minute;
    int choroq_hour;
    int choroq_minute;
    int dohr_hour;
    int dohr_minute;
    int asr_hour;
    int asr_minute;
    int maghrib_hour;
    int maghrib_minute;
    int aicha_hour;
    int aicha_minute;

    TextView newFajrTime;
    TextView newChoroqTime;
    TextView newDuhrTime;
    TextView newAsrTime;
    TextView newMaghrebTime;
    TextView newIshaTime;



    /**
     * Shows the calculation-method list dialog. The loop runs over methodCalcul.length, so
     * methodCalcul_int must be at least as long or an ArrayIndexOutOfBoundsException is thrown.
     */
    void selectMethodCalcul() {
        ArrayList<String> listItems = new ArrayList<String>();
        ArrayList<Integer> listItems_Id = new ArrayList<Integer>();
        for (int i = 0; i < methodCalcul.length; i++) {
            listItems.add(methodCalcul[i]);
            listItems_Id.add(methodCalcul_int[i]);
        }

        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The content root is passed only to resolve layout params. With attachToRoot false, the
        // view stays out of the activity's hierarchy and belongs to the dialog.
        final View dialogView = inflater.inflate(R.layout.timezone_listview, viewGroup, false);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        // Dismissing with back or an outside touch skips the OK listener, so nothing is recomputed
        // or reloaded.
        dialogBuilder.setCancelable(true);
        GeneralPrefs prefs = new GeneralPrefs(getBaseContext());

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        ListView lv = (ListView) dialogView.findViewById(R.id.listview);
        TextView list_name = (TextView) dialogView.findViewById(R.id.list_name);
        list_name.setText(getResources().getString(R.string.choose_method_calcul));

        MethodCalculAdapter adapter = new MethodCalculAdapter(this, listItems, listItems_Id);
        lv.setAdapter(adapter);

        // Recompute the times with the chosen method and refresh every displayed prayer time
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                // The setText calls below read the hour and minute fields, so they must stay after
                // initTime.
                initTime( Activity_PrayerTimeCalcul.this);
                // The new*Time views must be assigned before OK is pressed, or these calls throw a
                // NullPointerException.
                newFajrTime.setText(affiche_prayerFormat(fajr_hour,fajr_minute));
                newChoroqTime.setText(affiche_prayerFormat(choroq_hour,choroq_minute));
                newDuhrTime.setText(affiche_prayerFormat(dohr_hour,dohr_minute));
                newAsrTime.setText(affiche_prayerFormat(asr_hour,asr_minute));
                newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour,maghrib_minute));
                newIshaTime.setText(affiche_prayerFormat(aicha_hour,aicha_minute));
            }
        });


    }

    /**
     * Same dialog layout as the method list. Here OK reloads the screen through refreshAct instead
     * of updating each time view.
     */
    void selectMadhab() {
        ArrayList<String> listItems = new ArrayList<String>();
        ArrayList<Integer> listItems_Id = new ArrayList<Integer>();
        for (int i = 0; i < madhab.length; i++) {
            listItems.add(madhab[i]);
            listItems_Id.add(madhab_int[i]);
        }

        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.timezone_listview, viewGroup, false);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        GeneralPrefs prefs = new GeneralPrefs(getBaseContext());

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        ListView lv = (ListView) dialogView.findViewById(R.id.listview);
        TextView list_name = (TextView) dialogView.findViewById(R.id.list_name);
        list_name.setText(getString(R.string.choose_madhab));
        MadhabAdapter adapter = new MadhabAdapter(this, listItems, listItems_Id);
        lv.setAdapter(adapter);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                refreshAct();
            }
        });


    }

    /**
     * Uses the same dialog layout. Its list holds only the strings from timeformatArray, and OK
     * ends in refreshAct.
     */
    void selectTimeFormat() {
        ArrayList<String> listItems = new ArrayList<String>();
        for (int i = 0; i < timeformatArray.length; i++) {
            listItems.add(timeformatArray[i]);
        }

        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.timezone_listview, viewGroup, false);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        GeneralPrefs prefs = new GeneralPrefs(getBaseContext());

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        ListView lv = (ListView) dialogView.findViewById(R.id.listview);
        TextView list_name = (TextView) dialogView.findViewById(R.id.list_name);
        list_name.setText("اختيار تنسيق 24/12");
        TimeFormatAdapter adapter = new TimeFormatAdapter(this, listItems);
        lv.setAdapter(adapter);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                refreshAct();
            }
        });


    }



}
