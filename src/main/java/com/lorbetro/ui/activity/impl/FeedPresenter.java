/*
 * Loads the logged-in user's collected articles, ten at a time, for a collection screen. refresh
 * reads the user's token info and, without it, only opens login; otherwise it requests the page
 * held in the page field and reports the data, the empty state and load-more to the view.
 * loadNextPage sets page back to 1 before refreshing, while clearArticles advances page by one
 * before refreshing. The page field therefore decides which page the next refresh asks for.
 */
package com.lorbetro.ui.activity.impl;

import java.util.ArrayList;
import java.util.List;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.NetworkStatus;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.CollectionPresenter;
import com.lorbetro.ui.activity.contract.CollectionView;

import retrofit2.Response;

public class FeedPresenter extends TaggedBase implements CollectionPresenter {
    final CollectionView view;
    List<Article> articles;
    int page = 1;
    private final ArticleService articleRepository;

    public FeedPresenter(CollectionView view) {
        this.view = view;
        articles = new ArrayList<>();
        articleRepository = new ArticleRemoteModel();
    }

    @Override
    public boolean checkNetwork() {
        // Returns true unless NetworkStatus reports type 0, in which case the view shows both its
        // network error and its no-internet state.
        boolean result = true;
        if (NetworkStatus.getNetworkType(view.getViewActivity()) == 0) {
            view.showNetError();
            view.showNoInternet(true);
            result = false;
        }
        return result;
    }

    @Override
    public void refresh() {
        // With no token user info, the view opens login and no request is made.
        TokenPayload tokenPayload = UserLocalStore.getUserInfoInToken(view.getViewActivity());
        if (tokenPayload == null) {
            view.openLogin();
        } else {
            view.showLoading();
            // The request uses the user's uid and the offset computed from page, with a fixed page
            // size of 10.
            articleRepository.loadCollectedArticles(tokenPayload.getUid(), OffsetCalculator.pageOffset(page),
                    10, new DefaultSubscriber<Response<List<Article>>>() {
                        @Override
                        public void onError(Throwable e) {
                            // On error the empty state is hidden, and the no-internet state is
                            // shown only when the articles list is empty.
                            super.onError(e);
                            view.hideLoading();
                            view.showEmpty(false);
                            if (articles.size() == 0) {
                                view.showNoInternet(true);
                            }
                        }

                        @Override
                        public void onSuccess(Response<List<Article>> response) {
                            // The loading and refresh indicators are cleared for every response
                            // before its status is checked.
                            view.hideLoading();
                            view.stopRefresh();
                            view.showNoInternet(false);
                            // A 404 for page 1 means nothing is left: it empties the list like an
                            // empty page.
                            if (response.isSuccessful() || response.code() == 404 && page == 1) {
                                if (page == 1) articles.clear();
                                // A 404 becomes an empty list, so the view is shown zero items
                                // instead of reading a missing body.
                                List<Article> newData = response.isSuccessful() ? response.body() : new ArrayList<Article>();
                                view.showArticles(newData);
                                LogUtil.debug("newData.size = " + newData.size());
                                // The empty and non-empty states follow the articles field, not
                                // newData.
                                if (articles.size() > 0) {
                                    view.showNoInternet(false);
                                    view.showEmpty(false);
                                }
                                if (articles.size() == 0) {
                                    view.showNoInternet(false);
                                    view.showEmpty(true);
                                }
                                // A page shorter than 10, such as 4 items, triggers view.loadMore;
                                // a full page of 10 does not.
                                if (newData.size() < 10) {
                                    view.loadMore();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void loadNextPage() {
        // Going back to page 1 makes refresh clear the list before showing results.
        page = 1;
        refresh();
    }

    @Override
    public void clearArticles() {
        // Moves to the following page; refresh then keeps the current list, because page is no
        // longer 1.
        page++;
        refresh();
    }

    @Override
    public List<Article> getArticles() {
        // Returns the field itself, so callers see later changes made by refresh.
        return articles;
    }
}
