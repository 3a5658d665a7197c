package com.lorbetro.ui.product;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler. The spinner keeps turning until stopRefreshing() is called.
 */
class ProductsActivity$3 implements SwipeRefreshLayout.OnRefreshListener {
     final ProductsActivity activity;
    ProductsActivity$3 ( ProductsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onRefresh() {
        activity.presenter.refresh();

    }
}
