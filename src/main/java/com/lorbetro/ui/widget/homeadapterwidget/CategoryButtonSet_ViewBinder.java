/*
 * Connects ButterKnife's untyped bind call to CategoryButtonSet_ViewBinding: bind casts the
 * target, createBinding builds the binding, and the returned Unbinder later removes its click
 * listeners.
 */
package com.lorbetro.ui.widget.homeadapterwidget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryButtonSet_ViewBinder implements ViewBinder {

  public CategoryButtonSet_ViewBinder() {
  }

  public Unbinder createBinding(Finder finder, CategoryButtonSet target, Object source) {
    return new CategoryButtonSet_ViewBinding<>(target, finder, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (CategoryButtonSet) target, source);
  }
}
