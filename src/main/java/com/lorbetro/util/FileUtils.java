package com.lorbetro.util;

import android.os.Environment;

import java.io.File;

/**
 * The app's own folders on external storage.
 */
public class FileUtils {

    /**
     * The named folder, made if missing; null when storage is not mounted or it can't be made.
     */
    public static File getDirectory(String name) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Lorbetro/" + name);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
