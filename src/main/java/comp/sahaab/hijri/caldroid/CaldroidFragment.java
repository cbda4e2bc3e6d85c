/*
 * Holds the shown month and year as fields. refreshView rebuilds a flat list of cell dates, and
 * the inner DatesAdapter colours each cell from that list, the min/max bounds, the selected range
 * and the per-day maps. Arrow clicks and horizontal flings both go through moveMonth, which
 * updates month and year, refreshes the grid and notifies the listener. Every date comparison goes
 * through dayKey, so the time of day never matters. The date, range and colour setters only store
 * values, so refreshView must be called for the grid to show them.
 */
package comp.sahaab.hijri.caldroid;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import comp.prayerofhonoringparents.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * A month grid, Sunday first: a title with the month and year between a left (previous month) and a
 * right (next month) arrow, a row of weekday names, then the days. Days of the neighbouring months
 * fill the first and last weeks in grey. Days before the min date or after the max date are
 * disabled (grey, no callback). Arguments: "month" (1..12), "year", "enableSwipe",
 * "sixWeeksInCalendar"; without them the current month is shown.
 */
public class CaldroidFragment extends Fragment {

    /**
     * The argument keys are read in onCreateView only while month is still -1.
     */
    public final static String MONTH = "month";
    public final static String YEAR = "year";
    public final static String ENABLE_SWIPE = "enableSwipe";
    public final static String SIX_WEEKS_IN_CALENDAR = "sixWeeksInCalendar";

    private static final int DISABLED_TEXT_COLOR = Color.LTGRAY;
    private static final int OTHER_MONTH_TEXT_COLOR = Color.GRAY;
    /**
     * Tint for days inside selectedFrom..selectedTo that have no per-day background.
     */
    private static final int SELECTED_BACKGROUND = Color.parseColor("#C8E6C9");

    // Shown month, 1..12, and year; -1 until read from the arguments
    protected int month = -1;
    protected int year = -1;
    /**
     * onFling reads this on every fling, so a change takes effect without a refresh.
     */
    protected boolean enableSwipe = true;
    /**
     * True always gives 42 cells (six weeks). False stops at the first week boundary after the
     * month's last day.
     */
    protected boolean sixWeeksInCalendar = true;
    protected boolean showNavigationArrows = true;

    /**
     * Bounds are compared by day and include both ends; null means no bound on that side.
     */
    protected Date minDate;
    protected Date maxDate;
    protected Date selectedFrom;
    protected Date selectedTo;
    // Colour resources by day (see dayKey)
    protected HashMap<Integer, Integer> backgroundForDateMap = new HashMap<>();
    /**
     * The values are colour resource ids, which are resolved to colours in getView.
     */
    protected HashMap<Integer, Integer> textColorForDateMap = new HashMap<>();

    /**
     * May be null; every callback checks it before calling.
     */
    private CaldroidListener caldroidListener;
    private Button leftArrowButton;
    private Button rightArrowButton;
    private TextView monthTitleTextView;
    private GridView dateGridView;
    /**
     * Entry i is the date at grid position i; clicks look up their date by position.
     */
    private final ArrayList<Date> cellDates = new ArrayList<>();

    public void setCaldroidListener(CaldroidListener caldroidListener) {
        this.caldroidListener = caldroidListener;
    }

