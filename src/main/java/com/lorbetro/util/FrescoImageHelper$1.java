package com.lorbetro.util;

import android.content.Context;

import com.facebook.common.internal.k;

import java.io.File;

/**
 * Returns the app cache directory, which initImagePipeline passes into the disk cache config.
 */
final class FrescoImageHelper$1 implements k {
    final Context val$context;

    FrescoImageHelper$1(Context context) {
        this.val$context = context;
    }

    public File getDirectory() {
        return val$context.getCacheDir();
    }

    @Override
    public Object b() {
        return this.getDirectory();
    }
}
