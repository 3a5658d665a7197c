/*
 * Keeps the product grid list. refresh resets to page 1 and loadMore moves to the next page; load
 * then asks for 10 products at that page's offset and wraps each ProductDetails in a Product. Page
 * 1 replaces the list and later pages append, after which the view is given the list, redrawn and
 * told whether more pages follow. Answers that arrive after detachView still update page but leave
 * the view alone.
 */
package com.lorbetro.ui.search;

import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.ProductService;
import com.lorbetro.model.beans.product.Product;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Pages through the product list, 10 a page, for the hot products grid.
 */
public class HotProductsPresenter {

    private HotProductsView view;
    private final ProductService productModel = new ProductApiModel();
    private final List<Product> products = new ArrayList<>();
    /**
     * One-based; loadMore raises it first and a failed request lowers it back.
     */
    private int page = 1;

    @Inject
    public HotProductsPresenter() {
    }

    public void attachView(HotProductsView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public List<Product> getProducts() {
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
        final int loadedPage = page;
        productModel.loadProducts(OffsetCalculator.pageOffset(loadedPage), 10,
                new DefaultSubscriber<Response<List<ProductDetails>>>() {
                    @Override
                    public void onResponse(Response<List<ProductDetails>> response) {
                        // Done before the null check so the page stays right even when the view is
                        // gone. Only the latest request rolls back: page 5 failing returns page to
                        // 4, unless a refresh has reset it in the meantime.
                        if (!response.isSuccessful() && page == loadedPage && loadedPage > 1) page--;
                        if (view == null) return;
                        view.hideRefreshing();
                        view.hideLoading();
                        if (!response.isSuccessful()) {
                            view.setFooterState(response.code() == 404 ? 2 : 3);
                            return;
                        }
                        if (loadedPage == 1) {
                            products.clear();
                        }
                        List<ProductDetails> body = response.body();
                        if (body != null) {
                            for (ProductDetails product : body) {
                                products.add(new Product(product));
                            }
                        }
                        view.showEmptyState(false);
                        view.showProducts(products);
                        view.refreshAdapter();
                        // Fewer than 10 items marks the last page: page 3 returning 7 sets state
                        // 2, while a full page of 10 sets 0 so loadMore stays possible.
                        view.setFooterState(body == null || body.size() < 10 ? 2 : 0);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (page == loadedPage && loadedPage > 1) page--;
                        if (view == null) return;
                        view.hideRefreshing();
                        view.hideLoading();
                        // The empty view shows only when nothing has been loaded yet; earlier
                        // pages stay on screen.
                        view.showEmptyState(products.size() == 0);
                        view.setFooterState(3);
                    }
                });
    }
}
