/*
 * Builds a JSON string describing the device, with a "mac" entry and a "device_id" entry. The id
 * comes from TelephonyManager only when hasPermission reports READ_PHONE_STATE as granted.
 * Otherwise it falls back to the MAC address read from the network interface files, then to
 * ANDROID_ID. hasPermission uses the runtime check on API 23 and later and the package manager
 * check before that.
 */
package com.lorbetro.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class DeviceInfo {
    // 读取设备ID需要此权限
    private static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

    public static String getDeviceInfo(Context context) {
        String deviceInfoInJsonStr = null;
        // Any exception in this block is swallowed by the outer catch, and the method then returns
        // null.
        try {
            JSONObject json = new JSONObject();
            TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String uuid = "";
            if (hasPermission(context,READ_PHONE_STATE)) {
                uuid = telephonyMgr.getDeviceId();
            }
            FileReader fstream = null;
            try {
                // The wlan0 file is tried first and the eth0 file only if wlan0 is missing. If
                // both are missing, the exception reaches the outer catch and the method returns
                // null.
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            String mac = null;
            if (fstream != null) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(fstream, 1024);
                    // Only the first line of the file is taken, and a read error leaves mac null.
                    mac = in.readLine();
                } catch (IOException e) {
                } finally {
                    if (fstream != null) {
                        try {
                            fstream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            json.put("mac", mac);
            // Fallback order is device id, then MAC, then ANDROID_ID, each used only when the one
            // before is null or empty.
            if (TextUtils.isEmpty(uuid)) {
                uuid = mac;
            }
            if (TextUtils.isEmpty(uuid)) {
                uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", uuid);
            deviceInfoInJsonStr = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfoInJsonStr;
    }

    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // 通过反射调用Context.checkSelfPermission
                Method checkSelfPermission = Class.forName("android.content.Context").getMethod("checkSelfPermission", String.class);
                int i = (Integer) checkSelfPermission.invoke(context, new Object[]{permission});
                hasPermission = i == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
            }
        } else {
            // Before API 23 permissions are granted at install time, so the package manager's
            // answer for this app's own package is used.
            hasPermission = context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
        return hasPermission;
    }
}
