package com.lorbetro.model.impl;

import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.ProductStats;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.net.api.ProductApi;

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
     * Set once in the constructor from RetrofitClient.getRetrofit() and shared by every request
     * method below.
     */
    private ProductApi productApi;

    public ProductApiModel() {
        productApi = RetrofitClient.getRetrofit().a(ProductApi.class);
    }

    @Override
    public void getBrandProducts(String brandId, int page, int size, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // Every method here returns nothing; the response reaches the caller only through the
        // subscriber. Each chain passes Schedulers.io(), then the Android main-thread scheduler,
        // then the subscriber, and new calls follow the same order.
        productApi.getBrandProducts(brandId, page, size)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    public void getProductsByName(String name, int page, int size, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        productApi.getProductsByName(name, page, size)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void getProducts(int page, int size, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        productApi.getProducts(page, size)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void searchProducts(int page, int size, String keyword, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // Argument order differs from getProductsByName: page and size come before the keyword
        // here.
        productApi.searchProducts(page, size, keyword)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void getCategoryProducts(String categoryId, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // No page or size is passed, unlike the other list queries.
        productApi.getCategoryProducts(categoryId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void getProductDetails(String productId, DefaultSubscriber<Response<ProductDetails>> subscriber) {
        productApi.getProductDetails(productId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void getProductStats(String userId, DefaultSubscriber<Response<ProductStats>> subscriber) {
        productApi.getProductStats(userId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void markProduct(String productId, DefaultSubscriber<Response<Void>> subscriber) {
        // The body type is Void, so the subscriber can judge the outcome only from the Response
        // itself, such as its status code.
        productApi.markProduct(productId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void unmarkProduct(String productId, DefaultSubscriber<Response<Void>> subscriber) {
        productApi.unmarkProduct(productId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void flagProduct(String productId, DefaultSubscriber<Response<Void>> subscriber) {
        productApi.flagProduct(productId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

    @Override
    public void getUserProducts(int page, int size, String userId, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // Here userId comes last, after page and size.
        productApi.getUserProducts(page, size, userId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(subscriber);
    }

}
