/*
 * Fills PagedListPresenter's two hooks for collected articles: request asks ArticleRemoteModel for
 * a page, and show passes that page to the view.
 */
package com.lorbetro.ui.me;

import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The articles the user collected.
 */
public class CollectionPresenter extends PagedListPresenter<Article, CollectionView> {
    private final ArticleService articleModel = new ArticleRemoteModel();

    @Inject
    public CollectionPresenter() {
    }

    @Override
    protected void request(String uid, int offset, int size, DefaultSubscriber<Response<List<Article>>> subscriber) {
        // uid, offset and size come from the base class unchanged, and the base class's subscriber
        // handles the answer.
        articleModel.loadCollectedArticles(uid, offset, size, subscriber);
    }

    @Override
    protected void show(List<Article> items) {
        // view is the base class's field, typed as CollectionView.
        view.showCollections(items);
    }
}
