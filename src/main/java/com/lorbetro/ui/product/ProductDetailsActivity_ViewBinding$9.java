package com.lorbetro.ui.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the like count view. It passes the clicked view to the activity's shared
 * onClick handler.
 */
class ProductDetailsActivity_ViewBinding$9 extends DebouncingOnClickListener {
    final ProductDetailsActivity_ViewBinding binding;
    final ProductDetailsActivity activity;
    ProductDetailsActivity_ViewBinding$9 (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
        this.binding=binding;
        this.activity=activity;
    }
    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }

}
