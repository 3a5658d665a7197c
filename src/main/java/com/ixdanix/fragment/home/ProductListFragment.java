/*
 * Shows the products of one category, taken from the "type" argument, in a vertical list that
 * loads pages of ten on scroll and reloads from the first page on swipe-to-refresh. For four
 * specific category ids, getData also asks for a slide whose image goes to ProductsAdapter. A tap
 * on that slide opens a news, product or report screen, depending on the slide's target type. Two
 * handlers share the fragment's state. slidersHandler stores the parsed slide in sliders, which
 * the slide click listener reads. productsHandler adds each page to dataList, saves the raw
 * response in the ACache, and updates the footer. offset is the one-based page number, moved
 * forward by the scroll listener, reset by refresh and moved back on failure.
 */
package com.ixdanix.fragment.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.core.fragment.BaseFragment;
import com.app.core.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.ixdanix.activity.read.NewsDetailActivity;
import com.ixdanix.activity.read.ReportDetailActivity;
import com.ixdanix.adapter.home.ProductsAdapter;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.product.Product_list;
import com.ixdanix.model.product.Slides;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.ui.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.ixdanix.ui.widget.footerrecyclerview.FooterRecyclerViewAdapter;
import com.ixdanix.ui.widget.footerrecyclerview.LoadingFooterUtil;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.afinal.simplecache.ACache;
import org.apache.http.Header;

public class ProductListFragment extends BaseFragment {

    public static final String PRODUCT_DATA = "product_data";
    private List<Product_list> dataList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView productsRcv;
    private ProductsAdapter productAdapter;

    int offset = 1;
    int limit = 10;
    String category_id;
    /**
     * Null until the slide response arrives, so a tap before that does nothing.
     */
    private Slides sliders;
    /**
     * Created in setFragmentView and used in productsHandler, so it must be set before the first
     * product response.
     */
    private ACache mAcache;
    @Override
    public void initData() {
        dataList = new ArrayList<>();

        // The adapter is made here, before findViewbyId wraps it, because it needs the list
        // created just above.
        productAdapter = new ProductsAdapter(dataList,true);


    }

    @Override
    protected void findViewbyId() {
        productsRcv = (RecyclerView) finder.find(R.id.frag_products_goods_rcv);
        swipeRefreshLayout = (SwipeRefreshLayout) finder.find(R.id.frag_products_srl);

        // Must be non-null, since getData switches on it and a switch on a null String throws
        // NullPointerException.
        category_id=getArguments().getString("type");
        LogUtils.e(TAG,"category_id:"+category_id);

        productsRcv.setLayoutManager(new LinearLayoutManager(getActivity()));

        footerRecyclerViewAdapter = new FooterRecyclerViewAdapter(productAdapter);
        footerRecyclerViewAdapter.setInnerAdapterMinItemCount(1);
        productsRcv.setAdapter(footerRecyclerViewAdapter
        );

    }

