/*
 * Adds two static helpers to the inherited loader: load sets the drawee's placeholder and then
 * hands the url to the inherited loadUrl, and download turns FrescoImageHelper.shareImage's
 * callback into an rx Subscriber.
 */
package com.lorbetro.utils;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.util.FrescoImageHelper;

import java.io.File;
import java.io.IOException;

import rx.Subscriber;

/**
 * The later version's image loader: manager.ImageLoader, plus load, which shows the given
 * placeholder until the URL's image arrives, and download, which hands the image's file on.
 */
public class ImageLoader extends com.lorbetro.manager.ImageLoader {

    public static void load(SimpleDraweeView draweeView, String url, int placeholder) {
        // A null view is skipped, so nothing is loaded.
        if (draweeView == null) return;
        draweeView.getHierarchy().setPlaceholderImage(placeholder);
        loadUrl(draweeView, url);
    }

    /**
     * The image as a file (from the cache, else saved to storage); an error when it could not be
     * saved.
     */
    public static void download(String url, Context context, final Subscriber<File> subscriber) {
        FrescoImageHelper.shareImage(url, context, new rx.functions.Action1<File>() {
            @Override
            public void call(File file) {
                // A null file is reported as an IOException through onError; the subscriber gets
                // onNext or onError, never onCompleted.
                if (file != null) {
                    subscriber.onNext(file);
                } else {
                    subscriber.onError(new IOException("image not saved"));
                }
            }
        });
    }
}
