/*
 * Assigns HotCommentProductsActivity's RecyclerView, SwipeRefreshLayout and EmptyLayout fields
 * after the superclass binding, and sets them back to null in unbind. No listeners are attached
 * here, so unbind only has fields to clear, once the superclass has finished.
 */
package com.lorbetro.ui.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

public class HotCommentProductsActivity_ViewBinding<T extends HotCommentProductsActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public HotCommentProductsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type.
    target.productsRcv = finder.findRequiredViewAsType(source, R.id.products_rcv, "field 'productsRcv'", RecyclerView.class);
    target.productsSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.products_swipe_refresh_layout, "field 'productsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the fields below can still be cleared on the target.
    T target = this.target;

    super.unbind();

    target.productsRcv = null;
    target.productsSwipeRefreshLayout = null;
    target.emptyLayout = null;

  }
}
