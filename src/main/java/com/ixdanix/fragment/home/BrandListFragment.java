/*
 * Shows the brands of one category, taken from the "type" argument, in a three-column grid. The
 * grid loads pages of twelve as the user scrolls and starts again from the first page on
 * swipe-to-refresh. findViewbyId builds the adapter chain, with BrandsAdapter wrapped by
 * FooterRecyclerViewAdapter. setListener adds endless scrolling and process adds item taps and
 * refresh. Every request goes through getData, and brandsHandler adds the parsed results to the
 * shared dataList and moves the loading footer between states. The page number in offset is shared
 * by the scroll listener, the refresh listener and the handler, which moves it back when a page
 * fails.
 */
package com.ixdanix.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.core.fragment.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.lorbetro.ui.activity.impl.ProductsActivity;
import com.ixdanix.adapter.home.BrandsAdapter;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.product.ProductsOfBrand;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.ui.widget.decoration.GridSpacingItemDecoration;
import com.ixdanix.ui.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.ixdanix.ui.widget.footerrecyclerview.FooterRecyclerViewAdapter;
import com.ixdanix.ui.widget.footerrecyclerview.HeaderSpanSizeLookup;
import com.ixdanix.ui.widget.footerrecyclerview.LoadingFooterUtil;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;
import com.ixdanix.util.DpAndPx;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class BrandListFragment extends BaseFragment {


    /**
     * Single list shared by BrandsAdapter, the response handler and the click listener, so items
     * are always added or cleared here and never replaced.
     */
    private List<ProductsOfBrand> dataList;
    private BrandsAdapter brandsAdapter;
    private RecyclerView brandsRcv;
    private SwipeRefreshLayout swipeRefreshLayout;
    int totalCount;
    /**
     * One-based page number that getOffset turns into a row offset for the request.
     */
    int offset = 1;
    int limit = 12;


    private String category_id;

    @Override
    public void initData() {
        dataList = new ArrayList<>();

    }

    @Override
    public String getFragmentName() {
        return "BrandListFragment";
    }

    @Override
    protected void findViewbyId() {
        // The category id comes from the fragment arguments, so the fragment must be created with
        // a "type" string.
        category_id=getArguments().getString("type");




        brandsRcv = (RecyclerView) finder.find(R.id.frag_brands_rcv);
        swipeRefreshLayout = (SwipeRefreshLayout) finder.find(R.id.frag_brands_srl);

        // Relies on dataList having been created in initData, since the adapter keeps this same
        // list.
        brandsAdapter = new BrandsAdapter(dataList);
        // The footer adapter is the one given to the RecyclerView and to LoadingFooterUtil, so
        // whole-list refreshes must notify it, not only the inner adapter.
        mFooterRecyclerViewAdapter = new FooterRecyclerViewAdapter(brandsAdapter);
        brandsRcv.setAdapter(mFooterRecyclerViewAdapter);
        brandsRcv.addItemDecoration(new GridSpacingItemDecoration(3, (int) DpAndPx.convertDpToPixel(5), true));


        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        // The span lookup gets the footer adapter and the span count of 3 so it can size each
        // position in the grid.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((FooterRecyclerViewAdapter) brandsRcv.getAdapter(),
                manager.getSpanCount()));

        brandsRcv.setLayoutManager(manager);

        swipeRefreshLayout.setColorSchemeResources(R.color.common_3CB478);
    }

    @Override
    protected void setListener() {


      /*添加滚动监听*/
        brandsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                // footer state 2: no more pages
                if (LoadingFooterUtil.getState(mFooterRecyclerViewAdapter) == 2 || LoadingFooterUtil.getState(mFooterRecyclerViewAdapter) == 1 || swipeRefreshLayout.isRefreshing()) {
                    return;
                } else {
                    // Setting state 1 first makes the guard above reject further scroll triggers
                    // until the handler changes the state, so only one page is in flight at a
                    // time.
                    LoadingFooterUtil.changeState(1, mFooterRecyclerViewAdapter);
                    // Advance the page before requesting it; a failed request moves it back in
                    // onFailure.
                    offset++;
                    getData();
                }

            }
        });


    }

    private FooterRecyclerViewAdapter mFooterRecyclerViewAdapter = null;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getData() {

        // For example, page 3 with a limit of 12 requests from offset 24.
        HttpUtils.getBrandsByCategorid(getOffset(offset), limit,category_id,brandsHandler);


    }


    AsyncHttpResponseHandler brandsHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);

            // Stops the refresh spinner for both scroll loads and pull-to-refresh, since both end
            // here.
            swipeRefreshLayout.setRefreshing(false);

            Gson gson = new Gson();
            // The body text comes from result, filled in by the wrapper's onSuccess, which is why
            // super is called first.
            List<ProductsOfBrand> productsOfBrandList = gson.fromJson(result, new TypeToken<List<ProductsOfBrand>>() {
            }.getType());

            // A null or empty page leaves the list and the footer state as they were.
            if (productsOfBrandList != null && productsOfBrandList.size() > 0) {

                dataList.addAll(productsOfBrandList);
                LoadingFooterUtil.changeState(0, mFooterRecyclerViewAdapter);


                brandsAdapter.notifyDataSetChanged();
            }


        }


        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);


            // A 404 marks the end of the data with footer state 2, which stops further scroll
            // loads; offset is not moved back here.
            if (statusCode == 404) {
                LoadingFooterUtil.changeState(2, mFooterRecyclerViewAdapter);
            } else {
                // On other errors the page is moved back, so the next scroll asks for the same
                // page again: a failed page 3 returns offset to 2, and the next scroll raises it
                // to 3 again.
                if (offset > 1) {
                    offset--;
                }
                LoadingFooterUtil.changeState(3, mFooterRecyclerViewAdapter);
            }

            swipeRefreshLayout.setRefreshing(false);


        }
    };

    @Override
    protected void process() {
        brandsAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int i) {

                // Reuses the intent and bundle inherited from the base class, adding the tapped
                // brand's name and id.
                if (null != dataList && dataList.size() > 0) {
                    intent.setClass(fContext, ProductsActivity.class);
                    intent.putExtra("products_type", 0);
                    intent.putExtra("title", dataList.get(i).getName());
                    intent.putExtra("brand_id", dataList.get(i).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Go back to the first page and clear the list, then notify the footer adapter so
                // the old rows disappear before the new data arrives.
                offset = 1;
                dataList.clear();
                mFooterRecyclerViewAdapter.notifyDataSetChanged();

                getData();
            }
        });

    }

    @Override
    public int setFragmentView() {
        return R.layout.fragment_brands;
    }

    public int getOffset(int offset) {
        // Turns the one-based page into a zero-based offset: page 1 gives 0 and page 2 gives 12.
        return (offset - 1) * limit;
    }

}
