package com.lorbetro.ui.fragment.impl;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

/**
 * Fills one group of ProductListPresenter.productLists and refreshes view position index + 2.
 */
class ProductListCallback extends DefaultSubscriber<Response<List<ProductDetails>>> {

    final ProductListPresenter presenter;

    private int index = -1;

    public ProductListCallback(ProductListPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }


    @Override
    public void onSuccess(Response<List<ProductDetails>> listResponse) {
        if (listResponse.isSuccessful()) {
            List<ProductDetails> newProsByBrand = listResponse.body();
            // Clearing before adding replaces the placeholders or the previous products in this
            // group.
            presenter.productLists.get(index).clear();
            presenter.productLists.get(index).addAll(newProsByBrand);
            LogUtil.debug("prodcutsDetailList.size:" + presenter.productLists.size());
            presenter.view.setLoadMoreState(2 + index);
        } else {
            presenter.view.showToast("加载失败，请重试");
        }

    }
}
