package com.lorbetro.ui.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Casts the untyped target to ReportListFragment, throwing ClassCastException for any other type,
 * and returns a new ReportListFragment_ViewBinding as the Unbinder.
 */
public final class ReportListFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (ReportListFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, ReportListFragment target, Object source) {
    return new ReportListFragment_ViewBinding<>(target, finder, source);
  }
}
