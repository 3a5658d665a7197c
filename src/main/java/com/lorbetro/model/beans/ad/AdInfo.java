/*
 * Has getters only. AdRouter reads the target type and id and treats either one being null as no
 * target.
 */
package com.lorbetro.model.beans.ad;

/**
 * A splash ad: its image, kept in a local file, and what it opens (target type and id, as a
 * home banner has).
 */
public class AdInfo {

    private String cachedFilePath;
    private String target_type;
    private String target_id;

    public String getCachedFilePath() {
        return cachedFilePath;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getTarget_id() {
        return target_id;
    }
}
