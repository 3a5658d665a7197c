/*
 * Shows one category's products in a two-column grid. The grid loads more rows at the bottom,
 * refreshes on pull, and has a footer row beneath the items. initView builds a
 * ProductListPresenter2 that reports back through the FilterView callbacks, and wraps the product
 * adapter in a FooterAdapter. initData reads the sub-category id and wires the grid, scroll, click
 * and refresh listeners; initListeners then starts filtering by that id, so it needs initData to
 * have run first. Every onResume asks the presenter to load products again, and the presenter
 * drives the footer state, the refresh spinner and the no-internet view through the overridden
 * methods.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterSpanSizeLookup;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.ui.adapter.home.RankedProductAdapter;
import com.lorbetro.ui.fragment.contract.FilterView;
import com.lorbetro.ui.fragment.contract.ProductPresenter;
import com.lorbetro.ui.fragment.impl.LorbetroBaseFragment;
import com.lorbetro.ui.fragment.impl.ProductListPresenter2;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class SecondCategoryFragment extends LorbetroBaseFragment implements FilterView {

    ProductPresenter presenter;

    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R.id.products_rcv)
    RecyclerView productsRcv;
    @BindView(R.id.products_swipe_refresh_layout)
    SwipeRefreshLayout productsSwipeRefreshLayout;

    private RankedProductAdapter adapter;
    private String subCategoryId;
    FooterAdapter footerAdapter = null;

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    protected void initView() {
        presenter = new ProductListPresenter2(this);

        // The adapter is given the presenter's product list, and the click handler below indexes
        // that same list by adapter position, so the row order has to follow that list.
        adapter = new RankedProductAdapter(presenter.getProducts());
        footerAdapter = new FooterAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requires a "category_sub_id" argument; CategorySubActivity supplies one for every tab.
        subCategoryId = getArguments().getString("category_sub_id");

        productsSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        productsRcv.setAdapter(footerAdapter);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // The cast depends on footerAdapter having been set as the adapter just above; moving this
        // before setAdapter would hand the lookup null. The lookup also gets the grid's span
        // count, 2, so it can size rows against both columns.
        manager.setSpanSizeLookup(new FooterSpanSizeLookup((FooterAdapter) productsRcv.getAdapter(), manager
                .getSpanCount()));
        productsRcv.setLayoutManager(manager);
        productsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(View currentView) {
                super.onLoadMore(currentView);
                // No next page is requested while the footer reports type 2.
                if (FooterHelper.getFooterType(footerAdapter) == 2) {
                    return;
                }

                // Skips loading more while a pull-to-refresh is running; hideLoading ends that
                // state.
                if (productsSwipeRefreshLayout.isRefreshing()) {
                    return;
                }

                // The footer is put in state 1 before the presenter fetches the next page.
                setFilterType(1);
                presenter.loadMore();
            }
        });
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Clicks are ignored when the list is null or empty; otherwise position indexes it
                // directly, so position 3 opens the fourth product.
                if (presenter.getProducts() == null || presenter.getProducts().size() <= 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), ProductDetailsActivity.class);
                // Extras are matched by key string, so these exact keys must stay in step with
                // whatever reads them.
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
    protected void initListeners() {
        // subCategoryId is set in initData, and this first filter request depends on it.
        presenter.filterProducts(subCategoryId);
    }

    @Override
    public void setSortType(int position) {
        // Refreshes a single row, and position counts in the footer adapter's numbering.
        footerAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyDataChanged() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Stopping the spinner also lets onLoadMore proceed again, since it returns early while a
        // refresh is running.
        productsSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setFilterType(int state) {
        FooterHelper.setFooterState(state, footerAdapter);
    }

    @Override
    public void showNoInternet(boolean show) {
        emptyLayout.showNoInternet(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from the first page through refresh.
                presenter.refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadProducts();
    }
}
