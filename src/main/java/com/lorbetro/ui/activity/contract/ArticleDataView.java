/*
 * Contract for a view that holds an article list: it returns the list, refreshes, loads more and
 * shows or hides loading.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.article.Article;

import java.util.List;

public interface ArticleDataView {

    void refresh();

    void showLoading();

    List<Article> getArticles();

    void hideLoading();

    void loadMore();
}
