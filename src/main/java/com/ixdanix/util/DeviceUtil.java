/*
 * Static shortcuts that pass the application context from AppContext.getInstance to
 * ConnectivityUtils and NetworkStatus, so callers need no Context of their own.
 */
package com.ixdanix.util;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.NetworkStatus;

/** The device id and network state, through the current version's helpers. */
public class DeviceUtil {

    /**
     * Returns whatever ConnectivityUtils.getDeviceId gives for the application context.
     */
    public static String getIMEI() {
        return ConnectivityUtils.getDeviceId(AppContext.getInstance());
    }

    public static boolean hasInternet() {
        return ConnectivityUtils.isNetworkAvailable(AppContext.getInstance());
    }

    /** NetworkStatus's types: 0 none, 1 wifi, 2 mobile, 3 other. */
    public static int getNetworkType() {
        return NetworkStatus.getNetworkType(AppContext.getInstance());
    }
}
