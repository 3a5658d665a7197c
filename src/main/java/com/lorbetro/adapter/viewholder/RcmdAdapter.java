package com.lorbetro.adapter.viewholder;

import com.lorbetro.adapter.search.HotProductAdapter;
import com.lorbetro.model.beans.product.ProductItem;

import java.util.List;

/**
 * The recommended products list: the same rows as the hot products.
 */
public class RcmdAdapter extends HotProductAdapter {

    public RcmdAdapter(List<ProductItem> products) {
        super(products);
    }
}
