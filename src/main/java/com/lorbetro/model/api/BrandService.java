package com.lorbetro.model.api;

import com.lorbetro.model.beans.product.Brand;
import com.lorbetro.net.NetCallback;

import java.util.List;

import retrofit2.an;

/**
 * Service for brands.
 */
public interface BrandService {
    /**
     * Loads one page of brands filtered by keyword; page and pageSize page the result.
     */
    void loadBrands(int page, int pageSize, String keyword, NetCallback<an<List<Brand>>> cb);
}
