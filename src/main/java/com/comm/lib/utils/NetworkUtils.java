/*
 * Answers from the currently active network's NetworkInfo: whether it is connected and which
 * transport it uses. Both public methods share activeNetwork, so a missing connectivity service or
 * no active network counts as no connection.
 */
package com.comm.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network.
 */
public final class NetworkUtils {

    /**
     * Return codes of getNetworkState, compared by value, so their numbers must stay distinct.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    private NetworkUtils() {
    }

    /**
     * One of NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE and NETWORK_OTHER.
     */
    @SuppressWarnings("deprecation")
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not yet connected, such as one still connecting, counts as
        // none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            // Any other transport, such as Ethernet or Bluetooth tethering, falls here.
            default:
                return NETWORK_OTHER;
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
