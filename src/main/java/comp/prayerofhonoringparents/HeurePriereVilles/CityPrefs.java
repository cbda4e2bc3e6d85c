/*
 * Keeps city, location and prayer-time settings in one SharedPreferences file named "city", opened
 * once in the constructor together with a single shared Editor. Each setter puts one value through
 * that editor and calls commit(), which writes synchronously before returning, so any later getter
 * on the same file sees the value. Each getter reads with a fixed default, so an absent key yields
 * that default rather than null. Keys are the public constants. Two of them share the string
 * "country_iso_code", so the two country-code setter and getter pairs read and write one entry.
 */
package comp.prayerofhonoringparents.HeurePriereVilles;

import android.content.Context;
import android.content.SharedPreferences;

import comp.prayerofhonoringparents.R;

// SharedPreferences  the city data
public class CityPrefs {

	  // Shared Preferences
    SharedPreferences pref;
     
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
     
    // Context
    Context _context;
     
    // Shared pref mode
    int PRIVATE_MODE = 0;
     
    // Shared preferences file name
    public static final String PREFS_NAME = "city";

	// the key string
    public static final String PREFS_COUNTRY_CODE = "country_iso_code";
    public static final String City_NAME = "city_name";
	public static final String City_NAME_AR = "city_name_ar";
	public static final String Region_NAME = "region_name";
	public static final String Region_NAME_AR = "region_name_ar";
	public static final String City_LAT ="city_lat";
	/**
	 * Longitudes are stored under this exact key string. Changing it would leave earlier saved
	 * longitudes under the old key, and getCityLng would fall back to 0.0.
	 */
	public static final String City_LNG ="city_lng_ar";
	public static final String City_MODE ="city_mode";
	/**
	 * Same string as PREFS_COUNTRY_CODE, so setCityCountryIsoCode and setCountryIsoCode overwrite
	 * each other: after setCountryIsoCode("GB"), getCityCountryIsoCode also returns "GB". The two
	 * getters differ only when the key is absent, with "no" from getCountryIsoCode and "" from
	 * getCityCountryIsoCode.
	 */
	public static final String COUNTRY_ISO_CODE ="country_iso_code";
	public static final String BACKGROUND_MODE ="background_mode";
	public static final String RATING_STATUS ="rating_status";
	public static final String COUNTRY_NAME ="country_name";
	public static final String ADMIN_AREA ="admin_area";
	public static final String TOKEN ="token";
	public static final String USER_ID ="user_id";

	// setting pray
	 public static final String METHOD_CALCUL ="method_calcul";
	 public static final String TIMEZONE_CALCUL ="timezone_calcul";
	 public static final String TIMEZOONE_AUTO ="timezoone_auto";
	 public static final String TIMEFORMAT_AUTO ="time_format_auto";
	 public static final String MADHAB ="madhab";
	 public static final String FAJR_MUEZZIN ="fajr_muezzin";
	 public static final String DUHR_MUEZZIN ="duhr_muezzin";
	 public static final String ASR_MUEZZIN ="asr_muezzin";
	 public static final String MAGHREB_MUEZZIN ="maghreb_muezzin";
	 public static final String ISHA_MUEZZIN ="isha_muezzin";
	 /**
	  * Kept apart from METHOD_CALCUL because that key holds a boolean and this one a string.
	  * Reading a key with the wrong typed getter throws ClassCastException.
	  */
	 public static final String METHOD_CALCULSTR =  "method_calculstr";
	 public static final String FAJR_MUEZZINID =  "fajr_muezzin_id";
	 public static final String DUHR_MUEZZINID =  "duhr_muezzin_id";
	 public static final String ASR_MUEZZINID =  "asr_muezzin_id";
	 public static final String MAGHREB_MUEZZINID =  "maghreb_muezzin_id";
	 public static final String ISHA_MUEZZINID =  "isha_muezzin_id";
	public static final String TIME_FORMAT = "time_format";
	public static final String STATUS_TIME_FORMAT = "status_time_format";
	public static final String STATUS_METHOD_CALCUL = "status_method_calcul";
	public static final String STATUS_MADHAB = "status_madhab";
	public static final String STATUS_TIMEZONE_CALCUL = "status_timezone_calcul";

