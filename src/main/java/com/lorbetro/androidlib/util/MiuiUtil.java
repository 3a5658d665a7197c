package com.lorbetro.androidlib.util;

import android.content.Context;
import android.os.Build;

/**
 * The later version's device helpers: ConnectivityUtils, plus whether the device is a Xiaomi one
 * (running MIUI).
 */
public class MiuiUtil extends ConnectivityUtils {

    public static boolean isMiui(Context context) {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The screen's height in pixels, the length screen positions are compared with.
     */
    public static float getScreenScale(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
