package com.lorbetro;

import android.os.Environment;

import java.io.File;

/** Settings of the older version: where it saves pictures (the splash advert's "recommend.jpg"). */
public class AppConfig {

    /**
     * Evaluated once at class load. The trailing separator lets a file name be appended directly.
     */
    public static final String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "lorbetro" + File.separator + "img" + File.separator;
}
