/*
 * Lets the binding library attach a SearchHistoryViewHolder to its views; bind returns a binding
 * that has filled the holder's two fields and can clear them later.
 */
package com.lorbetro.adapter.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinder implements ViewBinder<SearchHistoryAdapter$SearchHistoryViewHolder> {
  @Override public Unbinder bind(Finder finder, SearchHistoryAdapter$SearchHistoryViewHolder target, Object source) {
    return new SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
