/*
 * Lists hot products from an injected HotProductsPresenter in a two-column grid, with a loading
 * footer, pull-to-refresh and endless scrolling. HotProductAdapter is built over
 * presenter.getProducts() and wrapped in a FooterRecyclerAdapter. The HotProductsView callbacks
 * refreshAdapter, setFooterState, hideRefreshing and showEmptyState update that footer adapter,
 * the swipe layout and the empty layout. Both adapters are created in initInjection and must exist
 * before initViews attaches them. A refresh is also requested on every onStart.
 */
package com.lorbetro.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.adapter.search.HotProductAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterSpanSizeLookup;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.model.beans.product.Product;
import com.lorbetro.sdk.analytics.Analytics;
import com.lorbetro.sdk.analytics.AnalyticsWithParams;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.product.DaggerComponentBuilder;
import com.lorbetro.ui.product.ProductDetailsActivity;
import com.lorbetro.widget.empty.EmptyLayout;

import java.util.List;

import javax.inject.Inject;

public class HotCommentProductsActivity extends LorbetroBaseActivity implements HotProductsView {

    @BindView(R.id.products_rcv) RecyclerView productsRcv;
    @BindView(R.id.products_swipe_refresh_layout) SwipeRefreshLayout productsSwipeRefreshLayout;
    @BindView(R.id.empty_layout) EmptyLayout emptyLayout;

    @Inject HotProductsPresenter presenter;

    @Override public Object getHost() {
        return getActivity();
    }

    /**
     * Built over the list from presenter.getProducts(); item clicks read the same accessor to turn
     * a position into a product.
     */
    private HotProductAdapter adapter;
    /**
     * Wraps adapter with the footer row and is the adapter the RecyclerView actually holds, so
     * change notifications and footer states go through it.
     */
    private FooterRecyclerAdapter footerAdapter = null;

    public HotCommentProductsActivity getActivity() {
        return this;
    }

    protected void initInjection() {
        DaggerComponentBuilder.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attachView(this);

        tvTitle.setText("热评商品");

        // Created here rather than in initViews because initViews attaches footerAdapter to the
        // RecyclerView straight away.
        adapter = new HotProductAdapter(presenter.getProducts());
        footerAdapter = new FooterRecyclerAdapter(adapter);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_products;
    }

    protected void initViews(Bundle savedInstanceState) {
        productsSwipeRefreshLayout.setColorSchemeResources(R.color.primary);

        productsRcv.setAdapter(footerAdapter);
        // Two spans per row. FooterSpanSizeLookup receives the footer adapter and the span count
        // so it can size the footer row apart from product cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new FooterSpanSizeLookup((FooterRecyclerAdapter) productsRcv.getAdapter(),
            gridLayoutManager.getSpanCount()));
        productsRcv.setLayoutManager(gridLayoutManager);
        productsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override public void onLoadMore(View view) {
                super.onLoadMore(view);
                // footer state 2: the end of the list was reached; 1: loading more
                if (FooterStateHelper.getState(footerAdapter) == 2)
                    return;
                // A pull-to-refresh in progress also blocks load-more, so the two requests never
                // overlap.
                if (productsSwipeRefreshLayout.isRefreshing()) return;
                // The footer shows the loading state before the request starts.
                setFooterState(1);
                presenter.loadMore();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position, View rootView) {
                // Clicks are ignored while the presenter's list is null or empty. Otherwise
                // position indexes that list, and its pic_uri and id go out as the "sharePictrue"
                // and "product_id" extras.
                if (presenter.getProducts() != null && presenter.getProducts().size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(HotCommentProductsActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("sharePictrue", presenter.getProducts().get(position).pic_uri);
                    intent.putExtra("product_id", presenter.getProducts().get(position).id);
                    startActivity(intent);
                    Analytics.trackEvent(HotCommentProductsActivity.this, "hot_product_list_item");
                }
            }
        });

        productsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    /**
     * The first load, reached through initListeners after view setup.
     */
    protected void loadData() {
        presenter.loadData();
    }

    /**
     * Reaching state 2 is reported as the hot_product_list_bottom analytics event before the
     * footer is updated.
     */
    @Override public void setFooterState(int newState) {
        if (newState == 2) {
            AnalyticsWithParams.trackEvent(this, "hot_product_list_bottom");
        }
        FooterStateHelper.setState(newState, footerAdapter);
    }

    @Override protected String getPageName() {
        return "热评商品";
    }

    @Override public void showProducts(List<Product> products) {
    }

    @Override public void hideRefreshing() {
        productsSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Gives the empty layout the isError flag and a retry listener; a retry shows the loading
     * state and asks the presenter to refresh.
     */
    @Override public void showEmptyState(boolean isError) {
        emptyLayout.showNoInternetView(isError, new View.OnClickListener() {
            @Override public void onClick(View v) {
                showLoading();
                presenter.refresh();
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override public void refreshAdapter() {
        footerAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on each start, including the first and every return to the page, in addition to
     * loadData.
     */
    @Override protected void onStart() {
        super.onStart();
        presenter.refresh();
    }

    @Override public String getPageTag() {
        return "hot_product_list";
    }

    /**
     * Reports the page to PageTracker each time it resumes.
     */
    @Override protected void onResume() {
        super.onResume();
        PageTracker.trackPage(this);
    }

    /**
     * Maps the base hooks onto injection plus adapter setup, view wiring, and the first load, in
     * that dependency order.
     */
    @Override
    protected void initView() {
        initInjection();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
