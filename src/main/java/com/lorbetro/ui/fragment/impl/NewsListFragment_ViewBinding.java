/*
 * Sets the fragment's list, refresh layout and empty-state layout fields from the source by id
 * when constructed. unbind nulls the same three fields and then target.
 */
package com.lorbetro.ui.fragment.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class NewsListFragment_ViewBinding<T extends NewsListFragment> implements Unbinder {
  protected T target;

  public NewsListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.newsRcv = finder.findRequiredViewAsType(source, R.id.news_rcv, "field 'newsRcv'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_news_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each lookup fails if its id is missing or has another view type, and the quoted text names
    // the field in that error.
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsRcv = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
