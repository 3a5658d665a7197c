package com.lorbetro.update;

/**
 * The same download helper under the package the update notice imports it from.
 */
public class DownloadSettingsUtil extends com.lorbetro.utils.DownloadSettingsUtil {
    protected DownloadSettingsUtil() {
        super(null);
    }
}
