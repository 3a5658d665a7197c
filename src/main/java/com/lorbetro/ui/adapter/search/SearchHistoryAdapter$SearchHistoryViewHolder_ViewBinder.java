/*
 * Butter Knife entry point for SearchHistoryViewHolder: bind builds a ViewBinding that looks up
 * the holder's views in source. It returns that binding so the views can be cleared later.
 */
package com.lorbetro.ui.adapter.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills a SearchHistoryViewHolder's views from the given source.
 */
public final class SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinder
  implements ViewBinder<SearchHistoryAdapter.SearchHistoryViewHolder>
{
  public Unbinder bind(Finder finder, SearchHistoryAdapter.SearchHistoryViewHolder target, Object source)
  {
    return new SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
