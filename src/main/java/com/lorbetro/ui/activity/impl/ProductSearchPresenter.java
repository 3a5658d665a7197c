/*
 * Loads products for four tabs of a ProductsView and owns the products list that
 * ProductListCallback fills. startActivity reads the brand_id, category_id and key_word extras,
 * and refresh sends one request chosen by view.getCurrentPage(). hideLoading resets page to 1 and
 * finish increments it, and both then call refresh. The callback steps page back on failure.
 * showLoading separately copies like counts from the application's cached product details into the
 * already loaded items.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Context;
import android.content.Intent;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.ProductListDataView;
import com.lorbetro.ui.activity.contract.ProductsView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProductSearchPresenter extends TaggedBase implements ProductListDataView {

    ProductsView view;
    private ProductService model;
    List<ProductDetails> products;

    private String brandId, categoryId, keyWord;

    public ProductSearchPresenter(ProductsView view) {
        this.view = view;

        model = new ProductApiModel();
        products = new ArrayList<>();
    }

    @Override
    public void showLoading() {
        // The cast needs view.getPresenter() to return an Android Context whose application
        // context is AppContext.
        AppContext context = (AppContext) ((Context) view.getPresenter()).getApplicationContext();

        final List<ProductDetails> list = new ArrayList<>();
        // On the io scheduler, each cached product is matched by id against the loaded list. On a
        // match, its like_count is copied into the loaded item and that item's index is emitted;
        // with no match, -1 is emitted.
        Observable
                .from(context.getProductDetails())
                .subscribeOn(Schedulers.io())
                .map(new Func1<ProductDetails, Integer>() {
                    @Override
                    public Integer call(ProductDetails product) {
                        boolean exists = false;
                        int index = -1;
                        for (ProductDetails slot : products) {
                            if (slot.getId().equals(product.getId())) {
                                // 更新喜欢数
                                slot.setLike_count(product.getLike_count());

                                // 发现需要更新的商品
                                LogUtil.debug("商品喜欢数发生变化：" + slot.getName());
                                index = products.indexOf(slot);
                                exists = true;
                                break;
                            }
                        }

                        if (!exists) {
                            LogUtil.debug("未发现喜欢商品数发生变化");
                        } else {
                            list.add(product);
                        }

                        return index;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Integer>() {
                    @Override
                    public void onResponse(Integer response) {
                        // Only indexes of matched items reach view.setPage; -1 means no loaded
                        // item had that id.
                        if (response != -1) {
                            view.setPage(response);
                        }
                    }
                });
    }

    /**
     * These extras feed tabs 0 to 2 in refresh. Until this runs, those fields are null and are
     * sent as null.
     */
    @Override
    public void startActivity(Intent intent) {
        brandId = intent.getStringExtra("brand_id");
        categoryId = intent.getStringExtra("category_id");
        keyWord = intent.getStringExtra("key_word");
    }

    public void loadByKeyword(String brandId) {
        model.loadProductsByCategory(brandId, new ProductListCallback(this));
    }

    public void loadByCategory(String categoryId, int page) {
        model.searchProducts(OffsetCalculator.pageOffset(page), 10, categoryId, new ProductListCallback(this));
    }

    @Override
    public List<ProductDetails> getProducts() {
        return products;
    }

    public void loadByBrand(String categoryId, int page) {
        model.loadRelatedProducts(OffsetCalculator.pageOffset(page), 10, categoryId, new ProductListCallback(this));
    }

    /**
     * Tab 0 sends brandId to loadProductsByCategory and ignores page. Tab 1 sends categoryId to
     * loadRelatedProducts and tab 2 sends keyWord to searchProducts, both paged by page. Tab 3
     * always asks for offset 0 and 20 items. Any other tab sends nothing.
     */
    @Override
    public void refresh() {
        switch(view.getCurrentPage()) {
            case 0:
                loadByKeyword(brandId);
                break;
            case 1:
                loadByBrand(categoryId, page);
                break;
            case 2:
                loadByCategory(keyWord, page);
                break;
            case 3:
                loadAll();
                break;
        }
    }

    /**
     * page is shared with ProductListCallback. The callback clears the list when page is 1 and
     * decrements it after a failed load of a later page.
     */
    int page = 1;

    /**
     * 更新至第一页
     */
    @Override
    public void hideLoading() {
        page = 1;
        refresh();
    }

    /**
     * 加载更多
     */
    @Override
    public void finish() {
        // For example, on tab 1 page goes from 1 to 2 and the request uses
        // OffsetCalculator.pageOffset(2) with 10 items.
        page++;
        refresh();
    }

    public void loadAll() {
        model.loadProducts(0, 20, new ProductListCallback(this));
    }
}
