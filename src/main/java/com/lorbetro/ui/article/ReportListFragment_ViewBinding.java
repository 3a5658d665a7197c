package com.lorbetro.ui.article;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.widget.empty.EmptyLayout;

/**
 * Writes the fragment's list, swipe layout and empty layout fields from views found in source, and
 * clears them again on unbind.
 */
public class ReportListFragment_ViewBinding<T extends ReportListFragment> implements Unbinder {
  protected T target;

  public ReportListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name appears in the message.
    target.rcvReportList = finder.findRequiredViewAsType(source, R.id.rcv_report_list, "field 'rcvReportList'", RecyclerView.class);
    target.mSwipeLayout = finder.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.report_list_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target first makes unbind one-shot. A second call throws IllegalStateException
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReportList = null;
    target.mSwipeLayout = null;
    target.emptyLayout = null;
  }
}
