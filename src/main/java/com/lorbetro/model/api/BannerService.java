package com.lorbetro.model.api;

import com.lorbetro.model.beans.article.Banner;
import com.lorbetro.net.NetCallback;

import java.util.List;

import retrofit2.an;

/**
 * Service for banners.
 */
public interface BannerService {

    /**
     * banner 获取。
     */
    void loadBanners(NetCallback<an<List<Banner>>> cb);
}
