/*
 * Finds the brand RecyclerView, the SwipeRefreshLayout and the EmptyLayout by id in the source and
 * assigns them to the fragment. unbind nulls them again and clears its own target.
 */
package com.lorbetro.ui.fragment.impl;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class BrandListFragment_ViewBinding<T extends BrandListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BrandListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and fails when the id is missing or the view has another type.
    target.brandsRcv = finder.findRequiredViewAsType(source, R.id.rcv_brands, "field 'brandsRcv'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandsRcv = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
