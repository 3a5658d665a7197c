/*
 * Article list screen. initView reads the page type and keyword from the intent and creates a
 * ProductListPresenter. initData then builds a RecyclerView adapter over the presenter's articles
 * and wraps it in a FooterAdapter that shows load-more state. Pull-to-refresh, the empty layout's
 * retry and scrolling to the end all call into the presenter, which reports back through
 * setLoading, setLoadMoreState, showNoInternet and loadMore. The page type picks the detail screen
 * an item opens and whether the presenter is told to show or hide loading.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.ui.activity.contract.ArticleDataView;
import com.lorbetro.ui.activity.contract.ArticleListView;
import com.lorbetro.ui.adapter.search.ArticleListAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;

/**
 * package: com.lorbetro.ui.activity.impl
 */

public class ArticleListActivity extends LorbetroBaseActivity implements ArticleListView {

    @BindView(R.id.article_rcv)
    RecyclerView readBeansRcv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_empty)
    EmptyLayout emptyLayout;

    FooterAdapter footerAdapter;

    ArticleDataView presenter;

    /**
     * Stays -1 when the page_type extra is absent; only the values 0 and 1 change item navigation
     * and loading behaviour.
     */
    int pageType = -1;
    private String keyWord;

    /**
     * Returns the activity itself, not the presenter field.
     */
    @Override
    public Object getPresenter() {
        return getSelf();
    }

    public ArticleListActivity getSelf() {
        return this;
    }

    @Override
    public int getPage() {
        return pageType;
    }

    /**
     * Reads presenter at its first line, so it needs initView to have created the presenter first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        final ArticleListAdapter searchAdapter = new ArticleListAdapter(presenter.getArticles());
        footerAdapter = new FooterAdapter(searchAdapter);
        readBeansRcv.setLayoutManager(new LinearLayoutManager(this));
        readBeansRcv.setAdapter(footerAdapter);
        readBeansRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(View currentView) {
                super.onLoadMore(currentView);
                // Another page is requested only when the footer type is not 2 and no pull refresh
                // is running, so scrolling during a refresh starts no second load. The footer is
                // set to state 1 before the request.
                if (FooterHelper.getFooterType(footerAdapter) != 2
                        && !swipeRefreshLayout.isRefreshing()) {
                    FooterHelper.setFooterState(1,
                            footerAdapter);
                    presenter.loadMore();
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.red_primary);
        tvTitle.setText(keyWord);
        searchAdapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                // Clicks do nothing while the presenter holds no articles; otherwise the position
                // indexes straight into that list.
                if (presenter.getArticles() != null && presenter.getArticles().size() > 0) {
                    Intent intent = new Intent();
                    // Page type 0 opens ReportDetailActivity and 1 opens NewsDetailActivity; for
                    // any other value no target class is set on the intent.
                    switch (pageType) {
                        case 0:
                            intent.setClass(ArticleListActivity.this, ReportDetailActivity.class);
                            break;
                        case 1:
                            intent.setClass(ArticleListActivity.this, NewsDetailActivity.class);
                            break;
                    }
                    // The chosen screen receives the clicked article's id under the article_id
                    // extra.
                    intent.putExtra("article_id", presenter.getArticles().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }


    @Override
    public void setLoading(boolean isLoading) {
        swipeRefreshLayout.setRefreshing(isLoading);
    }

    /**
     * Passes the presenter's value straight through as the footer state.
     */
    @Override
    public void setLoadMoreState(int page) {
        FooterHelper.setFooterState(page, footerAdapter);
    }

    @Override
    public void showNoInternet(boolean show) {
        // The retry action calls presenter.refresh(), the same call pull-to-refresh makes.
        emptyLayout.showNoInternet(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    /**
     * Only tells the footer-wrapped adapter to redraw from the data it already references; no
     * items are added here.
     */
    @Override
    public void loadMore() {
        footerAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initView() {
        // Reading the extras here lets initListeners and the click handler branch on pageType, and
        // lets initData show keyWord as the title.
        pageType = getIntent().getIntExtra("page_type", -1);
        keyWord = getIntent().getStringExtra("key_word");
        presenter = new ProductListPresenter(this, keyWord);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_articlelist;
    }

    @Override
    protected void initListeners() {
        // Page type 0 tells the presenter to show loading and 1 to hide it; other values do
        // neither.
        switch (pageType) {
            case 0:
                presenter.showLoading();
                break;
            case 1:
                presenter.hideLoading();
                break;
        }
    }




}
