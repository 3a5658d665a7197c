/*
 * Turns a DownloadConfig into a size label and a DownloadManager request. create and
 * getDownloadSettings both wrap the config, and start builds and enqueues a new request each time
 * it is called.
 */
package com.lorbetro.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.lorbetro.AppContext;
import com.lorbetro.model.beans.update.DownloadConfig;

import java.util.Locale;

/**
 * Downloads a new version's package through the system download manager, on any network or on
 * Wi-Fi only, and words its size for the update dialogs.
 */
public class DownloadSettingsUtil {

    public static String formatSize(DownloadConfig config) {
        // Bytes to mebibytes with one decimal: 5,242,880 gives "5.0MB". Locale.US keeps a point as
        // the separator whatever the device language.
        return String.format(Locale.US, "%.1fMB", config.getSize() / 1024f / 1024f);
    }

    /**
     * Null when the size is unknown, so the notice keeps its own label.
     */
    public static String getDataUsageText(DownloadConfig config) {
        // A size of 0 or less counts as unknown.
        return config.getSize() > 0 ? formatSize(config) : null;
    }

    public static DownloadSettings create(DownloadConfig config) {
        return new DownloadSettings(config);
    }

    public static DownloadSettings getDownloadSettings(DownloadConfig config) {
        return create(config);
    }

    public static class DownloadSettings {

        private final DownloadConfig config;

        DownloadSettings(DownloadConfig config) {
            this.config = config;
        }

        /**
         * Starts the download; wifiOnly keeps it waiting for Wi-Fi.
         */
        public void start(boolean wifiOnly) {
            Context context = AppContext.getInstance();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(config.getUrl()));
            // The network types are bit flags, so the OR allows either Wi-Fi or mobile data.
            request.setAllowedNetworkTypes(wifiOnly ? DownloadManager.Request.NETWORK_WIFI
                    : DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(config.getVersion());
            // The notification shows while the file downloads and stays after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saved in the app's external files Downloads folder under a name built from the
            // version.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                    "lorbetro-" + config.getVersion() + ".apk");
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        }

        public void setWifiOnly(boolean wifiOnly) {
            // Enqueues a new download on every call, just like start.
            start(wifiOnly);
        }
    }
}
