/*
 * Sets the fragment's RecyclerView and SwipeRefreshLayout fields from the source by id when
 * constructed. unbind nulls both fields and then its own target.
 */
package com.lorbetro.ui.fragment.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class LorbetroRcmdFragment_ViewBinding<T extends LorbetroRcmdFragment> implements Unbinder {
  protected T target;

  public LorbetroRcmdFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.fragmentLorbetroRcmdDataRcv = finder.findRequiredViewAsType(source, R.id.fragment_lorbetro_rcmd_data_rcv, "field 'fragmentLorbetroRcmdDataRcv'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_lorbetro_rcmd_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentLorbetroRcmdDataRcv = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
