/*
 * Creates the ProductsActivity_ViewBinding for a target and returns it as the Unbinder that the
 * caller later uses to release the bound views.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductsActivity_ViewBinder implements ViewBinder<ProductsActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductsActivity target, Object source) {
    return new ProductsActivity_ViewBinding<>(target, finder, source);
  }
}
