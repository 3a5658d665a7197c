/*
 * Read-only description of an update offer. No constructor or setter fills it, so a parser must.
 * size is a long, so sizes beyond the int range fit.
 */
package com.lorbetro.model.beans.update;

/**
 * A new app version offered for download: its version name and what it brings, and where the
 * package is and how big it is (bytes).
 */
public class DownloadConfig {
    private String version;
    private String features;
    private String url;
    private long size;

    public String getVersion() {
        return version;
    }

    public String getFeatures() {
        return features;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }
}
