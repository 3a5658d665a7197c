/*
 * Dagger component, built on the application component plus InventoryModule, that injects the
 * inventory create and detail activities.
 */
package com.lorbetro.ui.inventory;

import com.lorbetro.injector.ApplicationComponent;

@dagger.Component(dependencies = ApplicationComponent.class, modules = InventoryModule.class)
public interface ActivityComponent {
    void inject(InventoryCreateActivity activity);

    void inject(InventoryDetailActivity activity);
}
