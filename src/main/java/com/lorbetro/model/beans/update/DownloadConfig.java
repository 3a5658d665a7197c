package com.lorbetro.model.beans.update;

/**
 * A new version to download, as the update dialogs show it.
 */
public class DownloadConfig {

    private String version;
    private String features;

    public String getVersion() {
        return version;
    }

    public String getFeatures() {
        return features;
    }
}
