/*
 * Pages through the user's liked products. load requests ten items at the offset for pageNumber,
 * and MyLoveProductsSubscriber applies the reply to the view and the shared products list. clear
 * resets to page 1 and refresh moves to the next page, and both then call load. isEmpty checks
 * connectivity before anything is shown.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.androidlib.util.NetworkStatus;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.MyLoveDataView;
import com.lorbetro.ui.activity.contract.MyLoveView;

import java.util.ArrayList;
import java.util.List;

public class MyLovePresenter extends TaggedBase implements MyLoveDataView {

    final MyLoveView view;
    List<ProductDetails> products;
    /**
     * Page index starting at 1. MyLoveProductsSubscriber reads it to decide whether products is
     * cleared and whether a 404 counts as an empty result.
     */
    int pageNumber = 1;

    public MyLovePresenter(MyLoveActivity view) {
        this.view = view;
        products = new ArrayList<>();
    }

    @Override
    public boolean isEmpty() {
        boolean status = true;
        int i = NetworkStatus.getNetworkType(view.getActivity());
        // status starts true, so the result depends only on the network type. Type 0 shows a toast
        // and the no-internet state and returns false; any other type returns true.
        if (status && i == 0) {
            view.showToast("\u7f51\u7edc\u8fde\u63a5\u7f13\u6162,\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e");
            view.showNoInternet(true);
            status = false;
        }

        return status;
    }

    @Override
    public void load() {
        TokenPayload userInfoInToken = UserLocalStore.getUserInfoInToken(view.getActivity());
        // Without a stored token no request is sent, and the view opens login.
        if (userInfoInToken == null) {
            view.openLogin();
        } else {
            ProductApiModel repository = new ProductApiModel();
            repository.searchProductsByName(userInfoInToken.getUid(),
                    OffsetCalculator.pageOffset(pageNumber), 10, new MyLoveProductsSubscriber(this));
        }
    }

    @Override
    public void clear() {
        pageNumber = 1;
        load();
    }

    @Override
    public void refresh() {
        pageNumber++;
        load();
    }

    @Override
    public List<ProductDetails> getProducts() {
        return products;
    }
}
