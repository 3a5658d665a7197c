/*
 * Butter Knife binder that wires a CategoryActivity's views by constructing its ViewBinding and
 * returning it as the Unbinder.
 */
package com.lorbetro.ui.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryActivity_ViewBinder implements ViewBinder<CategoryActivity> {
  @Override
  public Unbinder bind(Finder finder, CategoryActivity target, Object source) {
    return new CategoryActivity_ViewBinding<>(target, finder, source);
  }
}
