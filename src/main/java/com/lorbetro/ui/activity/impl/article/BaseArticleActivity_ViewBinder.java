/*
 * Entry point for binding BaseArticleActivity's views: bind hands off to createBinding, which
 * builds a BaseArticleActivity_ViewBinding over the source and returns it as the Unbinder that
 * later releases them.
 */
package com.lorbetro.ui.activity.impl.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseArticleActivity_ViewBinder implements ViewBinder<BaseArticleActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseArticleActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, BaseArticleActivity target, Object source) {
    return new BaseArticleActivity_ViewBinding<>(target, finder, source);
  }
}
