/*
 * Fills PagedListPresenter's two hooks for liked products: request asks ProductApiModel for a
 * page, and show passes that page to the view.
 */
package com.lorbetro.ui.me;

import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.ProductApiModel;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The products the user liked.
 */
public class LikedProductPresenter extends PagedListPresenter<ProductDetails, LikedProductView> {
    private final ProductApiModel productModel = new ProductApiModel();

    @Inject
    public LikedProductPresenter() {
    }

    @Override
    protected void request(String uid, int offset, int size, DefaultSubscriber<Response<List<ProductDetails>>> subscriber) {
        // Passes the user id, offset and size from the base class straight to
        // searchProductsByName, together with the base class's subscriber.
        productModel.searchProductsByName(uid, offset, size, subscriber);
    }

    @Override
    protected void show(List<ProductDetails> items) {
        // view is the base class's field, typed as LikedProductView.
        view.showProducts(items);
    }
}
