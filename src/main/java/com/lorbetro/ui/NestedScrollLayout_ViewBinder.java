/*
 * Implements ButterKnife's ViewBinder for NestedScrollLayout by creating a
 * NestedScrollLayout_ViewBinding, which assigns the views and is returned as the Unbinder.
 */
package com.lorbetro.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NestedScrollLayout_ViewBinder implements ViewBinder<com.lorbetro.ui.NestedScrollLayout> {
  @Override
  public Unbinder bind(Finder finder, com.lorbetro.ui.NestedScrollLayout target, Object source) {
    return new NestedScrollLayout_ViewBinding<>(target, finder, source);
  }
}
