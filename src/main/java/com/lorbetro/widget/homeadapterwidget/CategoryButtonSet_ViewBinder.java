/*
 * ButterKnife entry point for CategoryButtonSet; it creates the binding that connects the five
 * category buttons to onClick.
 */
package com.lorbetro.widget.homeadapterwidget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryButtonSet_ViewBinder implements ViewBinder<CategoryButtonSet> {
  @Override
  public Unbinder bind(final Finder finder, final CategoryButtonSet target, Object source) {
    return new CategoryButtonSet_ViewBinding<>(target, finder, source);
  }
}
