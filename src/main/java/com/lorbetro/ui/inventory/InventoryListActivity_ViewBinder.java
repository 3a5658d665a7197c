/*
 * Lets ButterKnife bind an InventoryListActivity by creating an InventoryListActivity_ViewBinding,
 * which is returned as the Unbinder. bind and bindActivity do the same thing.
 */
package com.lorbetro.ui.inventory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InventoryListActivity_ViewBinder implements ViewBinder<InventoryListActivity> {
  @Override
  public Unbinder bind(Finder finder, InventoryListActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, InventoryListActivity target, Object source) {
    return new InventoryListActivity_ViewBinding<>(target, finder, source);
  }
}