	public static final String FAJR_MIN = "fajr_min";
	public static final String CHOROQ_MIN= "choroq_min";
	public static final String ASR_MIN = "asr_min";
	public static final String DUHR_MIN = "duhr_min";
	public static final String MAGHREB_MIN = "maghreb_min";
	public static final String ISHA_MIN = "isha_min";
	public static final String PHONE_PROTECTED = "phone_protected";


	// Constructor
    public CityPrefs(Context context){
        this._context = context;
        // Mode 0 equals Context.MODE_PRIVATE. The editor is created once and reused by every
        // setter, and each setter commits right after its put, so no value stays pending between
        // calls.
        pref = _context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

	// return the string stored under key, or an empty string when the key is absent
    public String getString(String key) {
		// contains() is checked first so that an absent key returns "" instead of null. A key that
		// exists but holds a non-string value, such as the float under City_LAT, makes getString
		// throw ClassCastException.
		if (pref.contains(key)){
			return pref.getString(key,null);
		}
		return "";

	}

	public void setString(String key,String value) {
		 // SharedPreferences treats putString with a null value as removing the key, so a later
		 // getString(key) returns "".
		 editor.putString(key,value);
		editor.commit();
	}

	// set, get token
	public void setToken(String token){
		editor.putString(TOKEN,token);
		editor.commit();
	}
	public String getToken(){
		// Reads with a default directly instead of going through a contains check, so a missing
		// token also yields "".
		String ret = pref.getString(TOKEN,"");
		return ret;
	}

	// set, get city name
    public void setCityName(String cityname) {
    editor.putString(City_NAME, cityname);
        editor.commit();    	
}

    // get the country iso code
    public String getCountryIsoCode() {

		// Defaults to "no" when nothing is stored. This key is shared with getCityCountryIsoCode,
		// which defaults to "" instead.
		String ret = pref.getString(PREFS_COUNTRY_CODE, "no");
		return ret;
}

	// set the country iso code
	public void setCountryIsoCode(String country) {
		editor.putString(PREFS_COUNTRY_CODE, country);
		editor.commit();
	}

	// get the country name
	public String getCountryName() {

		// Returns "United Kingdom" until a country name is saved, alongside the "Europe/London"
		// default of getTimezoneCalcul.
		String ret = pref.getString(COUNTRY_NAME, "United Kingdom");
		return ret;

	}
	public void setCountryName(String country) {
		editor.putString(COUNTRY_NAME, country);
		editor.commit();
	}


	// get city name
	public String getCityName() {
		String ret = pref.getString(City_NAME, "");
		return ret;
}

	// set,get arabic city name

	public void setCityName_ar(String cityname_ar) {
		editor.putString(City_NAME_AR, cityname_ar);
		editor.commit();
	}
	public String getCityName_ar() {
		String ret = pref.getString(City_NAME_AR, "");
		return ret;
}

	// set,get region name
	public  void setCityRegion(String region) {
		editor.putString(Region_NAME, region);
		editor.commit();
	}
	public  String getCityRegion() {
		String ret = pref.getString(Region_NAME, "");
		return ret;
	}

// set,get  arabic region name
	public void setCityRegion_ar(String city_region_ar) {
		editor.putString(Region_NAME_AR, city_region_ar);

		editor.commit();
	}
	public String getCityRegion_ar() {
		String ret =pref.getString(Region_NAME_AR, "");
		return ret;
	}

// set, get city latitude
	public  void setCityLat(double city_Lat) {
		// The double is narrowed to float because SharedPreferences has no double type. Near 51
		// degrees a float's step is 2^-18, about 0.0000038, so 51.5074456 comes back within about
		// 0.0000019 of the input.
		editor.putFloat(City_LAT, (float) city_Lat);
		editor.commit();
	}
	public  double getCityLat() {
		// Returns 0.0 when nothing is stored, which cannot be told apart from a stored latitude of
		// exactly 0. Widening the float back to double does not restore the lost digits.
		return   pref.getFloat(City_LAT, (float) 0.0);
	}

	// set, get city longitude
	public void setCityLng(double city_lng_ar) {
		// Narrowed to float the same way as the latitude, so the same precision limit and the 0.0
		// default apply.
		editor.putFloat(City_LNG, (float) city_lng_ar);
		editor.commit();
	}
	public double getCityLng() {
		double ret = pref.getFloat(City_LNG, (float) 0.0);
		return   ret;
	}

	// set, get city selection mode
	public void setCityMode(String City_Mode) {
		editor.putString(City_MODE, City_Mode);
		editor.commit();
	}
	public String getCityMode() {
		String ret = pref.getString(City_MODE, "");
		return ret;
	}

	// set,get the country iso code
	public void setCityCountryIsoCode(String country_iso_code) {
		editor.putString(COUNTRY_ISO_CODE, country_iso_code);
		editor.commit();
	}
	public String getCityCountryIsoCode() {
		String ret = pref.getString(COUNTRY_ISO_CODE, "");
		return ret;
	}

	// set,get the background mode
	public void setBackgroundPMode(String backgroundPMode) {
		editor.putString(BACKGROUND_MODE, backgroundPMode);
		editor.commit();
	}
	public String getBackgroundPMode() {
		// The mode is kept as text with "true" as its default, so callers compare strings rather
		// than booleans.
		String ret = pref.getString(BACKGROUND_MODE, "true");
		return ret;
	}

	// set,get method calcul pray
public void setMethodCalcul(String methodCalcul) {
		editor.putString(METHOD_CALCULSTR, methodCalcul);
		editor.commit();
	}
	/**
	 * Writes the boolean METHOD_CALCUL key, which is independent of the method name that
	 * setMethodCalcul stores under METHOD_CALCULSTR. The two values can change separately.
	 */
	public void setMethodCalculAutoManuel(boolean methodCalcul) {
			editor.putBoolean(METHOD_CALCUL, methodCalcul);
			editor.commit();
		}
	public String getMethodCalcul() {
		// Defaults to a fixed Arabic method name when none is stored, so a fresh file yields a
		// name rather than "".
		String ret= pref.getString(METHOD_CALCULSTR, "رابطة العالم الإسلامي");
		return ret;
}
	public Boolean isMethodCalculAutoManuel() {
		// getBoolean returns a primitive that is boxed here, so the Boolean is never null. It
		// defaults to true.
		Boolean ret= pref.getBoolean(METHOD_CALCUL, true);
		return ret;
	}


	// set,get timezone calcul
	public void setTimezoneCalcul(String TimezoneCalcul) {
		editor.putString(TIMEZONE_CALCUL, TimezoneCalcul);
		editor.commit();
	}
	public String getTimezoneCalcul() {
		// Returns the zone id string "Europe/London" until another zone is saved.
		String ret = pref.getString(TIMEZONE_CALCUL, "Europe/London");
		return ret;
	}

	// set,get timzone auto auto
	public Boolean isTimeZooneAuto() {
		// The key string is spelled as declared in TIMEZOONE_AUTO. Defaults to true when unset.
		Boolean ret= pref.getBoolean(TIMEZOONE_AUTO, true);
		return ret;
	}

	public void setTimeZooneAuto(boolean isTimeZooneAuto) {
		editor.putBoolean(TIMEZOONE_AUTO, isTimeZooneAuto);
		editor.commit();
	}

	//set,get type formate automoque de temp
	public Boolean isTimeFormatAuto() {
		Boolean ret= pref.getBoolean(TIMEFORMAT_AUTO, true);
		return ret;
	}

	public void setTimeFormateAuto(boolean isTimeFormateAuto) {
		editor.putBoolean(TIMEFORMAT_AUTO, isTimeFormateAuto);
		editor.commit();
	}

	// set,get madhab selection
	public void setMadhab(String Madhab) {
		editor.putString(MADHAB, Madhab);
		editor.commit();
	}
	public String getMadhab() {
		// Defaults to a fixed Arabic madhab name when none is stored.
		String ret = pref.getString(MADHAB, "مذهب الجمهور");
		return ret;
	}

	// set,get fajr pray minutes
	public void setFajrMin(int fajr_min) {
		editor.putInt(FAJR_MIN,fajr_min);
		editor.commit();
	}
	public int getFajrMin() {
		// Defaults to 0 when unset. The six minute getters (Fajr, Choroq, Duhr, Asr, Maghreb,
		// Isha) all return 0 on a fresh file.
		int ret = pref.getInt(FAJR_MIN, 0);
		return ret;
	}

	// set,get choroq pray minutes
	public void setChoroqMin(int choroq_min) {
		editor.putInt(CHOROQ_MIN,choroq_min);
		editor.commit();
	}
	public int getChoroqMin() {
		int ret = pref.getInt(CHOROQ_MIN, 0);
		return ret;
	}

	// set,get duhr pray minutes
	public int getDuhrMin() {
		int ret = pref.getInt(DUHR_MIN, 0);
		return ret;
	}
	public void setDuhrMin(int duhr_min) {
		editor.putInt(DUHR_MIN,duhr_min);
		editor.commit();
	}

	//set,get asr pray minutes
	public int getAsrMin() {
		int ret = pref.getInt(ASR_MIN, 0);
		return ret;
	}
	public void setAsrMin(int asr_min) {
		editor.putInt(ASR_MIN,asr_min);
		editor.commit();
	}
	public int getMaghrebMin() {
		int ret = pref.getInt(MAGHREB_MIN, 0);
		return ret;
	}
	public void setMaghrebMin(int maghreb_min) {
		editor.putInt(MAGHREB_MIN,maghreb_min);
		editor.commit();
	}

	//set,get  isha pray minutes
	public int getIshaMin() {
		int ret = pref.getInt(ISHA_MIN, 0);
		return ret;
	}
	public void setIshaMin(int isha_min) {
		editor.putInt(ISHA_MIN,isha_min);
		editor.commit();
	}
	//Set,get Phone status
	public void setPhoneProtected(boolean phonePro) {
		editor.putBoolean(PHONE_PROTECTED,phonePro);
		editor.commit();
	}
	public Boolean getPhoneProtected() {
		// Defaults to false, unlike the four status getters and getRatingStatus, which default to
		// true.
		Boolean ret = pref.getBoolean(PHONE_PROTECTED, false);
		return ret;
	}
	// set fajr pray muezzin
    public void setFajrMuezzin(String muezzin_id) {
		// Stored under FAJR_MUEZZIN. The id form is kept separately under FAJR_MUEZZINID, so
		// setting one does not change the other.
		editor.putString(FAJR_MUEZZIN, muezzin_id);
		editor.commit();
	}

	public void setDuhrMuezzin(String muezzin_id) {
		editor.putString(DUHR_MUEZZIN, muezzin_id);
		editor.commit();
	}
	public String getDuhrMuezzin() {
		// The resource string is looked up on every call, even when the key is present, because
		// Java evaluates the default argument before getString runs. Each prayer uses its own
		// resource: muezzem1 here, and muezzem2 to muezzem4 for Asr, Maghreb and Isha.
		String ret = pref.getString(DUHR_MUEZZIN, _context.getResources().getString(R.string.muezzem1));
		return ret;
	}

	public void setAsrMuezzin(String muezzin_id) {
		editor.putString(ASR_MUEZZIN, muezzin_id);
		editor.commit();
	}
	public String getAsrMuezzin() {
		String ret = pref.getString(ASR_MUEZZIN,_context.getResources().getString(R.string.muezzem2));
		return ret;
	}

	public void setMaghrebMuezzin(String muezzin_id) {
		editor.putString(MAGHREB_MUEZZIN, muezzin_id);
		editor.commit();
	}
	public String getMaghrebMuezzin() {
		String muezzin = pref.getString(MAGHREB_MUEZZIN, _context.getResources().getString(R.string.muezzem3));
		return muezzin;
	}

	public void setIshaMuezzin(String muezzin_id) {
		editor.putString(ISHA_MUEZZIN, muezzin_id);
		editor.commit();
	}
	public String getIshaMuezzin() {
		String ret = pref.getString(ISHA_MUEZZIN,_context.getResources().getString(R.string.muezzem4));
		return ret;
	}

	// set,get fajr pray muezzin id
	public void setFajrMuezzinID(String muezzin_id) {
		editor.putString(FAJR_MUEZZINID, muezzin_id);
		editor.commit();
	}
	public String getFajrMuezzinID() {
		// Ids default to fixed strings: "adan1f" for Fajr, and "adan1" to "adan4" for Duhr, Asr,
		// Maghreb and Isha.
		String ret = pref.getString(FAJR_MUEZZINID,"adan1f");
		return ret;
	}

	public void setDuhrMuezzinID(String muezzin_id) {
		editor.putString(DUHR_MUEZZINID, muezzin_id);
		editor.commit();
	}
	public String getDuhrMuezzinID() {
		String ret = pref.getString(DUHR_MUEZZINID, "adan1");
		return ret;
	}

	public void setAsrMuezzinID(String muezzin_id) {
		editor.putString(ASR_MUEZZINID, muezzin_id);
		editor.commit();
	}
	public String getAsrMuezzinID() {
		String ret = pref.getString(ASR_MUEZZINID,"adan2");
		return ret;
	}

	public void setMaghrebMuezzinID(String muezzin_id) {
		editor.putString(MAGHREB_MUEZZINID, muezzin_id);
		editor.commit();
	}
	public String getMaghrebMuezzinID() {
		String ret = pref.getString(MAGHREB_MUEZZINID,"adan3");
		return ret;
	}

	public void setIshaMuezzinID(String muezzin_id) {
		editor.putString(ISHA_MUEZZINID, muezzin_id);
		editor.commit();
	}
	public String getIshaMuezzinID() {
		String ret = pref.getString(ISHA_MUEZZINID,"adan4");
		return ret;
	}

	// set,get the time format
	public void setTimeFormat(String timeformat) {
		editor.putString(TIME_FORMAT,timeformat);
		editor.commit();
	}
	public String getTimeFormat() {
		// The format is a string defaulting to "24". The boolean under STATUS_TIME_FORMAT is
		// stored separately and does not change this value.
		String ret = pref.getString(TIME_FORMAT, "24");
		return ret;
	}

	// set,get status time format
	public void setStatusTimeFormat(boolean status) {
		editor.putBoolean(STATUS_TIME_FORMAT,status);
		editor.commit();
	}
	public boolean getStatusTimeFormat() {
		// Defaults to true when unset, as do getStatusMethodCalcul, getStatusMadhab and
		// getStatusTimezoneCalcul.
		boolean  ret = pref.getBoolean(STATUS_TIME_FORMAT,true);
		return ret;
	}

	// set,get method calcul status
	public void setStatusMethodCalcul(boolean status) {
		editor.putBoolean(STATUS_METHOD_CALCUL,status);
		editor.commit();
	}
	public boolean getStatusMethodCalcul() {
		boolean  ret = pref.getBoolean(STATUS_METHOD_CALCUL,true);
		return ret;
	}

	// set,get madhab status
	public void setStatusMadhab(boolean status) {
		editor.putBoolean(STATUS_MADHAB,status);
		editor.commit();
	}
	public boolean getStatusMadhab() {
		boolean  ret = pref.getBoolean(STATUS_MADHAB,true);
		return ret;
	}

	//set,get timezone calcul status
	public void setStatusTimezoneCalcul(boolean status) {
		editor.putBoolean(STATUS_TIMEZONE_CALCUL,status);
		editor.commit();
	}
	public boolean getStatusTimezoneCalcul() {
		boolean  ret = pref.getBoolean(STATUS_TIMEZONE_CALCUL,true);
		return ret;
	}

	// set,get rating status
	public void setRatingStatus(boolean status) {
		editor.putBoolean(RATING_STATUS,status);
		editor.commit();
	}
	public Boolean getRatingStatus() {
		// The primitive read is boxed on return, so the result is never null. It defaults to true.
		boolean  ret = pref.getBoolean(RATING_STATUS,true);
		return ret;
	}

	public String getCountryRegion() {
		// Reads the ADMIN_AREA key and defaults to "Quebec" when it is unset. setCountryRegion
		// writes this same key even though its parameter is named country.
		String ret = pref.getString(ADMIN_AREA, "Quebec");
		return ret;
	}
	public void setCountryRegion(String country) {
		editor.putString(ADMIN_AREA, country);
		editor.commit();
	}
}
