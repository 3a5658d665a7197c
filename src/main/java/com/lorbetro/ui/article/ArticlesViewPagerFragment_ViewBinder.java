/*
 * Entry point for binding ArticlesViewPagerFragment. bind forwards to bindTarget, which builds the
 * ArticlesViewPagerFragment_ViewBinding that does the lookups and later serves as the Unbinder.
 */
package com.lorbetro.ui.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticlesViewPagerFragment_ViewBinder implements ViewBinder<ArticlesViewPagerFragment> {
  @Override
  public Unbinder bind(Finder finder, ArticlesViewPagerFragment target, Object source) {
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, ArticlesViewPagerFragment target,
                             Object source) {
    return new ArticlesViewPagerFragment_ViewBinding<>(target, finder, source);
  }
}
