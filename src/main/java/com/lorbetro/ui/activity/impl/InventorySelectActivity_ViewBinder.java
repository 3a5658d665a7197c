/*
 * Builds the binding that fills InventorySelectActivity's view fields and click listeners, and
 * returns it as the Unbinder that clears them.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InventorySelectActivity_ViewBinder
        implements ViewBinder<InventorySelectActivity> {
    @Override
    public Unbinder bind(Finder finder, InventorySelectActivity target, Object source) {
        return new InventorySelectActivity_ViewBinding<>(target, finder, source);
    }
}
