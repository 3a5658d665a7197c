/*
 * Loads the signed-in user's inventories page by page, renames and deletes them through the remote
 * inventory service, and reports each result to an InventoryListView. load reads the user from the
 * stored token into the user field, which updateInventory and filter then use, so a load that
 * found a user must come first. In this class page is only ever set to 1, by clear. Nothing here
 * adds to inventories: it is cleared when page 1 loads, searched on deletion, and exposed through
 * getInventories.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.androidlib.util.NetworkStatus;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.usercache.InventoryCache;
import com.lorbetro.model.api.InventoryService;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.InventoryRemoteModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.InventoryBatchView;
import com.lorbetro.ui.activity.contract.InventoryListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InventoryListPresenterImpl extends TaggedBase implements InventoryBatchView {

    /**
     * page id starts from 1
     */
    int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int pageSize = 10;
    final InventoryListView view;
    List<Inventory> inventories;
    private final InventoryService inventoryModel;
    /**
     * Set by each load from the stored token; updateInventory and filter read its uid.
     */
    private TokenPayload user;

    public InventoryListPresenterImpl(InventoryListView view) {
        this.view = view;
        inventoryModel = new InventoryRemoteModel();
        inventories = new ArrayList<>();
    }


    @Override
    public void updateInventory(Inventory inventory, final String name, String[] productIds) {
        // Sends the new name with the inventory's existing id and description and the given
        // product ids; on success showMessage receives the new name.
        inventoryModel.createInventory(user.getUid(), inventory.getId(), name,
                inventory.getDesc(), productIds, new DefaultSubscriber<Response<Inventory>>() {
                    @Override
                    public void onNext(Response<Inventory> response) {
                        if (response.isSuccessful()) {
                            view.showMessage(name);
                        } else {
                            view.showToast("修改失败");
                        }

                    }
                });
    }

    @Override
    public void filter(final String inventoryId) {
        // On success, the first local entry with this id is removed from both InventoryCache and
        // the list, and the view is told its row index.
        inventoryModel.deleteInventory(user.getUid(), inventoryId,
                new DefaultSubscriber<Response<Void>>() {

                    @Override
                    public void onNext(Response<Void> response) {
                        if (response.isSuccessful()) {
                            for (Inventory i : inventories) {
                                if (i.getId().equals(inventoryId)) {
                                    int index = inventories.indexOf(i);
                                    InventoryCache.getInstance(view.getPresenter()).removeInventory(i);
                                    inventories.remove(index);
                                    view.selectItem(index);

                                    // if all the data has been removed
                                    if (inventories.size() == 0) {
                                        // An empty list after deletion gets the same
                                        // showEmpty(true) as an empty page load.
                                        view.showEmpty(true);
                                    }
                                    // break ends the for-each right after the removal, which
                                    // avoids a concurrent modification failure.
                                    break;
                                }
                            }

                        } else {
                            // On failure the local list and the cache stay unchanged.
                            view.showToast("删除失败,请稍候重试");
                        }
                    }
                });

    }


    @Override
    public boolean hasChanges() {
        // Status 0 gives a toast, setEmptyVisible(true) and false; any other status returns true.
        if (NetworkStatus.getStatus(view.getPresenter()) == 0) {
            view.showToast("网络连接缓慢,请检查您的网络设置");
            view.setEmptyVisible(true);
            return false;
        }

        return true;
    }

    @Override
    public void load() {

        // The token is read again on every load; without one the view opens login and no request
        // is sent.
        user  = UserLocalStore.getUserInfoInToken(view.getPresenter());

        if (user == null) {
            view.openLogin();
            return;
        }

        view.showLoading();
        // Offset from OffsetCalculator.pageOffset(page), with pageSize items per page.
        inventoryModel.loadInventories(user.getUid(),
                OffsetCalculator.pageOffset(page), pageSize,
                new DefaultSubscriber<Response<List<Inventory>>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.hideLoading();
                        // On a transport error showEmpty(false) is always called, and
                        // setEmptyVisible(true) follows only when nothing is loaded.
                        view.showEmpty(false);
                        if (inventories.size() == 0) {
                            view.setEmptyVisible(true);
                        }
                    }

                    @Override
                    public void onNext(Response<List<Inventory>> response) {
                        view.hideLoading();
                        view.setEmptyVisible(false);

                        if (response.isSuccessful()) {

                            view.stopRefresh();

                            List<Inventory> mList = response.body();

                            // Page 1 clears the list before the view receives the new items.
                            if (page == 1) {
                                inventories.clear();
                            }
                            view.showInventories(mList);

                            // These two checks are exclusive: a non-empty list gets
                            // showEmpty(false), an empty one showEmpty(true), both with
                            // setEmptyVisible(false).
                            if (inventories.size() > 0) {
                                view.setEmptyVisible(false);
                                view.showEmpty(false);
                            }

                            if (inventories.size() == 0) {
                                view.setEmptyVisible(false);
                                view.showEmpty(true);
                            }

                            // A page shorter than 10 items, e.g. 7, triggers reload(); 10 is also
                            // pageSize's value.
                            if (mList.size() < 10) {
                                view.reload();
                            }


                        } else {
                            view.stopRefresh();
                            // Only a 404 is handled beyond stopRefresh; other failing codes leave
                            // the view as it is.
                            if (response.code() == 404) {

                                view.reload();
                                if (inventories.size() == 0) {
                                    view.showEmpty(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Back to page 1, so a successful load clears the list first.
     */
    @Override
    public void clear() {
        page = 1;
        load();
    }

    /**
     * Returns the field itself, not a copy.
     */
    @Override
    public List<Inventory> getInventories() {
        return inventories;
    }
}
