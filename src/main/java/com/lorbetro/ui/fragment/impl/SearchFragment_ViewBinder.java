/*
 * Creates a SearchFragment_ViewBinding for the target, which binds the views and click handlers
 * and is returned as the Unbinder that releases them.
 */
package com.lorbetro.ui.fragment.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFragment_ViewBinder implements ViewBinder<SearchFragment> {
  @Override public Unbinder bind(Finder finder, SearchFragment target, Object source) {
    return new SearchFragment_ViewBinding<>(target, finder, source);
  }
}
