/*
 * Creates the BrandWallActivity_ViewBinding that binds a BrandWallActivity's views, and returns it
 * as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandWallActivity_ViewBinder implements ViewBinder<BrandWallActivity> {
    @Override public Unbinder bind(Finder finder, BrandWallActivity target, Object source) {
        return new BrandWallActivity_ViewBinding<>(target, finder, source);
    }
}
