package com.lorbetro.ui.activity.impl;

import android.view.View;

import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;

/**
 * Load-more handler for the grid. It is attached only when products_type is not 3.
 */
class ProductsActivity$1 extends EndlessRecyclerOnScrollListener {
     final ProductsActivity activity;

    ProductsActivity$1(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(View currentView) {
        super.onLoadMore(currentView);
        // Skips loading when the footer type is 2 or a pull-to-refresh is running, so the two
        // fetches do not overlap.
        if (FooterHelper.getFooterType(activity.footerAdapter) != 2 && !activity.productsSwipeRefreshLayout.isRefreshing()) {
            activity.setSort(1);
            activity.presenter.finish();
        }
    }
}
