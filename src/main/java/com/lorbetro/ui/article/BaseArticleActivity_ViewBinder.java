/*
 * Binds BaseArticleActivity. bind forwards to bindTarget, which builds a
 * BaseArticleActivity_ViewBinding that looks up the views and is returned as the Unbinder.
 */
package com.lorbetro.ui.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseArticleActivity_ViewBinder implements ViewBinder<BaseArticleActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseArticleActivity target, Object source) {
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, BaseArticleActivity target,
                             Object source) {
    return new BaseArticleActivity_ViewBinding<>(target, finder, source);
  }
}
