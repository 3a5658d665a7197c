package com.lorbetro.util;

import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.lorbetro.androidlib.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class FrescoImageHelper$2$1 extends BaseBitmapDataSubscriber {
    final FrescoImageHelper$2 this$0;

    FrescoImageHelper$2$1(FrescoImageHelper$2 subscriber) {
        this.this$0 = subscriber;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        // A null bitmap is only logged, and action is not called.
        if (bitmap == null) {
        LogUtil.error("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25\u5566,\u65e0\u6cd5\u4e0b\u8f7d\u56fe\u7247");
        return;
    }
        File saveDir = ImageFileUtils.getSubDir("Share");
        // Every share writes to the same file name, so each share overwrites the last one. Saved
        // as JPEG at quality 100.
        File file = new File(saveDir, "weibo_share.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            assert bitmap != null;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            // action receives the file only after the write closes; an IOException skips it.
            Observable.just(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.this$0.action);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {

    }
}
