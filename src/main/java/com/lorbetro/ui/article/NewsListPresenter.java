/*
 * Supplies the news list to its fragment. ArticlePagePresenter does the paging and loading using
 * getType, and reports back through the show hooks here, which forward to NewsListView. isAttached
 * reports whether a view is set. A NewsRefreshEvent from the pager's red dot triggers a full
 * refresh.
 */
package com.lorbetro.ui.article;

import android.content.Context;
import android.content.Intent;

import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.event.NewsRefreshEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * The news list: pages of news, each opening its detail screen.
 */
public class NewsListPresenter extends ArticlePagePresenter {
    /**
     * Injected context used as the source of detail intents.
     */
    private final Context context;
    private NewsListView view;

    @Inject
    public NewsListPresenter(Context context) {
        this.context = context;
    }

    public void attachView(NewsListView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public List<Article> getNewsList() {
        return articles;
    }

    public Intent getNewsIntent(int position) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // position must be a valid index into articles; the id travels under the same article_id
        // key that getRelateNewsIntent uses.
        intent.putExtra("article_id", articles.get(position).getId());
        return intent;
    }

    public void loadData() {
        // The first load goes through the same refresh path as the red-dot reload.
        refresh();
    }

    /** Back on the list: rows are redrawn, so changes made on the detail screens show. */
    public void onResume() {
        if (view != null) {
            view.updateList();
        }
    }

    /** The news tab was opened after its red dot: the list reloads. */
    public void onEvent(NewsRefreshEvent event) {
        refresh();
    }

    @Override
    protected String getType() {
        // Returned to ArticlePagePresenter so it requests news rather than reports.
        return "news";
    }

    @Override
    protected boolean isAttached() {
        return view != null;
    }

    @Override
    protected void showArticles() {
        view.updateList();
    }

    @Override
    protected void showFooterState(int state) {
        view.updateFooterState(state);
    }

    @Override
    protected void showRefreshing(boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    @Override
    protected void showLoadFailed(boolean failed) {
        view.showEmptyView(failed);
    }
}
