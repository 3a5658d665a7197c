/*
 * Drives an inventory detail screen: it pages through the inventory's product ids from the remote
 * inventory service, fetches each product's details with a separate request, removes products by
 * the codes the view supplies, and saves the current product order with a new description. The
 * products and productIds lists are meant to line up by index: loadData appends a null placeholder
 * and its id together, and each detail response fills the slot whose id matches. saveInventory
 * falls back to productIds for slots that are still null. showEmpty resets page to 1 and
 * refreshList advances it, and each then calls loadData.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.NetworkStatus;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.InventoryService;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.inventory.Inventory;
import com.lorbetro.model.beans.inventory.InventoryDetail;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.InventoryRemoteModel;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.InventoryDetailView;
import com.lorbetro.ui.activity.contract.InventoryProductView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * view.getPresenter() serves as the Android context for network and token lookups, and is cast to
 * InventoryDetailActivity for some toasts.
 */
public class InventoryDetailPresenterImpl extends TaggedBase implements InventoryProductView {

    final InventoryDetailView view;
    /**
     * Supplies the id for every detail page request.
     */
    private final Inventory inventory;

    /**
     * page start at 1
     */
    int page = 1;
    /**
     * One slot per loaded product id, in server order; a slot holds null until its detail request
     * returns.
     */
    List<ProductDetails> products;
    /**
     * Ids in the same order as products, used to find a detail response's slot by indexOf and to
     * supply the id of slots still null when saving.
     */
    List<String> productIds = new ArrayList<>();

    ProductService productModel;
    private InventoryService inventoryModel;
    /**
     * Counts successful removals in the current searchProduct batch.
     */
    int deletedCount;

    /**
     * Creates its own remote models; nothing is loaded until loadData, showEmpty or refreshList
     * runs.
     */
    public InventoryDetailPresenterImpl(InventoryDetailView view, Inventory inventory) {
        this.view = view;
        products = new ArrayList<>();
        this.inventory = inventory;
        inventoryModel = new InventoryRemoteModel();
        productModel = new ProductApiModel();
    }

    @Override
    public void saveInventory(String uid, Inventory inventory, final String desc) {
        // With nothing loaded, the request is sent with an empty id array.
        String[] productIds = {};
        int length = products.size();

        if (length > 0) {
            productIds = new String[length];
            for (int i = 0; i < products.size(); i++) {
                ProductDetails p = products.get(i);
                // A slot whose detail has not arrived takes the id at the same index of
                // productIds; e.g. with three ids where only the second detail loaded, the ids
                // come from productIds, p, productIds.
                productIds[i] = p != null ? p.getId() : this.productIds.get(i);
            }
        }

        // Sends the ids in the current in-memory order. On success, the kept inventory (which the
        // screen shares and edits) and the title take the new description.
        inventoryModel.createInventory(uid, inventory.getId(), inventory.getName(), desc,
                productIds, new DefaultSubscriber<Response<Inventory>>() {
                    @Override
                    public void onNext(Response<Inventory> response) {
                        if (response.isSuccessful()) {
                            inventory.setDesc(desc);
                            view.setTitle(desc);
                        } else {
                            // On failure the stored description and the title are left as they
                            // were.
                            view.showToast("修改失败");
                        }

                    }
                });
    }

    @Override
    public void searchProduct(String uid, String inventoryId) {
        // These codes are compared with product ids; this loop issues one request per code without
        // waiting, so results can arrive in any order.
        final List<String> list = view.getCodes();

        // Reset before issuing, so the comparison with list.size() counts only this batch.
        deletedCount = 0;
        for (int i = 0; i < list.size(); i++) {
            final String code = list.get(i);
            inventoryModel.loadInventory(uid, inventoryId, list.get(i),
                    new DefaultSubscriber<Response<Inventory>>() {
                        @Override
                        public void onNext(Response<Inventory> response) {
                            if (response.isSuccessful()) {
                                deletedCount++;
                                // The success toast, clearing the code list and finishEdit happen
                                // only once every code in the batch has succeeded; e.g. with 3
                                // codes the third success triggers them, and one failure means
                                // they never happen.
                                if (deletedCount == list.size()) {
                                    ((InventoryDetailActivity)view.getPresenter())
                                            .showSuccessToast("已删除");
                                    list.clear();
                                    view.finishEdit();
                                }
                                // Removes the first product whose id matches this code and passes
                                // its former row index to the view; the break stops the for-each
                                // right after the removal, which avoids a concurrent modification
                                // failure.
                                for (ProductDetails p : products) {
                                    if (p.getId().equals(code)) {
                                        int index = products.indexOf(p);
                                        products.remove(index);
                                        view.selectItem(index);
                                        break;
                                    }
                                }

                                // if all the data has been removed
                                if (products.size() == 0) {
                                    view.setEditable(true);
                                }

                            } else {
                                ((InventoryDetailActivity)view.getPresenter())
                                        .showToast("删除失败");
                            }

                        }
                    });
        }
    }

