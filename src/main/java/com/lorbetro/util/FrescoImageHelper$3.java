package com.lorbetro.util;

import android.graphics.Bitmap;

/**
 * Saves a loaded bitmap with ImageFileUtils.saveBitmap. A non-null path means success; null means
 * failure.
 */
final class FrescoImageHelper$3 extends com.facebook.imagepipeline.e.b_2 {
    final String subDir;
    final String fileName;
    final ImageSaveCallback callback;

    FrescoImageHelper$3(String dirName,String picName, ImageSaveCallback callback) {
        subDir = dirName;
        fileName = picName;
        this.callback = callback;
    }

    @Override
    protected void a(Bitmap bitmap) {
        String imgPath = ImageFileUtils.saveBitmap(bitmap,subDir, fileName);
        if (imgPath != null) {
            callback.onSuccess(imgPath);
        } else {
            callback.onFailure();
        }
    }

    /**
     * A failed request calls neither callback method.
     */
    @Override
    protected void f(com.facebook.datasource.b_2<com.facebook.common.references.a_2<com.facebook.imagepipeline.g.b_2>> dataSource) {
    }
}
