/*
 * Lets the binding library attach a ReportListViewHolder to its views through a binding that fills
 * its five fields and can clear them later.
 */
package com.lorbetro.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportListViewHolder_ViewBinder implements ViewBinder<ReportListViewHolder> {
  @Override public Unbinder bind(Finder finder, ReportListViewHolder target, Object source) {
    return new ReportListViewHolder_ViewBinding<>(target, finder, source);
  }
}
