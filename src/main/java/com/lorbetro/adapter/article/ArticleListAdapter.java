/*
 * Extends the search screen's article adapter and lets callers attach an OnItemClickListener,
 * which is wrapped in an ItemClickListener that forwards the position and view.
 */
package com.lorbetro.adapter.article;

import android.view.View;

import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.article.Article;

import java.util.List;

/**
 * The report list: the article rows of the search screen's list, with an item click listener.
 */
public class ArticleListAdapter extends com.lorbetro.ui.adapter.search.ArticleListAdapter {

    public ArticleListAdapter(List<? extends Article> items) {
        super(items);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        // The given listener is captured and called only on click, so a null one would throw only
        // when an item is tapped.
        setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                listener.onItemClick(position, view);
            }
        });
    }
}
