/*
 * Looks up three views of CollectionActivity by id when constructed (the favorites list, its
 * refresh layout and the empty layout) and assigns them to the activity's fields, after the base
 * binding has done its own lookups. unbind clears those fields again.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public CollectionActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rcvFavorites = finder.findRequiredViewAsType(source, R.id.rcv_favorites, "field 'rcvFavorites'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_favorites, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout_favorites, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the fields below are reached through it after
    // super.unbind() has run.
    T target = this.target;
    super.unbind();

    target.rcvFavorites = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
  }
}
