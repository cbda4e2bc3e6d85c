package comp.prayerofhonoringparents.HeureAdanAlarme;

import android.content.Context;
import android.os.PowerManager;

/**
 * One full wake lock is shared process-wide; acquire replaces any held lock and release clears it,
 * so calls need not be paired one-to-one.
 */
public class PhoneWakeLock {
  private static PowerManager.WakeLock sWakeLock;
  public final static String FLAVOR = "";

  /**
   * This method starts the wake lock on the phone for a full alarm.
   */
  public static void acquire(Context context) {
    // Get rid of previous ones that for whatever reason haven't been released already.
    if (sWakeLock != null) {
      sWakeLock.release();
    }

    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    // FULL_WAKE_LOCK keeps screen and CPU on; the tag is the empty FLAVOR string.
    sWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, FLAVOR);
    sWakeLock.acquire();
  }

  /**
   * This method ends the wake lock on the phone and releases the wake lock.
   */
  public static void release() {
    if (sWakeLock != null) {
      sWakeLock.release();
      // Nulling the field makes a second release a no-op instead of releasing an already released
      // lock.
      sWakeLock = null;
    }
  }
}
