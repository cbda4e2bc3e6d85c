/*
 * Tests the Zakat screen's calculation and its button to the gold-price screen. It also tests how
 * that screen behaves with and without a network, which is set through Robolectric's
 * ConnectivityManager shadow.
 */
package comp.prayerofhonoringparents.Zakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import comp.prayerofhonoringparents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZakatTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * null leaves no active network, which is how the offline test makes PriceGold see no
     * connection.
     */
    private void setNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void zakatScreenComputesTheZakatAndOpensTheGoldPrice() {
        Zakat activity = Robolectric.buildActivity(Zakat.class).setup().get();

        ((EditText) activity.findViewById(R.id.zakat_amount)).setText("12000");
        // 12000 gives 300.00, that is 2.5% shown with two decimals, formatted into the
        // zakat_result string.
        activity.findViewById(R.id.zakat_calculate).performClick();
        assertEquals(context.getString(R.string.zakat_result, "300.00"),
                ((TextView) activity.findViewById(R.id.zakat_result)).getText().toString());

        activity.findViewById(R.id.gold_price).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceGold.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void goldPriceOnlineLoadsThePage() {
        // A connected Wi-Fi network makes PriceGold load the gold-rates page into its WebView.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PriceGold activity = Robolectric.buildActivity(PriceGold.class).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://goldpricez.com/calculator/gold-rates", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void goldPriceOfflineShowsAToastAndLoadsNothing() {
        setNetwork(null);
        PriceGold activity = Robolectric.buildActivity(PriceGold.class).setup().get();

        // With no network, PriceGold shows the internetfirst toast instead of loading the page.
        assertEquals(context.getString(R.string.internetfirst), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        // Back closes the screen at once, since there is no page history
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
