package comp.prayerofhonoringparents.HeurePriereVilles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import comp.prayerofhonoringparents.HeureAdanAlarme.AdanSalaatAlarmReceiver;
import comp.prayerofhonoringparents.MoreMenu;
import comp.prayerofhonoringparents.ParametreApp;
import comp.prayerofhonoringparents.R;

import java.util.ArrayList;

/**
 * Main screen: the chosen city and today's six times, with the ways into the settings and the
 * "more" menu. Opening it re-arms the adhan for the current city and method.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        CityPrefs cityPrefs = new CityPrefs(this);
        ((TextView) findViewById(R.id.city_name)).setText(cityPrefs.getCityName());

        // The times come from the calculation screen's initTime, shown in the user's 24/12 format.
        Activity_PrayerTimeCalcul calcul = new Activity_PrayerTimeCalcul();
        calcul.cityPrefs = cityPrefs;
        calcul.initTime(this);
        ((TextView) findViewById(R.id.fajr_time)).setText(calcul.affiche_prayerFormat(hour24(calcul.fajr_hour), calcul.fajr_minute));
        ((TextView) findViewById(R.id.sunrise_time)).setText(calcul.affiche_prayerFormat(hour24(calcul.choroq_hour), calcul.choroq_minute));
        ((TextView) findViewById(R.id.dhuhr_time)).setText(calcul.affiche_prayerFormat(hour24(calcul.dohr_hour), calcul.dohr_minute));
        ((TextView) findViewById(R.id.asr_time)).setText(calcul.affiche_prayerFormat(hour24(calcul.asr_hour), calcul.asr_minute));
        ((TextView) findViewById(R.id.maghrib_time)).setText(calcul.affiche_prayerFormat(hour24(calcul.maghrib_hour), calcul.maghrib_minute));
        ((TextView) findViewById(R.id.isha_time)).setText(calcul.affiche_prayerFormat(hour24(calcul.aicha_hour), calcul.aicha_minute));

        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ParametreApp.class));
            }
        });
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MoreMenu.class));
            }
        });

        // A new city or method moves the pending adhan: cancel it and set the next one.
        AdanSalaatAlarmReceiver adanAlarm = new AdanSalaatAlarmReceiver(); adanAlarm.cancelAlarm(this); adanAlarm.setAlarm(this);
    }

    /**
     * Today's times for the alarms, in the order Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha, each a
     * 24-hour "H:mm". Called on an instance that is never attached, so only the context argument
     * is read. initTime already adds the summer hour, so summerHour is not added again.
     */
    public ArrayList<String> alarm_prayerTime(int summerHour, Context c) {
        Activity_PrayerTimeCalcul calcul = new Activity_PrayerTimeCalcul();
        calcul.initTime(c);
        ArrayList<String> times = new ArrayList<String>();
        times.add(hour24(calcul.fajr_hour) + ":" + twoDigits(calcul.fajr_minute));
        times.add(hour24(calcul.choroq_hour) + ":" + twoDigits(calcul.choroq_minute));
        times.add(hour24(calcul.dohr_hour) + ":" + twoDigits(calcul.dohr_minute));
        times.add(hour24(calcul.asr_hour) + ":" + twoDigits(calcul.asr_minute));
        times.add(hour24(calcul.maghrib_hour) + ":" + twoDigits(calcul.maghrib_minute));
        times.add(hour24(calcul.aicha_hour) + ":" + twoDigits(calcul.aicha_minute));
        return times;
    }

    // initTime may leave an hour at 24 or more, or below 0, once the summer hour or an offset is added.
    private static int hour24(int hour) {
        return (hour % 24 + 24) % 24;
    }

    private static String twoDigits(int minute) {
        return minute < 10 ? "0" + minute : "" + minute;
    }
}
