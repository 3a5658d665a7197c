package com.lorbetro.ui.activity.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on ll_product_detail_comment to target.onClick. The debouncing superclass
 * suppresses rapid repeat clicks before doClick runs.
 */
class ProductDetailsActivity_ViewBinding$4 extends DebouncingOnClickListener {
     final ProductDetailsActivity_ViewBinding binding;

     final ProductDetailsActivity target;

    ProductDetailsActivity_ViewBinding$4(ProductDetailsActivity_ViewBinding binding, ProductDetailsActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
