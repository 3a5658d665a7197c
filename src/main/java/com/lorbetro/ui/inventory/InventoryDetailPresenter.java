/*
 * Presenter contract for the detail screen: setInventory before attachView, then loading,
 * refreshing and paging products, removal, description updates, and detachView on destroy.
 */
package com.lorbetro.ui.inventory;

import com.lorbetro.model.beans.inventory.Inventory;

import java.util.List;

public interface InventoryDetailPresenter {
    void setInventory(Inventory inventory);
    void attachView(Object impl);
    void detachView();
    List<Object> getProducts();
    boolean needLoad();
    void loadProducts();
    void refreshProducts();
    void loadMore();
    void removeProducts(String userId, String inventoryId);
    void updateDesc(String userId, Inventory inventory, String desc);
}
