/*
 * Serves as the Butter Knife entry point for InventoryMenuDialog: bind builds the binding that
 * wires the two buttons and hands it back as the Unbinder.
 */
package com.lorbetro.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class InventoryMenuDialog_ViewBinder implements ViewBinder<InventoryMenuDialog> {
  @Override public Unbinder bind(Finder finder, InventoryMenuDialog target, Object source) {
    return new InventoryMenuDialog_ViewBinding<>(target, finder, source);
  }
}
