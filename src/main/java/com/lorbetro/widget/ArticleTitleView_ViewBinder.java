/*
 * Turns a bind request for ArticleTitleView into a new binding by delegating from bind to
 * createBinding; the returned Unbinder later releases the two views.
 */
package com.lorbetro.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleTitleView_ViewBinder implements ViewBinder<ArticleTitleView> {
  @Override
  public Unbinder bind(Finder finder, ArticleTitleView target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ArticleTitleView target, Object source) {
    return new ArticleTitleView_ViewBinding<>(target, finder, source);
  }
}
