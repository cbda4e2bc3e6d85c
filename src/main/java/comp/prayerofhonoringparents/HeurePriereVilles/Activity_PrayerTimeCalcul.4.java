package comp.prayerofhonoringparents.HeurePriereVilles;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;

import comp.prayerofhonoringparents.GeneralPrefs;
import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.arabeyes.itl.prayertime.Mathhab;
import org.arabeyes.itl.prayertime.Method;
import org.arabeyes.itl.prayertime.Prayer;
import org.arabeyes.itl.prayertime.PrayerTime;
import org.arabeyes.itl.prayertime.StandardMethod;
import org.arabeyes.itl.prayertime.TimeNames;
import org.arabeyes.itl.prayertime.TimeType;

/**
 * Activity whose initTime turns the calculation method, madhab, coordinates and time zone stored
 * in CityPrefs into six hour/minute pairs held in the fields below. The fields are 0 until
 * initTime has run once. Each later call overwrites only the pairs whose names match, so a pair
 * that is not matched keeps its value from an earlier call.
 */
public class Activity_PrayerTimeCalcul extends AppCompatActivity {

    /**
     * Hour part of each time as the rest of the app reads it: the library hour, plus otherHour,
     * plus or minus one from the minute carry. Only aicha_hour is folded into 0..23; the others
     * can fall outside that range.
     */
    int fajr_hour; int dohr_hour; int asr_hour; int maghrib_hour; int aicha_hour;int choroq_hour;
    /**
     * Minute part of each time. It is in 0..59 as long as the library minute plus the matching
     * CityPrefs offset stays within -60..119, because only one 60 is added or removed.
     */
    int fajr_minute; int dohr_minute; int asr_minute; int maghrib_minute; int aicha_minute;int choroq_minute;
    int i = 0;

