/*
 * Dagger component that injects InventoryListActivity using bindings from ApplicationComponent.
 */
package com.lorbetro.ui.inventory;

import com.lorbetro.injector.ApplicationComponent;

@dagger.Component(dependencies = ApplicationComponent.class)
public interface InventoryListComponent {
    void inject(InventoryListActivity activity);
}
