/*
 * Creates a BaseViewPagerFragment_ViewBinding for a fragment and a source view; the Unbinder it
 * returns later clears the bound views.
 */
package com.lorbetro.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseViewPagerFragment_ViewBinder implements ViewBinder<BaseViewPagerFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseViewPagerFragment target, Object source) {
    return new BaseViewPagerFragment_ViewBinding<>(target, finder, source);
  }
}
