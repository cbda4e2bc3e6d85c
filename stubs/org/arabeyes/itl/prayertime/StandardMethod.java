// Stands in for org.arabeyes.itl.prayertime.StandardMethod of ITL (Islamic Tools and Libraries), the
// prayertime API; the computation is handed to com.batoulapps.adhan:adhan 1.2.1 (see Prayer).
package org.arabeyes.itl.prayertime;

/**
 * The standard methods the app uses. Method.fromStandard turns each one into its ITL angles,
 * Ishaa interval, mathhab and offsets.
 */
public enum StandardMethod {
    EGYPT_SURVEY,
    KARACHI_SHAF,
    KARACHI_HANAF,
    NORTH_AMERICA,
    MUSLIM_LEAGUE,
    UMM_ALQURRA,
    FIXED_ISHAA,
    UMM_ALQURRA_RAMADAN,
    MOROCCO_AWQAF
}
