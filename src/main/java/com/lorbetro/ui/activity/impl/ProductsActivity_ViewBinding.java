/*
 * Binds the three views of the products layout onto a ProductsActivity after the base binding has
 * run, and clears them again in unbind. Every lookup is required, so the layout must contain
 * products_rcv, products_swipe_refresh_layout and emptyLayout.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class ProductsActivity_ViewBinding<T extends ProductsActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public ProductsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.productsRcv = finder.findRequiredViewAsType(source, R.id.products_rcv, "field 'productsRcv'", RecyclerView.class);
    target.productsSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.products_swipe_refresh_layout, "field 'productsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind() so the three fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.productsRcv = null;
    target.productsSwipeRefreshLayout = null;
    target.emptyLayout = null;
  }
}
