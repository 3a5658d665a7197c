/*
 * Dagger component built on ApplicationComponent's bindings; each inject method fills the injected
 * members of one product or search screen.
 */
package com.lorbetro.ui.product;

import com.lorbetro.injector.ApplicationComponent;
import com.lorbetro.ui.search.HotCommentProductsActivity;

/**
 * Injects the product screens' presenters.
 */
@dagger.Component(dependencies = ApplicationComponent.class)
public interface ComponentBuilder {

    void inject(LorbetroRcmdFragment fragment);

    void inject(ProductsActivity activity);

    void inject(ProductDetailsActivity activity);

    void inject(HotCommentProductsActivity activity);
}
