/*
 * Creates the LimitedRecyclerView_ViewBinding for a target, which is how ButterKnife.bind connects
 * views for LimitedRecyclerView.
 */
package com.lorbetro.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LimitedRecyclerView_ViewBinder implements ViewBinder<LimitedRecyclerView> {
  @Override
  public Unbinder bind(Finder finder, LimitedRecyclerView target, Object source) {
    return new LimitedRecyclerView_ViewBinding<>(target, finder, source);
  }
}
