/*
 * Contract for an inventory batch view. It loads, filters by name, returns and clears its
 * inventories, updates one inventory with an id and an array of deletes, and reports whether there
 * are changes.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.inventory.Inventory;

import java.util.List;

public interface InventoryBatchView {

    void load();

    void filter(String name);

    List<Inventory> getInventories();

    void updateInventory(Inventory inventory, String inventoryId, String[] deletes);

    void clear();

    boolean hasChanges();
}
