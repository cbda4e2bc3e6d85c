/*
 * Settings screen for the istiykad dhikr reminder. A checkbox stores the on/off flag in
 * IstiykadPrefs, and a button opens a time picker that saves the chosen hour and minute there.
 * While the reminder is off, the button shows a toast instead of the picker. Pressing back opens
 * ParametreApp with a "time_changed" extra, which is "istiykad" if the picker was opened and
 * "false" if not.
 */
package comp.prayerofhonoringparents.AdkarAlarme;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.safedk.android.utils.Logger;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;

public class SetIstiykadDikrNotification extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    CheckBox mAlarm;
    TextView tv;
    AppCompatButton pikerTim;
    int hour ;
    int minute ;
    int mIndex=0;
    int a=0;
    /**
     * This is set to "istiykad" when the picker is opened, whether or not a time is then chosen,
     * and is passed on back as "time_changed".
     */
    private String change_time="false";
    IstiykadPrefs settings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dhikr_istiykad_notification);

        mAlarm = (CheckBox) findViewById(R.id.alarm);
        pikerTim = (AppCompatButton) findViewById(R.id.pikertim);


        settings =  new IstiykadPrefs(this);

        // The checked state is restored before the listener is attached at the next step, so the
        // restore is not saved again.
        if (settings.isAlarmSetFor())
        {
            mAlarm.setChecked(true);}
        else
        {
            mAlarm.setChecked(false);
        }

        mAlarm.setOnCheckedChangeListener(this);


        pikerTim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The flag is checked at each click rather than cached, so the current checkbox
                // state decides whether the picker opens.
                if (settings.isAlarmSetFor()) {
                    dialogTimePickerLight((Button)view);
                    change_time = "istiykad";
                }
                else
                {
                    Toast.makeText(SetIstiykadDikrNotification.this, getString(R.string.activate_adhan), Toast.LENGTH_SHORT).show();

                }

            }
        });





    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only R.id.alarm leads to a write; other ids fall through with no effect.
        switch (buttonView.getId()) {
            case R.id.alarm:

                settings.setAlarmFor(isChecked);
                Log.e("Notification set", " " + settings.isAlarmSetFor());
                break;}

    }


    // shows a time picker and stores the chosen dhikr time
    private void dialogTimePickerLight(Button button) {

        Calendar now = Calendar.getInstance();

        // The dialog starts at the current hour and minute in 24-hour mode; the second value it
        // reports is dropped.
        TimePickerDialog tpd = TimePickerDialog.newInstance(

                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {


                        // A fresh IstiykadPrefs is used for the save, and the hour and the minute
                        // are committed one after the other.
                        IstiykadPrefs setTimes = new IstiykadPrefs(SetIstiykadDikrNotification.this);
                        setTimes.setHour(hourOfDay);
                        setTimes.setMinutes(minute);
                    }
                },
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                true
        );

        tpd.setThemeDark(false);
        tpd.setAccentColor(getResources().getColor(R.color.primaryTextColor));


        tpd.show(getFragmentManager(), "Timepickerdialog");

    }

    @Override
    public void onBackPressed() {
        // The change_time marker goes to ParametreApp, which is launched before super closes this
        // activity.
        Intent intent = new Intent(SetIstiykadDikrNotification.this, ParametreApp.class);
        intent.putExtra("time_changed", change_time);
        safedk_SetIstiykadDikrNotification_startActivity_4950172f4134a3d732557511f679671c(this, intent);
        super.onBackPressed();
    }

    /**
     * This logs the call, returns without action for a null intent, and otherwise starts the
     * intent from the given activity.
     */
    public static void safedk_SetIstiykadDikrNotification_startActivity_4950172f4134a3d732557511f679671c(SetIstiykadDikrNotification activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcomp/prayerofhonoringparents/AdkarAlarme/SetIstiykadDikrNotification;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