    /**
     * Computes the six times for the current day and the city stored in CityPrefs, and writes them
     * into the fields. All preferences are read through the context argument, not through this
     * activity. GeneralPrefs and CityPrefs are read on every call. PrefsCalendar is read only in
     * the two branches that check for Ramadan.
     */
    public void initTime(Context context) {
        // This value is added as whole hours to every time after the library has computed it in
        // the city's zone. It is never given to the library, so the library's own zone handling
        // and the hour added here both apply. The hour carry and the Ishaa fold further down both
        // work on the sum that includes it.
        int otherHour = new GeneralPrefs(context).getSummerHourTime();
        CityPrefs prefs = new CityPrefs(context);
        // equalsIgnoreCase makes no difference for Arabic script, which has no letter case. The
        // stored label must therefore match this text exactly, including spaces and the form of
        // each letter. The labels are tried one after another and at most one branch runs. A label
        // that matches none of them touches no field, so every field keeps its previous value, or
        // 0 before the first call.
        if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف المغربية")) {
            Prayer prayer;
            // This branch sets no mathhab, so the Asr rule is whatever MOROCCO_AWQAF carries, and
            // getMadhab() is not read here. The offset array has six values, one per calculated
            // time, and the library applies it because setUseOffset(true) is set. Location is
            // chained onto the same builder call, with the third argument fixed at 0 for every
            // city.
            prayer = (new Prayer()).setMethod(Method.fromStandard(StandardMethod.MOROCCO_AWQAF).setUseOffset(true).setOffsetMinutes(new double[]{1, -1, 6, 2, 6, 1})).
                    setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
            // new Date() ties the calculation to the day of the call, read in the zone from
            // prefs.getTimezoneCalcul(). TimeZone.getTimeZone returns GMT for an id it does not
            // recognise. A bad stored id therefore shifts every time silently instead of failing.
            prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
            // The six literals compared below ('Fajr', 'Shurooq', 'Zuhr', 'Assr', 'Maghrib',
            // 'Ishaa') must equal the names this instance returns, case aside. An entry whose name
            // differs matches no branch, and its two fields keep their old values.
            TimeNames names = TimeNames.getInstance(null);
            Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
            // Each entry writes only its own hour and minute fields, so the iteration order of the
            // map does not change the result. If the map holds a time under a name that matches
            // none of the six literals, that time is skipped.
            for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                    // The library minute already includes the method offset enabled by
                    // setUseOffset(true) above. The per-prayer minutes from CityPrefs are stacked
                    // on top of it here, so a method offset and a city offset for the same time
                    // add up.
                    fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                    if (fajr_minute < 0) {
                        fajr_minute = fajr_minute + 60;
                        // A negative CityPrefs offset can pull the minute below zero, so one hour
                        // is borrowed. Example: library 05:03, getFajrMin() -10, otherHour 0. The
                        // minute -7 becomes 53 and the hour becomes 5-1 = 4, giving 04:53. Only
                        // one borrow is made, so the minute lands in 0..59 only while library
                        // minute plus offset is at least -60. A sum of -75 would come out as -15.
                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                    } else {
                        if (fajr_minute >= 60) {
                            fajr_minute = fajr_minute - 60;
                            // Positive carry into the hour. Example: library 12:55, getFajrMin()
                            // +10, otherHour 1. The minute 65 becomes 5 and the hour becomes
                            // 12+1+1 = 14, giving 14:05. Only one carry is made, so the minute
                            // stays under 60 only while the sum is below 120.
                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                        } else {
                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                        }
                    }
                } else {
                    // Shurooq is stored like the five prayers and gets the same borrow and carry.
                    // Its hour is not folded back under 24.
                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                        choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                        if (choroq_minute < 0) {
                            choroq_minute = choroq_minute + 60;
                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                        } else {
                            if (choroq_minute >= 60) {
                                choroq_minute = choroq_minute - 60;
                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                            } else {
                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                            }
                        }
                    } else {
                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                            // This block uses else-if instead of nested else, but the three cases
                            // are the same as for the other times: borrow, carry, or unchanged
                            // hour.
                            dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                            if (dohr_minute < 0) {
                                dohr_minute = dohr_minute + 60;
                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else if (dohr_minute >= 60) {
                                dohr_minute = dohr_minute - 60;
                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                            } else
                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                            asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                            if (asr_minute < 0) {
                                asr_minute = asr_minute + 60;
                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (asr_minute >= 60) {
                                    asr_minute = asr_minute - 60;
                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                            maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                            if (maghrib_minute < 0) {
                                maghrib_minute = maghrib_minute + 60;
                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (maghrib_minute >= 60) {
                                    maghrib_minute = maghrib_minute - 60;
                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                            aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                            if (aicha_minute < 0) {
                                aicha_minute = aicha_minute + 60;
                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (aicha_minute >= 60) {
                                    aicha_minute = aicha_minute - 60;
                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                            // Only the Ishaa hour is folded back under 24, and only by a single
                            // subtraction. Example: library time 22:40, otherHour 1, getIshaMin()
                            // +25. The minute 65 becomes 5 and the hour 22+1+1 = 24 becomes 0, so
                            // the pair reads 00:05. The other five hour fields get no fold. With
                            // otherHour added, or after a borrow, they hold whatever the sum
                            // gives, which can be 24 or more, or below 0.
                            if (aicha_hour >= 24)
                                aicha_hour = aicha_hour - 24;
                        }
                    }
                }
            }
        } else {
            // The next three branches all start from EGYPT_SURVEY with Fajr angle 19.5 and Ishaa
            // angle 17.5. They differ only in their six offsets. Editing the angles here leaves
            // the other two branches unchanged.
            if (prefs.getMethodCalcul().equalsIgnoreCase("الهيئة المصرية العامة للمساحة")) {

                // The Prayer is built first and configured in place, so the method chosen by
                // madhab is set before setLocation and setDate below.
                Prayer prayer = (new Prayer());
                // Only this exact label selects SHAFII. Any other getMadhab() value falls through
                // to HANAFI, so a madhab label that is mistyped or new gives Hanafi Asr without an
                // error.
                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                    prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                            setMathhab(Mathhab.SHAFII).setFajrAngle(19.5).setIshaaAngle(17.5).
                            setUseOffset(true).
                            setOffsetMinutes(new double[]{1, 2, 1, 1, 2, 0}));
                else
                    prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                            setMathhab(Mathhab.HANAFI).setFajrAngle(19.5).setIshaaAngle(17.5).
                            setUseOffset(true).
                            setOffsetMinutes(new double[]{1, 2, 1, 1, 2, 0}));

                // Location is set after the method, in a separate call. The third argument is 0
                // for every city, as in every other branch.
                prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                TimeNames names = TimeNames.getInstance(null);
                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                // The hour/minute conversion in this loop is the same as in every other branch. A
                // change to the carry, the use of otherHour or the Ishaa fold has to be made in
                // all fifteen loops, or the methods will start to disagree.
                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                    // Matching is done on the displayed name, not on the TimeType key, so this
                    // loop depends on TimeNames in the same way as the first branch.
                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                        if (fajr_minute < 0) {
                            fajr_minute = fajr_minute + 60;
                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                        } else {
                            if (fajr_minute >= 60) {
                                fajr_minute = fajr_minute - 60;
                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                            } else {
                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                            }
                        }
                    } else {
                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                            if (choroq_minute < 0) {
                                choroq_minute = choroq_minute + 60;
                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (choroq_minute >= 60) {
                                    choroq_minute = choroq_minute - 60;
                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                        } else {
                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                if (dohr_minute < 0) {
                                    dohr_minute = dohr_minute + 60;
                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else if (dohr_minute >= 60) {
                                    dohr_minute = dohr_minute - 60;
                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else
                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                if (asr_minute < 0) {
                                    asr_minute = asr_minute + 60;
                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (asr_minute >= 60) {
                                        asr_minute = asr_minute - 60;
                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                if (maghrib_minute < 0) {
                                    maghrib_minute = maghrib_minute + 60;
                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (maghrib_minute >= 60) {
                                        maghrib_minute = maghrib_minute - 60;
                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                if (aicha_minute < 0) {
                                    aicha_minute = aicha_minute + 60;
                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (aicha_minute >= 60) {
                                        aicha_minute = aicha_minute - 60;
                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                                // Same single fold for Ishaa as in the first branch. With
                                // otherHour included, 23:50 with a +15 offset becomes 00:05, not
                                // 24:05.
                                if (aicha_hour >= 24)
                                    aicha_hour = aicha_hour - 24;
                            }
                        }
                    }
                }
            } else {
                // Same EGYPT_SURVEY base, angles and madhab switch as the previous branch. Only
                // the offsets differ, and the negative ones move those times earlier by whole
                // minutes before the CityPrefs minutes are added.
                if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الشؤون الدينية تونس")) {

                    Prayer prayer = (new Prayer());
                    // Only the label compared here selects SHAFII; any other value gives HANAFI,
                    // as in the previous branch.
                    if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                        prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                                setMathhab(Mathhab.SHAFII).setFajrAngle(19.5).setIshaaAngle(17.5).
                                setUseOffset(true).
                                setOffsetMinutes(new double[]{-5, -7, 6, 5, 9, 15}));
                    else
                        prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                                setMathhab(Mathhab.HANAFI).setFajrAngle(19.5).setIshaaAngle(17.5).
                                setUseOffset(true).
                                setOffsetMinutes(new double[]{-5, -7, 6, 5, 9, 15}));

                    prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                    prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                    TimeNames names = TimeNames.getInstance(null);
                    Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                    for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                            fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                            if (fajr_minute < 0) {
                                fajr_minute = fajr_minute + 60;
                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                            } else {
                                if (fajr_minute >= 60) {
                                    fajr_minute = fajr_minute - 60;
                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                } else {
                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                }
                            }
                        } else {
                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                if (choroq_minute < 0) {
                                    choroq_minute = choroq_minute + 60;
                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (choroq_minute >= 60) {
                                        choroq_minute = choroq_minute - 60;
                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                            } else {
                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                    dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                    if (dohr_minute < 0) {
                                        dohr_minute = dohr_minute + 60;
                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else if (dohr_minute >= 60) {
                                        dohr_minute = dohr_minute - 60;
                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else
                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                    asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                    if (asr_minute < 0) {
                                        asr_minute = asr_minute + 60;
                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (asr_minute >= 60) {
                                            asr_minute = asr_minute - 60;
                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                    maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                    if (maghrib_minute < 0) {
                                        maghrib_minute = maghrib_minute + 60;
                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (maghrib_minute >= 60) {
                                            maghrib_minute = maghrib_minute - 60;
                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                    aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                    if (aicha_minute < 0) {
                                        aicha_minute = aicha_minute + 60;
                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (aicha_minute >= 60) {
                                            aicha_minute = aicha_minute - 60;
                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                    if (aicha_hour >= 24)
                                        aicha_hour = aicha_hour - 24;
                                }
                            }
                        }
                    }
                } else {
                    // EGYPT_SURVEY again, with the same angles and madhab switch as the two
                    // previous branches. Only this offset array is specific to this branch.
                    if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الشؤون الدينية و الأوقاف الجزائر")) {


                        Prayer prayer = (new Prayer());
                        // Shafii and Hanafi paths share the same offsets, so the madhab changes
                        // only the Asr rule.
                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                            prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                                    setMathhab(Mathhab.SHAFII).setFajrAngle(19.5).setIshaaAngle(17.5).
                                    setUseOffset(true).
                                    setOffsetMinutes(new double[]{12, 2, 2, 3, 5, -2}));
                        else
                            prayer.setMethod(Method.fromStandard(StandardMethod.EGYPT_SURVEY).
                                    setMathhab(Mathhab.HANAFI).setFajrAngle(19.5).setIshaaAngle(17.5).
                                    setUseOffset(true).
                                    setOffsetMinutes(new double[]{12, 2, 2, 3, 5, -2}));

                        prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                        prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                        TimeNames names = TimeNames.getInstance(null);
                        Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                        for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                if (fajr_minute < 0) {
                                    fajr_minute = fajr_minute + 60;
                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                } else {
                                    if (fajr_minute >= 60) {
                                        fajr_minute = fajr_minute - 60;
                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                    } else {
                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                    }
                                }
                            } else {
                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                    choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                    if (choroq_minute < 0) {
                                        choroq_minute = choroq_minute + 60;
                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (choroq_minute >= 60) {
                                            choroq_minute = choroq_minute - 60;
                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                } else {
                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                        dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                        if (dohr_minute < 0) {
                                            dohr_minute = dohr_minute + 60;
                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else if (dohr_minute >= 60) {
                                            dohr_minute = dohr_minute - 60;
                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else
                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                        asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                        if (asr_minute < 0) {
                                            asr_minute = asr_minute + 60;
                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (asr_minute >= 60) {
                                                asr_minute = asr_minute - 60;
                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                        maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                        if (maghrib_minute < 0) {
                                            maghrib_minute = maghrib_minute + 60;
                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (maghrib_minute >= 60) {
                                                maghrib_minute = maghrib_minute - 60;
                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                        aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                        if (aicha_minute < 0) {
                                            aicha_minute = aicha_minute + 60;
                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (aicha_minute >= 60) {
                                                aicha_minute = aicha_minute - 60;
                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                        if (aicha_hour >= 24)
                                            aicha_hour = aicha_hour - 24;
                                    }
                                }
                            }
                        }
                    } else {
                        // No offsets are enabled in this branch. The library times are shifted
                        // only by the CityPrefs minutes and otherHour in the loop.
                        if (prefs.getMethodCalcul().equalsIgnoreCase("رابطة العالم الإسلامي")) {

                            Prayer prayer = (new Prayer());
                            // The madhab changes only the mathhab on MUSLIM_LEAGUE. Angles stay
                            // those of the standard method.
                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                prayer.setMethod(Method.fromStandard(StandardMethod.MUSLIM_LEAGUE).setMathhab(Mathhab.SHAFII));
                            else
                                prayer.setMethod(Method.fromStandard(StandardMethod.MUSLIM_LEAGUE).setMathhab(Mathhab.HANAFI));

                            prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                            prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                            TimeNames names = TimeNames.getInstance(null);
                            Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                            for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                    fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                    if (fajr_minute < 0) {
                                        fajr_minute = fajr_minute + 60;
                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                    } else {
                                        if (fajr_minute >= 60) {
                                            fajr_minute = fajr_minute - 60;
                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                        } else {
                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                        }
                                    }
                                } else {
                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                        choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                        if (choroq_minute < 0) {
                                            choroq_minute = choroq_minute + 60;
                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (choroq_minute >= 60) {
                                                choroq_minute = choroq_minute - 60;
                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                    } else {
                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                            dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                            if (dohr_minute < 0) {
                                                dohr_minute = dohr_minute + 60;
                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else if (dohr_minute >= 60) {
                                                dohr_minute = dohr_minute - 60;
                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else
                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                            asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                            if (asr_minute < 0) {
                                                asr_minute = asr_minute + 60;
                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (asr_minute >= 60) {
                                                    asr_minute = asr_minute - 60;
                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                            maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                            if (maghrib_minute < 0) {
                                                maghrib_minute = maghrib_minute + 60;
                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (maghrib_minute >= 60) {
                                                    maghrib_minute = maghrib_minute - 60;
                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                            aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                            if (aicha_minute < 0) {
                                                aicha_minute = aicha_minute + 60;
                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (aicha_minute >= 60) {
                                                    aicha_minute = aicha_minute - 60;
                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                            if (aicha_hour >= 24)
                                                aicha_hour = aicha_hour - 24;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Here the madhab is chosen by switching between two standard methods,
                            // KARACHI_SHAF and KARACHI_HANAF, instead of calling setMathhab.
                            // Neither sets offsets.
                            if (prefs.getMethodCalcul().equalsIgnoreCase("جامعة العلوم الإسلامية بكراتشي")) {

                                Prayer prayer = (new Prayer());
                                // Any madhab label other than this one picks KARACHI_HANAF.
                                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF));
                                else
                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF));

                                prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                TimeNames names = TimeNames.getInstance(null);
                                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                        if (fajr_minute < 0) {
                                            fajr_minute = fajr_minute + 60;
                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                        } else {
                                            if (fajr_minute >= 60) {
                                                fajr_minute = fajr_minute - 60;
                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                            } else {
                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                            }
                                        }
                                    } else {
                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                            if (choroq_minute < 0) {
                                                choroq_minute = choroq_minute + 60;
                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (choroq_minute >= 60) {
                                                    choroq_minute = choroq_minute - 60;
                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                        } else {
                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                if (dohr_minute < 0) {
                                                    dohr_minute = dohr_minute + 60;
                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else if (dohr_minute >= 60) {
                                                    dohr_minute = dohr_minute - 60;
                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else
                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                if (asr_minute < 0) {
                                                    asr_minute = asr_minute + 60;
                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (asr_minute >= 60) {
                                                        asr_minute = asr_minute - 60;
                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                if (maghrib_minute < 0) {
                                                    maghrib_minute = maghrib_minute + 60;
                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (maghrib_minute >= 60) {
                                                        maghrib_minute = maghrib_minute - 60;
                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                if (aicha_minute < 0) {
                                                    aicha_minute = aicha_minute + 60;
                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (aicha_minute >= 60) {
                                                        aicha_minute = aicha_minute - 60;
                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                                if (aicha_hour >= 24)
                                                    aicha_hour = aicha_hour - 24;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Before building the method, this branch reads the Hijri month to
                                // choose between the Ramadan and regular Umm al-Qura tables. Both
                                // use the same offsets, so only the base method changes with the
                                // month.
                                if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الإسلامية الاردن")) {



                                    // c is taken in the device's default time zone. The prayer day
                                    // below, however, is read in prefs.getTimezoneCalcul(). When
                                    // the two zones differ, around midnight they can fall on
                                    // different dates, so the Ramadan test may look at a different
                                    // day than the one the times are computed for.
                                    Calendar c = Calendar.getInstance();
                                    PrefsCalendar prefsCalendar = new PrefsCalendar(context);
                                    // The month name depends on both c and the PrefsCalendar value
                                    // passed with it. A change to either can move the switch
                                    // between the Ramadan and regular methods.
                                    String month_name = HijriCalendarDate.getSimpleDateMonth(c, prefsCalendar.getHijriDateM());

                                    Prayer prayer = (new Prayer());
                                    // Only this spelling, in any letter case, selects the Ramadan
                                    // method. Every other month name falls to the regular method
                                    // in the else branch.
                                    if (month_name.equalsIgnoreCase("Ramadhan")) {

                                        // The madhab switch sits inside the Ramadan test, so both
                                        // months get the same Shafii/Hanafi choice.
                                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).
                                                    setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{1, -4, 2, 2, 8, -6}));
                                        else
                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).
                                                    setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{1, -4, 2, 2, 8, -6}));

                                    } else {
                                        // Regular-month path: UMM_ALQURRA with the same six
                                        // offsets as the Ramadan path above.
                                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{1, -4, 2, 2, 8, -6}));
                                        else
                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{1, -4, 2, 2, 8, -6}));
                                    }

                                    // Location and date are set only after the month-dependent
                                    // method, so whichever method was chosen is the one used.
                                    prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                    prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                    TimeNames names = TimeNames.getInstance(null);
                                    Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                    for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                            fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                            if (fajr_minute < 0) {
                                                fajr_minute = fajr_minute + 60;
                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                            } else {
                                                if (fajr_minute >= 60) {
                                                    fajr_minute = fajr_minute - 60;
                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                } else {
                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                }
                                            }
                                        } else {
                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                if (choroq_minute < 0) {
                                                    choroq_minute = choroq_minute + 60;
                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (choroq_minute >= 60) {
                                                        choroq_minute = choroq_minute - 60;
                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                            } else {
                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                    dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                    if (dohr_minute < 0) {
                                                        dohr_minute = dohr_minute + 60;
                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else if (dohr_minute >= 60) {
                                                        dohr_minute = dohr_minute - 60;
                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else
                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                    asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                    if (asr_minute < 0) {
                                                        asr_minute = asr_minute + 60;
                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (asr_minute >= 60) {
                                                            asr_minute = asr_minute - 60;
                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                    maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                    if (maghrib_minute < 0) {
                                                        maghrib_minute = maghrib_minute + 60;
                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (maghrib_minute >= 60) {
                                                            maghrib_minute = maghrib_minute - 60;
                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                    aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                    if (aicha_minute < 0) {
                                                        aicha_minute = aicha_minute + 60;
                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (aicha_minute >= 60) {
                                                            aicha_minute = aicha_minute - 60;
                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                    if (aicha_hour >= 24)
                                                        aicha_hour = aicha_hour - 24;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Same Ramadan switch as the previous branch, built from a new
                                    // Calendar and PrefsCalendar read. The offsets are specific to
                                    // this branch and are the same in both months.
                                    if (prefs.getMethodCalcul().equalsIgnoreCase("جامعة أم القرى بمكة المكرمة")) {



                                        // As in the previous branch, c uses the device's default
                                        // zone while the times use prefs.getTimezoneCalcul().
                                        Calendar c = Calendar.getInstance();
                                        PrefsCalendar prefsCalendar = new PrefsCalendar(context);
                                        String month_name = HijriCalendarDate.getSimpleDateMonth(c, prefsCalendar.getHijriDateM());

                                        Prayer prayer = (new Prayer());
                                        // Only the 'Ramadhan' spelling selects
                                        // UMM_ALQURRA_RAMADAN; every other month uses UMM_ALQURRA.
                                        if (month_name.equalsIgnoreCase("Ramadhan")) {

                                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).
                                                        setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{1, 2, 2, 2, 2, 2}));
                                            else
                                                prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA_RAMADAN).
                                                        setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{1, 2, 2, 2, 2, 2}));

                                        } else {
                                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{1, 2, 2, 2, 2, 2}));
                                            else
                                                prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{1, 2, 2, 2, 2, 2}));
                                        }

                                        prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                        prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                        TimeNames names = TimeNames.getInstance(null);
                                        Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                        for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                if (fajr_minute < 0) {
                                                    fajr_minute = fajr_minute + 60;
                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                } else {
                                                    if (fajr_minute >= 60) {
                                                        fajr_minute = fajr_minute - 60;
                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                    } else {
                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                    }
                                                }
                                            } else {
                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                    choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                    if (choroq_minute < 0) {
                                                        choroq_minute = choroq_minute + 60;
                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (choroq_minute >= 60) {
                                                            choroq_minute = choroq_minute - 60;
                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                } else {
                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                        dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                        if (dohr_minute < 0) {
                                                            dohr_minute = dohr_minute + 60;
                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else if (dohr_minute >= 60) {
                                                            dohr_minute = dohr_minute - 60;
                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else
                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                        asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                        if (asr_minute < 0) {
                                                            asr_minute = asr_minute + 60;
                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (asr_minute >= 60) {
                                                                asr_minute = asr_minute - 60;
                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                        maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                        if (maghrib_minute < 0) {
                                                            maghrib_minute = maghrib_minute + 60;
                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (maghrib_minute >= 60) {
                                                                maghrib_minute = maghrib_minute - 60;
                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                        aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                        if (aicha_minute < 0) {
                                                            aicha_minute = aicha_minute + 60;
                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (aicha_minute >= 60) {
                                                                aicha_minute = aicha_minute - 60;
                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                        if (aicha_hour >= 24)
                                                            aicha_hour = aicha_hour - 24;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // FIXED_ISHAA with both the Fajr and Ishaa angles set to
                                        // 18.2. setLocation is chained onto the setMethod result
                                        // in each madhab path, so location is set whichever path
                                        // runs.
                                        if (prefs.getMethodCalcul().equalsIgnoreCase("الهيئة العامة للشؤون الإسلامية و الأوقاف الإمارات العربية المتحدة")) {

                                            Prayer prayer = (new Prayer());
                                            // Both madhab paths share angles and offsets; only the
                                            // mathhab differs.
                                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA).setFajrAngle(18.2).
                                                        setIshaaAngle(18.2).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{2, -1, 4, 2, 5, -2}))
                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                            else
                                                prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA).setFajrAngle(18.2).
                                                        setIshaaAngle(18.2).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{2, -1, 4, 2, 5, -2}))
                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);

                                            // The date is set only after location, which the
                                            // chained calls above have already set in both paths.
                                            prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                            TimeNames names = TimeNames.getInstance(null);
                                            Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                            for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                    fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                    if (fajr_minute < 0) {
                                                        fajr_minute = fajr_minute + 60;
                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                    } else {
                                                        if (fajr_minute >= 60) {
                                                            fajr_minute = fajr_minute - 60;
                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                        } else {
                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                        }
                                                    }
                                                } else {
                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                        choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                        if (choroq_minute < 0) {
                                                            choroq_minute = choroq_minute + 60;
                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (choroq_minute >= 60) {
                                                                choroq_minute = choroq_minute - 60;
                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else {
                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                            dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                            if (dohr_minute < 0) {
                                                                dohr_minute = dohr_minute + 60;
                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else if (dohr_minute >= 60) {
                                                                dohr_minute = dohr_minute - 60;
                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else
                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                            asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                            if (asr_minute < 0) {
                                                                asr_minute = asr_minute + 60;
                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (asr_minute >= 60) {
                                                                    asr_minute = asr_minute - 60;
                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                            maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                            if (maghrib_minute < 0) {
                                                                maghrib_minute = maghrib_minute + 60;
                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (maghrib_minute >= 60) {
                                                                    maghrib_minute = maghrib_minute - 60;
                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                            aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                            if (aicha_minute < 0) {
                                                                aicha_minute = aicha_minute + 60;
                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (aicha_minute >= 60) {
                                                                    aicha_minute = aicha_minute - 60;
                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                            if (aicha_hour >= 24)
                                                                aicha_hour = aicha_hour - 24;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // FIXED_ISHAA with setIshaaAngle(90) and Fajr angle
                                            // 18. The Bahrain branch further down uses the same
                                            // base and Ishaa value with a different Fajr angle and
                                            // different offsets.
                                            if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الإسلامية قطر")) {

                                                Prayer prayer = (new Prayer());
                                                // In the Hanafi path the setters are called in a
                                                // different order but with the same values apart
                                                // from the mathhab.
                                                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                    prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA).setMathhab(Mathhab.SHAFII).setIshaaAngle(90).setFajrAngle(18).setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{0, 2, 1, 2, 4, 4}));
                                                else
                                                    prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA).setIshaaAngle(90).setMathhab(Mathhab.HANAFI).setFajrAngle(18).setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{0, 2, 1, 2, 4, 4}));

                                                prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                                TimeNames names = TimeNames.getInstance(null);
                                                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                        if (fajr_minute < 0) {
                                                            fajr_minute = fajr_minute + 60;
                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (fajr_minute >= 60) {
                                                                fajr_minute = fajr_minute - 60;
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else {
                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                            if (choroq_minute < 0) {
                                                                choroq_minute = choroq_minute + 60;
                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (choroq_minute >= 60) {
                                                                    choroq_minute = choroq_minute - 60;
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else {
                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                if (dohr_minute < 0) {
                                                                    dohr_minute = dohr_minute + 60;
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else if (dohr_minute >= 60) {
                                                                    dohr_minute = dohr_minute - 60;
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                if (asr_minute < 0) {
                                                                    asr_minute = asr_minute + 60;
                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (asr_minute >= 60) {
                                                                        asr_minute = asr_minute - 60;
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                if (maghrib_minute < 0) {
                                                                    maghrib_minute = maghrib_minute + 60;
                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (maghrib_minute >= 60) {
                                                                        maghrib_minute = maghrib_minute - 60;
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                if (aicha_minute < 0) {
                                                                    aicha_minute = aicha_minute + 60;
                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (aicha_minute >= 60) {
                                                                        aicha_minute = aicha_minute - 60;
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                                if (aicha_hour >= 24)
                                                                    aicha_hour = aicha_hour - 24;

                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الإسلامية الكويت")) {

                                                // Karachi base chosen by madhab, like the Karachi
                                                // branch, but with Fajr 18 and Ishaa 17.5 overriding
                                                // its angles and with offsets enabled.
                                                Prayer prayer = (new Prayer());
                                                // Because the base method itself changes with the
                                                // madhab, no setMathhab call is made here.
                                                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF).setFajrAngle(18).setIshaaAngle(17.5).setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{1, 2, 1, 2, 3, 3}));
                                                else
                                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF).setFajrAngle(18).setIshaaAngle(17.5).setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{1, 2, 1, 2, 3, 3}));

                                                prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                prayer.setDate(new Date(), TimeZone.getTimeZone(prefs.getTimezoneCalcul()));
                                                TimeNames names = TimeNames.getInstance(null);
                                                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                        if (fajr_minute < 0) {
                                                            fajr_minute = fajr_minute + 60;
                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                        } else {
                                                            if (fajr_minute >= 60) {
                                                                fajr_minute = fajr_minute - 60;
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                            } else {
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                            }
                                                        }
                                                    } else {
                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                            if (choroq_minute < 0) {
                                                                choroq_minute = choroq_minute + 60;
                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (choroq_minute >= 60) {
                                                                    choroq_minute = choroq_minute - 60;
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else {
                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                if (dohr_minute < 0) {
                                                                    dohr_minute = dohr_minute + 60;
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else if (dohr_minute >= 60) {
                                                                    dohr_minute = dohr_minute - 60;
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else
                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                if (asr_minute < 0) {
                                                                    asr_minute = asr_minute + 60;
                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (asr_minute >= 60) {
                                                                        asr_minute = asr_minute - 60;
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                if (maghrib_minute < 0) {
                                                                    maghrib_minute = maghrib_minute + 60;
                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (maghrib_minute >= 60) {
                                                                        maghrib_minute = maghrib_minute - 60;
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                if (aicha_minute < 0) {
                                                                    aicha_minute = aicha_minute + 60;
                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (aicha_minute >= 60) {
                                                                        aicha_minute = aicha_minute - 60;
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                                if (aicha_hour >= 24)
                                                                    aicha_hour = aicha_hour - 24;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (prefs.getMethodCalcul().equalsIgnoreCase("الجمعية الإسلامية بأمريكا الشمالية")) {

                                                    Prayer prayer = (new Prayer()).setMethod(Method
                                                            .fromStandard(StandardMethod.NORTH_AMERICA)
                                                            .setUseOffset(true)
                                                            .setOffsetMinutes(new double[]{0, 0, 0, 0, 0, 0}))
                                                            .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);




                                                    // The method set here carries only a mathhab, with
                                                    // no offsets and no angle changes. It is the one in
                                                    // place when setDate runs, so the CityPrefs minutes
                                                    // and otherHour are the only shifts applied to
                                                    // NORTH_AMERICA times.
                                                    if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                        prayer.setMethod(Method.fromStandard(StandardMethod.NORTH_AMERICA).setMathhab(Mathhab.SHAFII));
                                                    else
                                                        prayer.setMethod(Method.fromStandard(StandardMethod.NORTH_AMERICA).setMathhab(Mathhab.HANAFI));

                                                    // The date is set after the madhab-specific method,
                                                    // so the times follow that method.
                                                    prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));


                                                    TimeNames names = TimeNames.getInstance(null);
                                                    Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                    for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                            fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                            if (fajr_minute < 0) {
                                                                fajr_minute = fajr_minute + 60;
                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                            } else {
                                                                if (fajr_minute >= 60) {
                                                                    fajr_minute = fajr_minute - 60;
                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                } else {
                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                }
                                                            }
                                                        } else {
                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                if (choroq_minute < 0) {
                                                                    choroq_minute = choroq_minute + 60;
                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (choroq_minute >= 60) {
                                                                        choroq_minute = choroq_minute - 60;
                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else {
                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                    dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                    if (dohr_minute < 0) {
                                                                        dohr_minute = dohr_minute + 60;
                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else if (dohr_minute >= 60) {
                                                                        dohr_minute = dohr_minute - 60;
                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else
                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                    asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                    if (asr_minute < 0) {
                                                                        asr_minute = asr_minute + 60;
                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (asr_minute >= 60) {
                                                                            asr_minute = asr_minute - 60;
                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                    maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                    if (maghrib_minute < 0) {
                                                                        maghrib_minute = maghrib_minute + 60;
                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (maghrib_minute >= 60) {
                                                                            maghrib_minute = maghrib_minute - 60;
                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                    aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                    if (aicha_minute < 0) {
                                                                        aicha_minute = aicha_minute + 60;
                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (aicha_minute >= 60) {
                                                                            aicha_minute = aicha_minute - 60;
                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                    if (aicha_hour >= 24)
                                                                        aicha_hour = aicha_hour - 24;
                                                                }
                                                            }
                                                        }
                                                    }

                                                } else {
                                                    if (prefs.getMethodCalcul().equalsIgnoreCase("اتحاد المنظمات الإسلامية بفرنسا")) {


                                                        Prayer prayer = new Prayer();
                                                        // Karachi base with both angles at 12. A new Prayer
                                                        // is built in each path and replaces the one from
                                                        // the line above, with location chained onto it.
                                                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                            prayer = new Prayer().setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF).setFajrAngle(12).setIshaaAngle(12).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{-1, 2, 6, 2, 4, 5}))
                                                                    .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                        else
                                                            prayer = new Prayer().setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF).setFajrAngle(12).setIshaaAngle(12).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{-2, 2, 6, 2, 4, 5}))
                                                                    .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                        // The date is set on whichever Prayer the madhab
                                                        // switch produced.
                                                        prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));

                                                        TimeNames names = TimeNames.getInstance(null);
                                                        Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                        for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                if (fajr_minute < 0) {
                                                                    fajr_minute = fajr_minute + 60;
                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                } else {
                                                                    if (fajr_minute >= 60) {
                                                                        fajr_minute = fajr_minute - 60;
                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                    } else {
                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                    }
                                                                }
                                                            } else {
                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                    choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                    if (choroq_minute < 0) {
                                                                        choroq_minute = choroq_minute + 60;
                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (choroq_minute >= 60) {
                                                                            choroq_minute = choroq_minute - 60;
                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                        dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                        if (dohr_minute < 0) {
                                                                            dohr_minute = dohr_minute + 60;
                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else if (dohr_minute >= 60) {
                                                                            dohr_minute = dohr_minute - 60;
                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else
                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                        asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                        if (asr_minute < 0) {
                                                                            asr_minute = asr_minute + 60;
                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (asr_minute >= 60) {
                                                                                asr_minute = asr_minute - 60;
                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                        maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                        if (maghrib_minute < 0) {
                                                                            maghrib_minute = maghrib_minute + 60;
                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (maghrib_minute >= 60) {
                                                                                maghrib_minute = maghrib_minute - 60;
                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                        aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                        if (aicha_minute < 0) {
                                                                            aicha_minute = aicha_minute + 60;
                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (aicha_minute >= 60) {
                                                                                aicha_minute = aicha_minute - 60;
                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                        if (aicha_hour >= 24)
                                                                            aicha_hour = aicha_hour - 24;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        if (prefs.getMethodCalcul().equalsIgnoreCase("مسجد باريس الكبير")) {


                                                            Prayer prayer = new Prayer();
                                                            // Same Karachi base and 12-degree angles as the
                                                            // previous branch, with its own offsets, which range
                                                            // from -35 to 26. Both madhab paths share those
                                                            // offsets.
                                                            if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                                prayer = new Prayer().setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF).setFajrAngle(12).setIshaaAngle(12).setMathhab(Mathhab.SHAFII).setUseOffset(true).setOffsetMinutes(new double[]{-35, 2, 2, 1, 5, 26}))
                                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                            else
                                                                prayer = new Prayer().setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF).setFajrAngle(12).setIshaaAngle(12).setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{-35, 2, 2, 1, 5, 26}))
                                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                            // As in the previous branch, the date goes onto the
                                                            // Prayer built in the madhab switch.
                                                            prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));

                                                            TimeNames names = TimeNames.getInstance(null);
                                                            Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                            for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                    fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                    if (fajr_minute < 0) {
                                                                        fajr_minute = fajr_minute + 60;
                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                    } else {
                                                                        if (fajr_minute >= 60) {
                                                                            fajr_minute = fajr_minute - 60;
                                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                        } else {
                                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                        choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                        if (choroq_minute < 0) {
                                                                            choroq_minute = choroq_minute + 60;
                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (choroq_minute >= 60) {
                                                                                choroq_minute = choroq_minute - 60;
                                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                            dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                            if (dohr_minute < 0) {
                                                                                dohr_minute = dohr_minute + 60;
                                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else if (dohr_minute >= 60) {
                                                                                dohr_minute = dohr_minute - 60;
                                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else
                                                                                dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                            asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                            if (asr_minute < 0) {
                                                                                asr_minute = asr_minute + 60;
                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (asr_minute >= 60) {
                                                                                    asr_minute = asr_minute - 60;
                                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                            maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                            if (maghrib_minute < 0) {
                                                                                maghrib_minute = maghrib_minute + 60;
                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (maghrib_minute >= 60) {
                                                                                    maghrib_minute = maghrib_minute - 60;
                                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                        } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                            aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                            if (aicha_minute < 0) {
                                                                                aicha_minute = aicha_minute + 60;
                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (aicha_minute >= 60) {
                                                                                    aicha_minute = aicha_minute - 60;
                                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                            if (aicha_hour >= 24)
                                                                                aicha_hour = aicha_hour - 24;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            if (prefs.getMethodCalcul().equalsIgnoreCase("معهد الجيوفيزياء بجامعة طهران")) {

                                                                Prayer prayer = (new Prayer()).setMethod(Method
                                                                        .fromStandard(StandardMethod.KARACHI_SHAF)
                                                                        .setUseOffset(true)
                                                                        .setOffsetMinutes(new double[]{0, 0, 0, 0, 0, 0}))
                                                                        .setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);




                                                                // Angles 17.7 and 14 on a Karachi base picked by
                                                                // madhab. This method sets no offsets, so only the
                                                                // CityPrefs minutes and otherHour shift its times.
                                                                if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_SHAF).setFajrAngle(17.7).setIshaaAngle(14));
                                                                else
                                                                    prayer.setMethod(Method.fromStandard(StandardMethod.KARACHI_HANAF).setFajrAngle(17.7).setIshaaAngle(14));

                                                                // The date is applied after the method above, so the
                                                                // 17.7 and 14 angles are the ones used.
                                                                prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));


                                                                TimeNames names = TimeNames.getInstance(null);
                                                                Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                                for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                        fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                        if (fajr_minute < 0) {
                                                                            fajr_minute = fajr_minute + 60;
                                                                            fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                        } else {
                                                                            if (fajr_minute >= 60) {
                                                                                fajr_minute = fajr_minute - 60;
                                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                            } else {
                                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                            choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                            if (choroq_minute < 0) {
                                                                                choroq_minute = choroq_minute + 60;
                                                                                choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (choroq_minute >= 60) {
                                                                                    choroq_minute = choroq_minute - 60;
                                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                                dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                                if (dohr_minute < 0) {
                                                                                    dohr_minute = dohr_minute + 60;
                                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else if (dohr_minute >= 60) {
                                                                                    dohr_minute = dohr_minute - 60;
                                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else
                                                                                    dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                                asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                                if (asr_minute < 0) {
                                                                                    asr_minute = asr_minute + 60;
                                                                                    asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (asr_minute >= 60) {
                                                                                        asr_minute = asr_minute - 60;
                                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                                maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                                if (maghrib_minute < 0) {
                                                                                    maghrib_minute = maghrib_minute + 60;
                                                                                    maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (maghrib_minute >= 60) {
                                                                                        maghrib_minute = maghrib_minute - 60;
                                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                            } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                                aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                                if (aicha_minute < 0) {
                                                                                    aicha_minute = aicha_minute + 60;
                                                                                    aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (aicha_minute >= 60) {
                                                                                        aicha_minute = aicha_minute - 60;
                                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                                if (aicha_hour >= 24)
                                                                                    aicha_hour = aicha_hour - 24;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // FIXED_ISHAA with setIshaaAngle(90), like the
                                                                // earlier branch that uses the same Ishaa value, but
                                                                // with Fajr angle 19.5 and its own offsets.
                                                                if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الإسلامية البحرين")) {



                                                                    Prayer prayer = new Prayer();
                                                                    // Both paths share angles and offsets; in the Hanafi
                                                                    // path only the setter order and the mathhab differ.
                                                                    if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                                        prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA)
                                                                                .setMathhab(Mathhab.SHAFII).setIshaaAngle(90).setFajrAngle(19.5).setUseOffset(true).setOffsetMinutes(new double[]{2, 2, 1, 1, 2, 2}));
                                                                    else
                                                                        prayer.setMethod(Method.fromStandard(StandardMethod.FIXED_ISHAA)
                                                                                .setIshaaAngle(90).setMathhab(Mathhab.HANAFI).setFajrAngle(19.5).setUseOffset(true).setOffsetMinutes(new double[]{2, 2, 1, 1, 2, 2}));

                                                                    // Location is set after the method and before the
                                                                    // date, with the third argument 0 as elsewhere.
                                                                    prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                                    prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));

                                                                    TimeNames names = TimeNames.getInstance(null);
                                                                    Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                                    for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                                        if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                            fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                            if (fajr_minute < 0) {
                                                                                fajr_minute = fajr_minute + 60;
                                                                                fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                            } else {
                                                                                if (fajr_minute >= 60) {
                                                                                    fajr_minute = fajr_minute - 60;
                                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                } else {
                                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                                choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                                if (choroq_minute < 0) {
                                                                                    choroq_minute = choroq_minute + 60;
                                                                                    choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (choroq_minute >= 60) {
                                                                                        choroq_minute = choroq_minute - 60;
                                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                                    dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                                    if (dohr_minute < 0) {
                                                                                        dohr_minute = dohr_minute + 60;
                                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else if (dohr_minute >= 60) {
                                                                                        dohr_minute = dohr_minute - 60;
                                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else
                                                                                        dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                                    asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                                    if (asr_minute < 0) {
                                                                                        asr_minute = asr_minute + 60;
                                                                                        asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else {
                                                                                        if (asr_minute >= 60) {
                                                                                            asr_minute = asr_minute - 60;
                                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else {
                                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                        }
                                                                                    }
                                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                                    maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                                    if (maghrib_minute < 0) {
                                                                                        maghrib_minute = maghrib_minute + 60;
                                                                                        maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else {
                                                                                        if (maghrib_minute >= 60) {
                                                                                            maghrib_minute = maghrib_minute - 60;
                                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else {
                                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                        }
                                                                                    }
                                                                                } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                                    aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                                    if (aicha_minute < 0) {
                                                                                        aicha_minute = aicha_minute + 60;
                                                                                        aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else {
                                                                                        if (aicha_minute >= 60) {
                                                                                            aicha_minute = aicha_minute - 60;
                                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else {
                                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                        }
                                                                                    }
                                                                                    if (aicha_hour >= 24)
                                                                                        aicha_hour = aicha_hour - 24;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    // UMM_ALQURRA with Fajr angle 18 and its own
                                                                    // offsets. This branch reads no Hijri month, so it
                                                                    // never switches to the Ramadan variant used by the
                                                                    // two Umm al-Qura branches above.
                                                                    if (prefs.getMethodCalcul().equalsIgnoreCase("وزارة الأوقاف والشؤون الدينية عمان")) {

                                                                        Prayer prayer = new Prayer();
                                                                        // Both madhab paths share the Fajr angle and
                                                                        // offsets; only the mathhab differs.
                                                                        if (prefs.getMadhab().equalsIgnoreCase("مذهب الجمهور"))
                                                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).
                                                                                    setMathhab(Mathhab.SHAFII).setFajrAngle(18).setUseOffset(true).setOffsetMinutes(new double[]{3, 3, 7, 7, 8, -3}));
                                                                        else
                                                                            prayer.setMethod(Method.fromStandard(StandardMethod.UMM_ALQURRA).setFajrAngle(18).
                                                                                    setMathhab(Mathhab.HANAFI).setUseOffset(true).setOffsetMinutes(new double[]{3, 3, 7, 7, 8, -3}));

                                                                        // Location and date follow the method, in the same
                                                                        // order as the other branches.
                                                                        prayer.setLocation(prefs.getCityLat(), prefs.getCityLng(), 0);
                                                                        prayer.setDate(new Date(),TimeZone.getTimeZone(prefs.getTimezoneCalcul()));

                                                                        TimeNames names = TimeNames.getInstance(null);
                                                                        Map<TimeType, PrayerTime> prayerTimes = prayer.getPrayerTimes();
                                                                        for (Map.Entry<TimeType, PrayerTime> prayerTimeEntry : prayerTimes.entrySet()) {
                                                                            if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Fajr")) {
                                                                                fajr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getFajrMin();
                                                                                if (fajr_minute < 0) {
                                                                                    fajr_minute = fajr_minute + 60;
                                                                                    fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                } else {
                                                                                    if (fajr_minute >= 60) {
                                                                                        fajr_minute = fajr_minute - 60;
                                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                    } else {
                                                                                        fajr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Shurooq")) {
                                                                                    choroq_minute = prayerTimeEntry.getValue().getMinute() + prefs.getChoroqMin();
                                                                                    if (choroq_minute < 0) {
                                                                                        choroq_minute = choroq_minute + 60;
                                                                                        choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                    } else {
                                                                                        if (choroq_minute >= 60) {
                                                                                            choroq_minute = choroq_minute - 60;
                                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else {
                                                                                            choroq_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Zuhr")) {
                                                                                        dohr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getDuhrMin();
                                                                                        if (dohr_minute < 0) {
                                                                                            dohr_minute = dohr_minute + 60;
                                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                        } else if (dohr_minute >= 60) {
                                                                                            dohr_minute = dohr_minute - 60;
                                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                        } else
                                                                                            dohr_hour = prayerTimeEntry.getValue().getHour() + otherHour;

                                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Assr")) {
                                                                                        asr_minute = prayerTimeEntry.getValue().getMinute() + prefs.getAsrMin();
                                                                                        if (asr_minute < 0) {
                                                                                            asr_minute = asr_minute + 60;
                                                                                            asr_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                        } else {
                                                                                            if (asr_minute >= 60) {
                                                                                                asr_minute = asr_minute - 60;
                                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                            } else {
                                                                                                asr_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                            }
                                                                                        }
                                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Maghrib")) {
                                                                                        maghrib_minute = prayerTimeEntry.getValue().getMinute() + prefs.getMaghrebMin();
                                                                                        if (maghrib_minute < 0) {
                                                                                            maghrib_minute = maghrib_minute + 60;
                                                                                            maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                        } else {
                                                                                            if (maghrib_minute >= 60) {
                                                                                                maghrib_minute = maghrib_minute - 60;
                                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                            } else {
                                                                                                maghrib_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                            }
                                                                                        }
                                                                                    } else if (names.get(prayerTimeEntry.getKey()).equalsIgnoreCase("Ishaa")) {
                                                                                        aicha_minute = prayerTimeEntry.getValue().getMinute() + prefs.getIshaMin();
                                                                                        if (aicha_minute < 0) {
                                                                                            aicha_minute = aicha_minute + 60;
                                                                                            aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour - 1;
                                                                                        } else {
                                                                                            if (aicha_minute >= 60) {
                                                                                                aicha_minute = aicha_minute - 60;
                                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour + 1;
                                                                                            } else {
                                                                                                aicha_hour = prayerTimeEntry.getValue().getHour() + otherHour;
                                                                                            }
                                                                                        }
                                                                                        // Last Ishaa fold in the chain. If no label above
                                                                                        // matched, none of these loops runs and every field
                                                                                        // keeps its earlier value.
                                                                                        if (aicha_hour >= 24)
                                                                                            aicha_hour = aicha_hour - 24;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
