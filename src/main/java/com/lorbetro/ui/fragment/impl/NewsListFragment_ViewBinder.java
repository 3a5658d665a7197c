/*
 * Butter Knife binder for NewsListFragment: it constructs the ViewBinding, which performs the view
 * lookups and is returned as the Unbinder.
 */
package com.lorbetro.ui.fragment.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsListFragment_ViewBinder implements ViewBinder<NewsListFragment> {
  @Override
  public Unbinder bind(Finder finder, NewsListFragment target, Object source) {
    return new NewsListFragment_ViewBinding<>(target, finder, source);
  }
}
