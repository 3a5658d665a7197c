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
     * Reports whether the network is available; when it is not, shows the net error and the empty
     * state.
     */
    boolean checkNetwork();

    void clearArticles();

    List<Article> getArticles();

}
