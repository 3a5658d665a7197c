/*
 * Creates the ProductTitleView_ViewBinding for a target, which is how ButterKnife.bind connects
 * views for ProductTitleView.
 */
package com.lorbetro.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductTitleView_ViewBinder implements ViewBinder<ProductTitleView> {
  @Override
  public Unbinder bind(Finder finder, ProductTitleView target, Object source) {
    return new ProductTitleView_ViewBinding<>(target, finder, source);
  }
}
