/*
 * Shows a report's products through RelateProductAdapter. The constructor passes the list through
 * unchanged, and setMaxCount only forwards to setLimit.
 */
package com.lorbetro.ui.adapter.home;

import com.lorbetro.adapter.home.RelateProductAdapter;
import com.lorbetro.model.beans.product.BaseProduct;

import java.util.List;

/**
 * The products a report rated: the related-product cards, capped at a number of rows (-1 for
 * all).
 */
public class ProductListAdapter extends RelateProductAdapter {

    public ProductListAdapter(List<? extends BaseProduct> products) {
        super(products);
    }

    public void setMaxCount(int maxCount) {
        setLimit(maxCount);
    }
}
