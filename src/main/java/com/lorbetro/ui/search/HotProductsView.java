/*
 * Declares the grid screen calls HotProductsPresenter makes: handing over the list and redrawing
 * it, ending the refresh, the footer state, the empty view and the loading view.
 */
package com.lorbetro.ui.search;

import com.lorbetro.model.beans.product.Product;

import java.util.List;

/**
 * View of HotCommentProductsActivity: the product grid, its footer state and the empty view.
 */
public interface HotProductsView {

    Object getHost();

    void showProducts(List<Product> products);

    void refreshAdapter();

    void hideRefreshing();

    void setFooterState(int state);

    void showEmptyState(boolean isError);

    void hideLoading();
}
