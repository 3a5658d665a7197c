/*
 * Shows a pull-to-refresh, endlessly scrolling list of news items whose data and paging live in an
 * injected NewsListPresenter; the fragment only draws the list and passes gestures on. The base
 * fragment's hooks run initData() for injection and attaching the view, then initViews() for
 * adapters and listeners, then loadData() for the first request. The presenter calls back through
 * the NewsListView methods to notify the footer-wrapped adapter, change the footer state, toggle
 * the refresh spinner or show the empty view. It is registered on the default EventBus only
 * between onStart and onStop.
 */
package com.lorbetro.ui.article;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.adapter.news.NewsAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.ui.base.LorbetroBaseFragment;
import com.lorbetro.widget.empty.EmptyLayout;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class NewsListFragment extends LorbetroBaseFragment implements NewsListView {

    @BindView(R.id.rcv_news) RecyclerView newsRcv;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyLayout) EmptyLayout emptyLayout;

    @Inject
    NewsListPresenter presenter;

    /**
     * Wraps the NewsAdapter and carries the footer state; every change notification from the
     * presenter goes through this wrapper, not the inner adapter.
     */
    FooterRecyclerAdapter footerAdapter;

    @Override
    protected String getPageName() {
        return "资讯列表";
    }

    protected void initData() {
        DaggerComponentFactory.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so bus events reach the presenter only while
        // the fragment is started.
        EventBus.getDefault().register(presenter);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(presenter);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached after the base teardown, so the presenter stops holding this
        // fragment.
        presenter.detachView();
    }

    protected void initViews(Bundle savedInstanceState) {
        // Built from presenter.getNewsList(), so injection in initData() must already have run.
        NewsAdapter newsAdapter = new NewsAdapter(presenter.getNewsList());
        footerAdapter = new FooterRecyclerAdapter(newsAdapter);
        newsRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsRcv.setAdapter(footerAdapter);

        newsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override public void onLoadMore(View view) {
                super.onLoadMore(view);
                // Asks for the next page unless the footer state is 2 or a pull-to-refresh is
                // running. It sets state 1 before loadMore() so that the footer changes before the
                // request starts.
                if (FooterStateHelper.getFooterState(footerAdapter) != 2 &&
                        !swipeRefreshLayout.isRefreshing()) {
                    FooterStateHelper.setFooterState(1, footerAdapter);
                    presenter.loadMore();
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position, View view) {
                // A tap is ignored when the presenter's list is null or empty.
                if(presenter.getNewsList() != null && presenter.getNewsList().size() > 0){
                    startActivity(presenter.getNewsIntent(position));
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    protected void loadData() {
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override public void updateItem(int position) {
        footerAdapter.notifyItemChanged(position);
    }

    @Override public void updateList() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override public void updateFooterState(int state) {
        FooterStateHelper.setFooterState(state, footerAdapter);
    }

    @Override public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override public void showEmptyView(boolean isNetworkConnected) {
        // The retry click runs the same refresh as a pull-down.
        emptyLayout.showNoInternetView(isNetworkConnected, new View.OnClickListener() {
            @Override public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    /**
     * Injection happens here, so the base class must call initView() before initData(Bundle),
     * which uses presenter to build the adapters.
     */
    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    /**
     * The first load starts from the listener hook, after the views and listeners exist.
     */
    @Override
    protected void initListeners() {
        loadData();
    }
}
