/*
 * Creates the binding for ArticlesViewPagerFragment, which covers the base pager views as well as
 * this fragment's labels and dots.
 */
package com.lorbetro.ui.fragment.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticlesViewPagerFragment_ViewBinder implements ViewBinder<ArticlesViewPagerFragment> {
  @Override
  public Unbinder bind(Finder finder, ArticlesViewPagerFragment target, Object source) {
    return new ArticlesViewPagerFragment_ViewBinding<>(target, finder, source);
  }
}
