/*
 * Keeps one product list that fills a list screen. handleIntent stores the brand, category and
 * keyword extras from the Intent; refresh and loadMore set the page and call load, which picks the
 * request by the view's products type. Page 1 replaces the list and later pages append to it,
 * after which the view is redrawn and its footer is set. attach must come before any load because
 * load reads the view's type, and after detach late answers do nothing.
 */
package com.lorbetro.ui.product;

import android.content.Intent;

import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Loads the products of a brand, a category, a keyword or all products, the last three by pages
 * of 10.
 */
public class ProductsPresenter {

    private ProductsView view;
    private final ProductService model = new ProductApiModel();
    /**
     * Shared with the view's adapter through getProducts, so changes made here appear after
     * notifyDataChanged.
     */
    private final List<ProductDetails> products = new ArrayList<>();
    private String brandId, categoryId, keyWord;
    /**
     * One-based page number; loadMore raises it before the request and a failed request lowers it
     * again.
     */
    private int page = 1;

    @Inject
    public ProductsPresenter() {
    }

    public void attach(ProductsView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void handleIntent(Intent intent) {
        brandId = intent.getStringExtra("brand_id");
        categoryId = intent.getStringExtra("category_id");
        keyWord = intent.getStringExtra("key_word");
    }

    public List<ProductDetails> getProducts() {
        return products;
    }

    public void loadData() {
        refresh();
    }

    public void refresh() {
        page = 1;
        load();
    }

    public void loadMore() {
        page++;
        load();
    }

    private void load() {
        final int type = view.getProductsType();
        // Kept so the callbacks know which page they answer, even if page has moved in the
        // meantime.
        final int loadedPage = page;
        DefaultSubscriber<Response<List<ProductDetails>>> callback = new DefaultSubscriber<Response<List<ProductDetails>>>() {
            @Override
            public void onResponse(Response<List<ProductDetails>> response) {
                if (view == null) return;
                view.stopRefreshing();
                view.hideLoading();
                view.showEmpty(false);
                if (!response.isSuccessful()) {
                    // Undoes loadMore's increment so the next loadMore asks for the same page
                    // again: page 4 fails and page drops back to 3. The page == loadedPage test
                    // skips this when a refresh or another loadMore has already moved page.
                    if (page == loadedPage && loadedPage > 1) page--;
                    // A 404 sets footer state 2, the same as a last page, and any other error sets
                    // 3.
                    view.setFooterState(response.code() == 404 ? 2 : 3);
                    return;
                }
                if (loadedPage == 1) {
                    products.clear();
                }
                List<ProductDetails> body = response.body();
                if (body != null) {
                    products.addAll(body);
                }
                view.notifyDataChanged();
                // Brand products come in one answer; the others end with an empty page.
                boolean last = type == 0 || body == null || body.size() == 0;
                view.setFooterState(last ? 2 : 0);
            }

            @Override
            public void onFailure(Throwable e) {
                if (view == null) return;
                view.stopRefreshing();
                view.hideLoading();
                view.showEmpty(products.size() == 0);
                if (page == loadedPage && loadedPage > 1) page--;
                view.setFooterState(3);
            }
        };
        switch (type) {
            case 0:
                model.loadProductsByCategory(brandId, callback);
                break;
            case 1:
                model.loadRelatedProducts(OffsetCalculator.pageOffset(loadedPage), 10, categoryId, callback);
                break;
            case 2:
                model.searchProducts(OffsetCalculator.pageOffset(loadedPage), 10, keyWord, callback);
                break;
            case 3:
                model.loadProducts(OffsetCalculator.pageOffset(loadedPage), 10, callback);
                break;
        }
    }
}
