/*
 * Remote lookups for product categories: a paged list of categories and, for a barcode, a list of
 * named items. Both calls follow the same pattern, running the HTTP request on the io scheduler
 * and delivering the Response on the Android main thread. The service is created once in the
 * constructor and shared by both methods.
 */
package com.lorbetro.model.impl;

import com.lorbetro.model.api.CategoryService;
import com.lorbetro.model.beans.NamedItem;
import com.lorbetro.model.beans.product.Categories;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import java.util.List;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryRemoteModel implements CategoryService {

    /**
     * Fully qualified because this class implements a model.api interface that is also named
     * CategoryService.
     */
    private com.lorbetro.net.service.CategoryService categoryService;
    
    public CategoryRemoteModel() {
        categoryService = RetrofitClient.getRetrofit()
                .create(com.lorbetro.net.service.CategoryService.class);
    }
    
    @Override
    public void loadCategories(int maxTime, int offset, DefaultSubscriber<Response<List<Categories.Category>>> subscriber) {
        categoryService.getCategories(maxTime, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void searchCategoryItems(String barcode,
                                    int maxTime, int offset,
                                    DefaultSubscriber<Response<List<NamedItem>>> subscriber) {
        // The barcode is passed to getSubCategories together with the paging values, and the items
        // come back as plain NamedItem values, not Category objects.
        categoryService.getSubCategories(barcode, maxTime, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
