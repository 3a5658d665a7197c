/*
 * Fills MyLoveActivity's three view fields from the layout and sets them back to null on unbind.
 * The superclass constructor binds the base activity's views first. Each lookup is required, so a
 * missing id or a view of the wrong type fails the binding, with the quoted field name in the
 * error.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class MyLoveActivity_ViewBinding<T extends MyLoveActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  public MyLoveActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.elayout_empty, "field 'emptyLayout'", EmptyLayout.class);
    target.rcvLikeProducts = finder.findRequiredViewAsType(source, R.id.rcvLikeProducts, "field 'rcvLikeProducts'", RecyclerView.class);
    target.srlLikeProducts = finder.findRequiredViewAsType(source, R.id.srlLikeProducts, "field 'srlLikeProducts'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    // target is copied to a local before super.unbind(), so the fields can still be nulled after
    // the superclass has released its own reference.
    T target = this.target;
    super.unbind();

    target.emptyLayout = null;
    target.rcvLikeProducts = null;
    target.srlLikeProducts = null;
  }
}
