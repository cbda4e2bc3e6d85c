/*
 * Handles broadcasts sent by notification buttons and home-screen widget controls, choosing what
 * to do from the intent's action string. Most notification actions come in Stop/Show pairs: each
 * cancels its notification by a fixed id, and the Show variant then usually opens a screen through
 * the static start helper at the end of the class. The adhan actions also toggle a stored mute
 * flag from AppSetting2 together with the media stream's mute state, or reach the running adhan
 * service and alarm screen through their static getInstance accessors. Widget actions reach
 * MyMediaPlayerService only through peekService, so they act only while that service is already
 * bound. For the Quran reader, the screen to open is chosen from a string saved in the default
 * SharedPreferences.
 */
package comp.prayerofhonoringparents.ListenQuranMP3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import com.safedk.android.utils.Logger;

import comp.prayerofhonoringparents.Adkar.AdkarIstiykad;
import comp.prayerofhonoringparents.Adkar.AdkarMassaa;
import comp.prayerofhonoringparents.Adkar.AdkarNawm;
import comp.prayerofhonoringparents.Adkar.AdkarSabah;
import comp.prayerofhonoringparents.Ahzab.H1;
import comp.prayerofhonoringparents.Ahzab.H10;
import comp.prayerofhonoringparents.Ahzab.H11;
import comp.prayerofhonoringparents.Ahzab.H12;
import comp.prayerofhonoringparents.Ahzab.H13;
import comp.prayerofhonoringparents.Ahzab.H14;
import comp.prayerofhonoringparents.Ahzab.H15;
import comp.prayerofhonoringparents.Ahzab.H16;
import comp.prayerofhonoringparents.Ahzab.H17;
import comp.prayerofhonoringparents.Ahzab.H18;
import comp.prayerofhonoringparents.Ahzab.H19;
import comp.prayerofhonoringparents.Ahzab.H2;
import comp.prayerofhonoringparents.Ahzab.H20;
import comp.prayerofhonoringparents.Ahzab.H21;
import comp.prayerofhonoringparents.Ahzab.H22;
import comp.prayerofhonoringparents.Ahzab.H23;
import comp.prayerofhonoringparents.Ahzab.H24;
import comp.prayerofhonoringparents.Ahzab.H25;
import comp.prayerofhonoringparents.Ahzab.H26;
import comp.prayerofhonoringparents.Ahzab.H27;
import comp.prayerofhonoringparents.Ahzab.H28;
import comp.prayerofhonoringparents.Ahzab.H29;
import comp.prayerofhonoringparents.Ahzab.H3;
import comp.prayerofhonoringparents.Ahzab.H30;
import comp.prayerofhonoringparents.Ahzab.H31;
import comp.prayerofhonoringparents.Ahzab.H32;
import comp.prayerofhonoringparents.Ahzab.H33;
import comp.prayerofhonoringparents.Ahzab.H34;
import comp.prayerofhonoringparents.Ahzab.H35;
import comp.prayerofhonoringparents.Ahzab.H36;
import comp.prayerofhonoringparents.Ahzab.H37;
import comp.prayerofhonoringparents.Ahzab.H38;
import comp.prayerofhonoringparents.Ahzab.H39;
import comp.prayerofhonoringparents.Ahzab.H4;
import comp.prayerofhonoringparents.Ahzab.H40;
import comp.prayerofhonoringparents.Ahzab.H41;
import comp.prayerofhonoringparents.Ahzab.H42;
import comp.prayerofhonoringparents.Ahzab.H43;
import comp.prayerofhonoringparents.Ahzab.H44;
import comp.prayerofhonoringparents.Ahzab.H45;
import comp.prayerofhonoringparents.Ahzab.H46;
import comp.prayerofhonoringparents.Ahzab.H47;
import comp.prayerofhonoringparents.Ahzab.H48;
import comp.prayerofhonoringparents.Ahzab.H49;
import comp.prayerofhonoringparents.Ahzab.H5;
import comp.prayerofhonoringparents.Ahzab.H50;
import comp.prayerofhonoringparents.Ahzab.H51;
import comp.prayerofhonoringparents.Ahzab.H52;
import comp.prayerofhonoringparents.Ahzab.H53;
import comp.prayerofhonoringparents.Ahzab.H54;
import comp.prayerofhonoringparents.Ahzab.H55;
import comp.prayerofhonoringparents.Ahzab.H56;
import comp.prayerofhonoringparents.Ahzab.H57;
import comp.prayerofhonoringparents.Ahzab.H58;
import comp.prayerofhonoringparents.Ahzab.H59;
import comp.prayerofhonoringparents.Ahzab.H6;
import comp.prayerofhonoringparents.Ahzab.H60;
import comp.prayerofhonoringparents.Ahzab.H7;
import comp.prayerofhonoringparents.Ahzab.H8;
import comp.prayerofhonoringparents.Ahzab.H9;
import comp.prayerofhonoringparents.HeureAdanAlarme.AdanSalaatSchedulingService;
import comp.prayerofhonoringparents.HeureAdanAlarme.AppSetting2;
import comp.prayerofhonoringparents.HeureAdanAlarme.AzanAlarmActivity;
import comp.prayerofhonoringparents.Misbaha.TasbihFragment;
import comp.prayerofhonoringparents.QuranRead;

