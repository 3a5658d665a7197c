/*
 * Creates the InventoryMenuDialog binding; the returned Unbinder is what later releases the accept
 * and reject listeners it attaches.
 */
package com.lorbetro.ui.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InventoryMenuDialog_ViewBinder implements ViewBinder<InventoryMenuDialog> {
  @Override
  public Unbinder bind(Finder finder, InventoryMenuDialog target, Object source) {
    return new InventoryMenuDialog_ViewBinding<>(target, finder, source);
  }
}
