/*
 * Static device helpers built on ConnectivityUtils: a manufacturer test that gates the camera
 * check, a status-bar style switch, cancelling the app's notifications and reading display
 * density. None keep state; each reads the platform afresh on every call.
 */
package com.lorbetro.androidlib.util;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * The later version's device helpers: ConnectivityUtils, plus whether the device is a Xiaomi one
 * (running MIUI), clearing the app's notifications and the screen's scale.
 */
public class MiuiUtil extends ConnectivityUtils {

    /**
     * The context is not used; the answer comes only from Build.MANUFACTURER, compared without
     * regard to case.
     */
    public static boolean isMiui(Context context) {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Whether the camera may be used: MIUI can withhold it even where the app asked for it.
     */
    public static boolean checkPermission(Context context) {
        // On any other manufacturer this returns true without asking the platform; only on a
        // matching device is the camera grant actually checked.
        return !isMiui(context) || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dark status-bar text and icons over a light screen (light true), or the default light ones.
     */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        // Below API 23 the light status-bar flag does not exist, so the call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The current flags are read first so that only the light-status-bar bit changes;
            // hiding or fullscreen flags set elsewhere are kept.
            int flags = decor.getSystemUiVisibility();
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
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
        // Multiply dp by this to get pixels: at density 2.0, 48 dp is 96 px.
        return context.getResources().getDisplayMetrics().density;
    }
}
