/*
 * Fills the fragment's three Butter Knife view fields from its layout and clears them again. The
 * constructor looks up each view by id with findRequiredViewAsType, which throws when a view is
 * missing or has another type. unbind sets those fields to null and then drops this binding's own
 * target.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class SecondCategoryFragment_ViewBinding<T extends SecondCategoryFragment> implements Unbinder {
  protected T target;

  public SecondCategoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.productsRcv = finder.findRequiredViewAsType(source, R.id.products_rcv, "field 'productsRcv'", RecyclerView.class);
    target.productsSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.products_swipe_refresh_layout, "field 'productsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a second unbind call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productsRcv = null;
    target.productsSwipeRefreshLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
