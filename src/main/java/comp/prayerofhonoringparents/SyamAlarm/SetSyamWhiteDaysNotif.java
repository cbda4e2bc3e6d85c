/*
 * onCreate restores the master checkbox from storage and stores the alarm as off when neither
 * option is set. The picker button opens the dialog only while the stored alarm flag is true. The
 * dialog repeats the no-option check, shows the stored options in its checkboxes, and then
 * attaches the same onCheckedChanged callback the master checkbox uses; that callback tells the
 * three apart by view id. Going back starts ParametreApp carrying a time_changed extra that says
 * whether the dialog was opened.
 */
package comp.prayerofhonoringparents.SyamAlarm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;

/**
 * Reminder settings screen with a master alarm checkbox and a dialog offering the two-days and
 * one-day options. Everything is stored through PrefsWhiteDays.
 */
public class SetSyamWhiteDaysNotif extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    CheckBox mAlarm;
    CheckBox twoDays;
    CheckBox oneDay;
    TextView tv;
    AppCompatButton pikerTim;
    int mIndex = 0;
    PrefsWhiteDays settings;
    private PrefsWhiteDays whiteDaysPrefs;
    int hour, minute;
    int a = 0;
    /**
     * Passed to ParametreApp as time_changed: it is "false" by default and becomes "whitedays"
     * once the picker button is pressed while the alarm is on.
     */
    private String change_time = "false";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lun_jeu_not);
        mAlarm = (CheckBox) findViewById(R.id.alarm);
        pikerTim = (AppCompatButton) findViewById(R.id.pikertim);
        // settings serves the master checkbox and whiteDaysPrefs the option flags; the dialog
        // later swaps in a new whiteDaysPrefs.
        whiteDaysPrefs = new PrefsWhiteDays(this);
        settings = new PrefsWhiteDays(this);

        // Applied before the listener is set, so restoring the box does not call onCheckedChanged.
        if (settings.isAlarmSetFor()) {
            mAlarm.setChecked(true);
        } else {
            mAlarm.setChecked(false);
        }
        // For example, a stored alarm flag of true with both options false leaves the box
        // unchecked and writes false.
        if (!whiteDaysPrefs.isTwoDaysSetFor() && !whiteDaysPrefs.isOneDaySetFor()) {
            mAlarm.setChecked(false);
            whiteDaysPrefs.setAlarmFor(false);

        }
        mAlarm.setOnCheckedChangeListener(this);

        pikerTim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is the gate; it is kept current because onCheckedChanged writes
                // it whenever mAlarm changes.
                if (settings.isAlarmSetFor()) {
                    change_time = "whitedays";
                    showCustomDialog();
                } else {
                    Toast.makeText(SetSyamWhiteDaysNotif.this, getString(R.string.activate_adhan), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        // For example, pressing back without opening the dialog sends time_changed="false".
        // super.onBackPressed then finishes this screen after ParametreApp has been started.
        Intent intent = new Intent(this, ParametreApp.class);
        intent.putExtra("time_changed", change_time);
        safedk_SetSyamWhiteDaysNotif_startActivity_22330315eca8d7f78b305ac9421bfc87(this, intent);
        super.onBackPressed();
    }

    private void showCustomDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.choose_time_notifi, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // This new base-context instance is the one onCheckedChanged writes the two option flags
        // through.
        whiteDaysPrefs = new PrefsWhiteDays(this.getBaseContext());
        final AlertDialog alertDialog = builder.create();

        alertDialog.show();
        TextView header = (TextView) dialogView.findViewById(R.id.text_head);
        Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);
        twoDays = (CheckBox) dialogView.findViewById(R.id.two_days);
        oneDay = (CheckBox) dialogView.findViewById(R.id.one_day);



        // mAlarm's listener is active here, so if the box was checked, unchecking it also sends
        // false to settings.setAlarmFor through onCheckedChanged.
        if (!whiteDaysPrefs.isTwoDaysSetFor() && !whiteDaysPrefs.isOneDaySetFor()) {
            whiteDaysPrefs.setAlarmFor(false);
            mAlarm.setChecked(false);

        }

        // The stored options are restored before the listeners below are attached, so this causes
        // no writes.
        if (whiteDaysPrefs.isTwoDaysSetFor()) {
            Log.e("isTwoDayWhite", "" + whiteDaysPrefs.isTwoDaysSetFor());
            twoDays.setChecked(true);
        }
        if (whiteDaysPrefs.isOneDaySetFor()) {
            Log.e("isOneDayWhite", "" + whiteDaysPrefs.isOneDaySetFor());
            oneDay.setChecked(true);
        }


        twoDays.setOnCheckedChangeListener(this);
        oneDay.setOnCheckedChangeListener(this);


        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the options have already been saved as each box was
                // toggled.
                alertDialog.dismiss();
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // mAlarm is tested first because twoDays and oneDay are null until showCustomDialog has
        // run.
        if (buttonView.getId() == mAlarm.getId()) {
            settings.setAlarmFor(isChecked);
            Log.e("Notification set", " " + settings.isAlarmSetFor());
        }
        else if (buttonView.getId() == twoDays.getId()){
            whiteDaysPrefs.setTwoDaysFor(isChecked);
            Log.d("two white days Status", " " + isChecked);
            // The box already has this state, so setChecked does not notify listeners again.
            twoDays.setChecked(isChecked);
        }
        else if (buttonView.getId() == oneDay.getId()){
            whiteDaysPrefs.setOneDayFor(isChecked);
            Log.d("one White day Status", " " + isChecked);
            oneDay.setChecked(isChecked);
        }
    }

    /**
     * Logs the call through the SafeDK Logger, then starts the activity if the intent is not null.
     */
    public static void safedk_SetSyamWhiteDaysNotif_startActivity_22330315eca8d7f78b305ac9421bfc87(SetSyamWhiteDaysNotif activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcomp/prayerofhonoringparents/SyamAlarm/SetSyamWhiteDaysNotif;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


}
