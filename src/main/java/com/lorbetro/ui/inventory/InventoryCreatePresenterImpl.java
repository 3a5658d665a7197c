/*
 * Presenter for the inventory creation screen. It sends a new inventory with a name, a description
 * and no products, then, on success, adds it to InventoryCache, sets RESULT_OK and finishes. Call
 * attachView before createInventory; after detachView, a late response does nothing.
 */
package com.lorbetro.ui.inventory;

import android.app.Activity;

import com.lorbetro.R;
import com.lorbetro.model.api.InventoryService;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.impl.InventoryRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.usercache.InventoryCache;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Creates an inventory with no products; on success the screen returns RESULT_OK and closes.
 */
public class InventoryCreatePresenterImpl implements InventoryCreatePresenter {

    private final InventoryService inventoryModel = new InventoryRemoteModel();
    private InventoryCreateActivity activity;

    @Inject
    public InventoryCreatePresenterImpl() {
    }

    @Override
    public void attachView(Object impl) {
        // The argument must be an InventoryCreateActivity, or the cast throws ClassCastException.
        activity = (InventoryCreateActivity) impl;
    }

    @Override
    public void detachView() {
        activity = null;
    }

    @Override
    public void createInventory(String uid, String name, String des) {
        // Assumes a view is attached. Only the callbacks check for null.
        activity.showLoading();
        // An empty product array is sent, so the inventory is created with no products.
        inventoryModel.updateInventory(uid, name, des, new String[]{}, new DefaultSubscriber<Response<Inventory>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every error, whatever its cause, gets the time-out text.
                if (activity == null) return;
                activity.hideLoading();
                activity.showToast(activity.getString(R.string.time_out));
            }

            @Override
            public void onNext(Response<Inventory> response) {
                if (activity == null) return;
                activity.hideLoading();
                if (response.isSuccessful()) {
                    // The cache is updated before the result is set, so screens that read
                    // InventoryCache after this one closes see the new inventory.
                    InventoryCache.getInstance(activity).addInventory(response.body());
                    // Set before finish so the calling activity receives RESULT_OK. On an
                    // unsuccessful response the screen stays open.
                    activity.setResult(Activity.RESULT_OK);
                    activity.showSuccessToast("创建成功");
                    activity.finish();
                } else {
                    activity.showToast("创建清单失败");
                }
            }
        });
    }
}
