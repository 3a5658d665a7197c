/*
 * Callbacks the detail presenter uses to update the screen: description, list items, empty and
 * offline states, login redirect, refresh, edit mode and selection.
 */
package com.lorbetro.ui.inventory;

import java.util.List;

public interface InventoryDetailView {
    void setDesc(String desc);
    void reloadProducts();
    void openProductDetails(String productId);
    void setEmptyVisible(boolean show);
    void setNoInternetVisible(boolean show);
    void refreshItem(int index);
    void removeItem(int index);
    void onNotLogin();
    void hideRefresh();
    void exitEditMode();

    List<String> getSelectedIds();
    void notifyDataChanged();
}
