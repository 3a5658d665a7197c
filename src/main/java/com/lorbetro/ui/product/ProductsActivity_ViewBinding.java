/*
 * Fills ProductsActivity's three @BindView fields with the list, the swipe-refresh layout and the
 * empty layout once the base binding has run, and clears them again in unbind().
 */
package com.lorbetro.ui.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

/**
 * 商品列表
 */

public class ProductsActivity_ViewBinding<T extends ProductsActivity> extends LorbetroBaseActivity_ViewBinding<T> {
    public ProductsActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        // Each lookup throws, naming the quoted field, if the id is missing from source or the
        // view has another type.
        target.productsRcv = finder.findRequiredViewAsType(source, com.lorbetro.R.id.products_rcv, "field 'productsRcv'", RecyclerView.class);
        target.productsSwipeRefreshLayout = finder.findRequiredViewAsType(source, com.lorbetro.R.id.products_swipe_refresh_layout, "field 'productsSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyLayout = finder.findRequiredViewAsType(source, com.lorbetro.R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so the fields below can still be nulled
        // through the local.
        T target = this.target;
        super.unbind();
        target.productsRcv = null;
        target.productsSwipeRefreshLayout = null;
        target.emptyLayout = null;

    }
}
