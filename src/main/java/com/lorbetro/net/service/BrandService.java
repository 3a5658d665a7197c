/*
 * Declares the paged brand list. A null category_id is left out of the query; otherwise it is sent
 * along with offset and limit.
 */
package com.lorbetro.net.service;

import com.lorbetro.model.beans.product.Brand;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BrandService {

    @GET("brands")
    Observable<Response<List<Brand>>> getBrands(@Query("offset") int offset, @Query("limit") int limit, @Query("category_id") String category_id);
}
