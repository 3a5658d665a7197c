package com.lorbetro.ui.fragment.contract;

import android.content.Intent;

import com.lorbetro.model.beans.product.Brand;

import java.util.List;

/**
 * Presenter contract for brands: load, refresh, load the next page, expose the list, and build an
 * Intent for a brand position.
 */
public interface BrandListPresenter {

    void loadBrands();

    List<Brand> getBrands();

    void refreshBrands();

    void loadMoreBrands();

    Intent createBrandIntent(int position);
}
