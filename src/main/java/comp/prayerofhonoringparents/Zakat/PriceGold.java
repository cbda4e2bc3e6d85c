/*
 * Shows an online gold-rates calculator page in a WebView when a network is available, or a short
 * toast asking for an internet connection when it is not. Back presses step through the page
 * history before leaving the activity.
 */
package comp.prayerofhonoringparents.Zakat;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import comp.prayerofhonoringparents.NetworkConnectivity;
import comp.prayerofhonoringparents.R;

public class PriceGold extends AppCompatActivity {
    private WebView webView;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_price);

        // Checked once at creation; when offline, webView stays null, and onBackPressed relies on
        // that.
        boolean isConnected = NetworkConnectivity.isNetworkStatusAvailable(getApplicationContext());
        if (isConnected) {

            webView = (WebView) findViewById(R.id.webview);

            // A plain WebViewClient keeps link navigation inside this view rather than handing it
            // to an external browser.
            webView.setWebViewClient(new WebViewClient());

            webView.loadUrl("https://goldpricez.com/calculator/gold-rates");

            webView.getSettings().setJavaScriptEnabled(true);

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.internetfirst), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Null means the page was never loaded (offline at creation), so back simply closes the
        // activity.
        if (webView == null) {
            super.onBackPressed();

        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }

        }
    }
}
