/*
 * Plugs SearchResultList into ButterKnife's binder lookup: bind delegates to bindTarget, which
 * creates the SearchResultList_ViewBinding that does the view lookups and is returned as the
 * Unbinder.
 */
package com.lorbetro.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultList_ViewBinder implements ViewBinder<com.lorbetro.widget.SearchResultList> {
  @Override
  public Unbinder bind(Finder finder, com.lorbetro.widget.SearchResultList target, Object source) {
    return bindTarget(finder, target, source);
  }

  public Unbinder bindTarget(Finder finder, com.lorbetro.widget.SearchResultList target, Object source) {
    return new SearchResultList_ViewBinding<>(target, finder, source);
  }
}
