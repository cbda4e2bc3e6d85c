/*
 * Lets the user pick one of three fonts with a radio group and saves the chosen name under
 * "fonts_styl" in the default SharedPreferences. FontSize later reads that key to choose its
 * typeface. Saving opens ParametreApp and finishes this screen. Meanwhile MobileAds is
 * initialized, and once it reports ready, an anchored adaptive banner sized to the screen width is
 * loaded into the ad container. Back only shows a toast, so the screen is left through Save with a
 * font chosen.
 */
package comp.prayerofhonoringparents;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.safedk.android.utils.Logger;

import java.util.Map;

public class FontSetting extends AppCompatActivity {
	String buffer  ;
	/**
	 * 0 means no radio button chosen yet; the values 1 to 3 map to exp1 through exp3.
	 */
	int fontChoice = 0 ;
private AdView adView;
	private FrameLayout adContainerView;
	private com.facebook.ads.AdView adView3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_font_style);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// adContainerView is assigned only inside this callback, so loadBanner, which uses it,
		// runs only after initialization completes. The post delays loadBanner until the container
		// has been laid out.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
				for (String adapterClass : statusMap.keySet()) {
					Log.e("","inistalise adapter" + adapterClass);
					AdapterStatus status = statusMap.get(adapterClass);
					Log.d("MyApp", String.format(
							"Adapter name: %s, Description: %s, Latency: %d",
							adapterClass, status.getDescription(), status.getLatency()));
				}

				adContainerView = findViewById(R.id.ad_view_container);

				// Since we're loading the banner based on the adContainerView size, we need to wait until this
				// view is laid out before we can get the width.
				adContainerView.post(
						new Runnable() {
							@Override
							public void run() {
								loadBanner();
							}
						});
			}
		});

		RadioGroup radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		Button save = (Button) findViewById(R.id.save);


		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group,
					int radioid) {
				// Any radio id other than the three listed leaves fontChoice unchanged.
				switch (radioid) {
				case R.id.exp1:
					fontChoice = 1 ;
					break;

				case R.id.exp2:
					fontChoice = 2 ;
					break;

				case R.id.exp3:
					fontChoice = 3 ;
					break;
				}
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With 0, only the toast shows and the screen stays open. Each of 1 to 3 stores a
				// name, opens ParametreApp and finishes; for example, choosing exp2 saves
				// "almari".
				if (fontChoice == 0) {
					Toast.makeText(FontSetting.this,
							getString(R.string.font_sett_), Toast.LENGTH_LONG).show();
				}

				if (fontChoice == 1) {
					setValue_font("lateef");
					safedk_FontSetting_startActivity_194bd97e21ef92586d6eda4e1617871d(FontSetting.this, new Intent(
							FontSetting.this,
							comp.prayerofhonoringparents.ParametreApp.class));
					finish();
				}
				if (fontChoice == 2) {
					setValue_font("almari");
					safedk_FontSetting_startActivity_194bd97e21ef92586d6eda4e1617871d(FontSetting.this, new Intent(
							FontSetting.this,
							comp.prayerofhonoringparents.ParametreApp.class));
					finish();
				}
				if (fontChoice == 3) {
					setValue_font("aref");
					safedk_FontSetting_startActivity_194bd97e21ef92586d6eda4e1617871d(FontSetting.this, new Intent(
							FontSetting.this,
							comp.prayerofhonoringparents.ParametreApp.class));
					finish();
				}
			}
		});
	}

	/**
	 * Writes a fixed trace line through Logger.d, skips a null intent, and otherwise starts the
	 * activity.
	 */
	public static void safedk_FontSetting_startActivity_194bd97e21ef92586d6eda4e1617871d(FontSetting activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lcomp/prayerofhonoringparents/FontSetting;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}


	/**
	 * commit writes synchronously, so FontSize, opened afterwards, reads the new name.
	 */
	public void setValue_font(String font) {
		SharedPreferences prefere = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefere.edit();        
        editor.putString("fonts_styl", font);
        editor.commit();
	}


	
	@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			// The portrait request is repeated after any configuration change this activity
			// receives.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		
/**
 * super is not called, so Back only shows the toast and this activity stays open.
 */
@Override
public void onBackPressed() {
	
	Toast.makeText(FontSetting.this,
			getString(R.string.font_sett_), Toast.LENGTH_LONG).show();

	
}

	/**
	 * A new AdView is created on each call, and the container is emptied first, so repeated calls
	 * replace the banner instead of stacking banners.
	 */
	private void loadBanner() {
		// Create the banner view.
		adView = new AdView(getBaseContext());
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adContainerView.removeAllViews();
		adContainerView.addView(adView);
		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);

		// Start loading the ad in the background.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts the pixel width to dp; for example, 1080 px at density 3.0 gives 360 dp as the
		// adaptive banner width.
		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}
