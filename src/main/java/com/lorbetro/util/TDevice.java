package com.lorbetro.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.ConnectivityUtils;

/** Facts about the device that the older screens size their views by, and its network and id. */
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
    public static float getScreenHeight() {
        return metrics().heightPixels;
    }

    public static float pxToDp(float px) {
        return px / metrics().density;
    }

    /** The status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight() {
        Context context = AppContext.getInstance();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasInternet() {
        return ConnectivityUtils.isNetworkAvailable(AppContext.getInstance());
    }

    public static String getIMEI() {
        return ConnectivityUtils.getDeviceId(AppContext.getInstance());
    }

    public static void copyTextToBoard(String text) {
        ConnectivityUtils.copyToClipboard(text, AppContext.getInstance());
    }

    public static String getVersionName() {
        Context context = AppContext.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) AppContext.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
