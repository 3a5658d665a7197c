package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;
import com.lorbetro.ui.activity.contract.ProductListDataView;
import com.lorbetro.ui.activity.contract.ProductsView;
import com.lorbetro.ui.adapter.home.ProductAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;

/**
 * Single-column variant of the products list, using ProductAdapter instead of
 * RankedProductAdapter.
 */
public class ProductsLinearActivity extends LorbetroBaseActivity implements ProductsView {
    @BindView(R.id.products_rcv)
    RecyclerView productsRcv;
    @BindView(R.id.products_swipe_refresh_layout)
    SwipeRefreshLayout productsSwipeRefreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    private ProductAdapter adapter;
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
        // Requires initView to have created footerAdapter first.
        productsRcv.setAdapter(footerAdapter);
        // No span lookup is needed here, because a linear list has a single column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        productsRcv.setLayoutManager(layoutManager);
        // Unlike the grid screen, the load-more listener is added for every products_type,
        // including 3.
        productsRcv.addOnScrollListener(new ProductsLinearActivity$1(this));

        //设置标题
        tvTitle.setText(title);

        adapter.setListener(new ProductsLinearActivity$2(this));

        productsSwipeRefreshLayout.setOnRefreshListener(new ProductsLinearActivity$3(this));

    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        //设置空布局
        emptyLayout.showNoInternet(isRefreshing, new ProductsLinearActivity$4(this));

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
        // A missing products_type gives -1. Here the value only feeds getCurrentPage.
        productsType = getIntent().getIntExtra("products_type", -1);
        title = getIntent().getStringExtra("title");
        // This must run before the adapter is built, because the adapter takes its list from
        // presenter.getProducts().
        presenter.startActivity(getIntent());
        adapter = new ProductAdapter(presenter.getProducts());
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
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
