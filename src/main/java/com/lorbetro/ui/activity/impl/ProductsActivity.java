package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterSpanSizeLookup;
import com.lorbetro.ui.activity.contract.ProductListDataView;
import com.lorbetro.ui.activity.contract.ProductsView;
import com.lorbetro.ui.adapter.home.RankedProductAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;

/**
 * Two-column product grid backed by ProductSearchPresenter, with pull-to-refresh and a footer row
 * that shows load-more state.
 */
public class ProductsActivity extends LorbetroBaseActivity implements ProductsView {
    @BindView(R.id.products_rcv)
    RecyclerView productsRcv;
    @BindView(R.id.products_swipe_refresh_layout)
    SwipeRefreshLayout productsSwipeRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    private RankedProductAdapter adapter;
    private int productsType = -1;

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
        // Requires initView to have created footerAdapter already. The span lookup below reads it
        // back through getAdapter().
        productsRcv.setAdapter(footerAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The lookup is handed this footer adapter and the grid's span count of 2.
        layoutManager.setSpanSizeLookup(new FooterSpanSizeLookup((FooterAdapter) productsRcv.getAdapter(), layoutManager.getSpanCount()));
        // After this step, a products_type of 3 gets no scroll listener, so that list never loads
        // more pages on scroll.
        productsRcv.setLayoutManager(layoutManager);

        //添加滑动加载
        if (productsType != 3)
            productsRcv.addOnScrollListener(new ProductsActivity$1(this));

        //设置标题
        tvTitle.setText(title);

        adapter.setListener(new ProductsActivity$2(this));

        productsSwipeRefreshLayout.setOnRefreshListener(new ProductsActivity$3(this));

    }

    /**
     * isRefreshing is passed straight to showNoInternet. A retry click on the empty view shows
     * loading, then calls presenter.hideLoading.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        //设置空布局
        emptyLayout.showNoInternet(isRefreshing, new ProductsActivity$4(this));

    }


    @Override
    public void stopRefreshing() {
        productsSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPage(int position) {
        // Refreshes only the row at position, not the whole list.
        footerAdapter.notifyItemChanged(position);
    }

    @Override
    protected void initView() {
        presenter = new ProductSearchPresenter(this);
        // A missing products_type gives -1. Here only the value 3 changes behaviour, and
        // getCurrentPage returns this value.
        productsType = getIntent().getIntExtra("products_type", -1);
        title = getIntent().getStringExtra("title");
        // This must run before the adapter is built, because the adapter takes its list from
        // presenter.getProducts().
        presenter.startActivity(getIntent());
        //无列表样式商品的item
        adapter = new RankedProductAdapter(presenter.getProducts());
        footerAdapter = new FooterAdapter(adapter);
    }


    @Override
    public void setSort(int sort) {
        // The load-more listener sets state 1 before fetching. While the footer type is 2, further
        // loads are skipped.
        FooterHelper.setFooterState(sort, footerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products;
    }

    @Override
    protected void initListeners() {
        presenter.refresh();
    }

    @Override
    public Object getPresenter() {
        return getActivity();
    }

    @Override
    public int getCurrentPage() {
        return productsType;
    }

    //----------------------------------------get/set--------------------------------------------------------------
    public ProductsActivity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first start.
        presenter.showLoading();
    }

}
