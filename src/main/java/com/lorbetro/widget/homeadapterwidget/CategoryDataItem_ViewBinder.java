/*
 * ButterKnife entry point for CategoryDataItem; it creates the binding that fills the item's three
 * view fields and connects the more button.
 */
package com.lorbetro.widget.homeadapterwidget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryDataItem_ViewBinder implements ViewBinder<CategoryDataItem> {
  @Override
  public Unbinder bind(final Finder finder, final CategoryDataItem target, Object source) {
    return new CategoryDataItem_ViewBinding<>(target, finder, source);
  }
}
