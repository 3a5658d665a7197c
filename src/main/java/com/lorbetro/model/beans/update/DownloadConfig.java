package com.lorbetro.model.beans.update;

/**
 * A new app version offered for download: its version name, what it brings, its size in bytes and
 * where to get it.
 */
public class DownloadConfig {
    private String version;
    private String features;
    private long size;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getFeatures() {
        return features;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
