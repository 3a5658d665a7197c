/*
 * Butter Knife entry point for InventoryDetailActivity: bind builds an
 * InventoryDetailActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InventoryDetailActivity_ViewBinder implements ViewBinder<InventoryDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, InventoryDetailActivity target, Object source) {
    return new InventoryDetailActivity_ViewBinding<>(target, finder, source);
  }
}
