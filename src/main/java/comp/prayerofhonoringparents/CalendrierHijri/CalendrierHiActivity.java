/*
 * Shows a month calendar with today's Gregorian and Hijri dates, and lets the user shift the Hijri
 * date by -3 to +3 days. onCreate computes today's Gregorian fields and, through getHijriDateToday
 * and the offset saved in PrefsCalendar, today's Hijri fields. It then hosts a calendar fragment
 * limited to the current month, where tapping or long-pressing a date shows a toast with both
 * dates. The change-date button opens a dialog in which tapping one of seven circles previews an
 * offset through showDate; OK saves the offset and restarts the activity so the new instance reads
 * it. Helper lookups turn month numbers, French month and weekday text, and Hijri month names into
 * display strings.
 */
package comp.prayerofhonoringparents.CalendrierHijri;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.ListenQuranMP3.controllers.SharedPreferencesManager;
import comp.prayerofhonoringparents.ListenQuranMP3.utils.GlobalConfig;
import comp.prayerofhonoringparents.R;
import comp.sahaab.hijri.caldroid.CaldroidFragment;
import comp.sahaab.hijri.caldroid.CaldroidListener;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendrierHiActivity extends FragmentActivity {
    /**
     * Created in onCreate; it stays null until then, which is why setCustomResourceForDates checks
     * it before use.
     */
    private CaldroidFragment caldroidFragment;
    private CaldroidFragment dialogCaldroidFragment;
    private boolean undo = false;
    /**
     * Pair of buttons whose highlight initButton and initButtonMiladi swap: the highlighted one
     * gets red_button2 with white text.
     */
    private Button hijri , miladi ;
    /**
     * Today's Hijri day, month and year as text. getHijriDateToday fills them from the saved
     * offset and each circle tap in the dialog overwrites them; hijriMonthArabic may then rewrite
     * hijriMonth in place.
     */
    private String hijriDay = null;
    private String hijriMonth = null;
    private String hijriYear = null;
    /**
     * Today's Gregorian day, localized month name, year and localized weekday. onCreate sets them
     * once and showDate reads them.
     */
    private String toDayM = null;
    private String MonthM = null;
    private String yearM = null;
    private String dayofWeek = null;

    private String milday,hijday , hijritxt_ar , hijritxt_fr;
    /**
     * Text view inside the dialog; it is null until showCustomDialog has run, so showDate must
     * only be called after that.
     */
    private TextView hijri_txt ;
    /**
     * Holds the saved Hijri offset and calendar type. It is created in onCreate before anything
     * reads it.
     */
    private PrefsCalendar prefsCalendar;
    /**
     * The offset picked in the dialog, -3..3, starting as the saved one. It reaches PrefsCalendar
     * only when OK is pressed.
     */
    private int hijriChanged = 0;
    /**
     * Replaced by a fresh inflation each time the dialog opens; the circle listeners invalidate it
     * after changing its views.
     */
    private View dialogView ;

    /**
     * The seven offset circles, in order for offsets -3, -2, -1, 0, +1, +2 and +3. They are looked
     * up in showCustomDialog, so the setHijriDate methods only work after that.
     */
    TextView moin_three,moin_thow,moin_one,moin_zero,plus_one,plus_thow,plus_three ;
    /**
     * Indicators paired with the circles: indic1 stands for -3 and indic7 for +3.
     */
    ImageView indic1,indic2,indic3,indic4,indic5,indic6,indic7;

    /**
     * Marks the first day of the current month with a blue background and the last day with a
     * green one, both with white text. It reads the device clock, so it always colors the month
     * that contains today.
     */
    private void setCustomResourceForDates() {
        Calendar cal = Calendar.getInstance();
        cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        Date blueDate = cal.getTime();
        Log.e("MinDate", ""+blueDate) ;
        // getActualMaximum gives the month's real length, so in April greenDate falls on the 30th
        // and in February of a non-leap year on the 28th.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));;
        Date greenDate = cal.getTime();
        Log.e("MaxDate", ""+greenDate);
        // The fragment is created in onCreate before this is called; the check only matters if the
        // method runs earlier.
        if (caldroidFragment != null) {

            caldroidFragment.setBackgroundResourceForDate(R.color.blue, blueDate);
            caldroidFragment.setBackgroundResourceForDate(R.color.green, greenDate);
            caldroidFragment.setTextColorForDate(R.color.white, blueDate);
            caldroidFragment.setTextColorForDate(R.color.white, greenDate);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_calendar);
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        // Must be created before getHijriDateToday, which reads the saved offset from it.
        prefsCalendar = new PrefsCalendar(CalendrierHiActivity.this);

        // Opens the offset dialog. The dialog and its views are built again on every tap.
        final ImageButton btnChangeDate = (ImageButton)findViewById(R.id.change_date);
        btnChangeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    showCustomDialog();
            }
        });

        // Closes this screen without touching the saved offset.
        ImageButton back_hijri = (ImageButton) findViewById(R.id.back_hijri);
        back_hijri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        caldroidFragment = new CaldroidSampleCustomFragment();
        // Loads the locale and language into GlobalConfig, with the current values as defaults.
        // This has to happen before hijriMonthArabic and showDate, which test GlobalConfig.local
        // for "ar".
        SharedPreferencesManager mPrefs = SharedPreferencesManager.getInstance(this);
        GlobalConfig.local = mPrefs.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = mPrefs.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);
        // French locale, so the weekday text produced below matches the French checks in
        // getMMonthDay; for example "vendredi" maps to day_vendredi.
        Locale locale = new Locale("FR", "FR");
        Calendar cal = Calendar.getInstance(locale);
        Log.e("Calendar type",""+prefsCalendar.getCalendarType());
        // today is captured here, before cal is moved to the month bounds further down, so those
        // later changes do not affect it.
        Date today = cal.getTime();
        // Runs after prefsCalendar exists, because it reads the saved offset.
        getHijriDateToday();
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd",locale) ;
        SimpleDateFormat dayofWeekFormat = new SimpleDateFormat("EEEE",locale) ;
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM",locale) ;
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy",locale) ;
        toDayM = dayFormat.format(today) ;
         monthFormat.format(today) ;
        yearM = yearFormat.format(today) ;
        String formatted = dayofWeekFormat.format(today) ;
        // Calendar.MONTH is zero-based, so March gives 2 and the +1 below makes 3, which is the
        // number getMiladiMonth expects for month_mars.
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        month = month+1 ;
        Log.e("Miladi Month", "" +  month);
        MonthM = getMiladiMonth(month) ;
        // The weekday was formatted in French above; this swaps it for the localized resource
        // string, or null if no French name matched.
        dayofWeek = getMMonthDay(formatted);

        Log.e("HijriDay", ""+hijriDay);
        Log.e("HijriMonth", ""+hijriMonth);
        Log.e("HijriYear", ""+hijriYear);
        // In the "ar" locale, replaces the transliterated month name produced by
        // getHijriDateToday. It must come after that call.
        hijriMonthArabic();
        Log.e("MiladiDay", ""+toDayM);
        Log.e("DayOf Week", ""+dayofWeek);
        Log.e("MiladiMonth", ""+MonthM);
        Log.e("MiladiYear", ""+yearM);
        // Setup arguments
        Bundle bundle = new Bundle();
        Calendar currentDa = Calendar.getInstance();

        // Passes the same 1-based month to the fragment; for March that is 3.
        bundle.putInt("month", currentDa.get(Calendar.MONTH)+1);
        bundle.putInt("year", currentDa.get(Calendar.YEAR));
        bundle.putBoolean("enableSwipe", true);
        bundle.putBoolean("sixWeeksInCalendar", true);

        caldroidFragment.setArguments(bundle);

        // Called after the fragment is assigned, so the null check passes and the month's first
        // and last days get their colors before the fragment is attached.
        setCustomResourceForDates();
        // Puts the fragment into the calendar1 container. commit schedules the transaction rather
        // than running it at once.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();

        // Setup listener
        final CaldroidListener listener = new CaldroidListener() {

            // Both a tap and a long press show the same toast with the Gregorian and Hijri forms
            // of the chosen date.
            @Override
            public void onSelectDate(Date date, View view) {
                showDateToast(date);

            }

            @Override
            public void onChangeMonth(int month, int year) {

            }

            @Override
            public void onLongClickDate(Date date, View view) {
                showDateToast(date);
            }

            @Override
            public void onCaldroidViewCreated() {
                // Only reads the left arrow button once the fragment's view exists; nothing else
                // happens here.
                Button leftButton = caldroidFragment.getLeftArrowButton();
            }

        };

        // Setup Caldroid
        caldroidFragment.setCaldroidListener(listener);
        final TextView textView = (TextView) findViewById(R.id.textview);

        // cal is still the French-locale calendar at the current time. Moving it to day 1 at hour
        // 0 and then to the last day gives the current month's bounds.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        minDate = cal.getTime();
        Log.e("MinDate2", ""+minDate) ;
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));;
        maxDate = cal.getTime();
        Log.e("MaxDate2", ""+maxDate) ;

        fromDate = minDate;
        toDate = maxDate;
        // Limits the calendar to the current month, and selects the whole range from its first to
        // its last day.
        caldroidFragment.setMinDate(minDate);
        caldroidFragment.setMaxDate(maxDate);
        caldroidFragment.setSelectedDates(fromDate, toDate);
    }

    /**
     * Bounds of the displayed month, set by onCreate and by initDataArg.
     */
    Date minDate = null ;
    Date maxDate = null ;
    Date fromDate = null ;
    Date toDate = null ;

    /**
     * Reconfigures the fragment according to the saved calendar type. For "hijri" (compared
     * ignoring case) it bounds and selects February 2021; otherwise it bounds and selects the
     * current month. It then passes new arguments, turns off arrows and swiping, and redraws.
     */
    private void initDataArg(){
        Calendar c = Calendar.getInstance();
        Log.e("Calendar type",""+prefsCalendar.getCalendarType());
        // Calendar months are zero-based, so month index 1 here is February; the bounds run from 1
        // February 2021 to 28 February 2021.
        if (prefsCalendar.getCalendarType().equalsIgnoreCase("hijri")){
                c.set(Calendar.YEAR, 2021);
                c.set(Calendar.MONTH, 1);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                minDate = c.getTime();
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));;
                maxDate = c.getTime();
                fromDate = minDate;
                toDate = maxDate;
                Log.e("MinDate2", ""+minDate) ;
                Log.e("MaxDate2", ""+maxDate) ;

                caldroidFragment.setMinDate(minDate);
                caldroidFragment.setMaxDate(maxDate);
                caldroidFragment.setSelectedDates(fromDate, toDate);

        } else {
            // Same current-month bounds as in onCreate: day 1 at hour 0, then the month's actual
            // last day.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            minDate = c.getTime();
            Log.e("MinDate2", ""+minDate) ;
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));;
            maxDate = c.getTime();
            Log.e("MaxDate2", ""+maxDate) ;
            fromDate = minDate;
            toDate = maxDate;
            ArrayList<Date> listSelected = new ArrayList<>();

            for (int x =5;x<8;x++){
                c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH , x);
                listSelected.add( c.getTime());
            }
            caldroidFragment.setMinDate(minDate);
            caldroidFragment.setMaxDate(maxDate);
            caldroidFragment.setSelectedDates(fromDate, toDate);

        }

        Bundle bundle = new Bundle();
        // The bundle reads month and year from c as each branch left it. In the hijri branch that
        // is February 2021; in the other branch c was last reassigned in the loop to today plus
        // seven days.
        Calendar currentDa = c;

        bundle.putInt("month", currentDa.get(Calendar.MONTH)+1);
        bundle.putInt("year", currentDa.get(Calendar.YEAR));
        bundle.putBoolean("enableSwipe", true);
        bundle.putBoolean("sixWeeksInCalendar", true);


        caldroidFragment.setArguments(bundle);
       // Arrows and swiping are turned off after the arguments are set, and refreshView then
       // redraws with these settings.
       caldroidFragment.setShowNavigationArrows(false);
       caldroidFragment.setEnableSwipe(false);
       caldroidFragment.refreshView();
    }
    /**
     * Highlights hijri and dims miladi.
     */
    private void initButton() {
        hijri.setBackground(getResources().getDrawable(R.drawable.red_button2));
        hijri.setTextColor(getResources().getColor(R.color.white));
        miladi.setBackground(getResources().getDrawable(R.drawable.red_button));
        miladi.setTextColor(getResources().getColor(R.color.black));
    }
    /**
     * The mirror image of initButton: highlights miladi and dims hijri.
     */
    private void initButtonMiladi() {
        hijri.setBackground(getResources().getDrawable(R.drawable.red_button));
        hijri.setTextColor(getResources().getColor(R.color.black));
        miladi.setBackground(getResources().getDrawable(R.drawable.red_button2));
        miladi.setTextColor(getResources().getColor(R.color.white));
    }
    /**
     * Restarts with the intent that launched this activity. Here finish comes before the start,
     * the reverse order of refreshAct.
     */
    private void refresh(){

        Intent i = getIntent();
        finish();
        safedk_CalendrierHiActivity_startActivity_2e481b275a94f871a5c5b9da428c0c90(CalendrierHiActivity.this, i);
    }

    /**
     * Builds and shows the offset dialog. It highlights the saved offset and starts hijriChanged
     * from it; circle taps preview other offsets in hijri_txt, OK saves the chosen one and
     * restarts the activity, and No only closes the dialog.
     */
    private void showCustomDialog() {
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed as the parent only so the layout gets proper layout params;
        // attachToRoot is false because the dialog, not the activity, holds the view.
        dialogView = LayoutInflater.from(this).inflate(R.layout.hijri_date_popup, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        final AlertDialog  alertDialog = builder.create();
        // The dialog is shown before its views are looked up. dialogView is already inflated, so
        // the findViewById calls on it still succeed.
        alertDialog.show();
        TextView headText = (TextView) dialogView.findViewById(R.id.text_head);
        hijri_txt = (TextView) dialogView.findViewById(R.id.hijri_txt);
        // Fills hijri_txt, assigned just above, with the current Gregorian and Hijri fields.
        showDate();
        Button okButton = (Button) dialogView.findViewById(R.id.buttonOk);
        Button noButton = (Button) dialogView.findViewById(R.id.buttonNo);
        moin_three = (TextView) dialogView.findViewById(R.id.moins_three) ;
        moin_thow = (TextView) dialogView.findViewById(R.id.moins_thwo) ;
        moin_one =  (TextView) dialogView.findViewById(R.id.moins_one) ;
        moin_zero =  (TextView) dialogView.findViewById(R.id.moins_zero) ;
        plus_one =  (TextView) dialogView.findViewById(R.id.plus_one) ;
        plus_thow =  (TextView) dialogView.findViewById(R.id.plus_thow) ;
        plus_three =  (TextView) dialogView.findViewById(R.id.plus_three) ;
        indic1 =  (ImageView) dialogView.findViewById(R.id.indic1) ;
        indic2 =  (ImageView) dialogView.findViewById(R.id.indic2) ;
        indic3 =  (ImageView) dialogView.findViewById(R.id.indic3) ;
        indic4 =  (ImageView) dialogView.findViewById(R.id.indic4) ;
        indic5 =  (ImageView) dialogView.findViewById(R.id.indic5) ;
        indic6 =  (ImageView) dialogView.findViewById(R.id.indic6) ;
        indic7 =  (ImageView) dialogView.findViewById(R.id.indic7) ;
        // Highlights the circle for the saved offset. A saved value outside -3..3 matches no
        // branch, so no circle is highlighted.
        if (prefsCalendar.getHijriDateM() == -3){
            setHijriDateMinus3();
        } else if (prefsCalendar.getHijriDateM() == -2){
            setHijriDateMinus2();
        } else if (prefsCalendar.getHijriDateM() == -1){
            setHijriDateMinus1();
        } else if (prefsCalendar.getHijriDateM() == 0) {
            setHijriDate0();
        } else if (prefsCalendar.getHijriDateM() == 1){
            setHijriDatePlus1();
        } else if (prefsCalendar.getHijriDateM() == 2){
            setHijriDatePlus2();
        } else if (prefsCalendar.getHijriDateM() == 3){
            setHijriDatePlus3();
        }
        // OK without a tap keeps the saved offset.
        hijriChanged = prefsCalendar.getHijriDateM();

        // Every circle listener follows the same steps: set hijriChanged, move the highlight,
        // recompute today's Hijri fields with that offset, convert the month name for "ar", and
        // redraw the text. For example, a tap on -1 shows today's Hijri date shifted back one day.
        // Nothing is saved until OK.
        moin_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged = -3 ;
                setHijriDateMinus3();
                Calendar c = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(c,hijriChanged) ;
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(c,hijriChanged) ;
                hijriYear = HijriCalendarDate.getSimpleDateYear(c,hijriChanged) ;
                hijriMonthArabic();
                // showDate sets the new text on hijri_txt right after this call.
                dialogView.invalidate();
                showDate();
            }
        });

        moin_thow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged = -2 ;
                setHijriDateMinus2();
                Calendar c = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(c,hijriChanged) ;
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(c,hijriChanged) ;
                hijriYear = HijriCalendarDate.getSimpleDateYear(c,hijriChanged) ;
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });

        moin_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged = -1 ;
                setHijriDateMinus1();
                Calendar c = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(c,hijriChanged) ;
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(c,hijriChanged) ;
                hijriYear = HijriCalendarDate.getSimpleDateYear(c,hijriChanged) ;
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });

        moin_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged = 0 ;
                setHijriDate0();
                Calendar c = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(c,hijriChanged) ;
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(c,hijriChanged) ;
                hijriYear = HijriCalendarDate.getSimpleDateYear(c,hijriChanged) ;
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });

        plus_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged = 1 ;
                setHijriDatePlus1();
                Calendar c = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(c,hijriChanged) ;
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(c,hijriChanged) ;
                hijriYear = HijriCalendarDate.getSimpleDateYear(c,hijriChanged) ;
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });

        plus_thow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged = 2 ;
                setHijriDatePlus2();
                Calendar c = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(c,hijriChanged) ;
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(c,hijriChanged) ;
                hijriYear = HijriCalendarDate.getSimpleDateYear(c,hijriChanged) ;
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });

        plus_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hijriChanged = 3 ;
                setHijriDatePlus3();
                Calendar c = Calendar.getInstance();
                hijriDay = HijriCalendarDate.getSimpleDateDay(c,hijriChanged) ;
                hijriMonth = HijriCalendarDate.getSimpleDateMonth(c,hijriChanged) ;
                hijriYear = HijriCalendarDate.getSimpleDateYear(c,hijriChanged) ;
                hijriMonthArabic();
                dialogView.invalidate();
                showDate();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The offset is saved before refreshAct, so the new instance reads it in
                // getHijriDateToday. hijriChanged starts as the saved offset when the dialog opens
                // and only a circle tap changes it, so pressing OK without tapping keeps it.
                prefsCalendar.setHijriDateM(hijriChanged);
                // The new instance is started before this one finishes.
                refreshAct();
                // finish only schedules destruction, so this dismiss still runs against a live
                // window.
                alertDialog.dismiss();
            }
        });

        // Closes the dialog without saving. hijriDay, hijriMonth and hijriYear keep whatever a
        // circle tap last computed until the activity restarts.
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });
    }

    /**
     * Highlights offset -3: indic1 and moin_three. The other six indicators become transparent,
     * and the other circles go plain with black text.
     */
    private void setHijriDateMinus3() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_three.setTextColor(getResources().getColor(R.color.white));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset -2: indic2 and moin_thow. Every other indicator and circle is reset.
     */
    private void setHijriDateMinus2() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.white));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset -1: indic3 and moin_one. Every other indicator and circle is reset.
     */
    private void setHijriDateMinus1() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.white));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset 0: indic4 and moin_zero, the middle position of the seven.
     */
    private void setHijriDate0() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.white));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset +1: indic5 and plus_one. Every other indicator and circle is reset.
     */
    private void setHijriDatePlus1() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.white));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset +2: indic6 and plus_thow. Each circle's background and text color are set
     * side by side, with the same result as the other setters.
     */
    private void setHijriDatePlus2() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        plus_thow.setTextColor(getResources().getColor(R.color.white));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Highlights offset +3: indic7 and plus_three, the last position.
     */
    private void setHijriDatePlus3() {
        indic7.setBackground(getResources().getDrawable(R.drawable.ic_indic_name));
        indic6.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic5.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic4.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic3.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic2.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        indic1.setBackground(getResources().getDrawable(R.drawable.ic_indic_name_trans));
        moin_three.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_one.setBackground(getResources().getDrawable(R.drawable.circle));
        moin_zero.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_one.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_thow.setBackground(getResources().getDrawable(R.drawable.circle));
        plus_three.setBackground(getResources().getDrawable(R.drawable.circle_selected));
        moin_three.setTextColor(getResources().getColor(R.color.black));
        moin_thow.setTextColor(getResources().getColor(R.color.black));
        moin_one.setTextColor(getResources().getColor(R.color.black));
        moin_zero.setTextColor(getResources().getColor(R.color.black));
        plus_one.setTextColor(getResources().getColor(R.color.black));
        plus_thow.setTextColor(getResources().getColor(R.color.black));
        plus_three.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Starts a fresh instance with an explicit intent and then finishes this one. The new onCreate
     * reads the offset that OK has just saved.
     */
    private void refreshAct(){
        Intent i = new Intent(this , CalendrierHiActivity.class);
        safedk_CalendrierHiActivity_startActivity_2e481b275a94f871a5c5b9da428c0c90(this, i);
        finish();
    }
    /**
     * When GlobalConfig.local is "ar" (ignoring case), replaces a known transliterated Hijri month
     * name in hijriMonth with its matching escaped Unicode string. An unknown name is left
     * unchanged, as is any name in other locales. GlobalConfig.local, and in "ar" also hijriMonth,
     * must be non-null.
     */
    private void hijriMonthArabic() {
        if (GlobalConfig.local.equalsIgnoreCase("ar")){
            if(hijriMonth.equalsIgnoreCase("Muharram")){
                hijriMonth = "\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645" ;
            }
            else if(hijriMonth.equalsIgnoreCase("Safar")){
                hijriMonth = "\u0635\u064e\u0641\u064e\u0631";
            }
            else if(hijriMonth.equalsIgnoreCase("Rabi Awwal")){
                hijriMonth = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            }
            else if(hijriMonth.equalsIgnoreCase("Rabi Akhir")){
                hijriMonth = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            }
            else if(hijriMonth.equalsIgnoreCase("Jumadal Ula")){
                hijriMonth = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            }
            else if(hijriMonth.equalsIgnoreCase("Jumadal Akhira")){
                hijriMonth = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            }
            else if(hijriMonth.equalsIgnoreCase("Rajab")){
                hijriMonth = "\u0631\u064e\u062c\u064e\u0628";
            }
            else if(hijriMonth.equalsIgnoreCase("Shaaban")){
                hijriMonth = "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646";
            }
            else if(hijriMonth.equalsIgnoreCase("Ramadhan")){
                hijriMonth = "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646";
            }
            else if(hijriMonth.equalsIgnoreCase("Shawwal")){
                hijriMonth = "\u0634\u064e\u0648\u064e\u0651\u0627\u0644";
            }
            else if(hijriMonth.equalsIgnoreCase("Dhulqaada")){
                hijriMonth = "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629";
            }
            else if(hijriMonth.equalsIgnoreCase("Dhulhijja")){
                hijriMonth = "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629";
            }
        }
    }

    /**
     * Converts today's device date to Hijri day, month and year text, shifted by the saved offset.
     * For example, a saved offset of 2 yields the Hijri date two days later than offset 0.
     */
    private void getHijriDateToday() {
        Calendar c = Calendar.getInstance();
        hijriDay = HijriCalendarDate.getSimpleDateDay(c,prefsCalendar.getHijriDateM()) ;
        hijriMonth = HijriCalendarDate.getSimpleDateMonth(c,prefsCalendar.getHijriDateM()) ;
        hijriYear = HijriCalendarDate.getSimpleDateYear(c,prefsCalendar.getHijriDateM()) ;
        Log.e("HijriMonth", ""+hijriMonth);
    }

    /**
     * Writes one line to hijri_txt: the weekday, day, month and year, then " / ", then the Hijri
     * day, month and year. Each part is followed by a space, and null fields appear as "null"
     * through string concatenation. Both branches build the same text.
     */
    private void showDate() {
        if (GlobalConfig.local.equalsIgnoreCase("ar")){
            milday = dayofWeek + " " + toDayM + " " + MonthM + " " + yearM + " " ;
            hijday = hijriDay + " " + hijriMonth + " " + hijriYear + " " ;
            hijri_txt.setText(milday + " / "+ hijday);

        }else {
            milday = dayofWeek + " " + toDayM + " " + MonthM + " " + yearM + " " ;
            hijday = hijriDay + " " + hijriMonth + " " + hijriYear + " " ;
            hijri_txt.setText(milday + " / "+ hijday);
        }
    }

    /**
     * Shows a short toast with the Gregorian and Hijri forms of the given date. French formatting
     * gives names that getMMonth and getMMonthDay can map to resource strings, and the Hijri part
     * uses the same date with the saved offset.
     */
    private void showDateToast(Date date) {
        Locale locale = new Locale("FR", "FR");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd",locale) ;
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM",locale) ;
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy",locale) ;
        SimpleDateFormat dayofWeek = new SimpleDateFormat("EEEE",locale) ;
        Calendar c = Calendar.getInstance();
        String dayM = dayFormat.format(date) ;
        String dayWeek = dayofWeek.format(date) ;
        String monthM = monthFormat.format(date) ;
        String yearM = yearFormat.format(date) ;
        // Month and weekday become localized resource strings; either is null when no French
        // fragment matches.
        monthM = getMMonth(monthM);
        dayWeek = getMMonthDay(dayWeek);
        // The calendar must hold the chosen date, not now, before the Hijri conversion below.
        c.setTime(date);
        String dayH = HijriCalendarDate.getSimpleDateDay(c,prefsCalendar.getHijriDateM()) ;
        String monthH = HijriCalendarDate.getSimpleDateMonth(c,prefsCalendar.getHijriDateM()) ;
        String yearH = HijriCalendarDate.getSimpleDateYear(c,prefsCalendar.getHijriDateM()) ;
        // In "ar" an unmatched Hijri month becomes null here and shows as "null" in the toast; in
        // other locales the name passes through unchanged.
        monthH = gethijriMonthArabic(monthH);
        // Both branches build the same text, with " - " between the two dates.
        if (GlobalConfig.local.equalsIgnoreCase("ar")){
                String milday_date = dayWeek + " " + dayM + " " + monthM + " " + yearM + " " ;
                String hijday_date = dayH + " " + monthH + " " + yearH + " " ;
                String txt = milday_date + " - "+ hijday_date;
            Toast.makeText(getApplicationContext(),
                    txt,
                    Toast.LENGTH_SHORT).show();

        }else {
                String milday_date = dayWeek + " " + dayM + " " + monthM + " " + yearM + " " ;
                String hijday_date = dayH + " " + monthH + " " + yearH + " " ;
                String txt = milday_date + " - "+ hijday_date;
            Toast.makeText(getApplicationContext(),
                    txt,
                    Toast.LENGTH_SHORT).show();
        }


    }

    // Maps a French short month name to the localized month string; the last match wins
    private String getMMonth(String month) {
        // Matching is by substring, so abbreviated forms still match; for example "févr." contains
        // "fév" and maps to month_fevrier. No match leaves the result null.
        Log.e("Month befor", ""+month);
        String m = null;
        if (month.contains("jan")){
          m = getString(R.string.month_janvier);
        }
        if (month.contains("fév")){
            m = getString(R.string.month_fevrier);

        }
        if (month.contains("mar")){
            m = getString(R.string.month_mars);
        }
        if (month.contains("avr")){
            m = getString(R.string.month_avril);
        }
        if (month.contains("mai")){
            m = getString(R.string.month_may);
        }
        if (month.contains("juin")){
            m = getString(R.string.month_juin);
        }
        if (month.contains("juil")){
            m = getString(R.string.month_juillet);
        }
        if (month.contains("aoû")){
            m = getString(R.string.month_august);
        }
        if (month.contains("sep")){
            m = getString(R.string.month_septembre);
        }
        if (month.contains("oct")){
            m = getString(R.string.month_octobre);
        }
        if (month.contains("nov")){
            m = getString(R.string.month_novemmbre);
        }
        if (month.contains("déc")){
            m = getString(R.string.month_decembre);
        }
        return m ;
    }
    /**
     * Maps a French weekday name found as a substring to its localized resource string, and
     * returns null when none is found. Since no French weekday name contains another, at most one
     * check can match.
     */
    private String getMMonthDay(String day) {
        String d = null;
        if (day.contains("lundi")){
            d = getString(R.string.day_lundi);
        }
        if (day.contains("mardi")){
            d = getString(R.string.day_mardi);
        }
        if (day.contains("mercredi")){
            d = getString(R.string.day_mercredi);
        }
        if (day.contains("jeudi")){
            d = getString(R.string.day_jeudi);
        }
        if (day.contains("vendredi")){
            d = getString(R.string.day_vendredi);
        }
        if (day.contains("samedi")){
            d = getString(R.string.day_samdi);
        }
        if (day.contains("dimanche")){
            d = getString(R.string.day_dimanche);
        }
        return d ;
    }
    /**
     * Like hijriMonthArabic but returns the result instead of changing a field. In "ar" an unknown
     * name yields null, while other locales return the input unchanged.
     */
    private String gethijriMonthArabic(String Month) {
        if (GlobalConfig.local.equalsIgnoreCase("ar")){
            if(Month.equalsIgnoreCase("Muharram")){
                Month = "\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645" ;
            }
            else if(Month.equalsIgnoreCase("Safar")){
                Month = "\u0635\u064e\u0641\u064e\u0631";
            }
            else if(Month.equalsIgnoreCase("Rabi Awwal")){
                Month = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            }
            else if(Month.equalsIgnoreCase("Rabi Akhir")){
                Month = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            }
            else if(Month.equalsIgnoreCase("Jumadal Ula")){
                Month = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            }
            else if(Month.equalsIgnoreCase("Jumadal Akhira")){
                Month = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            }
            else if(Month.equalsIgnoreCase("Rajab")){
                Month = "\u0631\u064e\u062c\u064e\u0628";
            }
            else if(Month.equalsIgnoreCase("Shaaban")){
                Month = "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646";
            }
            else if(Month.equalsIgnoreCase("Ramadhan")){
                Month = "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646";
            }
            else if(Month.equalsIgnoreCase("Shawwal")){
                Month = "\u0634\u064e\u0648\u064e\u0651\u0627\u0644";
            }
            else if(Month.equalsIgnoreCase("Dhulqaada")){
                Month = "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629";
            }
            else if(Month.equalsIgnoreCase("Dhulhijja")){
                Month = "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629";
            } else {
                Month = null ;
            }
        }

        return Month ;
    }

    /**
     * Maps a 1-based month number to its localized name; 1 gives month_janvier and 12 gives
     * month_decembre. Any value outside 1..12 returns null.
     */
    private String getMiladiMonth(int month) {
        String m = null ;
        if (month == 1){
            m = getString(R.string.month_janvier);
        }
        if (month == 2){
            m = getString(R.string.month_fevrier);
        }
        if (month == 3){
            m = getString(R.string.month_mars);
        }
        if (month == 4){
            m = getString(R.string.month_avril);
        }
        if (month == 5){
            m = getString(R.string.month_may);
        }
        if (month == 6){
            m = getString(R.string.month_juin);
        }
        if(month == 7){
            m = getString(R.string.month_juillet);
        }
        if (month == 8){
            m = getString(R.string.month_august);
        }
        if (month == 9){
            m = getString(R.string.month_septembre);
        }
        if (month == 10){
            m = getString(R.string.month_octobre);
        }
        if (month == 11){
            m = getString(R.string.month_novemmbre);
        }
        if (month == 12){
            m = getString(R.string.month_decembre);
        }

        return m ;
    }

    // Starts the activity unless the intent is null
    public static void safedk_CalendrierHiActivity_startActivity_2e481b275a94f871a5c5b9da428c0c90(CalendrierHiActivity activity,
            Intent intent) {
        // Logs a fixed debug line before the null check, so every call is logged even when no
        // activity is started. refresh and refreshAct are its callers.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcomp/prayerofhonoringparents/CalendrierHijri/CalendrierHiActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
