/*
 * Public, static and mutable, so any code can change it; it is false at startup.
 */
package com.lorbetro.config;

/**
 * The later version's app settings: whether the data-usage notice is shown even on Wi-Fi before a
 * new version downloads.
 */
public class AppConfig {

    public static boolean showWifiDialog = false;
}
