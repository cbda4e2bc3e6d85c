/*
 * Checks the navigation of MoreMenu under Robolectric. A table pairs each menu row with the
 * activity its click must start and with whether the menu must be finishing afterwards. One test
 * walks that table, building a fresh menu for each row and reading the started intent from the
 * activity's shadow. Separate tests check the share chooser and its text, the rate link, and that
 * back finishes the menu.
 */
package comp.prayerofhonoringparents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import comp.prayerofhonoringparents.Adkar.AdkarIstiykad;
import comp.prayerofhonoringparents.Adkar.AdkarMassaa;
import comp.prayerofhonoringparents.Adkar.AdkarNawm;
import comp.prayerofhonoringparents.Adkar.AdkarSabah;
import comp.prayerofhonoringparents.Adkar.AdkarTabsActivity;
import comp.prayerofhonoringparents.AsmaaAllahElhosna.NamesFragment;
import comp.prayerofhonoringparents.CalendrierHijri.CalendrierHiActivity;
import comp.prayerofhonoringparents.ListenQuranMP3.ListenQuranActivity;
import comp.prayerofhonoringparents.Misbaha.TasbihFragment;
import comp.prayerofhonoringparents.QiblaDirection.QiblaActivity;
import comp.prayerofhonoringparents.Zakat.Zakat;

@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

    // row id, screen it opens, whether the menu closes behind it
    private static final Object[][] ROWS = {
            {R.id.quran_mp3, ListenQuranActivity.class, false},
            {R.id.nom_allah, NamesFragment.class, false},
            {R.id.dikr_soir, AdkarMassaa.class, true},
            {R.id.dikr_matin, AdkarSabah.class, true},
            {R.id.adkar_nawm, AdkarNawm.class, true},
            {R.id.dikr_wakeup, AdkarIstiykad.class, true},
            {R.id.adkar_adan, AdkarTabsActivity.class, false},
            {R.id.zakat, Zakat.class, false},
            {R.id.misbaha, TasbihFragment.class, false},
            {R.id.qibla, QiblaActivity.class, false},
            {R.id.quran, QuranRead.class, false},
            {R.id.calendar, CalendrierHiActivity.class, false},
            {R.id.setting_app, ParametreApp.class, true},
    };

    /**
     * Returns a fully set-up menu each time, so no started intent or finishing state carries over
     * from an earlier check.
     */
    private MoreMenu start() {
        return Robolectric.buildActivity(MoreMenu.class).setup().get();
    }

    @Test
    public void eachRowOpensItsScreen() {
        for (Object[] row : ROWS) {
            // A new menu is needed per row: getNextStartedActivity removes the intent it returns,
            // and a menu that finished for one row would still report finishing for every later
            // row.
            MoreMenu menu = start();
            menu.findViewById((Integer) row[0]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            // The simple class name is the failure message, so a failure names the row whose
            // closing behaviour was wrong.
            assertEquals(((Class<?>) row[1]).getSimpleName(), row[2], menu.isFinishing());
        }
    }

    @Test
    public void shareOpensChooserWithAppText() {
        MoreMenu menu = start();
        menu.findViewById(R.id.share_app).performClick();
        // Share starts a chooser that wraps the real ACTION_SEND intent in EXTRA_INTENT, so the
        // inner intent is unpacked to check its type and text.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The expected text is the app name, a blank line, the store link, and a trailing blank
        // line.
        assertEquals(menu.getString(R.string.app_name) + "\n\nhttps://play.google.com/store/apps/details?id=comp.prayerofhonoringparents\n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensStorePage() {
        MoreMenu menu = start();
        menu.findViewById(R.id.rate_app).performClick();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=comp.prayerofhonoringparents", view.getDataString());
    }

    @Test
    public void backWithNoAdLoadedJustLeaves() {
        MoreMenu menu = start();
        // The test name states that no ad is loaded; in that case back must finish the menu at
        // once.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
