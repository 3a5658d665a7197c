package com.lorbetro.util;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.ConnectivityUtils;

/** Facts about the device's screen that the older screens size their views by. */
public class TDevice {

    private static DisplayMetrics metrics() {
        return AppContext.getInstance().getResources().getDisplayMetrics();
    }

    public static float dpToPixel(float dp) {
        return dp * metrics().density;
    }

    public static float getScreenWidth() {
        return metrics().widthPixels;
    }

    /** A large or extra-large screen. */
    public static boolean isTablet() {
        int size = AppContext.getInstance().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // ---- com/ixdanix screens ----

    public static float getScreenHeight() {
        return metrics().heightPixels;
    }

    public static boolean hasInternet() {
        return ConnectivityUtils.isNetworkAvailable(AppContext.getInstance());
    }

    public static int getVersionCode() {
        try {
            return AppContext.getInstance().getPackageManager()
                    .getPackageInfo(AppContext.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void copyTextToBoard(String text) {
        ConnectivityUtils.copyToClipboard(text, AppContext.getInstance());
    }
}
