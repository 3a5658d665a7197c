package com.lorbetro.ui.product;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbetro.adapter.home.ProductsAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.widget.empty.EmptyLayout;
import javax.inject.Inject;

/**
 * 商品列表
 */

public class ProductsActivity extends LorbetroBaseActivity implements ProductsView {

    /**
     * Injected in initData. It must be set before initViews, the listeners or loadData use it.
     */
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
     * Stays -1 when the intent carries no "products_type" extra. The value is exposed through
     * getProductsType().
     */
    private int productsType = -1;
    private String pageTitle;
    /**
     * Wraps productsAdapter to add a footer row. Data notifications and footer state go through
     * this wrapper, not the inner adapter.
     */
    FooterRecyclerAdapter footerAdapter = null;

    @Override
    public Object getHostActivity() {
        return asActivity();
    }

    /**
     * Order matters here: inject, then attach, then read the intent. Both adapters must exist
     * before initViews sets footerAdapter on the list.
     */
    protected void initData() {
        DaggerComponentBuilder.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.attach(this);
        productsType = getIntent().getIntExtra("products_type", -1);
        pageTitle = getIntent().getStringExtra("title");
        presenter.handleIntent(getIntent());
        productsAdapter = new ProductsAdapter(presenter.getProducts());
        footerAdapter = new FooterRecyclerAdapter(productsAdapter);
    }

    @Override
    protected int getLayoutId() {
        return com.lorbetro.R.layout.activity_products;
    }

    protected void initViews(Bundle savedInstanceState) {
        productsSwipeRefreshLayout.setColorSchemeResources(com.lorbetro.R.color.swipe_refresh_color);
        productsRcv.setAdapter(footerAdapter);
        productsRcv.setLayoutManager(new LinearLayoutManager(this));
        productsRcv.addOnScrollListener(new ProductsActivity$1(this));
        tvTitle.setText(pageTitle);
        productsAdapter.setOnItemClickListener(new ProductsActivity$2(this));
        productsSwipeRefreshLayout.setOnRefreshListener(new ProductsActivity$3(this));

    }

    protected void loadData() {
        presenter.loadData();
    }

    @Override
    protected String getPageName() {
        return "商品列表";
    }

    /**
     * Detaching pairs with the attach in initData, so the presenter stops holding this view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void notifyDataChanged() {
        // Notifies the wrapper rather than the inner adapter, so positions stay in step with the
        // data, including the footer row.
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
        // The retry handler shows loading and then refreshes through the presenter.
        emptyLayout.showNoInternetView(show, new ProductsActivity$4(this));
    }

    public ProductsActivity asActivity() {
        return this;
    }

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
}
