package comp.prayerofhonoringparents.CalendrierHijri;

import comp.sahaab.hijri.caldroid.CaldroidFragment;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import java.util.Calendar;
import java.util.Date;

/**
 * The calendar screen's month grid: each cell shows the Gregorian day and, under it, the Hijri day
 * with the user's saved offset.
 */
public class CaldroidSampleCustomFragment extends CaldroidFragment {

    @Override
    protected String getCellText(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int offset = new PrefsCalendar(getActivity()).getHijriDateM();
        return c.get(Calendar.DAY_OF_MONTH) + "\n" + HijriCalendarDate.getSimpleDateDay(c, offset);
    }
}
