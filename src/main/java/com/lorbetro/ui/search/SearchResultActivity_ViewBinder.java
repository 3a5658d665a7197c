/*
 * Creates the SearchResultActivity_ViewBinding that attaches SearchResultActivity's views,
 * returning it as the Unbinder used later to release them.
 */
package com.lorbetro.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultActivity_ViewBinder implements ViewBinder<SearchResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchResultActivity target, Object source) {
    return new SearchResultActivity_ViewBinding<>(target, finder, source);
  }
}
