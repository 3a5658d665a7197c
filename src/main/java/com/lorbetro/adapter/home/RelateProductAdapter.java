package com.lorbetro.adapter.home;

import com.lorbetro.model.beans.product.ProductDetails;

import java.util.List;

/**
 * Products related to a product or a report, in the same rows as ProductsAdapter.
 */
public class RelateProductAdapter extends ProductsAdapter {

    public RelateProductAdapter(List<ProductDetails> products) {
        super(products);
    }
}
