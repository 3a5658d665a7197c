package com.lorbetro.adapter.search;

import android.view.View;

import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.article.Article;

import java.util.List;

/**
 * Search results for reports or news: the article rows of the search screen's list, with an item
 * click listener.
 */
public class SearchResultAdapter extends com.lorbetro.ui.adapter.search.ArticleListAdapter {

    public SearchResultAdapter(List<? extends Article> items) {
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
