package com.lorbetro.model.api;

import com.lorbetro.model.beans.article.Banner;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

/**
 * Service for banners.
 */
public interface BannerService {

    /**
     * banner 获取。
     */
    void loadBanners(DefaultSubscriber<Response<List<Banner>>> cb);
}
