package com.lorbetro.ui.inventory;

public interface InventoryCreatePresenter {
    /**
     * The activity passes itself here after injection and calls detachView from onDestroy, so a
     * view is attached only while the activity is alive.
     */
    void attachView(Object impl);
    void detachView();

    /**
     * @param name 清单名字
     * @param des 清单备注
     */
    void createInventory(String uid,String name, String des);
}
