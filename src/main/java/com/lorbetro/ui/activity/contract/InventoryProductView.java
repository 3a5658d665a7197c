/*
 * Contract for an inventory's products: search by code within a store id, load and refresh, check
 * and show the empty state, save an inventory under an id and name, and return the products.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.product.ProductDetails;

import java.util.List;

public interface InventoryProductView {

    void searchProduct(String code, String storeId);

    void loadData();

    boolean isEmpty();

    void refreshList();

    void showEmpty();

    void saveInventory(String inventoryId, Inventory inventory, String name);

    List<ProductDetails> getProducts();
}
