/*
 * Butter Knife entry point for InventoryDetailActivity: bind delegates to bindActivity, which
 * builds an InventoryDetailActivity_ViewBinding over the source.
 */
package com.lorbetro.ui.inventory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InventoryDetailActivity_ViewBinder implements ViewBinder<InventoryDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, InventoryDetailActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, InventoryDetailActivity target, Object source) {
    return new InventoryDetailActivity_ViewBinding<>(target, finder, source);
  }
}