    /**
     * When NetworkStatus returns 0 it shows a toast, calls setChecked(true) and returns false; any
     * other status returns true.
     */
    @Override
    public boolean isEmpty() {
        if (NetworkStatus.getStatus(view.getPresenter()) == 0) {
            view.showToast("网络连接缓慢,请检查您的网络设置");
            view.setChecked(true);
            return false;
        }
        return true;
    }

    @Override
    public void loadData() {

        // Without a stored token no request is made; the view only gets showProgress.
        TokenPayload t = UserLocalStore.getUserInfoInToken(view.getPresenter());

        if (t == null) {
            view.showProgress();
            return;
        }

        // Asks for ten ids per page, starting at OffsetCalculator.pageOffset(page); page counts
        // from 1.
        inventoryModel.loadInventoryDetail(t.getUid(), inventory.getId(),
                OffsetCalculator.pageOffset(page), 10,
                new DefaultSubscriber<Response<InventoryDetail>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load steps page back so the next refreshList asks for the same
                        // page again, e.g. refreshList moves 2 to 3 and the failure returns it to
                        // 2; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        view.setEditable(false);
                        // setChecked(true) follows only when nothing at all is loaded.
                        if (products.size() == 0) {
                            view.setChecked(true);
                        }

                    }

                    @Override
                    public void onNext(Response<InventoryDetail> response) {

                        // Every response, successful or not, first resets setChecked and clears
                        // the view's list.
                        view.setChecked(false);
                        view.clearList();

                        if (response.isSuccessful()) {
                            InventoryDetail inventoryDetail = response.body();
                            LogUtil.error("mproducts.size()" + inventoryDetail.products.size());
                            // An empty page gives setEditable(true) when nothing is loaded and
                            // reload() otherwise.
                            if (inventoryDetail.products.size() == 0) {
                                if (products.size() == 0) {
                                    view.setEditable(true);
                                } else {
                                    view.reload();
                                }
                            }

                            // The first page replaces both lists together, keeping their indexes
                            // aligned; later pages append.
                            if (page == 1) {
                                products.clear();
                                productIds.clear();
                            }

                            for (int i = 0; i < inventoryDetail.products.size(); i++) {
                                // The null placeholder and its id are added in the same pass, so
                                // the slot's index equals the id's index in productIds.
                                products.add(null);
                                view.submit();
                                final String productId = inventoryDetail.products.get(i);
                                productIds.add(productId);
                                // Each detail request fills its slot whenever it returns; the slot
                                // is found by the returned id, e.g. ids [a, b, c] with b answering
                                // first sets products[1].
                                productModel.loadProductDetail(productId,
                                        new DefaultSubscriber<Response<ProductDetails>>() {
                                            @Override
                                            public void onNext(Response<ProductDetails> response) {
                                                if (response.isSuccessful()) {
                                                    ProductDetails p = response.body();
                                                    int index = productIds.indexOf(p.getId());
                                                    LogUtil.debug("index = " + index);
                                                    products.set(index, p);
                                                    view.setCount(index);
                                                }
                                            }
                                        });
                            }


                        } else if (response.code() == 404) {

                            // A 404 gives setChecked(true) and reload(), plus setEditable(true)
                            // when nothing is loaded; other failing codes do nothing beyond the
                            // reset above.
                            view.setChecked(true);
                            view.reload();
                            if (products.size() == 0) {
                                view.setEditable(true);
                            }
                        }
                    }
                });


    }

    /**
     * Restarts from page 1, so the next successful response clears both lists before appending.
     */
    @Override
    public void showEmpty() {
        page = 1;
        loadData();
    }

    /**
     * Advances to the next page; onError steps it back if that load fails.
     */
    @Override
    public void refreshList() {
        page++;
        loadData();
    }


    /**
     * Returns the field itself, so the caller sees placeholders and later fills.
     */
    @Override
    public List<ProductDetails> getProducts() {
        return products;
    }
}
