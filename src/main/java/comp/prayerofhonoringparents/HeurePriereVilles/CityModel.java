/*
 * Holds one city's coordinates, its names and region names in two forms, and a code, all as public
 * fields. The getter and setter pairs read and write those same fields, so direct field access and
 * the accessors see the same values.
 */
package comp.prayerofhonoringparents.HeurePriereVilles;

public class CityModel {

    public double lat;
    public double lng;
    public String city_name;
    public String city_name_ar;
    public String region_name;
    public String region_name_ar;
    public String iso2;


    public String getCityName() {
        return city_name;
    }
    public void setCityName(String city_name) {
        this. city_name =  city_name;
    }

    public String getCityIsoCode() {
        return iso2;
    }
    public void setCityISoCode(String iso2) {
        this.iso2 = iso2;
    }

    public String getCityRegion() {
        return region_name;
    }

    public void setCityRegion(String region_name) {
        this.region_name = region_name;
    }

    public String getCityName_ar() {
        return city_name_ar;
    }
    public void setCityName_ar(String city_name_ar) {
        this.city_name_ar = city_name_ar;
    }

    public String getCityRegion_ar() {
        return region_name_ar;
    }
    public void setCityRegion_ar(String region_name_ar) {
        this. region_name_ar =  region_name_ar;
    }

    public Double getCityLat() {
        return lat;
    }
    /**
     * The Double parameter is unboxed into the primitive field, so passing null throws a
     * NullPointerException. getCityLat and getCityLng box the value back, so they never return
     * null.
     */
    public void setCityLat(Double lat) {
        this. lat =  lat;
    }

    public Double getCityLng() {
        return lng;
    }
    public void setCityLng(Double lng) {
        this. lng = lng;
    }

}
