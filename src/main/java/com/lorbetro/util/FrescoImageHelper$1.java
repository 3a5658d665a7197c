package com.lorbetro.util;

import android.content.Context;

import com.facebook.common.internal.Supplier;

import java.io.File;

/**
 * Returns the app cache directory, which initImagePipeline passes into the disk cache config.
 */
final class FrescoImageHelper$1 implements Supplier {
    final Context val$context;

    FrescoImageHelper$1(Context context) {
        this.val$context = context;
    }

    public File getDirectory() {
        return val$context.getCacheDir();
    }

    @Override
    public Object get() {
        return this.getDirectory();
    }
}
