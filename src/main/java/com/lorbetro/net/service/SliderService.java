/*
 * Declares one Retrofit call for slider banners. The position argument is sent as the location
 * query parameter, and a null value for either parameter is dropped.
 */
package com.lorbetro.net.service;

import com.lorbetro.model.beans.article.Banner;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SliderService {

    /**
     * 获取轮播图
     */
    @GET("sliders")
    Observable<Response<List<Banner>>> getSliders(@Query("client_type") String clientType, @Query("location") String position);

}
