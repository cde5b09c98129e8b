/*
 * Lazily created singleton that judges whether the device has a usable data connection.
 * isConnected reads the active network from ConnectivityManager and counts it as usable when it is
 * connected and is either Wi-Fi with a signal above the lowest of four levels or not of the 1xRTT
 * or EDGE subtype. Registered as a broadcast receiver, it reruns that check on every broadcast and
 * pushes the answer into a BehaviorSubject.
 */
package com.ellenia.direto.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.ellenia.direto.base.DeliveryApplication;

import rx.subjects.BehaviorSubject;

public class NetworkStatus extends BroadcastReceiver {

    private static NetworkStatus instance;
    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;
    /**
     * Keeps the latest answer, and a new BehaviorSubject subscriber gets that value first.
     */
    private final BehaviorSubject<Boolean> connectionSubject = BehaviorSubject.create();

    private NetworkStatus() {
        // System services come from the application context, so the singleton holds no Activity.
        final Context context = DeliveryApplication.getInstance();
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static NetworkStatus getInstance() {
        // Created on first call; the check and assignment are not synchronized.
        if (instance == null) {
            instance = new NetworkStatus();
        }
        return instance;
    }

    public final boolean isConnected() {

        boolean isConnected = false;

        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network, such as in airplane mode, gives false.
        if (activeNetwork != null) {
            isConnected = isNetworkUsable(activeNetwork);
        }

        return isConnected;
    }

    private boolean isNetworkUsable(NetworkInfo activeNetwork) {
        // Either branch is enough, e.g. connected Wi-Fi at level 0 still passes when its subtype
        // is neither 1xRTT nor EDGE.
        return activeNetwork.isConnected() && (isWifiStrong(activeNetwork) || isNotSlowSubtype(activeNetwork));
    }

    private static boolean isNotSlowSubtype(NetworkInfo activeNetwork) {
        return activeNetwork.getSubtype() != TelephonyManager.NETWORK_TYPE_1xRTT &&
                activeNetwork.getSubtype() != TelephonyManager.NETWORK_TYPE_EDGE;
    }

    private boolean isWifiStrong(NetworkInfo activeNetwork) {
        // calculateSignalLevel maps RSSI to 0 to 3 here, so only the weakest bucket fails.
        return activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 4) > 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's content is ignored; the state is read again from ConnectivityManager.
        boolean isConnected = isConnected();
        connectionSubject.onNext(Boolean.valueOf(isConnected));
    }
}
