/*
 * Fetches the brands of one category over Retrofit, with the request run on the io scheduler and
 * the Response delivered to the subscriber on the Android main thread. The service is created once
 * in the constructor from the shared RetrofitClient instance and reused for every call.
 */
package com.lorbetro.model.impl;

import com.lorbetro.model.api.BrandService;
import com.lorbetro.model.beans.product.Brand;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import java.util.List;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads brands for one category; maxTime and offset pass straight through to net.service.BrandService.
 */
public class BrandRemoteModel implements BrandService {

    /**
     * Written fully qualified because this class implements a model.api interface that is also
     * named BrandService.
     */
    private com.lorbetro.net.service.BrandService brandService;

    public BrandRemoteModel() {
        brandService = RetrofitClient.getRetrofit()
                .create(com.lorbetro.net.service.BrandService.class);
    }

    @Override
    public void loadBrands(int maxTime, int offset, String categoryId, DefaultSubscriber<Response<List<Brand>>> subscriber) {
        brandService.getBrands(maxTime, offset, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
