/*
 * Connects ButterKnife's untyped bind call to CategoryDataItem_ViewBinding: bind casts the target,
 * createBinding builds the binding, and the returned Unbinder later clears the target's view
 * fields.
 */
package com.lorbetro.ui.widget.homeadapterwidget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryDataItem_ViewBinder implements ViewBinder {

  public CategoryDataItem_ViewBinder() {
  }

  public Unbinder createBinding(Finder finder, CategoryDataItem target, Object source) {
    return new CategoryDataItem_ViewBinding<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (CategoryDataItem) target, source);
  }
}
