/*
 * Shows a product list in a two-column grid with pull-to-refresh, a load-more footer and an empty
 * view, while a ProductSearchPresenter holds the product data. initView builds the presenter from
 * the launching intent and wraps a RankedProductAdapter over presenter.getProducts() in a
 * FooterAdapter. initData then attaches that adapter and the listeners, so it relies on initView
 * having run first. The ProductsView methods refresh the list, set the footer state and stop the
 * refresh spinner. The nested listeners turn scrolls, refreshes, retries and item clicks into
 * presenter calls or navigation.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterSpanSizeLookup;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.activity.contract.ProductListDataView;
import com.lorbetro.ui.activity.contract.ProductsView;
import com.lorbetro.ui.adapter.home.RankedProductAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class ProductsActivity extends LorbetroBaseActivity implements ProductsView {
    @BindView(R.id.products_rcv)
    RecyclerView productsRcv;
    @BindView(R.id.products_swipe_refresh_layout)
    SwipeRefreshLayout productsSwipeRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    private RankedProductAdapter adapter;
    /**
     * Read from the "products_type" extra in initView, and -1 when the extra is absent. A value of
     * 3 turns off load-more, and getCurrentPage returns this value.
     */
    private int productsType = -1;

    /**
     * This wrapper, not adapter, is the adapter set on productsRcv, and every change notification
     * in this class goes through it.
     */
    FooterAdapter footerAdapter = null;
    ProductListDataView presenter;
    private String title;

    @Override
    public void notifyProductsChanged() {
        // Notifies the wrapper rather than the inner adapter, because the wrapper is what the
        // RecyclerView observes.
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        productsSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
        productsRcv.setAdapter(footerAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The span lookup reads the adapter back from the RecyclerView, so setAdapter must come
        // first; it is given the FooterAdapter and the span count of 2.
        layoutManager.setSpanSizeLookup(new FooterSpanSizeLookup((FooterAdapter) productsRcv.getAdapter(), layoutManager.getSpanCount()));
        // When productsType is 3 the next step adds no scroll listener, so that list never asks
        // for further pages.
        productsRcv.setLayoutManager(layoutManager);

        //添加滑动加载
        if (productsType != 3)
            productsRcv.addOnScrollListener(new LoadMoreListener(this));

        //设置标题
        tvTitle.setText(title);

        // Item clicks are registered on the inner RankedProductAdapter, not on the footer wrapper.
        adapter.setListener(new ProductClickListener(this));

        productsSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

    }

    /**
     * show is passed straight to emptyLayout.showNoInternet. A retry click on the empty view shows
     * loading, then calls presenter.hideLoading.
     */
    @Override
    public void showNoInternet(boolean show) {
        //设置空布局
        emptyLayout.showNoInternet(show, new RetryClickListener(this));

    }


    @Override
    public void stopRefreshing() {
        productsSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPage(int position) {
        // Treats its argument as an adapter position and redraws only that item in footerAdapter.
        footerAdapter.notifyItemChanged(position);
    }

    @Override
    protected void initView() {
        // presenter.startActivity(getIntent()) runs before getProducts(), so the adapter is built
        // from the list the presenter holds after it has seen the intent.
        presenter = new ProductSearchPresenter(this);
        productsType = getIntent().getIntExtra("products_type", -1);
        title = getIntent().getStringExtra("title");
        presenter.startActivity(getIntent());
        //无列表样式商品的item
        adapter = new RankedProductAdapter(presenter.getProducts());
        footerAdapter = new FooterAdapter(adapter);
    }


    @Override
    public void setSort(int sort) {
        // sort is passed on as the footer state; LoadMoreListener passes 1 before it asks for more
        // data.
        FooterHelper.setFooterState(sort, footerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products;
    }

    @Override
    protected void initListeners() {
        // The first data request is made here, through presenter.refresh().
        presenter.refresh();
    }

    @Override
    public Object getPresenter() {
        // Returns the activity itself, through getActivity, rather than the presenter field.
        return getActivity();
    }

    @Override
    public int getCurrentPage() {
        // Returns productsType rather than a page counter.
        return productsType;
    }

    //----------------------------------------get/set--------------------------------------------------------------
    public ProductsActivity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter.showLoading() runs on every resume, including the first one after the activity
        // is created.
        presenter.showLoading();
    }


    /**
     * Asks for the next page when the list is scrolled to its end, unless the footer type is
     * already 2 or a pull-to-refresh is running. It sets footer state 1 and then calls
     * presenter.finish().
     */
    static class LoadMoreListener extends EndlessRecyclerOnScrollListener {
        final ProductsActivity activity;

        LoadMoreListener(ProductsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoadMore(View currentView) {
            super.onLoadMore(currentView);
            if (FooterHelper.getFooterType(activity.footerAdapter) != 2 && !activity.productsSwipeRefreshLayout.isRefreshing()) {
                activity.setSort(1);
                activity.presenter.finish();
            }
        }
    }

    static class ProductClickListener implements ItemClickListener {
        final ProductsActivity activity;

        ProductClickListener(ProductsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(int position, View view) {
            // Guards only against a null or empty list. position indexes presenter.getProducts()
            // directly, and the item is cast to ProductDetails so its id can be passed as
            // "product_id".
            if (activity.presenter.getProducts() != null && activity.presenter.getProducts().size() > 0) {
                Intent intent = new Intent();
                intent.setClass(activity, ProductDetailsActivity.class);
                intent.putExtra("product_id", ((ProductDetails) activity.presenter.getProducts().get(position)).getId());
                // The shared-element transition needs both a source view and a non-empty
                // transition name; without either, the details screen opens without it.
                if (view != null && !StringUtil.isEmpty(activity.getString(R.string.share_element_product_img))) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, activity.getResources().getString(R.string.share_element_product_img));
                    ActivityCompat.startActivity(activity, intent, options.toBundle());
                } else {
                    activity.startActivity(intent);
                }
            }
        }
    }

    static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final ProductsActivity activity;

        RefreshListener(ProductsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            // A pull-to-refresh calls presenter.hideLoading(), and the spinner stays until
            // stopRefreshing is called.
            activity.presenter.hideLoading();
        }
    }

    /**
     * A new instance is created on each showNoInternet call, and it holds the activity.
     */
    static class RetryClickListener implements View.OnClickListener {
        final ProductsActivity activity;

        RetryClickListener(ProductsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.showLoading();
            activity.presenter.hideLoading();
        }
    }
}
