/*
 * Lets the user turn the reminder kept in NawmPrefs on or off and pick the time it fires. The
 * checkbox starts from the stored flag, and every later toggle is saved through setAlarmFor. The
 * time button opens a 24-hour picker only while the stored flag is true. A picked hour and minute
 * are written to a fresh NawmPrefs along with the change flag. Leaving with back starts
 * ParametreApp with a "time_changed" extra, "nawm" once the picker was opened and "false"
 * otherwise.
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

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;

import java.util.Calendar;

public class SetNawmDikrNotification extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    TextView tv;
    NawmPrefs settings;
    AppCompatButton pikerTim;
    CheckBox mAlarm;
    int hour, minute;
    int mIndex = 0;
    int count = 0;
    /**
     * Passed back as "time_changed"; it is overwritten with "nawm" when the picker opens.
     */
    private String change_time = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhikr_nawm_notification);
        mAlarm = (CheckBox) findViewById(R.id.alarm);
        pikerTim = (AppCompatButton) findViewById(R.id.pikertim);
        settings = new NawmPrefs(this);


        if (settings.isAlarmSetFor()) {
            mAlarm.setChecked(true);
        } else {
            mAlarm.setChecked(false);
        }

        // Hooked up after the initial setChecked, so showing the saved state does not call
        // setAlarmFor again.
        mAlarm.setOnCheckedChangeListener(this);


        pikerTim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read from storage on each click. If it is false, a toast is shown
                // and the tag keeps its value.
                if (settings.isAlarmSetFor()) {
                    dialogTimePickerLight((Button) view);
                    // Set as the dialog opens, so a dismissed picker still reports "nawm".
                    change_time = ("nawm");
                } else {
                    Toast.makeText(SetNawmDikrNotification.this, getString(R.string.activate_adhan), Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == mAlarm.getId()) {
            settings.setAlarmFor(b);
            Log.e("Notification set", " " + settings.isAlarmSetFor());
        }
    }


    private void dialogTimePickerLight(Button button) {
        final Calendar calendar = Calendar.getInstance();
        // Starts at the current clock time, e.g. 23:10 if opened then; true selects 24-hour mode.
        TimePickerDialog timePickerDialog =
                TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
                        // hourOfDay is 0-23, because of 24-hour mode, and the seconds are ignored.
                        // For example, 22:45 stores hour 22 and minute 45.
                        NawmPrefs s = new NawmPrefs(SetNawmDikrNotification.this);
                        s.setHour(hourOfDay);
                        s.setMinutes(minute);
                        s.setChangeTime(true);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true);
        timePickerDialog.setThemeDark(false);
        timePickerDialog.setAccentColor(getResources().getColor(R.color.primaryTextColor));
        timePickerDialog.show(getFragmentManager(), "Timepickerdialog");
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ParametreApp.class);
        intent.putExtra("time_changed", change_time);
        // The settings screen is started first, then super.onBackPressed closes this screen.
        startActivity(intent);
        super.onBackPressed();
    }
}
