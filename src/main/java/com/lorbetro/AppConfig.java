package com.lorbetro;

import android.os.Environment;

import java.io.File;

/** Settings of the older version: where its screens save images (the folder, ending in a separator). */
public class AppConfig {

    public static final String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "Lorbetro" + File.separator + "Image" + File.separator;
}
