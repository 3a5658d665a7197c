/*
 * Loads the logged-in user's inventories page by page and renames or deletes them, reporting each
 * result through InventoryListView. refresh and loadMore set page and then call loadInventories
 * with the stored token; its answer clears the shared list on page 1, hands the page to the view
 * and steps page back when a later page fails. The view's getSelf must return an Android Context,
 * because uid and the token lookups cast it. Deleting also removes the inventory from
 * InventoryCache before its row is dropped.
 */
package com.lorbetro.ui.inventory;

import android.content.Context;

import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.InventoryService;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.impl.InventoryRemoteModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.usercache.InventoryCache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The user's inventories, 10 a page from page 1. The list it holds is the adapter's list: the
 * screen appends each page to it, this presenter clears it for page 1 and removes deleted rows.
 */
public class InventoryListPresenter {
    private static final int PAGE_SIZE = 10;

    private final InventoryService inventoryModel = new InventoryRemoteModel();
    private final List<Inventory> inventories = new ArrayList<>();
    private InventoryListView view;
    /**
     * 1-based page of the latest request; loadMore raises it before asking, and a failed request
     * lowers it again.
     */
    private int page = 1;

    @Inject
    public InventoryListPresenter() {
    }

    public void attachView(InventoryListView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public List<Inventory> getInventoryList() {
        return inventories;
    }

    /**
     * Read from the stored token on every call, so a logout between calls shows up as null.
     */
    private String uid() {
        TokenPayload user = UserLocalStore.getUserInfoInToken((Context) view.getSelf());
        return user == null ? null : user.getUid();
    }

    public boolean isLoggedIn() {
        return uid() != null;
    }

    public void loadInventories(LoginResult token) {
        // Both the token passed in and the stored payload must be present; if either is missing,
        // onNotLoggedIn is called and no request is made.
        if (token == null || uid() == null) {
            view.onNotLoggedIn();
            return;
        }
        // Kept so a late failure steps page back only if no refresh or loadMore has changed page
        // since: if page 3 is requested and a refresh follows, page stays at 1 when page 3 fails.
        final int requested = page;
        inventoryModel.loadInventories(uid(), OffsetCalculator.pageOffset(page), PAGE_SIZE,
                new DefaultSubscriber<Response<List<Inventory>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (requested > 1 && page == requested) page--;
                        if (view == null) return;
                        view.onRefreshComplete();
                        // The no-internet view shows only when nothing is loaded, so a failed
                        // later page keeps the rows on screen.
                        if (inventories.size() == 0) {
                            view.showNoInternetView(true);
                        }
                    }

                    @Override
                    public void onNext(Response<List<Inventory>> response) {
                        if (view == null) return;
                        view.showNoInternetView(false);
                        if (response.isSuccessful()) {
                            List<Inventory> list = response.body();
                            if (page == 1) {
                                // Page 1 empties the shared list before showInventories adds the
                                // new page.
                                inventories.clear();
                            }
                            view.showInventories(list);
                            // Evaluated after showInventories, so it counts the rows the view has
                            // just added.
                            view.showEmptyView(inventories.size() == 0);
                            // A null body or a page shorter than PAGE_SIZE, e.g. 4 items, calls
                            // onLoadMoreEnd.
                            if (list == null || list.size() < PAGE_SIZE) {
                                view.onLoadMoreEnd();
                            }
                            view.updateEmptyView();
                        } else if (response.code() == 401) {
                            // A 401 leads to the not-logged-in path without stepping page back or
                            // calling onRefreshComplete.
                            view.onNotLoggedIn();
                        } else {
                            // Other error codes undo the page step under the same rule as onError
                            // and then call onRefreshComplete.
                            if (requested > 1 && page == requested) page--;
                            view.onRefreshComplete();
                            view.showEmptyView(inventories.size() == 0);
                        }
                    }
                });
    }

    public void refresh() {
        page = 1;
        loadInventories(UserLocalStore.getUserToken((Context) view.getSelf()));
    }

    public void loadMore() {
        // Raised before the request, so the offset targets the next page.
        page++;
        loadInventories(UserLocalStore.getUserToken((Context) view.getSelf()));
    }

    /**
     * Renames an inventory and keeps its products.
     */
    public void updateInventory(Inventory inventory, final String name, String[] productIds) {
        // The existing id and description are sent with the new name; on success only the view is
        // told the name, and the shared list is not changed.
        inventoryModel.createInventory(uid(), inventory.getId(), name, inventory.getDesc(), productIds,
                new DefaultSubscriber<Response<Inventory>>() {
                    @Override
                    public void onNext(Response<Inventory> response) {
                        if (view == null) return;
                        if (response.isSuccessful()) {
                            view.onInventoryRenamed(name);
                        } else {
                            view.showToast("修改失败");
                        }
                    }
                });
    }

    public void deleteInventory(final String inventoryId) {
        inventoryModel.deleteInventory(uid(), inventoryId, new DefaultSubscriber<Response<Void>>() {
            @Override
            public void onNext(Response<Void> response) {
                if (view == null) return;
                if (!response.isSuccessful()) {
                    view.showToast("删除失败,请稍候重试");
                    return;
                }
                // The row is found by id because its position may have changed since the delete
                // was requested; it is removed from the cache, the list and the view at the same
                // index, in that order.
                for (int i = 0; i < inventories.size(); i++) {
                    Inventory inventory = inventories.get(i);
                    if (inventory.getId().equals(inventoryId)) {
                        InventoryCache.getInstance((Context) view.getSelf()).removeInventory(inventory);
                        inventories.remove(i);
                        view.onInventoryRemoved(i);
                        break;
                    }
                }
                // Checked after the removal, so deleting the last inventory shows the empty view.
                if (inventories.size() == 0) {
                    view.showEmptyView(true);
                }
            }
        });
    }
}
