/*
 * Gives a single yes or no for Wi-Fi, read from NetworkStatus.getNetworkType.
 */
package com.lorbetro.androidlib.util;

import android.content.Context;

/**
 * The later version's network check: whether the connection is Wi-Fi.
 */
public class NetworkUtils {
    public static boolean isWifi(Context context) {
        return NetworkStatus.getNetworkType(context) == NetworkStatus.TYPE_WIFI;
    }
}