    public Button getLeftArrowButton() {
        // Returns null before onCreateView has inflated the layout.
        return leftArrowButton;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    // Marks every day from fromDate to toDate, both included
    public void setSelectedDates(Date fromDate, Date toDate) {
        this.selectedFrom = fromDate;
        this.selectedTo = toDate;
    }

    public void setBackgroundResourceForDate(int backgroundRes, Date date) {
        backgroundForDateMap.put(dayKey(date), backgroundRes);
    }

    public void setTextColorForDate(int textColorRes, Date date) {
        textColorForDateMap.put(dayKey(date), textColorRes);
    }

    public void setShowNavigationArrows(boolean showNavigationArrows) {
        this.showNavigationArrows = showNavigationArrows;
        // Before onCreateView the buttons are null, so only the field is stored and onCreateView
        // applies it later. INVISIBLE keeps the arrows' space in the layout.
        if (leftArrowButton != null) {
            leftArrowButton.setVisibility(showNavigationArrows ? View.VISIBLE : View.INVISIBLE);
            rightArrowButton.setVisibility(showNavigationArrows ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    /**
     * The text of a day cell; here the day of the month. A subclass may show more.
     */
    protected String getCellText(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return String.valueOf(c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Because the arguments are read only while month is -1, a month reached by swiping is
        // kept when the view is recreated on the same fragment instance.
        if (month == -1 && args != null) {
            month = args.getInt(MONTH, -1);
            year = args.getInt(YEAR, -1);
            enableSwipe = args.getBoolean(ENABLE_SWIPE, true);
            sixWeeksInCalendar = args.getBoolean(SIX_WEEKS_IN_CALENDAR, true);
        }
        // If either value is missing, both are replaced with the current month and year, so a lone
        // "year" argument is ignored.
        if (month == -1 || year == -1) {
            Calendar today = Calendar.getInstance();
            month = today.get(Calendar.MONTH) + 1;
            year = today.get(Calendar.YEAR);
        }

        View view = inflater.inflate(R.layout.caldroid_month, container, false);
        leftArrowButton = (Button) view.findViewById(R.id.calendar_left_arrow);
        rightArrowButton = (Button) view.findViewById(R.id.calendar_right_arrow);
        monthTitleTextView = (TextView) view.findViewById(R.id.calendar_month_year_textview);
        GridView weekdayGridView = (GridView) view.findViewById(R.id.weekday_gridview);
        dateGridView = (GridView) view.findViewById(R.id.calendar_gridview);
        // Applies the stored arrow visibility now that the buttons exist.
        setShowNavigationArrows(showNavigationArrows);

        leftArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prevMonth();
            }
        });
        rightArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextMonth();
            }
        });

