package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.article.Article;

import java.util.List;

/**
 * package: com.lorbetro.ui.activity.contract
 * <p> 我的收藏文章 presenter
 */

public interface CollectionPresenter {

    void refresh();

    void loadNextPage();

    /**
     * Reports whether loadNextPage has another page to fetch.
     */
    boolean hasMore();

    void clearArticles();

    List<Article> getArticles();

}
