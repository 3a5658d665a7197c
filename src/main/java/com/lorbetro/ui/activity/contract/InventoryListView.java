package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.InventoryListActivity;

import java.util.List;

/**
 * View for InventoryListActivity that shows inventories, refresh and empty states, item selection
 * and opening login.
 */
public interface InventoryListView extends BaseView<InventoryListActivity> {
    void showMessage(String message);

    void showInventories(List<Inventory> inventories);

    void showEmpty(boolean show);

    void setEmptyVisible(boolean visible);

    void selectItem(int position);

    void reload();

    void openLogin();

    void stopRefresh();
}
