/*
 * A three-column grid of brands with pull-to-refresh, endless paging and a no-internet state.
 * initView creates a BrandListFragmentPresenter from the "type" argument and wraps a BrandAdapter
 * over the presenter's list in a FooterAdapter. initData attaches the grid, footer, scroll paging,
 * item clicks and refresh, and initListeners starts the first load. The presenter reports back
 * through the BrandListView methods to set the spinner, the footer and the empty state and to
 * redraw.
 */
package com.lorbetro.ui.fragment.impl;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.widget.decoration.GridSpacingItemDecoration;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterSpanSizeLookup;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.ui.adapter.home.BrandAdapter;
import com.lorbetro.ui.fragment.contract.BrandListPresenter;
import com.lorbetro.ui.fragment.contract.BrandListView;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class BrandListFragment extends LorbetroBaseFragment implements BrandListView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcv_brands)
    RecyclerView brandsRcv;
    FooterAdapter footerAdapter = null;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    BrandListPresenter presenter;
    private BrandAdapter adapter;

    @Override
    protected void initView() {
        // The fragment needs an arguments Bundle; a missing "type" passes null to the presenter.
        String type = getArguments().getString("type");
        presenter = new BrandListFragmentPresenter(this, type);
        // The adapter holds the list that getBrands returns now, so rows appear only if the
        // presenter fills that same list before notifyDataChanged.
        adapter = new BrandAdapter(presenter.getBrands());
        footerAdapter = new FooterAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brands;
    }

    @Override
    protected void initListeners() {
        presenter.loadBrands();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        brandsRcv.setAdapter(footerAdapter);
        // The 3 columns here match the span count of the layout manager below, and the spacing is
        // converted from dp to pixels.
        brandsRcv.addItemDecoration(new GridSpacingItemDecoration(3,
                DensityUtil.dpToPx(5.0F), true));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // The lookup receives the FooterAdapter set above, read back through getAdapter, and the
        // grid's span count of 3.
        layoutManager.setSpanSizeLookup(new FooterSpanSizeLookup((FooterAdapter) brandsRcv.getAdapter(), layoutManager.getSpanCount()));
        brandsRcv.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_main);
        brandsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(android.view.View currentView) {
                super.onLoadMore(currentView);
                // Footer state 2 means there is no more data; 1 shows the loading footer.
                if (FooterHelper.getFooterType(footerAdapter) != 2 && !swipeRefreshLayout.isRefreshing()) {
                    // The loading footer is set before the request, and this branch is skipped
                    // during a pull refresh so paging and refresh never start together.
                    FooterHelper.setFooterState(1, footerAdapter);
                    presenter.loadMoreBrands();
                }
            }
        });

        adapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, android.view.View view) {
                // The position comes from the inner brand adapter, and the presenter turns it into
                // the Intent that is started.
                startActivity(presenter.createBrandIntent(position));
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshBrands();
            }
        });
    }


    @Override
    public void setLoadMoreState(int footerState) {
        FooterHelper.setFooterState(footerState, footerAdapter);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void notifyDataChanged() {
        // The FooterAdapter is notified because it, not the inner brand adapter, is the one
        // attached to the RecyclerView.
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoInternet(boolean show) {
        // Tapping the empty layout's retry runs the first-page load again.
        emptyLayout.showNoInternet(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadBrands();
            }
        });
    }
}
