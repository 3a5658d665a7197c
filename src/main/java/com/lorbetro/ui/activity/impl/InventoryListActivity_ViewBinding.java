/*
 * Binds InventoryListActivity's RecyclerView, SwipeRefreshLayout and EmptyLayout fields after the
 * base binding has run, and fails if any of the three ids is missing from the layout. unbind()
 * clears the same three fields after the base class unbinds; none of these views gets a listener
 * here, so there is nothing to detach.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class InventoryListActivity_ViewBinding<T extends InventoryListActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public InventoryListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rcvInventories = finder.findRequiredViewAsType(source, R.id.rcv_inventories, "field 'rcvInventories'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local because its fields are cleared after super.unbind() returns.
    T target = this.target;
    super.unbind();

    target.rcvInventories = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
  }
}
