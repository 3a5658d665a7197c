/*
 * Entry point for binding NewsDetailActivity's views: bind hands off to createBinding, which
 * builds a NewsDetailActivity_ViewBinding over the source and returns it as the Unbinder that
 * releases them.
 */
package com.lorbetro.ui.activity.impl.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailActivity_ViewBinder implements ViewBinder<NewsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsDetailActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, NewsDetailActivity target, Object source) {
    return new NewsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
