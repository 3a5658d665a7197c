package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.MyLoveActivity;

import java.util.List;

/**
 * View for MyLoveActivity that shows a product list with refresh, empty, no-internet and
 * end-of-list states, and opens login.
 */
public interface MyLoveView extends BaseView<MyLoveActivity> {
    void openLogin();

    void stopRefresh();

    void showProducts(List<ProductDetails> products);

    void showEmpty(boolean show);

    void showNoInternet(boolean show);

    void finishLoadMore();
}
