/*
 * Reduces the platform's active-network info to small int codes: a connection type and a connected
 * or disconnected status. Both public methods go through getActiveNetwork, so a missing
 * connectivity service and a missing active network count the same as no connection.
 */
package com.lorbetro.androidlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkStatus {
    /**
     * Type codes returned by getNetworkType; TYPE_OTHER covers every connected type that is
     * neither wifi nor mobile.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_OTHER = 3;

    /**
     * Status codes returned by getStatus.
     */
    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTED = 1;

    /**
     * TYPE_NONE without a connected network, else wifi, mobile or other.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // An active network that exists but is not yet connected, such as one still connecting, is
        // reported as TYPE_NONE.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return TYPE_MOBILE;
            // Any other platform type, for example ethernet or bluetooth, falls here.
            default:
                return TYPE_OTHER;
        }
    }

    /**
     * STATUS_CONNECTED when the active network is connected, else STATUS_DISCONNECTED.
     */
    public static int getStatus(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() ? STATUS_CONNECTED : STATUS_DISCONNECTED;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        // Returns null both when the connectivity service is missing and when no network is
        // active, so callers need only one null test.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
