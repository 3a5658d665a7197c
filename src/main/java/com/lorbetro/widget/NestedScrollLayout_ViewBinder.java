/*
 * Creates the NestedScrollLayout_ViewBinding for a target, which is how ButterKnife.bind connects
 * views for NestedScrollLayout.
 */
package com.lorbetro.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NestedScrollLayout_ViewBinder implements ViewBinder<NestedScrollLayout> {
  @Override
  public Unbinder bind(Finder finder, NestedScrollLayout target, Object source) {
    return new NestedScrollLayout_ViewBinding<>(target, finder, source);
  }
}
