package comp.prayerofhonoringparents;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Whether the device has a connected network, for the screens that load web pages
public class NetworkConnectivity {

    public static boolean isNetworkStatusAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfos = connectivityManager.getActiveNetworkInfo();
            if (netInfos != null) {
                return netInfos.isConnected();
            }
        }
        return false;
    }
}
