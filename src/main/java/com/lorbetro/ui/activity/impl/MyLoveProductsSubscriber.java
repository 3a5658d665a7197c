/*
 * Applies one page of liked products, requested by MyLovePresenter.load, to the view. On page 1 it
 * clears the presenter's products, then passes the page to showProducts. It sets the empty and
 * no-internet states from the size of products and ends load-more when the page is short.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.net.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

class MyLoveProductsSubscriber extends DefaultSubscriber<Response<List<ProductDetails>>> {
    final MyLovePresenter presenter;

    MyLoveProductsSubscriber(MyLovePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On an error the empty state is hidden, and no-internet is shown only when products is
        // empty. A failed later page therefore leaves the list on screen.
        presenter.view.showEmpty(false);
        if (presenter.products.size() == 0) {
            presenter.view.showNoInternet(true);
        }
        presenter.view.stopRefresh();
    }

    @Override
    public void onNext(Response<List<ProductDetails>> response) {
        presenter.view.stopRefresh();
        presenter.view.showNoInternet(false);
        // A 404 for page 1 means no likes are left: it empties the list like an empty page.
        if (response.isSuccessful() || response.code() == 404 && presenter.pageNumber == 1) {
            if (presenter.pageNumber == 1) {
                presenter.products.clear();
            }

            // In the page-1 404 case an empty list is used instead of the body. Its size is 0, so
            // finishLoadMore is called as well.
            List<ProductDetails> data = response.isSuccessful() ? response.body() : new ArrayList<ProductDetails>();
            presenter.view.showProducts(data);

            if (presenter.products.size() > 0) {
                presenter.view.showEmpty(false);
            }
            if (presenter.products.size() == 0) {
                presenter.view.showEmpty(true);
            }
            // A page shorter than the 10 requested in MyLovePresenter.load calls finishLoadMore.
            if (data.size() < 10) {
                presenter.view.finishLoadMore();
            }
        } else {
            presenter.view.showEmpty(false);
            if (presenter.products.size() == 0) {
                presenter.view.showNoInternet(true);
            }
        }
    }
}
