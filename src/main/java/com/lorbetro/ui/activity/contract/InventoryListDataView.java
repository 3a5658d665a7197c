/*
 * Contract for a view that holds a list of inventories, refreshes it and shows or hides loading.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.inventory.Inventory;

import java.util.List;

public interface InventoryListDataView {

    void showLoading();

    List<Inventory> getInventories();

    void refresh();

    void hideLoading();
}
