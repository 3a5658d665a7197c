/*
 * Passes the articles straight to ArticleListAdapter, which supplies all rows and counts.
 * setOnItemClickListener wraps an OnItemClickListener in the ItemClickListener that setListener
 * takes, passing each click's position and view through unchanged and without a null check.
 */
package com.lorbetro.adapter.news;

import android.view.View;

import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.article.Article;

import java.util.List;

/**
 * The news list: the article rows of the search screen's list, with an item click listener.
 */
public class NewsAdapter extends com.lorbetro.ui.adapter.search.ArticleListAdapter {

    public NewsAdapter(List<? extends Article> items) {
        super(items);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                listener.onItemClick(position, view);
            }
        });
    }
}
