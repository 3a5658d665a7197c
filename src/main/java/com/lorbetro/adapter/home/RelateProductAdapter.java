/*
 * Passes the products straight to ProductAdapter, which supplies rows, counts and the setLimit
 * cap. setOnItemClickListener wraps an OnItemClickListener in the ItemClickListener that
 * setListener takes, so clicks arrive as onItemClick with the row's position and view.
 */
package com.lorbetro.adapter.home;

import android.view.View;

import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.ui.adapter.home.ProductAdapter;

import java.util.List;

/**
 * Products related to a report or product: the product cards of the home list, capped by setLimit,
 * with an item click listener.
 */
public class RelateProductAdapter extends ProductAdapter {

    public RelateProductAdapter(List<? extends BaseProduct> items) {
        super(items);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Forwarded unchanged, with no null check on listener.
                listener.onItemClick(position, view);
            }
        });
    }
}
