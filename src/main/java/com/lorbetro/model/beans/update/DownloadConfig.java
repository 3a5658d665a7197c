package com.lorbetro.model.beans.update;

/**
 * A new app version offered for download: its version name and what it brings.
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
