/*
 * A search result list's article rows. The constructor only passes the articles to
 * com.lorbetro.adapter.article.ArticleListAdapter, and nothing else is added.
 */
package com.lorbetro.ui.adapter.search;

import com.lorbetro.model.beans.article.Article;

import java.util.List;

/**
 * The article rows of a search result list (reports or news): the article list with its item
 * click listener, capped by setLimit (-1: all).
 */
public class SearchArticleAdapter extends com.lorbetro.adapter.article.ArticleListAdapter {

    public SearchArticleAdapter(List<? extends Article> articles) {
        super(articles);
    }
}
