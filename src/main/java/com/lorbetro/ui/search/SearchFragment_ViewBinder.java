/*
 * Creates the SearchFragment_ViewBinding that attaches SearchFragment's views and clicks,
 * returning it as the Unbinder that later releases them.
 */
package com.lorbetro.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFragment_ViewBinder implements ViewBinder<SearchFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchFragment target, Object source) {
    return new SearchFragment_ViewBinding<>(target, finder, source);
  }
}
