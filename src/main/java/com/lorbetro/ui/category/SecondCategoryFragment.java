package com.lorbetro.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.adapter.home.HomeProductAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterSpanSizeLookup;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.ui.base.LorbetroBaseFragment;
import com.lorbetro.ui.product.ProductDetailsActivity;
import com.lorbetro.widget.empty.EmptyLayout;

import javax.inject.Inject;

public class SecondCategoryFragment extends LorbetroBaseFragment implements SecondCategoryView {

    @Inject
    ProductListPresenter presenter;

    @BindView(2131755196)
    EmptyLayout emptyLayout;
    @BindView(R.id.products_rcv)
    RecyclerView productsRcv;
    @BindView(R.id.products_swipe_refresh_layout)
    SwipeRefreshLayout productsSwipeRefreshLayout;

    private HomeProductAdapter adapter;
    private String subCategoryId;
    FooterRecyclerAdapter footerAdapter = null;

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    protected void init() {
        AppComponent.builder().applicationComponent(getApplicationComponent3()).build().inject(this);
        presenter.attachView(this);

        // The adapter shares the presenter's product list. Changes the presenter makes show up
        // once the footer adapter is notified.
        adapter = new HomeProductAdapter(presenter.getProducts());
        footerAdapter = new FooterRecyclerAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Requires a "category_sub_id" argument; CategoryActivity supplies one for every tab.
        subCategoryId = getArguments().getString("category_sub_id");

        productsSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        productsRcv.setAdapter(footerAdapter);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // The lookup gets the same footer adapter the list holds, together with the span count of
        // 2.
        manager.setSpanSizeLookup(new FooterSpanSizeLookup((FooterRecyclerAdapter) productsRcv.getAdapter(), manager
                .getSpanCount()));
        productsRcv.setLayoutManager(manager);
        productsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View currentView) {
                super.onLoadNextPage(currentView);
                // While the footer is in state 2, no further page is requested.
                if (FooterStateHelper.getFooterState(footerAdapter) == 2) {
                    return;
                }

                // Skips paging while a pull-to-refresh is running, so the two loads never overlap.
                if (productsSwipeRefreshLayout.isRefreshing()) {
                    return;
                }

                showFooterState(1);
                presenter.loadMore();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Does nothing while the list is empty or null. Otherwise position indexes the
                // presenter's list directly.
                if (presenter.getProducts() == null || presenter.getProducts().size() <= 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getHostContext(), ProductDetailsActivity.class);
                intent.putExtra("sharePictrue", presenter.getProducts().get(position).getPic_uri());
                intent.putExtra("product_id", presenter.getProducts().get(position).getId());
                startActivity(intent);
            }
        });

        productsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadProducts(subCategoryId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void refreshItem(int position) {
        // The position is in the footer adapter's numbering, since that adapter is the one
        // attached to the list.
        footerAdapter.notifyItemChanged(position);
    }

    @Override
    public void refreshList() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideRefreshing() {
        productsSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showFooterState(int state) {
        FooterStateHelper.setFooterState(state, footerAdapter);
    }

    @Override
    public void showEmptyState(boolean enable) {
        emptyLayout.showNoInternetView(enable, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state and then restarts from the first page through
                // refresh.
                showLoading();
                presenter.refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected String getPageName() {
        return "二级分类子页面";
    }

}
