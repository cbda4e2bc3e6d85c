/*
 * Previews the saved reading font and text size on a fixed Arabic passage. The two arrow buttons
 * shrink or grow the size in steps of 2 within 21 to 37, saving each step under "text_sizea". On
 * create, the saved size and the font name that FontSetting stored under "fonts_styl" set the size
 * and typeface of both TextViews. Both values are read back from the default SharedPreferences.
 * Back opens ParametreApp and finishes this screen.
 */
package comp.prayerofhonoringparents;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceManager;

import com.safedk.android.utils.Logger;

public class FontSize extends AppCompatActivity {
	TextView jt , bismi_allah ;
	/**
	 * The size is in sp, because setTextSize(float) uses sp, and it carries the current size from
	 * one button press to the next.
	 */
	float size =29f ;

	String surah ="\u0628\u0650\u0633\u0652\u0645\u0650 \u0671\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 \ufd3f1\ufd3e \u0671\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u064e\u0640\u0647\u0650 \u0631\u064e\u0628\u0650\u0651 \u0671\u0644\u0652\u0639\u064e\u0640\u0670\u0644\u064e\u0645\u0650\u064a\u0646\u064e \ufd3f2\ufd3e \u0671\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 \ufd3f3\ufd3e \u0645\u064e\u0640\u0670\u0644\u0650\u0643\u0650 \u064a\u064e\u0648\u0652\u0645\u0650 \u0671\u0644\u062f\u0650\u0651\u064a\u0646\u0650 \ufd3f4\ufd3e \u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0639\u0652\u0628\u064f\u062f\u064f \u0648\u064e\u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0633\u0652\u062a\u064e\u0639\u0650\u064a\u0646\u064f \ufd3f5\ufd3e \u0671\u0647\u0652\u062f\u0650\u0646\u064e\u0627 \u0671\u0644\u0635\u0650\u0651\u0631\u064e\u0670\u0637\u064e \u0671\u0644\u0652\u0645\u064f\u0633\u0652\u062a\u064e\u0642\u0650\u064a\u0645\u064e \ufd3f6\ufd3e \u0635\u0650\u0631\u064e\u0670\u0637\u064e \u0671\u0644\u0651\u064e\u0630\u0650\u064a\u0646\u064e \u0623\u064e\u0646\u0652\u0639\u064e\u0645\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u063a\u064e\u064a\u0652\u0631\u0650 \u0671\u0644\u0652\u0645\u064e\u063a\u0652\u0636\u064f\u0648\u0628\u0650 \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u0648\u064e\u0644\u064e\u0627 \u0671\u0644\u0636\u0651\u064e\u0622\u0644\u0650\u0651\u064a\u0646\u064e \ufd3f7\ufd3e\u0650";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.size_font);

		 jt = (TextView) findViewById(R.id.tj);		
		bismi_allah = (TextView) findViewById(R.id.bismi_allah);

		// 0 is the getInt default, so it means no saved size. In that case only jt gets 29, and
		// bismi_allah keeps the size from its layout.
		if (getValue_txtsize() == 0) {
			jt.setTextSize(size);
		}
		else {			
			jt.setTextSize(getValue_txtsize());
			bismi_allah.setTextSize(getValue_txtsize());
			size = getValue_txtsize() ;
		}

		if (getValue_font() == "0") {
			jt.setTypeface(ResourcesCompat.getFont(FontSize.this, R.font.lateefregular));	
			bismi_allah.setTypeface(ResourcesCompat.getFont(FontSize.this, R.font.lateefregular));
		}
		else {
			// "lateef" selects lateefregular, "almari" the system default typeface, and "aref"
			// katibeh. Any other stored name leaves the typeface from the layout.
			if (getValue_font().equals("lateef")) {
				jt.setTypeface(ResourcesCompat.getFont(FontSize.this, R.font.lateefregular));	
				bismi_allah.setTypeface(ResourcesCompat.getFont(FontSize.this, R.font.lateefregular));
		    }
			if (getValue_font().equals("almari")) {
				jt.setTypeface(Typeface.DEFAULT);
				bismi_allah.setTypeface(Typeface.DEFAULT);
			}
			if (getValue_font().equals("aref")) {
				jt.setTypeface(ResourcesCompat.getFont(this, R.font.katibeh));
				bismi_allah.setTypeface(ResourcesCompat.getFont(FontSize.this, R.font.katibeh));
			}
		}
		

		bismi_allah.setText(Html
				.fromHtml(""));
		jt.setText(Html.fromHtml(surah));
		
		
		ImageButton back = (ImageButton) findViewById(R.id.action_bar_back);
		
		
		  // The back arrow shrinks the text. For example, from 29 each press gives 27, 25, 23 and
		  // then 21; a further press computes 19, which is clamped to 21.
		  back.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View view) {


					size = size - 2f ; 
					if (size <= 21f) {
						size= 21f ;
					}
					FontSize.this.jt.setTextSize(size);
					FontSize.this.bismi_allah.setTextSize(size);
					// The cast to int loses nothing here, because size starts at 29 or a stored
					// int and only moves by 2.
					setValue_txtsize((int) size);

				bismi_allah.setText(Html
						.fromHtml(""));

				jt.setText(Html.fromHtml(surah));

		 	
		        }
		    });


		
		ImageButton next = (ImageButton) findViewById(R.id.action_bar_forward);
		
		
		// The forward arrow grows the text. For example, 35 becomes 37, and from 37 a press
		// computes 39, which is clamped back to 37.
		next.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View view) {


				size = size + 2f ; 
				if (size >= 37f) {
					size= 37f ;
				}
				FontSize.this.jt.setTextSize(size);
				FontSize.this.bismi_allah.setTextSize(size);
				setValue_txtsize((int) size);

				bismi_allah.setText(Html
						.fromHtml(""));
				jt.setText(Html.fromHtml(surah));
	 	
	        }
	    });
	}
	
	/**
	 * Each setter like this one commits a single value synchronously under its own key in the
	 * default preferences.
	 */
	public void setValue_year(int year) {
		SharedPreferences prefere = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefere.edit();        
        editor.putInt("year", year);
        editor.commit();
	}
	
	public void setValue_month(int month) {
		SharedPreferences prefere = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefere.edit();        
        editor.putInt("month", month);
        editor.commit();
	}
	
	public void setValue_day(int day) {
		SharedPreferences prefere = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefere.edit();        
        editor.putInt("day", day);
        editor.commit();
	}

	public void setValue_lastdate(String last_date) {
		SharedPreferences prefere = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefere.edit();        
        editor.putString("date", last_date);
        editor.commit();
	}

	/**
	 * Returns the font name saved by FontSetting, or "0" when none has been saved.
	 */
	public String getValue_font() {
		SharedPreferences getPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String fonts = getPrefs.getString("fonts_styl", "0");//default la valeur "0"

		return fonts;
	}


	/**
	 * Returns the stored text colour, or "0" when the key is missing.
	 */
	public String getValue_font_color() {
		SharedPreferences getPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String fonts_color = getPrefs.getString("fonts_color", "0");//default la valeur "0"

		return fonts_color;
	}

	/**
	 * Returns the stored background colour, or "0" when the key is missing.
	 */
	public String getValue_background_color() {
		SharedPreferences getPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		String background_colour = getPrefs.getString("background_colour", "0");//default la valeur "0"

		return background_colour;
	}

	
	@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		/**
		 * This key is what getValue_txtsize reads at the next onCreate.
		 */
		public void setValue_txtsize(int size) {
			SharedPreferences prefere = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = prefere.edit();        
	        editor.putInt("text_sizea", size);
	        editor.commit();
		}
		
		/**
		 * Returns 0 when no size has been saved, which onCreate treats as "use 29".
		 */
		public int getValue_txtsize() {
			SharedPreferences getPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			int siz = getPrefs.getInt("text_sizea", 0);//default la valeur "0"
			
			return siz;	
		}

/**
 * super is not called. This screen starts ParametreApp and finishes itself.
 */
@Override
public void onBackPressed() {
	safedk_FontSize_startActivity_e7a57787f0122636b63ccd35bdd6e070(FontSize.this, new Intent(FontSize.this, ParametreApp.class));	
	finish();
}

	/**
	 * Writes a fixed trace line through Logger.d, skips a null intent, and otherwise starts the
	 * activity.
	 */
	public static void safedk_FontSize_startActivity_e7a57787f0122636b63ccd35bdd6e070(FontSize activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lcomp/prayerofhonoringparents/FontSize;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}

}
