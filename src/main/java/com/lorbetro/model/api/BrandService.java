/*
 * Pages through brands filtered by keyword; the callback gets the whole retrofit Response, so the
 * HTTP status can be checked.
 */
package com.lorbetro.model.api;

import com.lorbetro.model.beans.product.Brand;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

/**
 * Service for brands.
 */
public interface BrandService {
    void loadBrands(int page, int pageSize, String keyword, DefaultSubscriber<Response<List<Brand>>> cb);
}
