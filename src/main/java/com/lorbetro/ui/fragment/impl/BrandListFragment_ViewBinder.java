/*
 * Creates the BrandListFragment_ViewBinding; its Unbinder later clears the list, refresh and
 * empty-state views.
 */
package com.lorbetro.ui.fragment.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandListFragment_ViewBinder implements ViewBinder<BrandListFragment> {
  @Override
  public Unbinder bind(Finder finder, BrandListFragment target, Object source) {
    return new BrandListFragment_ViewBinding<>(target, finder, source);
  }
}
