package com.lorbetro.utils;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.util.FrescoImageHelper;

import java.io.File;

import rx.b.b_2;
import rx.u_2;

/**
 * The later version's image loader: manager.ImageLoader, plus load, which shows the given
 * placeholder until the URL's image arrives.
 */
public class ImageLoader extends com.lorbetro.manager.ImageLoader {

    public static void load(SimpleDraweeView draweeView, String url, int placeholder) {
        if (draweeView == null) return;
        draweeView.getHierarchy().setPlaceholderImage(placeholder);
        loadUrl(draweeView, url);
    }

    /**
     * Hands the image at url, as a local file, to the subscriber: the cached copy, or one
     * downloaded and saved first.
     */
    public static void download(String url, Context context, final u_2<File> subscriber) {
        FrescoImageHelper.shareImage(url, context, new b_2<File>() {
            @Override
            public void a(File file) {
                subscriber.a_(file);
            }
        });
    }
}
