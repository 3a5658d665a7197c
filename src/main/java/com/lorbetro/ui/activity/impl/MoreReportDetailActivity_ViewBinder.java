/*
 * Gives ButterKnife a MoreReportDetailActivity_ViewBinding for the activity; bind only delegates
 * to bindTarget, whose returned Unbinder later clears the bound fields.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreReportDetailActivity_ViewBinder
    implements ViewBinder<MoreReportDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreReportDetailActivity target, Object source) {
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, MoreReportDetailActivity target, Object source) {
    return new MoreReportDetailActivity_ViewBinding<>(target, finder, source);
  }
}
