package com.lorbetro.ui.activity.contract;

/**
 * InventoryCreatePresenter implements it: showError(userId) sends the new shopping list for that
 * user.
 */
public interface MessageView {

    void showError(String message);
}
