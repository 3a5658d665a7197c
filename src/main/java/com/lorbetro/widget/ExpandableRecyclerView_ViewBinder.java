/*
 * Turns a bind request for ExpandableRecyclerView into a new binding by delegating from bind to
 * createBinding; the returned Unbinder releases its views and click listeners.
 */
package com.lorbetro.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpandableRecyclerView_ViewBinder implements ViewBinder<ExpandableRecyclerView> {
  @Override
  public Unbinder bind(Finder finder, ExpandableRecyclerView target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ExpandableRecyclerView target, Object source) {
    return new ExpandableRecyclerView_ViewBinding<>(target, finder, source);
  }
}
