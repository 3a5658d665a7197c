/*
 * Hot search words come from SearchService, which is created once in the constructor from the
 * shared Retrofit instance. Each call returns nothing and delivers the Response to the subscriber.
 */
package com.lorbetro.model.impl;

import com.lorbetro.model.api.WordService;
import com.lorbetro.model.beans.search.Word;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.net.service.SearchService;

import java.util.List;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hot search words, paged by page and pageSize, fetched through SearchService with the usual io then
 * main-thread scheduler chain.
 */
public class WordRemoteModel implements WordService {

    private SearchService wordService;

    public WordRemoteModel() {
        wordService = RetrofitClient.getRetrofit().create(SearchService.class);
    }

    @Override
    public void loadHotWords(int page, int pageSize, DefaultSubscriber<Response<List<Word>>> subscriber) {
        // Nothing is cached, so every call makes a fresh request for the given page.
        wordService.getHotWords(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
