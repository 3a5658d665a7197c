/*
 * Shows a product list in a single column with pull-to-refresh, a load-more footer and an empty
 * view, using a ProductAdapter over the list held by a ProductSearchPresenter. initView creates
 * the presenter, reads the "products_type" and "title" extras and wraps the adapter in a
 * FooterAdapter. initData, which relies on those, then attaches the adapter, layout manager and
 * listeners. Unlike ProductsActivity, this screen always adds load-more, setPage does nothing and
 * onResume only calls super.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.activity.contract.ProductListDataView;
import com.lorbetro.ui.activity.contract.ProductsView;
import com.lorbetro.ui.adapter.home.ProductAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class ProductsLinearActivity extends LorbetroBaseActivity implements ProductsView {
    @BindView(R.id.products_rcv)
    RecyclerView productsRcv;
    @BindView(R.id.products_swipe_refresh_layout)
    SwipeRefreshLayout productsSwipeRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    private ProductAdapter adapter;
    /**
     * Taken from "products_type", or -1 if the extra is absent, and returned by getCurrentPage;
     * here it has no effect on paging.
     */
    private int productsType = -1;

    /**
     * This is the adapter set on productsRcv; notifyProductsChanged and the footer state both go
     * through it.
     */
    FooterAdapter footerAdapter = null;
    ProductListDataView presenter;
    private String title;

    @Override
    public void notifyProductsChanged() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        productsSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
        productsRcv.setAdapter(footerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        productsRcv.setLayoutManager(layoutManager);
        // Load-more is added for every productsType value.
        productsRcv.addOnScrollListener(new LoadMoreListener(this));

        //设置标题
        tvTitle.setText(title);

        // Item clicks are registered on the inner ProductAdapter, not on the footer wrapper.
        adapter.setListener(new ProductClickListener(this));

        productsSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

    }

    /**
     * Passes show to emptyLayout.showNoInternet with a new RetryClickListener, whose click shows
     * loading and then calls presenter.hideLoading().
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
    public void setPage(int currentPage) {

    }

    @Override
    protected void initView() {
        presenter = new ProductSearchPresenter(this);
        productsType = getIntent().getIntExtra("products_type", -1);
        title = getIntent().getStringExtra("title");
        // The intent goes to the presenter before getProducts() is read to build the adapter.
        presenter.startActivity(getIntent());
        adapter = new ProductAdapter(presenter.getProducts());
        footerAdapter = new FooterAdapter(adapter);
    }


    @Override
    public void setSort(int sort) {
        // sort becomes the footer state; LoadMoreListener sets it to 1 before it asks for more.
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
        return getActivity();
    }

    @Override
    public int getCurrentPage() {
        // Returns productsType, not a page number.
        return productsType;
    }

    //----------------------------------------get/set--------------------------------------------------------------
    public ProductsActivity getActivity() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Follows the same rule as the grid screen: it asks for more only when the footer type is not
     * 2 and no refresh is running, and it sets footer state 1 before calling presenter.finish().
     */
    static class LoadMoreListener extends EndlessRecyclerOnScrollListener {
        final ProductsLinearActivity activity;

        LoadMoreListener(ProductsLinearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoadMore(View currentView) {
            super.onLoadMore(currentView);
            if (FooterHelper.getFooterType(activity.footerAdapter) != 2 && !activity.productsSwipeRefreshLayout.isRefreshing()) {
                //加载更多
                activity.setSort(1);
                activity.presenter.finish();
            }
        }
    }

    static class ProductClickListener implements ItemClickListener {
        final ProductsLinearActivity activity;

        ProductClickListener(ProductsLinearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(int position, View view) {
            // Opens ProductDetailsActivity with the clicked item's id as "product_id" when the
            // presenter's list is non-null and non-empty; the item at position is cast to
            // ProductDetails.
            if (activity.presenter.getProducts() != null && activity.presenter.getProducts().size() > 0) {
                Intent intent = new Intent();
                intent.setClass(activity, ProductDetailsActivity.class);
                intent.putExtra("product_id", ((ProductDetails) activity.presenter.getProducts().get(position)).getId());
                // The shared-element animation runs only when there is a source view and a
                // non-empty transition name; otherwise the activity is started plainly.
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
        final ProductsLinearActivity activity;

        RefreshListener(ProductsLinearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            // A pull-to-refresh calls presenter.hideLoading(), and stopRefreshing ends the
            // spinner.
            activity.presenter.hideLoading();
        }
    }

    /**
     * A new instance is created on each showNoInternet call.
     */
    static class RetryClickListener implements View.OnClickListener {
        final ProductsLinearActivity activity;

        RetryClickListener(ProductsLinearActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Shows the activity's loading state before calling presenter.hideLoading().
            activity.showLoading();
            activity.presenter.hideLoading();
        }
    }
}
