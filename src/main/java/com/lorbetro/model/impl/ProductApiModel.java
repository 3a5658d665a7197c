/*
 * Wraps a Retrofit-generated product service proxy so that each product query or action runs on
 * RxJava's IO scheduler and hands its Response to the caller's DefaultSubscriber on the Android
 * main thread. The constructor creates the proxy once per instance from the client returned by
 * RetrofitClient.getRetrofit(). Every method then builds the same chain: call one endpoint,
 * subscribeOn io, observeOn mainThread, subscribe. No method returns a value, so results, HTTP
 * errors and failures reach the caller only through the subscriber.
 */
package com.lorbetro.model.impl;

import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.ProductStats;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import java.util.List;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品相关的API接口实现
 *
 */
public class ProductApiModel implements ProductService {

    /**
     * Proxy for the net-layer ProductService, which shares its simple name with the implemented
     * model interface; that is why the full package name is written out here.
     */
    private com.lorbetro.net.service.ProductService productApi;

    public ProductApiModel() {
        // Created once per instance, so each ProductApiModel reuses one proxy for all its calls.
        productApi = RetrofitClient.getRetrofit().create(com.lorbetro.net.service.ProductService.class);
    }

    @Override
    public void loadProductsByBrand(String brandId, int page, int size, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // subscribeOn(io) runs the HTTP call off the main thread. observeOn(mainThread) delivers
        // the subscriber callbacks where views may be touched; without it they would arrive on an
        // IO thread.
        productApi.getLikedProductList(brandId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void searchProductsByName(String name, int page, int size, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // The name comes first and then page and size, in the same order the method receives them.
        productApi.getLikedProducts(name, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadProducts(int page, int size, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        productApi.getNewProducts(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void searchProducts(int page, int size, String keyword, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // Argument order differs from searchProductsByName: page and size come before the keyword
        // here.
        productApi.searchProducts(page, size, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadProductsByCategory(String categoryId, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // Only the category id is sent; no page or size is passed, so paging is whatever the
        // endpoint returns.
        productApi.getBrandProducts(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadProductDetail(String productId, DefaultSubscriber<Response<ProductDetails>> subscriber) {
        // Emits a single ProductDetails rather than a list.
        productApi.getProductById(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadProductStats(String userId, DefaultSubscriber<Response<ProductStats>> subscriber) {
        productApi.getProductStats(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void favoriteProduct(String productId, DefaultSubscriber<Response<Void>> subscriber) {
        // Sends only the product id to isProductLiked. The body is Void, so the caller learns the
        // outcome only from the Response status and headers.
        productApi.isProductLiked(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void unfavoriteProduct(String productId, DefaultSubscriber<Response<Void>> subscriber) {
        // Like the other Void calls, success or failure is read from the Response status, not from
        // a body.
        productApi.updateProductLike(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void reportProduct(String productId, DefaultSubscriber<Response<Void>> subscriber) {
        // The product id is the only input sent to deleteProductLike.
        productApi.deleteProductLike(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadRelatedProducts(int page, int size, String userId, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // Page, size and userId are passed to getProductsByCategory in the same order they arrive.
        productApi.getProductsByCategory(page, size, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
