/*
 * Hands a ProductsLinearActivity to Butter Knife for view binding: bind casts the untyped target
 * and passes it to bindActivity, which builds the binding object that finds and stores the views.
 */
package com.lorbetro.ui.activity.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductsLinearActivity_ViewBinder implements ViewBinder {
    public Unbinder bindActivity(Finder finder, ProductsLinearActivity activity, Object source) {
        return new ProductsLinearActivity_ViewBinding<>(activity, finder, source);
    }
    
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast throws ClassCastException if the target is not a ProductsLinearActivity.
        return bindActivity(finder, (ProductsLinearActivity)target, source);
    }
}
