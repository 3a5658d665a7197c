/*
 * Handles one page of articles for ProductListPresenter. It writes into that presenter's products
 * list, reads its page counter, and drives the presenter view's loading, no-internet and load-more
 * states.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

/**
 * Paging callback for ProductListPresenter. Load-more state 0 is set only after a full page of 10,
 * state 2 after a 404 or a short page, and state 3 for any other code or a failed request.
 */
class ArticleListCallback extends DefaultSubscriber<Response<List<Article>>> {
    final ProductListPresenter presenter;

    ArticleListCallback(ProductListPresenter aPresenter) {
        presenter = aPresenter;
    }

    @Override
    public void onError(Throwable e) {
        // Loading stops and load-more goes to state 3; the no-internet screen appears only when
        // nothing has been loaded yet, so a failed later page keeps the existing list visible.
        super.onError(e);
        presenter.view.setLoading(false);
        presenter.view.setLoadMoreState(3);
        if (presenter.products.size() == 0) {
            presenter.view.showNoInternet(true);
        }
    }

    @Override
    public void onSuccess(Response<List<Article>> response) {
        // Any response, even one with an error code, hides the no-internet screen, since the
        // request reached the server.
        presenter.view.showNoInternet(false);
        presenter.view.setLoading(false);
        if (response.code() == 404) {
            presenter.view.setLoadMoreState(2);
        } else if (response.code() == 200) {
            // Page 1 replaces the list instead of appending to it, so reloading the first page
            // does not duplicate earlier items.
            if (presenter.page == 1) {
                presenter.products.clear();
            }
            List result = response.body();
            presenter.view.setLoading(false);
            LogUtil.debug("result:" + result);
            // A null body adds nothing and falls through to state 2; for example 10 items give
            // state 0 and 7 items give state 2.
            if (result != null) presenter.products.addAll(result);
            if (result != null && result.size() == 10) {
                presenter.view.setLoadMoreState(0);
            } else {
                presenter.view.setLoadMoreState(2);
            }
            // Called after every 200 response, including an empty or short page.
            presenter.view.loadMore();
        } else {
            presenter.view.setLoadMoreState(3);
        }
    }
}
