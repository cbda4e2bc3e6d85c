// Stands in for org.arabeyes.itl.prayertime.Mathhab of ITL (Islamic Tools and Libraries), the
// prayertime API; the computation is handed to com.batoulapps.adhan:adhan 1.2.1 (see Prayer).
package org.arabeyes.itl.prayertime;

/**
 * Asr rule: SHAFII is a shadow of one object length (adhan Madhab.SHAFI), HANAFI two (Madhab.HANAFI).
 */
public enum Mathhab {
    SHAFII,
    HANAFI
}
