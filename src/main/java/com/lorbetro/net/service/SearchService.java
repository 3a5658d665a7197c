/*
 * Declares one paged Retrofit call that reads the hot_words list into Word objects, always sending
 * offset and limit.
 */
package com.lorbetro.net.service;

import com.lorbetro.model.beans.search.Word;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SearchService {

    @GET("hot_words")
    Observable<Response<List<Word>>> getHotWords(@Query("offset") int offset, @Query("limit") int limit);

}
