/*
 * Dagger component that uses ApplicationComponent's bindings to fill the injected fields of the
 * category and brand wall activities.
 */
package com.lorbetro.ui.category;

import com.lorbetro.injector.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class)
public interface AppComponent {

    void inject(CategoryActivity activity);

    void inject(BrandWallActivity activity);
}
