/*
 * Robolectric tests of the Hijri calendar screen. They check that its Caldroid fragment shows the
 * current month with a Hijri day under each Gregorian day, that a tapped date toasts its month
 * name, and that a dialog changes the offset stored in PrefsCalendar. Expected values are computed
 * at run time from java.util.Calendar and HijriCalendarDate, so they follow the day the tests run.
 * The fragment is found under calendar1, and its title, grid and arrow views are found by the
 * library's ids.
 */
package comp.prayerofhonoringparents.CalendrierHijri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import comp.prayerofhonoringparents.R;
import comp.sahaab.hijri.caldroid.CaldroidFragment;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendrierHiActivityTest {

    /**
     * Month name resources indexed by Date.getMonth(), from 0 for January to 11 for December.
     */
    private static final int[] MONTHS = {R.string.month_janvier, R.string.month_fevrier, R.string.month_mars,
            R.string.month_avril, R.string.month_may, R.string.month_juin, R.string.month_juillet,
            R.string.month_august, R.string.month_septembre, R.string.month_octobre, R.string.month_novemmbre,
            R.string.month_decembre};

    private final Context context = RuntimeEnvironment.getApplication();

    private static CaldroidFragment calendar(CalendrierHiActivity activity) {
        return (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar1);
    }

    @Test
    public void showsTheCurrentMonthWithHijriDays() {
        CalendrierHiActivity activity = Robolectric.buildActivity(CalendrierHiActivity.class).setup().get();

        CaldroidFragment fragment = calendar(activity);
        assertTrue(fragment instanceof CaldroidSampleCustomFragment);
        Calendar today = Calendar.getInstance();
        TextView title = fragment.getView().findViewById(R.id.calendar_month_year_textview);
        // The title uses the default locale's "MMMM yyyy" format.
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(today.getTime()), title.getText().toString());

        GridView grid = fragment.getView().findViewById(R.id.calendar_gridview);
        // The grid also holds days of neighbouring months, so a cell must match today's month as
        // well as its day.
        for (int i = 0; i < grid.getCount(); i++) {
            Calendar c = Calendar.getInstance();
            c.setTime((Date) grid.getAdapter().getItem(i));
            if (c.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) && c.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
                // A cell shows the Gregorian day, a newline, then
                // HijriCalendarDate.getSimpleDateDay for today with 0 as its second argument.
                assertEquals(today.get(Calendar.DAY_OF_MONTH) + "\n" + HijriCalendarDate.getSimpleDateDay(today, 0),
                        cell.getText().toString());
                return;
            }
        }
        // Reached only when no cell in the grid is today.
        throw new AssertionError("today is not in the grid");
    }

    @Test
    public void tappedDateToastsItsMonthNameInEveryMonth() {
        CalendrierHiActivity activity = Robolectric.buildActivity(CalendrierHiActivity.class).setup().get();
        CaldroidFragment fragment = calendar(activity);
        // Only the current month is enabled; lift the range to reach the others
        fragment.setMinDate(null);
        fragment.setMaxDate(null);
        GridView grid = fragment.getView().findViewById(R.id.calendar_gridview);

        for (int step = 0; step < 12; step++) {
            // Each click moves one month forward, so the 12 steps cover next month through the
            // same month a year on.
            fragment.getView().findViewById(R.id.calendar_right_arrow).performClick();
            // The 15th of the shown month is always in the third row
            int position = 14;
            while (((Date) grid.getAdapter().getItem(position)).getDate() != 15) position++;
            // The 15th sits at index 14 plus the leading days from the previous month, which is
            // why the scan starts at 14; 3 leading days put it at 17.
            Date date = (Date) grid.getAdapter().getItem(position);
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);

            String toast = ShadowToast.getTextOfLatestToast().toString();
            // The toast must hold the day and the month name between spaces, and must not contain
            // "null" for any month.
            assertTrue(toast, toast.contains(" 15 " + context.getString(MONTHS[date.getMonth()]) + " "));
            assertFalse(toast, toast.contains("null"));
        }
    }

    /**
     * Clicking change_date shows the offset dialog, which ShadowDialog returns as the latest
     * dialog shown.
     */
    private static Dialog openOffsetDialog(CalendrierHiActivity activity) {
        activity.findViewById(R.id.change_date).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void offsetDialogKeepsTheSavedOffsetAndSavesATappedOne() {
        PrefsCalendar prefs = new PrefsCalendar(context);
        // The offset is stored before the activity is built, so the dialog opens with 2 already
        // set.
        prefs.setHijriDateM(2);
        CalendrierHiActivity activity = Robolectric.buildActivity(CalendrierHiActivity.class).setup().get();

        // OK with no choice made must keep the stored 2.
        openOffsetDialog(activity).findViewById(R.id.buttonOk).performClick();
        assertEquals(2, prefs.getHijriDateM());

        Dialog dialog = openOffsetDialog(activity);
        // The moins_three button selects -3, which OK then saves.
        dialog.findViewById(R.id.moins_three).performClick();
        dialog.findViewById(R.id.buttonOk).performClick();
        assertEquals(-3, prefs.getHijriDateM());
    }
}
