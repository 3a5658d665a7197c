/*
 * Creates a ReportListFragment_ViewBinding for the target; that binding does the view lookups and
 * is returned as the Unbinder that later clears them.
 */
package com.lorbetro.ui.fragment.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportListFragment_ViewBinder implements ViewBinder<ReportListFragment> {
  @Override public Unbinder bind(Finder finder, ReportListFragment target, Object source) {
    return new ReportListFragment_ViewBinding<>(target, finder, source);
  }
}
