/*
 * Butter Knife binder that wires a SecondCategoryFragment's views by constructing its ViewBinding
 * and returning it as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SecondCategoryFragment_ViewBinder implements ViewBinder<SecondCategoryFragment> {
  @Override
  public Unbinder bind(Finder finder, SecondCategoryFragment target, Object source) {
    return new SecondCategoryFragment_ViewBinding<>(target, finder, source);
  }
}
