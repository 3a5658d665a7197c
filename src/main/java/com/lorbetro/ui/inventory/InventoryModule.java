/*
 * Each provider returns the constructor-injected implementation unchanged, so a component that
 * includes this module needs no other binding for these interfaces.
 */
package com.lorbetro.ui.inventory;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the inventory screens' presenter interfaces their implementations.
 */
@Module
public class InventoryModule {
    @Provides
    InventoryCreatePresenter createPresenter(InventoryCreatePresenterImpl presenter) {
        return presenter;
    }

    @Provides
    InventoryDetailPresenter detailPresenter(InventoryDetailPresenterImpl presenter) {
        return presenter;
    }
}
