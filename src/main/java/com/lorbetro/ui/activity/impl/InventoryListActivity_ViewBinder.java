/*
 * Implements ButterKnife's ViewBinder for InventoryListActivity by creating an
 * InventoryListActivity_ViewBinding, which binds the views and serves as the returned Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InventoryListActivity_ViewBinder implements ViewBinder<InventoryListActivity> {
  @Override
  public Unbinder bind(Finder finder, InventoryListActivity target, Object source) {
    return new InventoryListActivity_ViewBinding<>(target, finder, source);
  }
}
