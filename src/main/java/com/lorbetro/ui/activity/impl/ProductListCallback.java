/*
 * Handles the reply to a product list request for ProductSearchPresenter. It updates the
 * presenter's shared products list and page counter, then tells the presenter's view how the list
 * footer should look. The presenter's finish() increments page before asking for more, so each
 * failure path here steps it back, and the next load-more retries the same page. On success,
 * setSort gets 2 when no more data is expected and 0 otherwise. On an HTTP error, 404 gives 2 and
 * any other code gives 3.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

class ProductListCallback extends DefaultSubscriber<Response<List<ProductDetails>>> {
    final ProductSearchPresenter presenter;

    ProductListCallback(ProductSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Only pages above 1 are stepped back, so the counter never goes below 1. For example, a
        // failed load of page 3 leaves page at 2.
        if (presenter.page > 1) {
            presenter.page--;
        }

        presenter.view.showNetError();
        // showNoInternet(true) runs only when nothing has been loaded yet, and stopRefreshing is
        // always called right after it.
        if (presenter.products.size() == 0) {
            presenter.view.showNoInternet(true);
        }
        presenter.view.stopRefreshing();
        presenter.view.hideLoading();
    }

    @Override
    public void onResponse(Response<List<ProductDetails>> response) {
        presenter.view.stopRefreshing();
        presenter.view.showNoInternet(false);
        presenter.view.hideLoading();

        if (response.isSuccessful()) {
            // A page-1 result replaces the list instead of extending it, because the presenter's
            // hideLoading resets page to 1 for a refresh.
            if (presenter.page == 1) {
                presenter.products.clear();
            }

            final boolean isLast;
            List<ProductDetails> products = response.body();
            // Tab 0 returns one complete result, so it always counts as the last page. Tabs 1 to 3
            // are last only when the body is null or empty. Any other tab index adds nothing and
            // leaves isLast false.
            switch (presenter.view.getCurrentPage()) {
                case 0: {
                    if (products != null) {
                        presenter.products.addAll(products);
                    }
                    isLast = true;
                    break;
                }
                case 1: {
                    if (response.body() != null) {
                        presenter.products.addAll(response.body());
                    }
                    isLast = products == null || products.size() == 0;
                    break;
                }
                case 2: {
                    if (products != null) {
                        presenter.products.addAll(products);
                    }
                    isLast = products == null || products.size() == 0;
                    break;
                }
                case 3: {
                    if (response.body() != null) {
                        presenter.products.addAll(response.body());
                    }

                    isLast = products == null || products.size() == 0;
                    break;
                }
                default: {
                    isLast = false;
                    break;
                }
            }

            // The view is notified even when nothing was added, because a page-1 reply may have
            // just cleared the list.
            presenter.view.notifyProductsChanged();

            // 数据全部加载完毕
            if (isLast) {
                presenter.view.setSort(2);
            } else {
                presenter.view.setSort(0);
            }
        } else {
            // This is the same page rollback as in onError. It lets a failed load-more be retried
            // at the same page.
            if (presenter.page > 1) {
                presenter.page--;
            }
            // 数据全部加载完毕
            if (response.code() == 404) {
                presenter.view.setSort(2);
            } else {
                presenter.view.setSort(3);
            }
        }
    }
}
