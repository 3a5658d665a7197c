/*
 * Butterknife entry point for ProductsActivity: bind() creates the ProductsActivity_ViewBinding
 * that does the lookups and returns it as the Unbinder.
 */
package com.lorbetro.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductsActivity_ViewBinder implements ViewBinder<ProductsActivity> {
    @Override
    public Unbinder bind(Finder finder, ProductsActivity target, Object source) {
        return new ProductsActivity_ViewBinding<>(target, finder, source);
    }
}