        // Short weekday names, Sunday first, in the device's language
        ArrayList<String> weekdays = new ArrayList<>();
        // The pattern uses the default locale, which gives short names in the device's language.
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE");
        Calendar sunday = Calendar.getInstance();
        // This moves to the Sunday of the current week. Seven one-day steps then give the names
        // from Sunday to Saturday, matching the order of the date cells.
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        for (int i = 0; i < 7; i++) {
            weekdays.add(weekdayFormat.format(sunday.getTime()));
            sunday.add(Calendar.DATE, 1);
        }
        weekdayGridView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, weekdays));

        dateGridView.setAdapter(new DatesAdapter());
        dateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter's count is cellDates.size(), so every position is a valid index
                // here.
                Date date = cellDates.get(position);
                // A disabled day or a missing listener ends the click with no callback.
                if (caldroidListener != null && isDateEnabled(date)) {
                    caldroidListener.onSelectDate(date, v);
                }
            }
        });
        dateGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                Date date = cellDates.get(position);
                if (caldroidListener != null && isDateEnabled(date)) {
                    caldroidListener.onLongClickDate(date, v);
                }
                // Returns true even when nothing was called, so a long press never also triggers
                // the normal click.
                return true;
            }
        });

        // A horizontal fling changes the month when swipe is enabled
        final GestureDetector swipeDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are left alone. Example: velocityX -900 and velocityY 300
                // is a leftward horizontal fling, which shows the next month.
                if (!enableSwipe || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    nextMonth();
                } else {
                    prevMonth();
                }
                return true;
            }
        });
        dateGridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // For a plain tap the detector returns false, so the grid still handles the event
                // itself and item clicks keep working.
                return swipeDetector.onTouchEvent(event);
            }
        });

        // The first refresh happens here because refreshView does nothing until dateGridView
        // exists.
        refreshView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the listener can already reach the arrow buttons and the
        // grid.
        if (caldroidListener != null) {
            caldroidListener.onCaldroidViewCreated();
        }
    }

    private void prevMonth() {
        moveMonth(-1);
    }

    private void nextMonth() {
        moveMonth(1);
    }

    private void moveMonth(int by) {
        Calendar c = Calendar.getInstance();
        // clear() removes the current time fields, and day 1 exists in every month, so adding
        // months cannot spill into a further month. Example: month 12 of year Y moved by 1 gives
        // month 1 of year Y+1.
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, by);
        month = c.get(Calendar.MONTH) + 1;
        year = c.get(Calendar.YEAR);
        // Refreshes before notifying, so the listener sees the new month already drawn.
        refreshView();
        if (caldroidListener != null) {
            caldroidListener.onChangeMonth(month, year);
        }
    }

    /**
     * Rebuilds the shown month with the current dates, ranges and colours. Does nothing before the
     * view exists.
     */
    public void refreshView() {
        // Called before onCreateView, for example right after a setter, this returns at once.
        if (dateGridView == null) {
            return;
        }
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // SimpleDateFormat uses the default locale for the month name.
        monthTitleTextView.setText(new SimpleDateFormat("MMMM yyyy").format(first.getTime()));

        // From the Sunday on or before the 1st, whole weeks up to the month's last day (six weeks
        // when sixWeeksInCalendar)
        Calendar cell = (Calendar) first.clone();
        // SUNDAY is 1, so this steps back 0 to 6 days. A 1st that falls on a Wednesday (4) moves
        // back 3 days to the Sunday before.
        cell.add(Calendar.DATE, Calendar.SUNDAY - first.get(Calendar.DAY_OF_WEEK));
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));
        cellDates.clear();
        // The list never grows past 42 cells. Without six weeks it stops once the count is a
        // multiple of 7 and the cell is past the last day. A 30-day month that starts on a Sunday
        // gives 35 cells, and a 28-day month that starts on a Sunday gives 28.
        while (cellDates.size() < 42
                && (sixWeeksInCalendar || cellDates.size() % 7 != 0 || !cell.after(last))) {
            cellDates.add(cell.getTime());
            cell.add(Calendar.DATE, 1);
        }
        ((BaseAdapter) dateGridView.getAdapter()).notifyDataSetChanged();
    }

    private boolean isDateEnabled(Date date) {
        int key = dayKey(date);
        // Both bounds include their own day, and a null bound leaves that side open.
        return (minDate == null || key >= dayKey(minDate)) && (maxDate == null || key <= dayKey(maxDate));
    }

    private boolean isDateSelected(Date date) {
        if (selectedFrom == null || selectedTo == null) {
            return false;
        }
        int key = dayKey(date);
        // Both ends are included. A range whose start is after its end selects no day.
        return key >= dayKey(selectedFrom) && key <= dayKey(selectedTo);
    }

    // yyyymmdd, so two times of the same day give the same key
    private static int dayKey(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // For example, month 3, day 5 of year Y gives Y*10000 + 305. The keys sort in the same
        // order as the dates.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private class DatesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cellDates.size();
        }

        @Override
        public Object getItem(int position) {
            return cellDates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused only when it is a TextView; otherwise a new one is made.
            TextView cellView = convertView instanceof TextView ? (TextView) convertView : new TextView(getActivity());
            cellView.setGravity(Gravity.CENTER);
            // A minimum height of 48 dp converted to pixels; at density 2.0 this is 96 px.
            cellView.setMinHeight((int) (48 * parent.getResources().getDisplayMetrics().density));
            Date date = cellDates.get(position);
            cellView.setText(getCellText(date));

            Calendar c = Calendar.getInstance();
            c.setTime(date);
            boolean inMonth = c.get(Calendar.MONTH) + 1 == month;
            int key = dayKey(date);

            // The order of precedence is: a per-day colour, then grey for disabled days, then grey
            // for other months, then black.
            int textColor = Color.BLACK;
            if (!isDateEnabled(date)) {
                textColor = DISABLED_TEXT_COLOR;
            } else if (!inMonth) {
                textColor = OTHER_MONTH_TEXT_COLOR;
            }
            if (textColorForDateMap.containsKey(key)) {
                textColor = parent.getResources().getColor(textColorForDateMap.get(key));
            }
            cellView.setTextColor(textColor);
            // Days of the shown month are bold, and neighbouring days are normal.
            cellView.setTypeface(null, inMonth ? Typeface.BOLD : Typeface.NORMAL);

            // A per-day background wins over the selection tint. The explicit TRANSPARENT clears
            // any background left on a recycled cell.
            if (backgroundForDateMap.containsKey(key)) {
                cellView.setBackgroundResource(backgroundForDateMap.get(key));
            } else if (isDateSelected(date)) {
                cellView.setBackgroundColor(SELECTED_BACKGROUND);
            } else {
                cellView.setBackgroundColor(Color.TRANSPARENT);
            }
            return cellView;
        }
    }
}
