/*
 * Lets ButterKnife bind a HotCommentProductsActivity: bind forwards to bindViews, which returns a
 * new HotCommentProductsActivity_ViewBinding acting as the Unbinder.
 */
package com.lorbetro.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotCommentProductsActivity_ViewBinder implements ViewBinder<HotCommentProductsActivity> {
  @Override
  public Unbinder bind(Finder finder, HotCommentProductsActivity target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, final HotCommentProductsActivity target, Object source) {
    return new HotCommentProductsActivity_ViewBinding(target, finder, source);
  }
}
