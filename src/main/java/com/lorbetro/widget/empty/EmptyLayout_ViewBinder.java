/*
 * ButterKnife entry point for EmptyLayout; it creates the binding object that fills the layout's
 * two ViewStub fields and later clears them.
 */
package com.lorbetro.widget.empty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyLayout_ViewBinder implements ViewBinder<EmptyLayout> {
  @Override
  public Unbinder bind(final Finder finder, final EmptyLayout target, Object source) {
    return new EmptyLayout_ViewBinding<>(target, finder, source);
  }
}
