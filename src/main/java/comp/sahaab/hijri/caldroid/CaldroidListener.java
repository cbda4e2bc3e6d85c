package comp.sahaab.hijri.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Callbacks of CaldroidFragment. onSelectDate must be implemented; the others do nothing unless
 * overridden.
 */
public abstract class CaldroidListener {

    // A tap on an enabled date
    public abstract void onSelectDate(Date date, View view);

    // A long press on an enabled date
    public void onLongClickDate(Date date, View view) {
    }

    // The shown month changed; month is 1..12
    public void onChangeMonth(int month, int year) {
    }

    // The fragment's views exist (getLeftArrowButton() is then non-null)
    public void onCaldroidViewCreated() {
    }
}
