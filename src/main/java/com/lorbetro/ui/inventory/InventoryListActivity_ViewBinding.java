/*
 * Looks up the list screen's RecyclerView, SwipeRefreshLayout and EmptyLayout by id in source and
 * stores them in the activity's fields after the base binding has run. Each lookup fails if its id
 * is absent from source.
 */
package com.lorbetro.ui.inventory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

public class InventoryListActivity_ViewBinding<T extends InventoryListActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public InventoryListActivity_ViewBinding(T activity, Finder finder, Object source) {
    super(activity, finder, source);

    activity.rcvInventories = finder.findRequiredViewAsType(source, R.id.rcv_inventories, "field 'rcvInventories'", RecyclerView.class);
    activity.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.emptyLayout = finder.findRequiredViewAsType(source, R.id.inventory_list_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // unbind() nulls these three fields after the base unbind, so the activity must not use them
    // afterwards.
    T target = this.target;

    super.unbind();
    target.rcvInventories = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
  }
}
