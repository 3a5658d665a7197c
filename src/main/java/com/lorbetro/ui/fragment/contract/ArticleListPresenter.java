/*
 * Presenter contract for a paged list of Article2: first load, next page, retry, refresh, a reload
 * on NewsRefreshEvent, and an Intent for the item at a position.
 */
package com.lorbetro.ui.fragment.contract;

import android.content.Intent;

import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.event.NewsRefreshEvent;

import java.util.List;

public interface ArticleListPresenter {

    void loadArticles();

    void loadMoreArticles();

    void retryLoad();

    List<Article2> getArticles();

    void refreshArticles();

    void onEvent(NewsRefreshEvent event);

    Intent createArticleIntent(int position);
}
