/*
 * Passes the product list straight to RankedProductAdapter, which supplies all rows and counts.
 * The only addition is an adapter from OnItemClickListener to the ItemClickListener that
 * setListener expects.
 */
package com.lorbetro.adapter.home;

import android.view.View;

import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.adapter.home.RankedProductAdapter;

import java.util.List;

/**
 * The later version's product list adapter: RankedProductAdapter with its click listener under the
 * later name.
 */
public class ProductsAdapter extends RankedProductAdapter {

    public ProductsAdapter(List<ProductDetails> products) {
        super(products);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        // Each click reaches the given listener with the same position and view. The wrapper calls
        // the listener without a null check, so pass a non-null one.
        setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                listener.onItemClick(position, view);
            }
        });
    }
}
