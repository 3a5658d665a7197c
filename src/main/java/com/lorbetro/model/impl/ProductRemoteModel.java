package com.lorbetro.model.impl;

import com.lorbetro.model.api.ArticleAuxService;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.NetConfig;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.net.api.BarcodeApi;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductRemoteModel implements ArticleAuxService {

    private BarcodeApi productService;

    public ProductRemoteModel() {
        // 创建Retrofit服务接口
        productService = RetrofitClient.getRetrofit()
                .create(BarcodeApi.class);
    }

    @Override
    public void reportArticle(String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        productService.report(articleId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    /**
     * Fetches the raw barcode response body directly through OkHttp instead of through BarcodeApi.
     */
    @Override
    public void subscribeArticleStatus(final String articleId, Subscriber<String> observer) {
        Observable.a(new Observable.OnSubscribe<String>() {
            // This observer is the subscriber of the created Observable and shadows the method
            // parameter of the same name.
            @Override
            public void call(Subscriber<? super String> observer) {
                OkHttpClient client = RetrofitClient.getOkHttpClient();
                // The base URL must end with a slash; with base ".../v1/" and id "42" the result
                // is ".../v1/barcodes/42".
                String url = String.format("%sbarcodes/%s", NetConfig.getApiUrl(), articleId);
                Request request = new Request.Builder().url(url).build();
                String responseBody = null;
                try {
                    // execute() blocks, so this must stay off the main thread. Any HTTP status
                    // reaches onNext; only an IOException becomes onError.
                    responseBody = client.newCall(request).execute().body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    observer.onError(e);
                }
                // After an error, responseBody stays null, so neither onNext nor completion
                // follows onError.
                if (null != responseBody) {
                    observer.onNext(responseBody);
                    observer.i_();
                }
            }
        }).b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(observer);
    }

    @Override
    public void unreportArticle(String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        productService.unreport(articleId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }
}
