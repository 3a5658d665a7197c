/*
 * Looks up the list, the swipe layout and the empty layout by id in source and stores them in the
 * fragment's fields. unbind clears those fields and the target, so a binding can be released only
 * once.
 */
package com.lorbetro.ui.fragment.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class ReportListFragment_ViewBinding<T extends ReportListFragment> implements Unbinder {
  protected T target;

  public ReportListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type.
    target.rcvReportList = finder.findRequiredViewAsType(source, R.id.rcv_report_list, "field 'rcvReportList'", RecyclerView.class);
    target.mSwipeLayout = finder.findRequiredViewAsType(source, R.id.srl_report_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvReportList = null;
    target.mSwipeLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
