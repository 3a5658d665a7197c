/*
 * Static helpers that read screen metrics, configuration, connectivity, package info and system
 * services through the AppContext singleton, so they may only run once that application instance
 * exists. None keeps state; each call reads the current values, which change with rotation or
 * configuration.
 */
package com.lorbetro.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.ConnectivityUtils;

/** Facts about the device's screen that the older screens size their views by. */
public class TDevice {

    private static DisplayMetrics metrics() {
        return AppContext.getInstance().getResources().getDisplayMetrics();
    }

    public static float dpToPixel(float dp) {
        // Multiplies dp by density: at density 2.0, 10 dp gives 20 px; pxToDp divides back.
        return dp * metrics().density;
    }

    public static float getScreenWidth() {
        return metrics().widthPixels;
    }

    /** A large or extra-large screen. */
    public static boolean isTablet() {
        // The mask keeps only the size bits of screenLayout; large and extra-large are the two
        // size values at or above SCREENLAYOUT_SIZE_LARGE.
        int size = AppContext.getInstance().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static float pxToDp(float px) {
        return px / metrics().density;
    }

    public static float getScreenHeight() {
        return metrics().heightPixels;
    }

    /** The status bar's height in pixels, 0 when the system names none. */
    public static int getStatusBarHeight() {
        AppContext app = AppContext.getInstance();
        int id = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's own "status_bar_height" dimension by name; getIdentifier returns 0
        // when it is absent.
        return id > 0 ? app.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when a network is connected. */
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as no connection.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getVersionCode() {
        AppContext app = AppContext.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package gives 0; getVersionName gives "" the same
            // way.
            return 0;
        }
    }

    public static String getVersionName() {
        AppContext app = AppContext.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device's id the older API registers a login under (the Android id). */
    public static String getIMEI() {
        return Settings.Secure.getString(AppContext.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) AppContext.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Works from any view in the window, since the window token, not the view, names the
        // window whose keyboard is closed.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard and takes the focus from the field, so it does not come back. */
    public static void hideSoftKeyboardByForce(EditText editText) {
        if (editText == null) {
            return;
        }
        hideSoftKeyboard(editText);
        editText.clearFocus();
    }

    public static void copyTextToBoard(String text) {
        ClipboardManager cm = (ClipboardManager) AppContext.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is null; only the plain text is copied, replacing whatever the
        // clipboard held.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
