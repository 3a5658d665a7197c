package com.lorbetro.config;

/**
 * App settings. showWifiDialog: ask before an update download even on Wi-Fi.
 */
public class AppConfig {
    public static boolean showWifiDialog = false;
}