    @Override
    protected void setListener() {
        productsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                // footer state 2: no more pages
                if (LoadingFooterUtil.getState(footerRecyclerViewAdapter) == 2 || swipeRefreshLayout.isRefreshing()) {
                    return;
                } else {
                    // Only state 2 and an active refresh block a load here, so state 1 does not
                    // guard against repeated scroll triggers.
                    LoadingFooterUtil.changeState(1, footerRecyclerViewAdapter);
                    offset++;
                    getData();
                }

            }
        });
        productAdapter.setOnSliderClickListener(new ProductsAdapter.OnSliderImgClickListener() {
            @Override
            public void onSlideImgClick() {
                Intent intent;
                if (sliders == null || sliders.getTarget_type() == null) {
                    return;
                }
                // Target types other than the three handled ones, "mediaapp" included, open
                // nothing.
                switch (sliders.getTarget_type()) {
                    case "an":
                        if (sliders!=null&&sliders.getTarget_id()!=null) {
                            Intent intent1 = new Intent(getActivity(), NewsDetailActivity.class);
                            intent1.setClass(getContext(), NewsDetailActivity.class);
                            intent1.putExtra("article_id", sliders.getTarget_id());
                            startActivity(intent1);
                        }

                        break;

                    case "pro":
                        if (sliders!=null&&sliders.getTarget_id()!=null) {
                            Intent intent1 = new Intent(getActivity(), NewsDetailActivity.class);
                            // setClass replaces the component given to the constructor, so this
                            // launches ProductDetailsActivity with the product id.
                            intent1.setClass(getContext(), ProductDetailsActivity.class);
                            intent1.putExtra("product_id", sliders.getTarget_id());
                            startActivityForResult(intent1, 0);
                        }
                        break;
                    case "nr":
                        if (sliders != null && sliders.getTarget_id() != null) {
                            intent = new Intent(getContext(), ReportDetailActivity.class);
                            intent.putExtra("article_id", sliders.getTarget_id());
                            startActivityForResult(intent, 0);
                        }
                        break;
                    case "mediaapp":
                        break;
                }


            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    private FooterRecyclerViewAdapter footerRecyclerViewAdapter = null;


    AsyncHttpResponseHandler slidersHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            super.onSuccess(i, headers, bytes);

            // the response is an array holding a single slide; strip the brackets
            if (result == null || result.length() < 2) {
                return;
            }
            // For example, a body of [{...}] becomes {...}, which Gson then reads as a single
            // Slides object.
            result = result.substring(1, result.length() - 1);
            Gson gson = new Gson();
            sliders = gson.fromJson(result, Slides.class);
            if (sliders!=null&&sliders.getImg_uri()!=null){
                productAdapter.setSlider(sliders.getImg_uri());
            }else {
                // With no image URI the adapter gets an empty string, which replaces any earlier
                // slide image.
                productAdapter.setSlider("");
            }
            // The footer adapter is notified because it is the adapter attached to the
            // RecyclerView.
            footerRecyclerViewAdapter.notifyDataSetChanged();
            LogUtils.e(TAG,"result=="+result+",imgUri=="+(sliders != null ? sliders.getImg_uri() : null));

        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            super.onFailure(i, headers, bytes, throwable);
        }

    };
    AsyncHttpResponseHandler productsHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);

            swipeRefreshLayout.setRefreshing(false);

            // The raw page is stored under one key, so each successful page overwrites the last
            // one saved.
            mAcache.put("productsjson",result);
            Gson gson = new Gson();
            List<Product_list> products = gson.fromJson(result, new TypeToken<List<Product_list>>() {
            }.getType());
            if (products != null && products.size() != 0) {
                dataList.addAll(products);
                footerRecyclerViewAdapter.notifyDataSetChanged();
            }
            // The footer goes back to state 0 even when the page is empty, unlike the brand list.
            LoadingFooterUtil.changeState(0, footerRecyclerViewAdapter);


        }


        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {


            super.onFailure(statusCode, headers, responseBody, throwable);

            swipeRefreshLayout.setRefreshing(false);
            // A 404 sets state 2, which makes the scroll listener stop loading pages.
            if (statusCode == 404) {
                LoadingFooterUtil.changeState(2, footerRecyclerViewAdapter);
            } else {
                LoadingFooterUtil.changeState(3, footerRecyclerViewAdapter);
                // On other errors the page is moved back, so the next scroll asks for the same
                // page again.
                if (offset > 1) {
                    offset--;
                }
            }
        }
    };

    @Override
    protected void getData() {
        // Only these four ids fetch a slide, each with its own index from 0 to 3; any other
        // category loads products only.
        switch (category_id) {
            case "kNylmZ":
                HttpUtils.getSliders(0, slidersHandler);
                break;
            case "9nrwmJ":
                HttpUtils.getSliders(1, slidersHandler);
                break;
            case "pnjXNl":
                HttpUtils.getSliders(2, slidersHandler);
                break;
            case "WNedmD":
                HttpUtils.getSliders(3, slidersHandler);
                break;

        }
        // The footer is set to state 0 before each product request, which replaces the state 1 the
        // scroll listener has just set.
        LoadingFooterUtil.changeState(0, footerRecyclerViewAdapter);
        HttpUtils.getProductsByCategoryId(getOffset(offset), limit, category_id, productsHandler);

    }

    @Override
    protected void process() {
        swipeRefreshLayout.setColorSchemeResources(R.color.common_3CB478);
        productAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int i) {

                if (null != dataList && dataList.size() > 0) {
                    // Reuses the intent inherited from the base class, so extras put on it earlier
                    // can still be on it.
                    intent.setClass(fContext, ProductDetailsActivity.class);
                    intent.putExtra("product_id", dataList.get(i).getId());
                    startActivity(intent);
                }


            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 and also fetches the slide again through getData.
                offset = 1;
                dataList.clear();
                footerRecyclerViewAdapter.notifyDataSetChanged();

                getData();
            }
        });

    }

    @Override
    public String getFragmentName() {
        return "ProductListFragment";
    }

    @Override
    public int setFragmentView() {
        // The cache is created here, when the layout is chosen, before any request is sent.
        mAcache = ACache.get(getContext());
        return R.layout.fragment_products;
    }


    public int getOffset(int offset) {
        // With a limit of 10, page 1 gives offset 0 and page 4 gives 30.
        return (offset - 1) * limit;
    }
}
