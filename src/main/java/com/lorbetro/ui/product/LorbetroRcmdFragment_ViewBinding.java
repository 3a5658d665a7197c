/*
 * Assigns the fragment's RecyclerView and SwipeRefreshLayout fields from the source view. Each
 * lookup fails if the id is missing or the view has the wrong type. unbind nulls both fields and
 * then drops its own target reference.
 */
package com.lorbetro.ui.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class LorbetroRcmdFragment_ViewBinding<T extends LorbetroRcmdFragment> implements Unbinder {
  protected T target;

  public LorbetroRcmdFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fragmentLorbetroRcmdDataRcv = finder.findRequiredViewAsType(source, R.id.fragment_lorbetro_rcmd_data_rcv, "field 'fragmentLorbetroRcmdDataRcv'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentLorbetroRcmdDataRcv = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
