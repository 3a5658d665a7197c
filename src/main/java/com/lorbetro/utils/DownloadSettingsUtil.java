/*
 * Wraps one DownloadConfig: create or getDownloadSettings builds the wrapper, and start or
 * setWifiOnly hands the config's url to the system DownloadManager. Every call to start enqueues a
 * new download, so a second call fetches the file again. The static size helpers only format the
 * config's size for display.
 */
package com.lorbetro.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;

import com.lorbetro.application.AppContext;
import com.lorbetro.model.beans.update.DownloadConfig;

/**
 * Downloads an offered app version through the system download manager, on Wi-Fi only or on any
 * connection.
 */
public class DownloadSettingsUtil {
    private final DownloadConfig config;

    protected DownloadSettingsUtil(DownloadConfig config) {
        this.config = config;
    }

    public static DownloadSettingsUtil create(DownloadConfig config) {
        return new DownloadSettingsUtil(config);
    }

    public static DownloadSettingsUtil getDownloadSettings(DownloadConfig config) {
        return create(config);
    }

    /** The download's size for people, e.g. "12.3 MB". */
    public static String formatSize(DownloadConfig config) {
        return Formatter.formatFileSize(AppContext.getContext(), config.getSize());
    }

    /** The mobile data the download would use. */
    public static String getDataUsageText(DownloadConfig config) {
        // Gives the same text as formatSize: the size of the whole download.
        return formatSize(config);
    }

    public void start(boolean wifiOnly) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(config.getUrl()));
        request.setTitle(config.getVersion());
        // Wi-Fi only allows just the Wi-Fi flag; otherwise the two flags are or-ed so that either
        // network may carry the download.
        request.setAllowedNetworkTypes(wifiOnly ? DownloadManager.Request.NETWORK_WIFI
                : DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        ((DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /** Starts the download on the connections the user allowed. */
    public void setWifiOnly(boolean wifiOnly) {
        start(wifiOnly);
    }
}
