package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.content.Context;

import com.lorbetro.R;
import com.lorbetro.usercache.InventoryCache;
import com.lorbetro.model.api.InventoryService;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.impl.InventoryRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.InventoryCreateView;
import com.lorbetro.ui.activity.contract.MessageView;

import retrofit2.Response;

/**
 * 新建购物清单
 */
public class InventoryCreatePresenter extends TaggedBase implements MessageView {

    final InventoryCreateView view;
    private final InventoryService inventoryModel;

    public InventoryCreatePresenter(InventoryCreateView view) {
        this.view = view;
        inventoryModel = new InventoryRemoteModel();
    }

    @Override
    public void showError(String  inventoryId) {

        // Loading is shown here and hidden on both the error path and the response path.
        view.showLoading();

        inventoryModel.updateInventory(inventoryId,view.getName(),view.getCode(), new String[]{},new DefaultSubscriber<Response<Inventory>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
                // Every request error shows the time_out string.
                view.showToast(((InventoryCreateActivity)view.getPresenter()).getResources().getString(R.string.time_out));
            }

            @Override
            public void onNext(Response<Inventory> response) {
                view.hideLoading();
                // On success the caller gets RESULT_OK, the returned inventory is added to
                // InventoryCache, and the activity finishes.
                if (response.isSuccessful()){
                    ((InventoryCreateActivity)view.getPresenter()).setResult(Activity.RESULT_OK);
                    ((InventoryCreateActivity)view.getPresenter()).showSuccessToast("创建成功");

                    InventoryCache.getInstance((Context)view.getPresenter()).addInventory(response.body());
                    view.hideLoading();
                    ((InventoryCreateActivity)view.getPresenter()).finish();

                } else {
                    // A non-2xx response shows a failure message and keeps the screen open.
                    view.showToast("创建清单失败");
                }
            }
        });
    }
}
