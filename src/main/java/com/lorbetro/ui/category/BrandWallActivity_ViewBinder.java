/*
 * Butter Knife binder that wires a BrandWallActivity's views by constructing its ViewBinding and
 * returning it as the Unbinder.
 */
package com.lorbetro.ui.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandWallActivity_ViewBinder implements ViewBinder<BrandWallActivity> {
  @Override
  public Unbinder bind(Finder finder, BrandWallActivity target, Object source) {
    return new BrandWallActivity_ViewBinding<>(target, finder, source);
  }
}
