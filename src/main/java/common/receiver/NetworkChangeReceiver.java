package common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import streamer.StreamerController;
import utils.MSFLog;

/**
 * Listens to connectivity changes while the phone's main screen is shown (registered in its
 * onResume for android.net.conn.CONNECTIVITY_CHANGE). When the streaming connections were lost
 * because the network went away and the phone is on a connected Wi-Fi again, the streamer logs
 * in again with the connections it had.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isWifiConnected = networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        MSFLog.msg(TAG, "network changed, connected Wi-Fi: " + isWifiConnected);

        StreamerController streamerController = StreamerController.getInstance();
        if (isWifiConnected && streamerController.isReConnect()) {
            // reconnect replays the stored logins only after a Wi-Fi event is flagged.
            streamerController.setOnWifiReceived(true);
            streamerController.reconnect();
            streamerController.setReconnectDueToNetworkChanges(false);
        }
    }
}
