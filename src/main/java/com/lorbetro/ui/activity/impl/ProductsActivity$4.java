package com.lorbetro.ui.activity.impl;

import android.view.View;

class ProductsActivity$4 implements View.OnClickListener {
     final ProductsActivity activity;

    ProductsActivity$4(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Retry from the no-internet view shows the loading view first, then calls
        // presenter.hideLoading.
        activity.showLoading();
        activity.presenter.hideLoading();
    }
}
