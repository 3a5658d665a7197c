/*
 * Creates the CategorySubActivity_ViewBinding that binds a CategorySubActivity's views, and
 * returns it as the Unbinder.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategorySubActivity_ViewBinder implements ViewBinder<CategorySubActivity> {
    @Override public Unbinder bind(Finder finder, CategorySubActivity target, Object source) {
        return new CategorySubActivity_ViewBinding<>(target, finder, source);
    }
}
