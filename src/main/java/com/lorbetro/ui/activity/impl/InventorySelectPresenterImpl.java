/*
 * Lets the user pick inventories for one product: it loads all of the user's inventories in one
 * request and, for each inventory the view marks selected, sends an update request, falling back
 * to a remove request on a 404. pendingCount holds the outstanding requests of the batch started
 * by refresh, and onAddFinished hides the loading state when it reaches zero. The user uid is read
 * once in the constructor; without it, showLoading opens the login screen and finishes the
 * activity. hideLoading reloads from scratch and, on the next non-empty result, adds the first
 * inventory to InventoryCache.
 */
package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lorbetro.usercache.InventoryCache;
import com.lorbetro.model.api.InventoryService;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.InventoryRemoteModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.InventoryListDataView;
import com.lorbetro.ui.activity.contract.InventorySelectView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InventorySelectPresenterImpl extends TaggedBase implements InventoryListDataView {

    InventorySelectView view;
    ProductDetails product;
    InventoryService inventoryModel;
    List<Inventory> inventories;
    /**
     * Only ever 1 in this class, so every successful load clears inventories first.
     */
    int page = 1;


    /**
     * Requests of the current refresh batch not yet counted as finished.
     */
    private int pendingCount = 0;
    /**
     * Set by hideLoading; the next non-empty load caches the first inventory and clears it, while
     * an empty load leaves it set.
     */
    boolean selectFirst;

    /**
     * Null when no token was stored at construction; showLoading checks it, refresh passes it on
     * as is.
     */
    String userUid;


    public InventorySelectPresenterImpl(InventorySelectView view, ProductDetails product) {
        this.view = view;
        this.product = product;
        inventoryModel = new InventoryRemoteModel();
        inventories = new ArrayList<>();
        selectFirst = false;

        // Read only here, so a later login does not change userUid for this instance.
        TokenPayload user = UserLocalStore.getUserInfoInToken(view.getPresenter());
        if (user != null) {
            userUid = user.getUid();
        }

    }


    /**
     * Logs the current count, then decrements; hideLoading3 fires at zero, e.g. 3 selections need
     * three finishes. onAddFailed does not decrement.
     */
    final void onAddFinished() {
        Log.d(tag, "addToInventoryCount = " + pendingCount);
        pendingCount--;
        if (pendingCount == 0) {

            view.hideLoading3();
        }
    }

    /**
     * Called when a request of the batch fails; the screen stays so the user can try again.
     */
    final void onAddFailed() {
        view.showToast("添加到清单失败，请重试");
    }

    /**
     * Returns the field itself, not a copy.
     */
    @Override
    public List<Inventory> getInventories() {
        return inventories;
    }

    @Override
    public void showLoading() {
        // view.getPresenter() is cast to Activity to start LoginActivity and finish the current
        // screen.
        if (userUid == null) {
            ((Activity) view.getPresenter()).startActivity(
                    new Intent(view.getPresenter(), LoginActivity.class));
            ((Activity) view.getPresenter()).finish();
        } else {
            // Offset 0 with Integer.MAX_VALUE as the size asks for every inventory in one request.
            inventoryModel.loadInventories(userUid, 0, Integer.MAX_VALUE,
                    new DefaultSubscriber<Response<List<Inventory>>>() {

                        @Override
                        public void onNext(Response<List<Inventory>> response) {
                            if (response.isSuccessful()) {
                                if (page == 1) {
                                    inventories.clear();
                                }
                                List<Inventory> list = response.body();
                                if (list != null && list.size() > 0) {
                                    inventories.addAll(list);
                                    // Only the first non-empty load after hideLoading adds the
                                    // first inventory to the application-context cache.
                                    if (selectFirst) {
                                        InventoryCache.getInstance(((InventorySelectActivity) view.getPresenter()).getApplicationContext())
                                                .addInventory(inventories.get(0));
                                    }
                                    selectFirst = false;
                                    view.showLoading3();

                                }
                                // An empty list after a successful or failed response calls
                                // setEnabled(true).
                                if (inventories.size() == 0) {
                                    view.setEnabled(true);
                                }

                            } else {
                                if (inventories.size() == 0) {
                                    view.setEnabled(true);
                                }
                            }

                        }
                    });
        }
    }

    @Override
    public void hideLoading() {
        // The list is cleared at once, so the view sees it empty until the reload returns.
        page = 1;
        inventories.clear();
        selectFirst = true;
        showLoading();
    }

    @Override
    public void refresh() {

        final List<String> inventoryList = view.getSelected();
        // Set to the full selection count before any request is sent, so early responses count
        // down from it; an empty selection sends nothing and never reaches hideLoading3.
        pendingCount = inventoryList.size();
        for (final String inventoryId : inventoryList) {
            inventoryModel.updateInventoryStatus(userUid, inventoryId, product.getId(),
                    new DefaultSubscriber<Response<Void>>() {

                        @Override
                        public void onNext(Response<Void> response) {
                            if (response.isSuccessful()) {
                                onAddFinished();
                            } else if (response.code() == 404) {
                                inventoryModel.removeInventoryItem(userUid,
                                        inventoryId, product.getId(),
                                        new DefaultSubscriber<Response<Void>>() {

                                            @Override
                                            public void onNext(
                                                    Response<Void> response) {
                                                if (response.isSuccessful()) {
                                                    onAddFinished();
                                                } else {
                                                    onAddFailed();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Throwable e) {
                                                onAddFailed();
                                            }
                                        });
                            } else {
                                // Any other failing code counts as finished and moves the batch
                                // toward hideLoading3.
                                onAddFinished();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // A transport failure shows the retry toast without decrementing
                            // pendingCount.
                            onAddFailed();
                        }
                    });
        }
    }
}
