/*
 * Tests QuranRead. Its cards must start the surah and hizb lists. Its bookmark card must open the
 * stored hizb, or toast that none is stored. Each time the screen opens, it must schedule or
 * cancel the reading reminder according to Prefs.
 */
package comp.prayerofhonoringparents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import comp.prayerofhonoringparents.Ahzab.H7;
import comp.prayerofhonoringparents.Ahzab.ListAhzab;
import comp.prayerofhonoringparents.Ahzab.VersesActivity;
import comp.prayerofhonoringparents.ReadQuranAlarme.Prefs;

@RunWith(RobolectricTestRunner.class)
public class QuranReadTest {

    private QuranRead start() {
        return Robolectric.buildActivity(QuranRead.class).setup().get();
    }

    private String clickAndGetStarted(QuranRead read, int id) {
        read.findViewById(id).performClick();
        Intent next = shadowOf(read).getNextStartedActivity();
        // Returns null when the click started nothing, which is how the no-bookmark case is
        // detected.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void surahAndHizbCardsOpenTheirLists() {
        QuranRead read = start();
        assertEquals(VersesActivity.class.getName(), clickAndGetStarted(read, R.id.surah));
        assertEquals(ListAhzab.class.getName(), clickAndGetStarted(read, R.id.party));
    }

    @Test
    public void markCardOpensTheBookmarkedHizbOrSaysThereIsNone() {
        QuranRead read = start();
        // With no bookmark stored, the mark card starts nothing and shows the quran_no_mark toast.
        assertNull(clickAndGetStarted(read, R.id.mark));
        assertEquals(read.getString(R.string.quran_no_mark), ShadowToast.getTextOfLatestToast());

        // commit() writes synchronously, so the next click sees the bookmark; the string stored in
        // surah_namex must lead to H7.
        PreferenceManager.getDefaultSharedPreferences(read).edit().putString("surah_namex", "الحزب  7").commit();
        assertEquals(H7.class.getName(), clickAndGetStarted(read, R.id.mark));
    }

    @Test
    public void openingBringsTheReadingReminderInLineWithItsSetting() {
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // Each start() reads Prefs. With the flag on, a reminder alarm is scheduled; after the
        // flag is turned off, the next opening removes it, so getNextScheduledAlarm returns null.
        new Prefs(app).setAlarmFor(true);
        start();
        assertNotNull(shadowOf(am).getNextScheduledAlarm());

        new Prefs(app).setAlarmFor(false);
        start();
        assertNull(shadowOf(am).getNextScheduledAlarm());
    }
}