/**
 * Holds no fields. Everything it reads or changes lives in preferences, in static members of other
 * classes or in system services, so each onReceive call stands alone and needs no set-up call
 * first.
 */
public class AlarmReceiverActivity extends BroadcastReceiver {

	/**
	 * Each action is tested with its own if rather than else-if. Because the literals all differ,
	 * at most one branch runs per broadcast. The literal is the receiver of equals, so a null
	 * action matches nothing and no branch runs.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
		// Created for every broadcast, though in this method only the MuteAdan branch reads or
		// writes it.
		AppSetting2 appSet=new AppSetting2(context);
		if("MuteAdan".equals(action)){
			AudioManager audioManager=(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

			// The stored flag, not the current stream state, decides the direction, so repeated
			// MuteAdan broadcasts alternate. With the flag false, it is set true and the stream is
			// muted. The next broadcast finds it true, sets it false and unmutes.
			if(!appSet.isAdanMute()){
				appSet.setAdanMute(true);
				// ADJUST_MUTE and ADJUST_UNMUTE exist from API 23 (M) on, so older devices take
				// the setStreamMute path. Flags 0 means no volume panel is shown.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// STREAM_MUSIC is muted as a whole, so any other media playing on that stream
					// is silenced as well until an unmute.
					audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
				}
                else{
					audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
				}

			}
			else{appSet.setAdanMute(false);
				// Mirrors the mute branch with the opposite direction, using the same API split.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
				}
                else{
					audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
				}
			}
			// Runs after the toggle, so it logs the new value of the flag.
			Log.e("setAdan Silent:"," "+appSet.isAdanMute());
		}
		if("Close".equals(action)){
			NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			// Close only removes notification 79 and opens nothing.
			nc.cancel(79);Log.e("Close:"," close not for Five minutes");}

		if("StopAdan".equals(action)){
			NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			// Id 5 is shared with ShowAdan, so both adhan buttons clear the same notification.
			nc.cancel(5);
			Log.e("stop:","adhan and notification");
			// The running adhan service is reached itself, whether or not the stop screen is
			// bound to it, and the stop screen is closed if it was opened.
			AdanSalaatSchedulingService service = AdanSalaatSchedulingService.getInstance();
			// A null from either getInstance skips only that step. StopAdan still cancels the
			// notification when neither the service nor the screen is present.
			if(service != null) {
				service.stopService();
			}
			AzanAlarmActivity alarm = AzanAlarmActivity.getInstance();
			if(alarm != null) {
				alarm.finish();
			}

		}
		if("ShowAdan".equals(action)){
			Log.e("Show:","adhan and notification");
			NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			// The notification is cancelled before the screen is opened, so it does not stay in
			// the shade once the adhan screen is shown.
			nc.cancel(5);
			// The intent is started from a receiver Context: the wrapper below adds FLAG_ACTIVITY_NEW_TASK.
			Intent openMainAct = new Intent(context, AzanAlarmActivity.class);
			safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, openMainAct);
		}
        // Each adkar pair cancels its own fixed id: Sabah 20, Massaa 2, Istiykad 35, Nawm 25. Stop
        // and Show of one pair use the same id, so either button clears that notification.
        if("StopSabah".equals(action)){
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			nc.cancel(20);
			Log.e("stop Adkar:","Sabah and notification");
            AdkarSabah adkarc=new AdkarSabah();
        }

        if("ShowSabah".equals(action)){
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			nc.cancel(20);
			Log.e("Show Adkar:","Sabah and notification");
            AdkarSabah adkarc=new AdkarSabah();
            // Opens the screen after the cancel above, so no notification for id 20 is left
            // behind.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, AdkarSabah.class));

        }

        // StopMassaa only cancels id 2 and touches no screen or other state.
        if("StopMassaa".equals(action)){
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			nc.cancel(2);
			Log.e("stop Adkar:","Massaa and notification");
        }

        if("ShowMassaa".equals(action)){
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			nc.cancel(2);
			Log.e("Show Adkar:","Massaa and notification");

            AdkarMassaa adkarc=new AdkarMassaa();
            // Same cancel-then-open order as ShowSabah, for id 2.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, AdkarMassaa.class));

        }
        if("StopIstiykad".equals(action)){
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			nc.cancel(35);
			Log.e("stop Adkar:","Istiykad and notification");

        }

        if("ShowIstiykad".equals(action)){
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			nc.cancel(35);
			Log.e("Show Adkar:","Istiykad and notification");
            // Only the intent is built here; no instance of the screen class is created first.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, AdkarIstiykad.class));

        }
        if("StopNawm".equals(action)){
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			nc.cancel(25);
			Log.e("stop Adkar:","Nawm and notification");
            AdkarNawm adkarn=new AdkarNawm();
            // Called on an instance created just above, not on any screen that is already open.
            adkarn.finishNoti();
        }

        if("ShowNawm".equals(action)){
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			nc.cancel(25);
			Log.e("Show Adkar:","Nawm and notification");

            AdkarNawm adkarn=new AdkarNawm();
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, AdkarNawm.class));

        }
        if("StopMisbaha".equals(action)){
        	Log.e("stop Misbaha:"," and notification");
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			// Id 10 belongs to both Misbaha buttons.
			nc.cancel(10);

            TasbihFragment misbaha=new TasbihFragment();
            // Reads the static loaded field through the class, so it logs the shared value no
            // matter which instance is used.
            Log.e("TasbihFragment?:",TasbihFragment.loaded+"");

            misbaha.finishNoti();


        }

        if("ShowMisbaha".equals(action)){
        	NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			nc.cancel(10);
			Log.e("Show misbaha:"," and notification");
            TasbihFragment misbaha=new TasbihFragment();
            // Passes the class object to the start helper, which builds nothing further and only
            // adds the new-task flag.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, TasbihFragment.class));

        }
        if("StopQuran".equals(action)){
             Log.e("stop Quran:"," and notification"); 
            NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			// StopQuran only removes notification 50.
			nc.cancel(50);

        }

        if("ShowQuran".equals(action)){
            Log.e("Show quran:"," and notification");
            NotificationManagerCompat nc=NotificationManagerCompat.from(context);
			// Cancelled before the target screen is chosen, so the notification is gone even when
			// no screen ends up being opened.
			nc.cancel(50);

            intent.getStringExtra("class");
            
            // The value comes from the "surah_namex" preference key. When the key has never been
            // saved the default "0" is returned, which sends control to the branch just below.
            String bst=getValue_surahname(context); Log.e("hizb ar:",""+bst);
            
            // "0" means no hizb was saved: open the plain Quran reader
            if("0".equals(bst)){
            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, QuranRead.class));
            	}
            	else{
            		// Sixty independent checks follow. They compare bst to literals that differ
            		// only in a trailing number from 1 to 60, written with two spaces before the
            		// number. Each started class carries the same number, so a value ending in 7
            		// starts H7. Matching is exact: a different spacing, a number outside 1 to 60,
            		// or extra text matches none of them, and then nothing is started.
            		if(bst.equals("الحزب  1")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H1.class));
	                }
	                if(bst.equals("الحزب  2")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H2.class));
	                }
	                if(bst.equals("الحزب  3")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H3.class));
	                }
	                if(bst.equals("الحزب  4")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H4.class));
	                }
	                if(bst.equals("الحزب  5")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H5.class));
	                }
	                if(bst.equals("الحزب  6")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H6.class));
	                }
	                if(bst.equals("الحزب  7")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H7.class));
	                }
	                if(bst.equals("الحزب  8")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H8.class));
	                }
	                if(bst.equals("الحزب  9")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H9.class));
	                }
	                if(bst.equals("الحزب  10")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H10.class));
	                }
	                if(bst.equals("الحزب  11")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H11.class));
	                }
	                if(bst.equals("الحزب  12")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H12.class));
	                }
	                if(bst.equals("الحزب  13")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H13.class));
	                }
	                if(bst.equals("الحزب  14")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H14.class));
	                }
	                if(bst.equals("الحزب  15")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H15.class));
	                }
	                if(bst.equals("الحزب  16")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H16.class));
	                }
	                if(bst.equals("الحزب  17")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H17.class));
	                }
	                if(bst.equals("الحزب  18")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H18.class));
	                }
	                if(bst.equals("الحزب  19")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H19.class));
	                }
	                if(bst.equals("الحزب  20")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H20.class));
	                }
	                if(bst.equals("الحزب  21")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H21.class));
	                }
	                if(bst.equals("الحزب  22")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H22.class));
	                }
	                if(bst.equals("الحزب  23")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H23.class));
	                }
	                if(bst.equals("الحزب  24")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H24.class));
	                }
	                if(bst.equals("الحزب  25")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H25.class));
	                }
	                if(bst.equals("الحزب  26")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H26.class));
	                }
	                if(bst.equals("الحزب  27")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H27.class));
	                }
	                if(bst.equals("الحزب  28")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H28.class));
	                }
	                if(bst.equals("الحزب  29")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H29.class));
	                }
	                if(bst.equals("الحزب  30")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H30.class));
	                }
	                if(bst.equals("الحزب  31")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H31.class));
	                }
	                if(bst.equals("الحزب  32")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H32.class));
	                }
	                if(bst.equals("الحزب  33")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H33.class));
	                }
	                if(bst.equals("الحزب  34")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H34.class));
	                }
	                if(bst.equals("الحزب  35")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H35.class));
	                }
	                if(bst.equals("الحزب  36")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H36.class));
	                }
	                if(bst.equals("الحزب  37")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H37.class));
	                }
	                if(bst.equals("الحزب  38")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H38.class));
	                }
	                if(bst.equals("الحزب  39")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H39.class));
	                }
	                if(bst.equals("الحزب  40")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H40.class));
	                }
	                if(bst.equals("الحزب  41")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H41.class));
	                }
	                if(bst.equals("الحزب  42")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H42.class));
	                }
	                if(bst.equals("الحزب  43")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H43.class));
	                }
	                if(bst.equals("الحزب  44")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H44.class));
	                }
	                if(bst.equals("الحزب  45")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H45.class));
	                }
	                if(bst.equals("الحزب  46")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H46.class));
	                }
	                if(bst.equals("الحزب  47")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H47.class));
	                }
	                if(bst.equals("الحزب  48")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H48.class));
	                }
	                if(bst.equals("الحزب  49")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H49.class));
	                }
	                if(bst.equals("الحزب  50")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H50.class));
	                }
	                if(bst.equals("الحزب  51")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H51.class));
	                }
	                if(bst.equals("الحزب  52")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H52.class));
	                }
	                if(bst.equals("الحزب  53")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H53.class));
	                }
	                if(bst.equals("الحزب  54")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H54.class));
	                }
	                if(bst.equals("الحزب  55")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H55.class));
	                }
	                if(bst.equals("الحزب  56")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H56.class));
	                }
	                if(bst.equals("الحزب  57")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H57.class));
	                }
	                if(bst.equals("الحزب  58")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H58.class));
	                }
	                if(bst.equals("الحزب  59")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H59.class));
	                }
	                // Last literal of the run; stored values beyond it fall through with no screen
	                // opened.
	                if(bst.equals("الحزب  60")){
	            		safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context, H60.class));
	                }
            	}
            

        }

		// While the main app is running, the service is kept and only its notification is hidden.
		// Otherwise the service is stopped outright.
		if ("comp.prayerofhonoringparents.QuranMP3intent.action.WIDGET_EXIT".equals(intent.getAction())) {
			if(!MyMediaPlayerService.isMainAppRunning) {
				// peekService neither starts nor binds the service. It returns a binder only if
				// the service is already bound, and null otherwise, in which case the widget press
				// does nothing. The cast assumes the binder is the service's LocalBinder, returned
				// inside the same process.
				IBinder service = peekService(context, new Intent(context.getApplicationContext(), MyMediaPlayerService.class));
				if (service != null) {
					((MyMediaPlayerService.LocalBinder) service).getService().stopService();
				}
				// Logs the negated flag, which was true when this branch was entered.
				Log.e("is App Running:", "" + !MyMediaPlayerService.isMainAppRunning);
			}
			else {
				// Same lookup as above. Here HideNotification is called in place of stopService,
				// leaving the service in place for the running app.
				IBinder service = peekService(context, new Intent(context.getApplicationContext(), MyMediaPlayerService.class));
				if (service != null) {
					((MyMediaPlayerService.LocalBinder) service).getService().HideNotification();
				}
			}
		}
		// Play and pause share one action: TogglePlay flips whichever state the service is in.
		// Nothing happens if the service is not bound.
		if ("comp.prayerofhonoringparents.ListenQuranMP3.intent.action.WIDGET_PLAY".equals(intent.getAction())) {
			IBinder service = peekService(context, new Intent(context.getApplicationContext(), MyMediaPlayerService.class));
			if (service != null)
			{ ((MyMediaPlayerService.LocalBinder)service).getService().TogglePlay();
			}

		}
		// Advances to the next track through the same peekService lookup, so it too is ignored
		// while the service is not bound.
		if ("comp.prayerofhonoringparents.ListenQuranMP3.intent.action.WIDGET_ACTION_NEXT".equals(intent.getAction())) {
			IBinder service = peekService(context, new Intent(context.getApplicationContext(), MyMediaPlayerService.class));
			if (service != null)
			{ ((MyMediaPlayerService.LocalBinder)service).getService().NextMp3();
			}

		}
	}
    /**
     * Reads the saved Quran position from the default SharedPreferences under "surah_namex",
     * falling back to "0" when the key is absent. It keeps no state of its own; in this file only
     * the ShowQuran branch calls it.
     */
    public String getValue_surahname(Context c){
        String ValueToReturn;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
        ValueToReturn=sharedPreferences.getString("surah_namex", "0");
        return ValueToReturn;
    }

    // Logs the call through SafeDK, then starts the activity unless the intent is null
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
        // Logs a fixed message first, so the entry appears even when the intent turns out to be
        // null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Returning here means a null intent starts nothing and never reaches addFlags.
        if (p1 == null) {
            return;
        }
        // A receiver's Context is no Activity: the new screen needs a task of its own.
        p1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // addFlags changes the caller's Intent object itself, so the new-task flag stays set on it
        // after this call returns.
        p0.startActivity(p1);
    }

}
