/*
 * Static helpers over Android system services, each fetching the service anew from the given
 * Context. getDeviceInfo builds a JSON summary from Build fields, the package version name and
 * getDeviceId, which prefers the telephony id and falls back to ANDROID_ID. sendDeviceInfo and
 * copyToClipboard pass text on, and the rest check connectivity, clear a launcher badge and read
 * screen size. Every method needs a non-null Context. Where a service is missing, a method returns
 * false or does nothing instead of throwing.
 */
package com.lorbetro.androidlib.util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备与网络相关的工具方法
 */
public class ConnectivityUtils {

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so no manager counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network, as when nothing is connected, also gives false.
        return info != null && info.isConnected();
    }

    /**
     * The telephony device id when READ_PHONE_STATE is granted, otherwise ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        // Checked first, so the telephony call is attempted only with the permission granted.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                try {
                    deviceId = telephony.getDeviceId();
                } catch (SecurityException e) {
                    // newer systems refuse the id even with the permission
                }
            }
        }
        // Covers a missing permission, no telephony service, a refused call and an empty id.
        // Settings.Secure.getString may itself return null, which the caller then receives.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * JSON with os, os version, model, app version and device id, sent with every request as a
     * statistics header, e.g. {"os":"android","os_version":"6.0","model":"X1","app_version":"2.1.0",...}.
     */
    public static String getDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("os", "android");
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("model", Build.MODEL);
            json.put("app_version", getVersionName(context));
            // JSONObject.put with a null value removes the key, so a null version name or device
            // id leaves that key out.
            json.put("device_id", getDeviceId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package is not found; getDeviceInfo then leaves out app_version.
            return null;
        }
    }

    /**
     * Hands the device info to a send chooser, so a tester can pass it on (test servers only).
     */
    public static void sendDeviceInfo(String info, Context context) {
        // Null info sends nothing; an empty string still opens the chooser.
        if (info == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, info);
        // A null title lets the system use its default chooser title.
        Intent chooser = Intent.createChooser(send, null);
        // Needed when context is not an activity, e.g. the application context, where
        // startActivity without a new task throws.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * Sets the launcher's unread count for this app to 0 through the badge broadcast that
     * launchers supporting badges listen for.
     */
    public static void clearNotificationBadge(Context context) {
        // The launcher activity's component names the app in the badge broadcast; with no launcher
        // activity there is nothing to badge.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        ComponentName component = launch.getComponent();
        // A plain broadcast with no result: launchers without badge support ignore it.
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badge.putExtra("badge_count", 0);
        badge.putExtra("badge_count_package_name", component.getPackageName());
        badge.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(badge);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True for large and extra large screens.
     */
    public static boolean isTablet(Context context) {
        // Keeps only the size bits; e.g. large and xlarge pass because their values are at or
        // above SCREENLAYOUT_SIZE_LARGE, while normal and small fail.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
