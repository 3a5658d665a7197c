package com.lorbetro.model.impl;

import com.lorbetro.model.api.BrandService;
import com.lorbetro.model.beans.product.Brand;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.net.api.BrandApi;

import java.util.List;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads brands for one category; maxTime and offset pass straight through to BrandApi.
 */
public class BrandRemoteModel implements BrandService {

    private BrandApi brandService;

    public BrandRemoteModel() {
        brandService = RetrofitClient.getRetrofit()
                .create(BrandApi.class);
    }

    /**
     * Same io then main-thread scheduler chain as the other remote models.
     */
    @Override
    public void loadBrands(int maxTime, int offset, String categoryId, DefaultSubscriber<Response<List<Brand>>> subscriber) {
        brandService.getBrands(maxTime, offset, categoryId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }
}
