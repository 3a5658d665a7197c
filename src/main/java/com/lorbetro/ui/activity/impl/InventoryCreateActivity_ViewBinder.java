/*
 * Butter Knife entry point for InventoryCreateActivity: bind builds an
 * InventoryCreateActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InventoryCreateActivity_ViewBinder implements ViewBinder<InventoryCreateActivity> {
  @Override
  public Unbinder bind(Finder finder, InventoryCreateActivity target, Object source) {
    return new InventoryCreateActivity_ViewBinding<>(target, finder, source);
  }
}
