/*
 * Pages through one inventory's product ids and fetches each id's details in a separate request,
 * keeping a list of slots that the screen's adapter reads through getProducts. Call attachView
 * before any load, because needLoad and loadProducts use the view cast to a Context, and call
 * setInventory before loadProducts. refreshProducts and loadMore set page and then call
 * loadProducts, whose callbacks clear the list on page 1, append a null slot per id and step page
 * back on failure. removeProducts and updateDesc send edits for the selected or loaded products
 * and patch the list and view on success.
 */
package com.lorbetro.ui.inventory;

import android.content.Context;
import android.widget.Toast;

import com.lorbetro.androidlib.util.NetworkStatus;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.InventoryService;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.inventory.InventoryDetail;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.InventoryRemoteModel;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * One inventory's products, 10 ids a page from page 1. Each id takes a slot (null until its
 * details arrive), so the rows keep the inventory's order.
 */
public class InventoryDetailPresenterImpl implements InventoryDetailPresenter {
    /**
     * Also marks the last page: a page that returns fewer than 10 ids is treated as the end.
     */
    private static final int PAGE_SIZE = 10;

    private final InventoryService inventoryModel = new InventoryRemoteModel();
    private final ProductApiModel productModel = new ProductApiModel();
    /**
     * Each slot holds null until its details arrive and a ProductDetails after that; indexes match
     * the adapter's rows, so loadProduct, removeProducts and the view's item calls all depend on
     * them staying aligned.
     */
    private final List<Object> products = new ArrayList<>();
    private Inventory inventory;
    private InventoryDetailView view;
    private Context context;
    /**
     * 1-based; loadMore raises it before the request and the callbacks lower it again when that
     * request fails.
     */
    private int page = 1;
    /**
     * Counts successful removals in the current removeProducts batch and is reset at the start of
     * each batch.
     */
    private int removed;

    @Inject
    public InventoryDetailPresenterImpl() {
    }

    @Override
    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public void attachView(Object impl) {
        // The attached object must be both an InventoryDetailView and an Android Context, or one
        // of these casts throws ClassCastException.
        view = (InventoryDetailView) impl;
        context = (Context) impl;
    }

    @Override
    public void detachView() {
        // Only the view is cleared, and callbacks that find it null drop their answers; context
        // stays set.
        view = null;
    }

    @Override
    public List<Object> getProducts() {
        return products;
    }

    @Override
    public boolean needLoad() {
        // Uses the context from attachView; with no connection it shows the no-internet view and
        // tells the caller not to load.
        if (NetworkStatus.getNetworkType(context) == NetworkStatus.TYPE_NONE) {
            view.setNoInternetVisible(true);
            return false;
        }
        return true;
    }

    @Override
    public void loadProducts() {
        // Without a token payload no request is made and the view gets onNotLogin.
        TokenPayload user = UserLocalStore.getUserInfoInToken(context);
        if (user == null) {
            view.onNotLogin();
            return;
        }
        inventoryModel.loadInventoryDetail(user.getUid(), inventory.getId(), OffsetCalculator.pageOffset(page), PAGE_SIZE,
                new DefaultSubscriber<Response<InventoryDetail>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes loadMore's increment so the next loadMore asks for the same page
                        // again; page 1 is never lowered. This runs before the view check, so page
                        // stays consistent even after detach.
                        if (page > 1) page--;
                        if (view == null) return;
                        view.hideRefresh();
                        // The no-internet view shows only when nothing is loaded yet, so a failed
                        // later page keeps the rows already on screen.
                        view.setNoInternetVisible(products.size() == 0);
                    }

                    @Override
                    public void onNext(Response<InventoryDetail> response) {
                        if (view == null) return;
                        view.hideRefresh();
                        view.setNoInternetVisible(false);
                        if (response.isSuccessful()) {
                            // Page 1 replaces the list, whether it comes from a refresh or from
                            // the first load; later pages append.
                            if (page == 1) {
                                products.clear();
                            }
                            List<String> ids = response.body().products;
                            for (String id : ids) {
                                // The slot index is read before the null is appended, so it is the
                                // index where that null lands: with 10 slots already loaded, the
                                // first id of page 2 gets index 10.
                                loadProduct(products.size(), id);
                                products.add(null);
                            }
                            view.notifyDataChanged();
                            view.setEmptyVisible(products.size() == 0);
                            // A short page, e.g. 7 ids, calls the view's reloadProducts.
                            if (ids.size() < PAGE_SIZE) {
                                view.reloadProducts();
                            }
                        } else if (response.code() == 404) {
                            // A 404 calls reloadProducts as a short page does and leaves page
                            // unchanged.
                            view.reloadProducts();
                            view.setEmptyVisible(products.size() == 0);
                        } else if (page > 1) {
                            // Any other error code undoes the page step, as onError does.
                            page--;
                        }
                    }
                });
    }

    /**
     * Fills the slot at index once the details arrive; the size check skips a slot that no longer
     * exists, e.g. after a page-1 answer has cleared the list.
     */
    private void loadProduct(final int index, String productId) {
        productModel.loadProductDetail(productId, new DefaultSubscriber<Response<ProductDetails>>() {
            @Override
            public void onNext(Response<ProductDetails> response) {
                if (view != null && response.isSuccessful() && index < products.size()) {
                    products.set(index, response.body());
                    view.refreshItem(index);
                }
            }
        });
    }

    @Override
    public void refreshProducts() {
        // Setting page back to 1 makes the answer clear the list before filling it.
        page = 1;
        loadProducts();
    }

    @Override
    public void loadMore() {
        page++;
        loadProducts();
    }

    @Override
    public void removeProducts(String userId, String inventoryId) {
        // The selection is copied, so the count that ends the batch stays fixed even if the view's
        // selection changes meanwhile.
        final List<String> ids = new ArrayList<>(view.getSelectedIds());
        removed = 0;
        for (final String id : ids) {
            // One request per id, all in flight at once; answers can arrive in any order, so each
            // finds its row by id rather than by position.
            inventoryModel.loadInventory(userId, inventoryId, id, new DefaultSubscriber<Response<Inventory>>() {
                @Override
                public void onNext(Response<Inventory> response) {
                    if (view == null) return;
                    if (!response.isSuccessful()) {
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Slots still null cannot match and are skipped.
                    for (int i = 0; i < products.size(); i++) {
                        Object p = products.get(i);
                        if (p != null && id.equals(((ProductDetails) p).getId())) {
                            products.remove(i);
                            view.removeItem(i);
                            break;
                        }
                    }
                    // Edit mode ends only when every id has succeeded; a failed removal shows a
                    // toast and is not counted.
                    if (++removed == ids.size()) {
                        view.exitEditMode();
                    }
                }
            });
        }
    }

    @Override
    public void updateDesc(String userId, Inventory inventory, final String desc) {
        // Only loaded products are sent; slots that are still null are left out of the id list.
        List<String> ids = new ArrayList<>();
        for (Object p : products) {
            if (p != null) {
                ids.add(((ProductDetails) p).getId());
            }
        }
        // Sends the inventory through createInventory again with its id and name, the new
        // description and the loaded product ids; the view shows the new description only on
        // success.
        inventoryModel.createInventory(userId, inventory.getId(), inventory.getName(), desc,
                ids.toArray(new String[ids.size()]), new DefaultSubscriber<Response<Inventory>>() {
                    @Override
                    public void onNext(Response<Inventory> response) {
                        if (view == null) return;
                        if (response.isSuccessful()) {
                            view.setDesc(desc);
                        } else {
                            Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
