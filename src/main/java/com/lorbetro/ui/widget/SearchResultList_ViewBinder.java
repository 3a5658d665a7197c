/*
 * ButterKnife binder factory for SearchResultList: bind delegates to createBinding, which returns
 * a SearchResultList_ViewBinding that holds the found views until unbind.
 */
package com.lorbetro.ui.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultList_ViewBinder
    implements ViewBinder<SearchResultList> {
  @Override
  public Unbinder bind(Finder finder, SearchResultList target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, SearchResultList target,
      Object source) {
    return new SearchResultList_ViewBinding<>(target, finder, source);
  }
}
