/*
 * Binds ArticleListActivity's views. bind forwards to bindTarget, which creates an
 * ArticleListActivity_ViewBinding; its constructor looks up the views, and it is returned as the
 * Unbinder that later releases them.
 */
package com.lorbetro.ui.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleListActivity_ViewBinder implements ViewBinder<ArticleListActivity> {
  @Override
  public Unbinder bind(Finder finder, ArticleListActivity target, Object source) {
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, ArticleListActivity target,
                             Object source) {
    return new ArticleListActivity_ViewBinding<>(target, finder, source);
  }
}
