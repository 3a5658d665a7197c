/*
 * Shows search results for a keyword as a list of reports or news articles. The "page_type" intent
 * extra picks the kind: 0 for reports, 1 for news. The list supports pull-to-refresh, endless
 * paging through a footer, and an empty view with a retry action. The injected presenter holds the
 * article list that the adapter shows, and the activity hands user actions to it. The view
 * callbacks update the footer, the refresh indicator and the list. initData must run before
 * initView(Bundle), because building the adapter reads the presenter that injection supplies.
 */
package com.lorbetro.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.adapter.search.SearchResultAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.empty.EmptyLayout;

import javax.inject.Inject;

public class ArticleListActivity extends LorbetroBaseActivity implements CollectionPresenter {
    @BindView(R.id.article_list_view)
    RecyclerView readBeansRcv;
    @BindView(R.id.article_list_root_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    /**
     * -1 means the extra was missing; with it, loadData starts no load.
     */
    int pageType = -1;
    private String keyWord;

    @Inject
    ArticleListPresenter presenter;
    FooterRecyclerAdapter footerAdapter;

    @Override
    protected String getPageName() {
        return "资讯、报告搜索结果列表";
    }

    /**
     * Reads both extras, injects the presenter and attaches this activity as its view, in that
     * order, since attachView needs the injected instance.
     */
    protected void initData() {
        pageType = getIntent().getIntExtra("page_type", -1);
        keyWord = getIntent().getStringExtra("key_word");
        DaggerComponentFactory.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.setKeyWord(keyWord);//设置query
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.article_list_activity;
    }

    protected void initView(Bundle savedInstanceState) {
        // The adapter is built from the presenter's list, and later changes are pushed to the
        // screen by refreshList notifying the wrapping footer adapter.
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(presenter.getArticleList());
        footerAdapter = new FooterRecyclerAdapter(searchResultAdapter);
        readBeansRcv.setLayoutManager(new LinearLayoutManager(this));
        readBeansRcv.setAdapter(footerAdapter);
        readBeansRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(View view) {
                super.onLoadMore(view);
                // Requests another page only when the footer state is not 2 and no pull-to-refresh
                // is running, so scrolling cannot start paging during a refresh; the footer is set
                // to state 1 before the request.
                if (FooterStateHelper.getFooterState(footerAdapter) != 2 && !swipeRefreshLayout.isRefreshing()) {
                    FooterStateHelper.setFooterState(1, footerAdapter);
                    presenter.loadMore();
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        tvTitle.setText(keyWord);

        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Clicks are ignored while the presenter's list is null or empty.
                if (presenter.getArticleList() == null || presenter.getArticleList().size() <= 0) {
                    return;
                }
                Intent intent = new Intent();
                // pageType 0 opens the report detail screen and 1 the news detail screen; the id
                // travels as "article_id", which BaseArticleActivity reads when it has no
                // deep-link URI.
                switch (pageType) {
                    case 0:
                        intent.setClass(ArticleListActivity.this, ReportDetailActivity.class);
                        break;
                    case 1:
                        intent.setClass(ArticleListActivity.this, NewsDetailActivity.class);
                        break;
                }
                intent.putExtra("article_id", presenter.getArticleList().get(position).getId());
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    /**
     * Starts the first load for the page type; any other value, including the default -1, loads
     * nothing.
     */
    protected void loadData() {
        switch (pageType) {
            case 0:
                presenter.loadReports();
                break;
            case 1:
                presenter.loadNews();
                break;
            default:
                break;
        }
    }

    @Override
    public int getPageType() {
        return pageType;
    }

    @Override
    public void setFooterState(int state) {
        FooterStateHelper.setFooterState(state, footerAdapter);
    }

    @Override
    public void refreshList() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * The retry action in the empty layout runs the same presenter refresh as pull-to-refresh.
     */
    @Override
    public void showEmpty(boolean isEmpty) {
        emptyLayout.showNoInternetView(isEmpty, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    public ArticleListActivity getActivity() {
        return this;
    }

    @Override
    public Object getPresenterView() {
        return getActivity();
    }

    /**
     * These overrides route the base hooks: initView() runs injection through initData(),
     * initData(Bundle) builds the views, and initListeners() starts the first load.
     */
    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
