/*
 * Butter Knife entry point for InventoryCreateActivity: bind delegates to bindActivity, which
 * builds an InventoryCreateActivity_ViewBinding over the given source.
 */
package com.lorbetro.ui.inventory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InventoryCreateActivity_ViewBinder implements ViewBinder<InventoryCreateActivity> {
  @Override
  public Unbinder bind(Finder finder, InventoryCreateActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, InventoryCreateActivity target, Object source) {
    return new InventoryCreateActivity_ViewBinding<>(target, finder, source);
  }
}
