/*
 * Declares paged Retrofit calls for top-level categories, mapped to Categories.Category, and for
 * the children of one category, mapped to NamedItem. Retrofit URL-encodes the category id into the
 * path, and both calls always send offset and limit.
 */
package com.lorbetro.net.service;

import com.lorbetro.model.beans.NamedItem;
import com.lorbetro.model.beans.product.Categories;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CategoryService {

    @GET("categories")
    Observable<Response<List<Categories.Category>>> getCategories(@Query("offset") int offset, @Query("limit") int limit);

    @GET("categories/{categoryId}/sub")
    Observable<Response<List<NamedItem>>> getSubCategories(@Path("categoryId") String categoryId,
                                                              @Query("offset") int offset, @Query("limit") int limit);


}
