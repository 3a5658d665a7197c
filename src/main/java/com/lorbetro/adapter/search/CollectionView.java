/*
 * Adds nothing to SearchArticleAdapter: the constructor hands the article list straight to it, so
 * all rows and behavior come from there.
 */
package com.lorbetro.adapter.search;

import com.lorbetro.model.beans.article.Article;
import com.lorbetro.ui.adapter.search.SearchArticleAdapter;

import java.util.List;

/**
 * The later version's name for the search result article rows (SearchArticleAdapter).
 */
public class CollectionView extends SearchArticleAdapter {

    public CollectionView(List<? extends Article> articles) {
        super(articles);
    }
}
