package com.lorbetro.ui.product;

import android.view.View;

import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;

/**
 * Called when the list scrolls near its end. The base call runs first, then this decides whether
 * to request another page.
 */
class  ProductsActivity$1 extends EndlessRecyclerOnScrollListener {
 final ProductsActivity activity;
    ProductsActivity$1( ProductsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLoadMore(View currentView) {
        super.onLoadMore(currentView);

        // Request the next page unless the footer is in state 2 or a refresh is running
        if (FooterStateHelper.getFooterState( activity.footerAdapter) != 2
                && !activity.productsSwipeRefreshLayout.isRefreshing())
        {
            // The footer state is changed before loadMore starts, so it is already showing while
            // the request runs.
            activity.setFooterState(1);
            activity.presenter.loadMore();
        }
        }
}
