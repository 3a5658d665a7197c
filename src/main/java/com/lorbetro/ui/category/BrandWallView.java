/*
 * Interface the brand wall screen implements so its presenter can show brands grouped under sorted
 * index keys, or toggle the no-network state.
 */
package com.lorbetro.ui.category;

import com.lorbetro.model.beans.product.Brand;

import java.util.List;
import java.util.TreeMap;

/**
 * BrandWallActivity as BrandWallPresenter sees it: brands by index letter, or the no-network view.
 */
public interface BrandWallView {

    Object getHost();

    /**
     * A TreeMap iterates its keys in sorted order, so the screen can list the index letters in
     * order straight from the map.
     */
    void showBrands(TreeMap<String, List<Brand>> brandsMap);

    void showEmptyState(boolean enable);
}
