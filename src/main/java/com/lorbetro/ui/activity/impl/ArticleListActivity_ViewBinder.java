/*
 * Binder that creates an ArticleListActivity_ViewBinding for the given activity, Finder and view
 * source. The returned Unbinder later releases the list, refresh and empty-layout views.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleListActivity_ViewBinder implements ViewBinder<com.lorbetro.ui.activity.impl.ArticleListActivity> {
  @Override
  public Unbinder bind(Finder finder, com.lorbetro.ui.activity.impl.ArticleListActivity target, Object source) {
    return new ArticleListActivity_ViewBinding<>(target, finder, source);
  }
}
