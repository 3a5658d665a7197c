/*
 * Creates a ReportDetailActivity_ViewBinding for the given activity, which finds its views in
 * source and attaches their click handlers.
 */
package com.lorbetro.ui.activity.impl.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportDetailActivity_ViewBinder implements ViewBinder<ReportDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ReportDetailActivity target, Object source) {
    return new ReportDetailActivity_ViewBinding<>(target, finder, source);
  }
}
