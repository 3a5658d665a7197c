/*
 * getSelf must return an Android Context, because the presenter casts it to read the stored token
 * and to reach InventoryCache.
 */
package com.lorbetro.ui.inventory;

import com.lorbetro.model.beans.inventory.Inventory;

import java.util.List;

/**
 * What the inventory list presenter calls back on its screen.
 */
public interface InventoryListView {
    Object getSelf();

    void showToast(String message);

    /**
     * Receives each page and adds it to the list that getInventoryList returns.
     */
    void showInventories(List<Inventory> inventories);

    void showEmptyView(boolean show);

    void showNoInternetView(boolean show);

    void onNotLoggedIn();

    void onLoadMoreEnd();

    void updateEmptyView();

    void onRefreshComplete();

    void onInventoryRemoved(int position);

    void onInventoryRenamed(String newName);
}
