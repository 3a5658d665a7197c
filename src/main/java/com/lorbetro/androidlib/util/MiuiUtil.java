package com.lorbetro.androidlib.util;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The later version's device helpers: ConnectivityUtils, plus whether the device is a Xiaomi one
 * (running MIUI), clearing the app's notifications and the screen's scale.
 */
public class MiuiUtil extends ConnectivityUtils {

    public static boolean isMiui(Context context) {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Removes the notifications this app has shown.
     */
    public static void clearNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * The screen's density: pixels per dp.
     */
    public static float getScreenScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
