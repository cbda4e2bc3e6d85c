/*
 * Settings screen for the duha dhikr reminder. A checkbox turns the reminder on or off in
 * DuhaPrefs, and a button opens a time picker whose chosen hour and minute are saved to DuhaPrefs.
 * The picker opens only while the reminder is enabled; otherwise a toast appears. On back,
 * ParametreApp is started with a "time_changed" extra, which is "duha" once the picker has been
 * opened and "false" otherwise.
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

public class SetDuhaDikrNotification extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    CheckBox mAlarm;
    TextView tv;
    AppCompatButton pikerTim;
    int hour ;
    int minute ;
    int mIndex=0;
    int a=0;
    /**
     * This becomes "duha" as soon as the picker opens, even if the user then cancels it, and is
     * sent on back as the "time_changed" extra.
     */
    private String change_time="false";
    DuhaPrefs settings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dikr_salat_duha_notification);

        mAlarm = (CheckBox) findViewById(R.id.alarm);
        pikerTim = (AppCompatButton) findViewById(R.id.pikertim);


        settings =  new DuhaPrefs(this);

        // The box is set from the stored flag before the listener is attached below, so restoring
        // the state does not write the value back.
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


                // The stored flag is read again on each click, so toggling the checkbox takes
                // effect at once.
                if (settings.isAlarmSetFor()) {
                    dialogTimePickerLight((Button)view);
                    change_time = "duha";
                }
                else
                {
                    Toast.makeText(SetDuhaDikrNotification.this, getString(R.string.activate_adhan), Toast.LENGTH_SHORT).show();

                }

            }
        });





    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the alarm checkbox is handled; any other button that reaches this listener changes
        // nothing.
        switch (buttonView.getId()) {
            case R.id.alarm:
                settings.setAlarmFor(isChecked);
                Log.e("Notification set", " " + settings.isAlarmSetFor());
                break;}

    }


    // shows a time picker and stores the chosen dhikr time
    private void dialogTimePickerLight(Button button) {

        Calendar now = Calendar.getInstance();

        // The picker opens at the current time in 24-hour mode, set by the last argument; the
        // seconds passed to onTimeSet are not stored.
        TimePickerDialog tpd = TimePickerDialog.newInstance(

                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {


                        // The hour and the minute are saved in two separate commits, hour first.
                        DuhaPrefs setTimes = new DuhaPrefs(SetDuhaDikrNotification.this);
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
        // ParametreApp is started before super finishes this screen, and it receives the
        // change_time marker.
        Intent intent = new Intent(SetDuhaDikrNotification.this, ParametreApp.class);
        intent.putExtra("time_changed", change_time);
        safedk_SetDuhaDikrNotification_startActivity_b47d082cb6e9376d078def18f26fea98(this, intent);
        super.onBackPressed();
    }

    /**
     * This starts the given intent from this activity after logging the call, unless the intent is
     * null.
     */
    public static void safedk_SetDuhaDikrNotification_startActivity_b47d082cb6e9376d078def18f26fea98(SetDuhaDikrNotification activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcomp/prayerofhonoringparents/AdkarAlarme/SetDuhaDikrNotification;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
