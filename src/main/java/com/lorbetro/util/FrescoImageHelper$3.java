package com.lorbetro.util;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Saves a loaded bitmap with ImageFileUtils.saveBitmap. A non-null path means success; null means
 * failure.
 */
final class FrescoImageHelper$3 extends BaseBitmapDataSubscriber {
    final String subDir;
    final String fileName;
    final ImageSaveCallback callback;

    FrescoImageHelper$3(String dirName,String picName, ImageSaveCallback callback) {
        subDir = dirName;
        fileName = picName;
        this.callback = callback;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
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
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }
}
