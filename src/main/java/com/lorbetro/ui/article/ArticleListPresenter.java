/*
 * Search results for one keyword, paged by ArticlePagePresenter and shown through a
 * CollectionPresenter view. Call attachView and setKeyWord before loading. getType reads the
 * view's page type, and getKeyword supplies the keyword for every page. loadReports and loadNews
 * both restart at page 1. Which type is fetched depends only on the view's page type, not on which
 * of the two is called.
 */
package com.lorbetro.ui.article;

import com.lorbetro.model.beans.article.Article;

import java.util.List;

import javax.inject.Inject;

/**
 * All reports or news matching a search keyword, in pages.
 */
public class ArticleListPresenter extends ArticlePagePresenter {
    /**
     * Null until attachView; isAttached checks it so late responses skip the view calls.
     */
    private CollectionPresenter view;
    private String keyWord;

    @Inject
    public ArticleListPresenter() {
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void attachView(CollectionPresenter view) {
        this.view = view;
    }

    public List<Article> getArticleList() {
        return articles;
    }

    public void loadReports() {
        refresh();
    }

    public void loadNews() {
        refresh();
    }

    @Override
    protected String getType() {
        // Page type 0 searches reports; any other value searches news.
        return view.getPageType() == 0 ? "report" : "news";
    }

    @Override
    protected String getKeyword() {
        return keyWord;
    }

    @Override
    protected boolean isAttached() {
        return view != null;
    }

    @Override
    protected void showArticles() {
        view.refreshList();
    }

    @Override
    protected void showFooterState(int state) {
        view.setFooterState(state);
    }

    @Override
    protected void showRefreshing(boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    @Override
    protected void showLoadFailed(boolean failed) {
        // The empty layout's flag comes straight from the base class: true only when nothing is
        // listed after a failure.
        view.showEmpty(failed);
    }
}
