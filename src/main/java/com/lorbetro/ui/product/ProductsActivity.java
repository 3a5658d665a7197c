/*
 * Shows a list of products that an injected ProductsPresenter loads, with pull-to-refresh, paging
 * at the list end and a no-network view with retry. The presenter is attached in initData() and
 * reads the launching Intent. It also supplies the list that ProductsAdapter shows through a
 * FooterRecyclerAdapter wrapper. The presenter calls back through the ProductsView methods to
 * redraw, stop the spinner, set the footer state or show the empty view. The base class hooks are
 * redirected so that data is built first, then views, then loading starts. Views depend on objects
 * created in initData(), so that order must hold.
 */
package com.lorbetro.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.adapter.home.ProductsAdapter;
import com.lorbetro.androidlib.util.StringUtils;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.empty.EmptyLayout;
import javax.inject.Inject;

/**
 * 商品列表
 */

public class ProductsActivity extends LorbetroBaseActivity implements ProductsView {

    @Inject
    ProductsPresenter presenter;
    @BindView(com.lorbetro.R.id.products_rcv)
    RecyclerView productsRcv;
    @BindView(com.lorbetro.R.id.products_swipe_refresh_layout)
    SwipeRefreshLayout productsSwipeRefreshLayout;
    @BindView(com.lorbetro.R.id.emptyLayout)
    EmptyLayout emptyLayout;
    private ProductsAdapter productsAdapter;
    /**
     * This stays -1 when the Intent has no "products_type" extra, and it is exposed through
     * getProductsType().
     */
    private int productsType = -1;
    private String pageTitle;
    /**
     * This wrapper around productsAdapter is the adapter actually set on the RecyclerView, so
     * change notifications and footer state must go to it.
     */
    FooterRecyclerAdapter footerAdapter = null;

    @Override
    public Object getHostActivity() {
        return asActivity();
    }

    protected void initData() {
        // Injection must happen before the next line, or presenter would still be null.
        DaggerComponentBuilder.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attach(this);
        productsType = getIntent().getIntExtra("products_type", -1);
        pageTitle = getIntent().getStringExtra("title");
        // The presenter reads the Intent before the adapter is built over whatever list
        // getProducts() returns at this point.
        presenter.handleIntent(getIntent());
        productsAdapter = new ProductsAdapter(presenter.getProducts());
        footerAdapter = new FooterRecyclerAdapter(productsAdapter);
    }

    @Override
    protected int getLayoutId() {
        return com.lorbetro.R.layout.activity_products;
    }

    /**
     * Uses footerAdapter, productsAdapter and pageTitle from initData(); running this method first
     * would hit nulls.
     */
    protected void initViews(Bundle savedInstanceState) {
        productsSwipeRefreshLayout.setColorSchemeResources(com.lorbetro.R.color.swipe_refresh_color);
        productsRcv.setAdapter(footerAdapter);
        productsRcv.setLayoutManager(new LinearLayoutManager(this));
        productsRcv.addOnScrollListener(new LoadMoreListener(this));
        tvTitle.setText(pageTitle);
        productsAdapter.setOnItemClickListener(new ProductClickListener(this));
        productsSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

    }

    protected void loadData() {
        presenter.loadData();
    }

    @Override
    protected String getPageName() {
        return "商品列表";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void notifyDataChanged() {
        // The wrapper is notified rather than productsAdapter because the RecyclerView observes
        // footerAdapter.
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshing() {
        productsSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setFooterState(int footerState) {
        FooterStateHelper.setFooterState(footerState, footerAdapter);
    }

    @Override
    public int getProductsType() {
        return productsType;
    }

    @Override
    public void showEmpty(boolean show) {
        // The retry listener is created on each call, and tapping it repeats a full refresh.
        emptyLayout.showNoInternetView(show, new RetryClickListener(this));
    }

    public ProductsActivity asActivity() {
        return this;
    }

    /**
     * These three overrides only redirect the base hooks: initView() calls initData(),
     * initData(Bundle) calls initViews(Bundle), and initListeners() calls loadData().
     */
    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }

    /**
     * Requests the next page when the scroll listener reports that the list end was reached.
     */
    static class LoadMoreListener extends EndlessRecyclerOnScrollListener {
        final ProductsActivity activity;
        LoadMoreListener( ProductsActivity activity){
            this.activity=activity;
        }
        @Override
        public void onLoadMore(View currentView) {
            super.onLoadMore(currentView);

            // Request the next page unless the footer is in state 2 or a refresh is running
            if (FooterStateHelper.getFooterState( activity.footerAdapter) != 2
                    && !activity.productsSwipeRefreshLayout.isRefreshing())
            {
                // The footer state is changed before the request starts, so a later scroll event
                // already sees the new state.
                activity.setFooterState(1);
                activity.presenter.loadMore();
            }
        }
    }

    static class ProductClickListener implements OnItemClickListener {
        final ProductsActivity activity;
        ProductClickListener( ProductsActivity activity){
            this.activity=activity;
        }
        @Override
        public void onItemClick(int position, View itemView) {
            // Clicks are ignored while the list is null or empty. Otherwise position indexes that
            // same presenter list and must be in range.
            if ( activity.presenter.getProducts() == null || activity.presenter.getProducts().size() <= 0) return;
            Intent intent = new Intent();
            intent.setClass( activity, ProductDetailsActivity.class);
            intent.putExtra("product_id", ((ProductDetails) activity.presenter.getProducts().get(position)).getId());
            intent.putExtra("sharePictrue", ((ProductDetails) activity.presenter.getProducts().get(position)).getPic_uri());
            // A shared-element transition from itemView is used only when an item view exists and
            // the transition name string is non-empty; otherwise the activity starts plainly.
            if (itemView != null && !StringUtils.isEmpty( activity.getString(com.lorbetro.R.string.share_element_product_img))) {
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation( activity,
                                itemView,  activity.getResources().getString(com.lorbetro.R.string.share_element_product_img));
                ActivityCompat.startActivity(activity, intent, options.toBundle());
            } else {
                activity.startActivity(intent);
            }
        }
    }

    static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final ProductsActivity activity;
        RefreshListener ( ProductsActivity activity){
            this.activity=activity;
        }
        @Override
        public void onRefresh() {
            // The reload runs through the presenter, which later turns the spinner off via
            // stopRefreshing().
            activity.presenter.refresh();

        }
    }

    static class RetryClickListener implements View.OnClickListener {
        final ProductsActivity activity;
        RetryClickListener (ProductsActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(View v) {
            // Shows the loading state, then starts the same refresh that pull-to-refresh uses.
            activity.showLoading();
            activity.presenter.refresh();
        }
    }
}
