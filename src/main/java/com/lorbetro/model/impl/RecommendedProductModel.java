/*
 * Fetches the product-page banner list through a Retrofit-generated SliderService proxy, running
 * the request on the IO scheduler and delivering the result to the caller's subscriber on the main
 * thread.
 */
package com.lorbetro.model.impl;

import com.lorbetro.model.api.BannerService;
import com.lorbetro.model.beans.article.Banner;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.net.service.SliderService;

import java.util.List;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品页横幅相关API接口实现
 *
 */
public class RecommendedProductModel implements BannerService {

    private SliderService articleApi;

    public RecommendedProductModel() {
        articleApi = RetrofitClient.getRetrofit().create(SliderService.class);
    }

    @Override
    public void loadBanners(DefaultSubscriber<Response<List<Banner>>> subscriber) {
        // The two fixed strings are the only arguments sent, so callers cannot choose which slider
        // set is requested.
        articleApi.getSliders("app", "products")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
