package com.lorbetro.ui.activity.impl;

import android.view.View;

class ProductsLinearActivity$4 implements View.OnClickListener {
     final ProductsLinearActivity activity;

    ProductsLinearActivity$4(ProductsLinearActivity activity) {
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
