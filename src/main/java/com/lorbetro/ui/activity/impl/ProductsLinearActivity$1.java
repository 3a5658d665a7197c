package com.lorbetro.ui.activity.impl;

import android.view.View;

import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;

/**
 * Load-more handler for the linear list. It is always attached, whatever the products_type.
 */
class ProductsLinearActivity$1 extends EndlessRecyclerOnScrollListener {
     final ProductsLinearActivity activity;

    ProductsLinearActivity$1(ProductsLinearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(View currentView) {
        super.onLoadMore(currentView);
        // Skips loading when the footer type is 2 or a pull-to-refresh is running. This keeps a
        // page load from overlapping a refresh.
        if (FooterHelper.getFooterType(activity.footerAdapter) != 2 && !activity.productsSwipeRefreshLayout.isRefreshing()) {
            //加载更多
            activity.setSort(1);
            activity.presenter.finish();
        }
    }
}
