package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SearchResultActivity_ViewBinder implements ViewBinder<SearchResultActivity> {
  /**
   * Butter Knife calls this to build the view binding for the search result activity.
   */
  @Override public Unbinder bind(Finder finder, SearchResultActivity target, Object source) {
    return new SearchResultActivity_ViewBinding<>(target, finder, source);
  }
}
