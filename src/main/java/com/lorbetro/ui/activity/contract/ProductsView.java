/*
 * View contract for ProductsActivity with a products-changed notice, no-internet and refresh
 * states, setters for page and sort, and a current-page getter.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.ProductsActivity;

public interface ProductsView extends BaseView<ProductsActivity> {
    void notifyProductsChanged();

    void showNoInternet(boolean show);

    void stopRefreshing();

    void setPage(int page);

    void setSort(int sort);

    int getCurrentPage();
}
