/*
 * Barcode-related network calls: two go through the Retrofit BarcodeService with the io then
 * main-thread scheduler chain, while subscribeArticleStatus builds its own OkHttp request on the
 * shared client and emits the raw response text. Every result reaches the caller on the Android
 * main thread.
 */
package com.lorbetro.model.impl;

import com.lorbetro.model.api.ArticleAuxService;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.NetConfig;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.net.service.BarcodeService;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductRemoteModel implements ArticleAuxService {

    private BarcodeService productService;

    public ProductRemoteModel() {
        // 创建Retrofit服务接口
        productService = RetrofitClient.getRetrofit()
                .create(BarcodeService.class);
    }

    @Override
    public void reportArticle(String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        productService.updateBarcodeRequest(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches the raw barcode response body directly through OkHttp instead of through BarcodeService.
     */
    @Override
    public void subscribeArticleStatus(final String articleId, Subscriber<String> observer) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {
                // The inner observer parameter shadows the outer one; it is the subscriber of this
                // Observable, and the outer observer is attached to that Observable below.
                OkHttpClient client = RetrofitClient.getOkHttpClient();
                // getApiUrl() is joined directly with barcodes/, so it must end with a slash; with
                // articleId 123, the path ends in barcodes/123.
                String url = String.format("%sbarcodes/%s", NetConfig.getApiUrl(), articleId);
                Request request = new Request.Builder().url(url).build();
                String responseBody = null;
                try {
                    // execute() blocks, which is acceptable here because this runs on the io
                    // scheduler; it returns normally for HTTP error statuses, so the text of an
                    // error response is emitted as a normal value.
                    responseBody = client.newCall(request).execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure responseBody stays null, so the check below skips onNext and
                    // onCompleted after onError.
                    observer.onError(e);
                }
                if (null != responseBody) {
                    observer.onNext(responseBody);
                    observer.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only reads (GET) whether this user has asked for the barcode to be tested: 2xx yes, 404 no.
     */
    @Override
    public void unreportArticle(String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        productService.requestBarcode(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
