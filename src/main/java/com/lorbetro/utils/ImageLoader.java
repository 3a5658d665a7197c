package com.lorbetro.utils;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.u_2;

/**
 * The later version's image loader: manager.ImageLoader, plus load, which shows the given
 * placeholder until the URL's image arrives, and download, which saves an image to the cache
 * folder and hands the file to the subscriber on the main thread.
 */
public class ImageLoader extends com.lorbetro.manager.ImageLoader {

    public static void load(SimpleDraweeView draweeView, String url, int placeholder) {
        if (draweeView == null) return;
        draweeView.getHierarchy().setPlaceholderImage(placeholder);
        loadUrl(draweeView, url);
    }

    public static void download(final String url, final Context context, u_2<File> subscriber) {
        Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> observer) {
                File file = new File(context.getCacheDir(), "share_" + Integer.toHexString(url.hashCode()));
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                     InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    observer.onError(e);
                    return;
                }
                observer.onNext(file);
                observer.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
