package com.lorbetro.ui.article;

import android.content.Context;
import android.content.Intent;

import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.event.ReportRefreshEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * The report list: pages of reports, each opening its detail screen.
 */
public class ReportListPresenter extends ArticlePagePresenter {
    private final Context context;
    private ReportListView view;

    @Inject
    public ReportListPresenter(Context context) {
        this.context = context;
    }

    public void attachView(ReportListView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public List<Article> getReports() {
        return articles;
    }

    public Intent getDetailIntent(int position) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("article_id", articles.get(position).getId());
        return intent;
    }

    public void loadFirstPage() {
        refresh();
    }

    /** Back on the list: rows are redrawn, so changes made on the detail screens show. */
    public void onResume() {
        if (view != null) {
            view.onDataSetChanged();
        }
    }

    /** The reports tab was opened after its red dot: the list reloads. */
    public void onEvent(ReportRefreshEvent event) {
        refresh();
    }

    @Override
    protected String getType() {
        return "report";
    }

    @Override
    protected boolean isAttached() {
        return view != null;
    }

    @Override
    protected void showArticles() {
        view.onDataSetChanged();
    }

    @Override
    protected void showFooterState(int state) {
        view.setFooterState(state);
    }

    @Override
    protected void showRefreshing(boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    @Override
    protected void showLoadFailed(boolean failed) {
        view.showEmptyState(failed);
    }
}
