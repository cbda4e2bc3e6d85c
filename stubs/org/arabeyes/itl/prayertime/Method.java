// Stands in for org.arabeyes.itl.prayertime.Method of ITL (Islamic Tools and Libraries), the
// prayertime API; the computation is handed to com.batoulapps.adhan:adhan 1.2.1 (see Prayer).
package org.arabeyes.itl.prayertime;

/**
 * Calculation settings: Fajr and Ishaa angles, fixed Ishaa interval (minutes after Maghrib, 0 if
 * none), mathhab and the six offset minutes (Fajr, Shurooq, Zuhr, Assr, Maghrib, Ishaa), which
 * apply only while useOffset is true. The setters return this so calls can be chained.
 */
public class Method {

    double fajrAngle;
    double ishaaAngle;
    int ishaaInterval;
    Mathhab mathhab = Mathhab.SHAFII;
    boolean useOffset;
    double[] offsetMinutes = new double[6];

    private Method(double fajrAngle, double ishaaAngle, int ishaaInterval) {
        this.fajrAngle = fajrAngle;
        this.ishaaAngle = ishaaAngle;
        this.ishaaInterval = ishaaInterval;
    }

    /** Returns a new Method holding ITL's parameters for the standard method. */
    public static Method fromStandard(StandardMethod standard) {
        switch (standard) {
            case EGYPT_SURVEY:
                return new Method(20, 18, 0);
            case KARACHI_SHAF:
                return new Method(18, 18, 0);
            case KARACHI_HANAF:
                return new Method(18, 18, 0).setMathhab(Mathhab.HANAFI);
            case NORTH_AMERICA:
                return new Method(15, 15, 0);
            case MUSLIM_LEAGUE:
                return new Method(18, 17, 0);
            case UMM_ALQURRA:
                return new Method(18, 0, 90);
            case FIXED_ISHAA:
                return new Method(19.5, 0, 90);
            case UMM_ALQURRA_RAMADAN:
                return new Method(18, 0, 120);
            default: // MOROCCO_AWQAF
                return new Method(19, 17, 0).setUseOffset(true)
                        .setOffsetMinutes(new double[]{0, 0, 5, 0, 5, 0});
        }
    }

    public Method setFajrAngle(double fajrAngle) {
        this.fajrAngle = fajrAngle;
        return this;
    }

    /** Has no effect on methods with a fixed Ishaa interval: as in ITL, the interval wins. */
    public Method setIshaaAngle(double ishaaAngle) {
        this.ishaaAngle = ishaaAngle;
        return this;
    }

    public Method setMathhab(Mathhab mathhab) {
        this.mathhab = mathhab;
        return this;
    }

    public Method setUseOffset(boolean useOffset) {
        this.useOffset = useOffset;
        return this;
    }

    /** Replaces the six offsets (Fajr, Shurooq, Zuhr, Assr, Maghrib, Ishaa), in minutes. */
    public Method setOffsetMinutes(double[] offsetMinutes) {
        this.offsetMinutes = offsetMinutes;
        return this;
    }
}
