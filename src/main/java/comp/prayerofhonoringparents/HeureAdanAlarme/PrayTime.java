/*
 * Produces the day's prayer times as strings and pairs them with the six prayer names. The static
 * getPrayerTimes(Context, month, format) stores the context in the shared static field, builds an
 * instance, sets its time format, asks for the current date's times and copies them into an
 * insertion-ordered map keyed by name. The times come from MainActivity.alarm_prayerTime, given
 * the summer-hour setting from GeneralPrefs. Every instance method that reads preferences
 * therefore needs the static context set first.
 */
package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.content.Context;
import android.util.Log;

import androidx.preference.PreferenceManager;

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.prayerofhonoringparents.HeurePriereVilles.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public  class PrayTime {
   /**
    * Shared by all instances; it must be set before getDatePrayerTimes or getValue_villename runs,
    * since both reach preferences through it.
    */
   public static Context c;

    // Time Formats
    public static final int TIME_24 = 0;
    public static final int TIME_12 = 1;

    private int timeFormat;
    private ArrayList<String> timeNames = new ArrayList<String>();
    private String InvalidTime; // The string used for invalid times
    private int numIterations;

    /**
     * The order added here becomes the key order of the map built by getPrayerTimes, where names
     * are matched to times by index.
     */
    public PrayTime() {
        timeNames.add("Fajr");
        timeNames.add("Sunrise");
        timeNames.add("Dhuhr");
        timeNames.add("Asr");
        timeNames.add("Maghrib");
        timeNames.add("Isha");

        InvalidTime = "-----";

        setNumIterations(1);
    }
    private double getTimeZone1() {
        TimeZone tz = TimeZone.getDefault();
        // Raw offset in hours without daylight saving, for example 3,600,000 ms gives 1.0 and
        // 19,800,000 ms gives 5.5.
        return tz.getRawOffset() / 1000.0 / 3600;
    }
    private double getBaseTimeZone() {

        TimeZone tz = TimeZone.getDefault();
        return tz.getRawOffset() / 1000.0 / 3600;
    }

    private double detectDaylightSaving() {

        TimeZone tz = TimeZone.getDefault();

        // Unlike the two methods above this returns milliseconds, not hours: 3,600,000 for a
        // one-hour shift and 0 for zones without daylight saving.
        return tz.getDSTSavings();
    }
    public ArrayList<String> getPrayerTimes(Calendar cal, double timeZone1) {
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so January becomes 1.
        int month = 1 + cal.get(Calendar.MONTH);

        int day = cal.get(Calendar.DAY_OF_MONTH);

        return getDatePrayerTimes(year, month, day, timeZone1);
    }
    public ArrayList<String> getPrayerTimesDay(Calendar cal, double timeZone1) {
        int year = cal.get(Calendar.YEAR);

        int month = 1 + cal.get(Calendar.MONTH);

        int day = cal.get(Calendar.DAY_OF_MONTH);

        return getDatePrayerTimes(year, month, day, timeZone1);
    }

    // The times come from MainActivity; the date and time zone arguments are not used
    private ArrayList<String> getDatePrayerTimes(int year, int month, int day,
                                                 double timeZone1){

         ArrayList<String> Times_ar;

         // The summer-hour value is handed to MainActivity.alarm_prayerTime together with c, and
         // its list is returned as is.
         GeneralPrefs generalPrefs=new GeneralPrefs(c);
        int summerHour=generalPrefs.getSummerHourTime();
        Log.e("second summer time: ",""+summerHour);

        MainActivity mainActivity=new MainActivity();
        Times_ar=  mainActivity.alarm_prayerTime(summerHour,c);
          return Times_ar;


    }
    public String getValue_villename(){
        // Returns "0" when no city name has been stored.
        String name_ville_maroc= PreferenceManager.getDefaultSharedPreferences(c).getString("name_ville_maroc","0");
        return name_ville_maroc;

    }
    public static void main(String[] args) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int offsetInMillis = calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET);
        long o =(offsetInMillis / (1000));
        double offset=o/3600;

        PrayTime prayers = new PrayTime();
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);

        ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal, offset);
        ArrayList<String> prayerNames = prayers.getTimeNames();


          for (int i = 0; i < prayerTimes.size(); i++) {
        }


    }

    public static LinkedHashMap<String, String> getPrayerTimes(Context context, int month) {

        // -1 tells the overload below to use the format AppSettings stores for this month.
        return getPrayerTimes(context, month, -1);
    }

    public static LinkedHashMap<String, String> getPrayerTimes(Context context, int month, int manualTimeFormat) {

        AppSettings appSettings = AppSettings.getInstance(context);
        // Must come before the getPrayerTimes call below, since getDatePrayerTimes reads
        // preferences through c.
        c=context;
        PrayTime prayers = new PrayTime();
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int offsetInMillis = calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET);
        double offset=offsetInMillis / (1000 * 60 * 60);

        // Any value other than -1 is used as given.
        if (manualTimeFormat == -1) {
            prayers.setTimeFormat(appSettings.getTimeFormatFor(month));
        } else {
            prayers.setTimeFormat(manualTimeFormat);
        }
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm a");
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal, offset);
        ArrayList<String> prayerNames = prayers.getTimeNames();

        LinkedHashMap<String, String> prayersMap = new LinkedHashMap<>();

        // The loop runs over the times list, so more than six times would make prayerNames.get
        // throw IndexOutOfBoundsException, and fewer times leave the later names out of the map.
        for (int i = 0; i < prayerTimes.size(); i++) {
            prayersMap.put(prayerNames.get(i), prayerTimes.get(i));
        }
        return prayersMap;
    }
  

    private void setNumIterations(int numIterations) {
        this.numIterations = numIterations;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    /**
     * Sets the prayer time format (TIME_24 or TIME_12).
     */

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public ArrayList<String> getTimeNames() {
        return timeNames;
    }
}
