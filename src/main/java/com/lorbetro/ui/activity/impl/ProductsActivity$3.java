package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;

class ProductsActivity$3 implements SwipeRefreshLayout.OnRefreshListener {
     final ProductsActivity activity;

    ProductsActivity$3(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Called on each pull-to-refresh gesture. The reload goes through presenter.hideLoading.
        activity.presenter.hideLoading();
    }
}
