/*
 * Declares what ProductsPresenter drives: the list type it reads before each request, list and
 * footer redraws, the refresh spinner, and the empty and loading views.
 */
package com.lorbetro.ui.product;

/**
 * View of ProductsActivity: a product list by brand (type 0), category (1), keyword (2) or all (3).
 */
public interface ProductsView {

    Object getHostActivity();

    int getProductsType();

    void notifyDataChanged();

    void stopRefreshing();

    void setFooterState(int footerState);

    void showEmpty(boolean show);

    void hideLoading();
}
