/*
 * Butter Knife entry point for BaseViewPagerFragment: bind forwards to bindFragment, which returns
 * a new BaseViewPagerFragment_ViewBinding that does the lookups and later serves as the Unbinder.
 */
package com.lorbetro.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseViewPagerFragment_ViewBinder implements ViewBinder<BaseViewPagerFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseViewPagerFragment target, Object source) {
    return bindFragment(finder,target,source);
  }
  
  public Unbinder bindFragment(Finder finder, BaseViewPagerFragment target,
    Object source) {
    return new BaseViewPagerFragment_ViewBinding<>(target,finder,source);
  }
}
