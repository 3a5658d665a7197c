/*
 * Shows search results for one keyword in three sections (products, reports and news), each with
 * its own list, adapter, "more" row and empty-state layout. The keyword comes in as the intent
 * extra "key", fills the search box and becomes the first history entry. getData sends three
 * requests that share the same offset, limit and keyword, and each response handler refills only
 * its own section. Pressing the search button clears all three sections and asks again; going back
 * returns up to five recent keywords to the caller as a result. findViewbyId builds the adapters
 * over the lists and adds to histories, so it needs the lists that initData creates.
 */
package com.ixdanix.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.core.util.KeyBoardUtils;
import com.app.core.util.Network;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.ixdanix.activity.BaseImplActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.activity.impl.ProductsActivity;
import com.ixdanix.activity.read.NewsDetailActivity;
import com.ixdanix.activity.read.ReportDetailActivity;
import com.ixdanix.adapter.home.ProductsAdapter;
import com.ixdanix.adapter.search.SimpleReadBeanAdapter;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.product.Product_list;
import com.ixdanix.model.read.ReadBean;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Every result section follows the same cycle: a request, then a handler that clears its list,
 * sets the "more" and empty views, and notifies its adapter.
 */
public class SearchNewResultActivity extends BaseImplActivity {
    private List<Product_list> productsList;
    private List<ReadBean> newsList;
    private List<ReadBean> reportsList;
    private RecyclerView productsRcv;
    private RecyclerView newsRcv;
    private RecyclerView reportsRcv;
    ProductsAdapter productAdapter;
    SimpleReadBeanAdapter newsAdapter;
    SimpleReadBeanAdapter reportsAdapter;
    Button btn_search;
    RelativeLayout rl_good_more;
    RelativeLayout rl_report_more;
    RelativeLayout rl_news_more;
    private String key;
    private String type;
    private String tag;
    /**
     * Offset stays 0 and limit stays 3, so each request asks for the first three items. At most
     * two are shown, so a third item only tells the handler to reveal the "more" row: three
     * returned means "more" is visible and two are displayed.
     */
    private int offset = 0;
    private int limit = 3;
    /**
     * Keeps the most recent keyword first. A search moves a repeated keyword to the front instead
     * of adding it twice.
     */
    private List<String> histories;
    ClearEditText et_search;
    private LinearLayout emptyProductLl;
    private LinearLayout emptyReportLl;
    private LinearLayout emptyNewsLl;

    @Override
    public void initData() {
        super.initData();
        productsList = new ArrayList<Product_list>();
        newsList = new ArrayList<ReadBean>();
        reportsList = new ArrayList<ReadBean>();
        histories = new ArrayList<String>();
    }

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        et_search = (ClearEditText) finder.find(R.id.et_search);
        btn_search = (Button) finder.find(R.id.btn_search);
        productsRcv = (RecyclerView) finder
                .find(R.id.activity_search_products_list_rcv);
        reportsRcv = (RecyclerView) finder.find(R.id.lv_report);
        newsRcv = (RecyclerView) finder.find(R.id.lv_news);
        rl_good_more = (RelativeLayout) finder.find(R.id.rl_good_more);
        rl_report_more = (RelativeLayout) finder.find(R.id.rl_report_more);
        rl_news_more = (RelativeLayout) finder.find(R.id.rl_news_more);
        emptyProductLl = (LinearLayout) findViewById(R.id.activity_search_product_empty_ll);
        emptyReportLl = (LinearLayout) findViewById(R.id.activity_search_report_empty_ll);
        emptyNewsLl = (LinearLayout) findViewById(R.id.activity_search_news_empty_ll);
        // The incoming keyword seeds the box, puts the cursor after its last character and becomes
        // the first history entry before any search is made.
        key = getIntent().getStringExtra("key");
        et_search.setText(key);
        et_search.setSelection(et_search.getText().length());
        histories.add(key);
        productAdapter = new ProductsAdapter(productsList);
        productsRcv.setAdapter(productAdapter);
        productsRcv.setLayoutManager(new LinearLayoutManager(this));

        newsAdapter = new SimpleReadBeanAdapter(newsList);
        // Products are cut to two items in their handler, but news and reports keep every returned
        // item in their lists, so this setting is the only two-item cap applied to them here.
        newsAdapter.setMaxItemCount(2);
        newsRcv.setLayoutManager(new LinearLayoutManager(this));
        newsRcv.setAdapter(newsAdapter);

        reportsAdapter = new SimpleReadBeanAdapter(reportsList);
        reportsAdapter.setMaxItemCount(2);
        reportsRcv.setLayoutManager(new LinearLayoutManager(this));
        reportsRcv.setAdapter(reportsAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // One onClick handles all four views and tells them apart by view id.
        btn_search.setOnClickListener(this);
        rl_good_more.setOnClickListener(this);
        rl_report_more.setOnClickListener(this);
        rl_news_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyword is read from the box on every click. A "more" screen therefore opens with
        // whatever text is typed, even if that text was never searched.
        key = et_search.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_search:
                if (!TextUtils.isEmpty(key)) {
                    // Moves an existing keyword to the front: with histories [a, b], searching b
                    // gives [b, a].
                    if (histories.contains(key)) {
                        histories.remove(key);
                    }
                    histories.add(0, key);
                    // Old results are cleared and the adapters notified before the new requests,
                    // so stale rows never show beside results for the new keyword.
                    productsList.clear();
                    newsList.clear();
                    reportsList.clear();
                    productAdapter.notifyDataSetChanged();
                    newsAdapter.notifyDataSetChanged();
                    reportsAdapter.notifyDataSetChanged();
                    getData();
                    KeyBoardUtils.closeKeybord(et_search, mContext);
                }
                break;
            case R.id.rl_good_more:
                // Opens the full product list filtered by the keyword; "title" and "key_word" both
                // carry it.
                intent.putExtra("products_type", 2);
                intent.putExtra("title", key);// 存入Extra
                intent.putExtra("key_word", key);
                intent.setClass(mContext, ProductsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_report_more:
                intent.putExtra("key_word", key);
                // page_type 0 opens the list screen for reports; the news branch below passes 1.
                intent.putExtra("page_type", 0);
                intent.setClass(mContext, ReadBeanListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_news_more:
                intent.putExtra("key_word", key);
                intent.putExtra("page_type", 1);
                intent.setClass(mContext, ReadBeanListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void process() {
        // Each click listener indexes the same list its adapter shows, so a position always maps
        // to the item on screen. The size check skips the click when that list is empty.
        productAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (productsList != null && productsList.size() > 0) {
                    intent.setClass(mContext, ProductDetailsActivity.class);
                    intent.putExtra("product_id",
                            productsList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        newsAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (newsList != null && newsList.size() > 0) {
                    intent.setClass(mContext, NewsDetailActivity.class);
                    intent.putExtra("article_id",
                            newsList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        reportsAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (reportsList != null && reportsList.size() > 0) {
                    intent.setClass(mContext, ReportDetailActivity.class);
                    intent.putExtra("article_id",
                            reportsList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void getData() {
        // When offline, nothing is sent and the sections keep whatever they already show.
        if (Network.isAvailable(mContext)) {
            // The three requests run independently and may finish in any order. Each handler
            // changes only its own list and views, so their order does not matter.
            HttpUtils.getPruductByq(offset,
                    limit, key,
                    productHandler);
            HttpUtils.getArticles(offset,
                    limit, key, tag, "report",
                    reportHandler);
            HttpUtils.getArticles(offset,
                    limit, key, tag, "news",
                    newsHandler);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_search_result;
    }

    @Override
    public String getActiviyName() {
        return "SearchNewResultActivity";
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.closeKeybord(et_search, mContext);
        // backData already sets the result and calls finish. The finish call below runs after
        // that.
        backData();
        finish();
    }

    /**
     * Returns the five most recent keywords at most: with seven entries, only indexes 0 to 4 are
     * sent back, under "history" inside the "bundle" extra.
     */
    private void backData() {
        Bundle bundle = new Bundle();
        ArrayList<String> temp = new ArrayList<String>();
        for (int i = 0; i < 5 && i < histories.size(); i++) {
            temp.add(histories.get(i));
        }
        bundle.putStringArrayList("history", temp);
        Intent data = new Intent();
        data.putExtra("bundle", bundle);
        // RESULT_OK is set whether or not any search ran beyond the incoming keyword.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    // 产品的回调
    AsyncHttpResponseHandler productHandler = new AsyncHttpResponseHandlerWrapper(
            TAG) {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            // The parsed text is read from result only after the wrapper's onSuccess has run.
            super.onSuccess(statusCode, headers, responseBody);
            // Clearing first means a repeated response replaces earlier rows instead of adding to
            // them.
            productsList.clear();
            Gson gson = new Gson();
            List<Product_list> products = gson.fromJson(result,
                    new TypeToken<List<Product_list>>() {
                    }.getType());
            // More than two items means at least one is hidden, so the "more" row appears; with
            // limit 3, that happens only when exactly three come back.
            if (products != null && products.size() > 2) {
                rl_good_more.setVisibility(View.VISIBLE);
            } else {
                rl_good_more.setVisibility(View.GONE);
            }
            // A null parse and an empty array both count as no results.
            if (products == null || products.size() == 0) {
                emptyProductLl.setVisibility(View.VISIBLE);
            } else {
                emptyProductLl.setVisibility(View.GONE);
            }
            // Take at most two items, stopping at the first null entry
            for (int i = 0; products != null && i < 2 && i < products.size() && products.get(i) != null; i++) {
                productsList.add(products.get(i));
            }
            productAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
            // Only a 404 shows the empty state. Other failures leave the product views as they
            // were, so results from an earlier search stay visible.
            if (statusCode == 404) {
                emptyProductLl.setVisibility(View.VISIBLE);
                rl_good_more.setVisibility(View.GONE);
            }
        }
    };

    // 研报回调
    AsyncHttpResponseHandler reportHandler = new AsyncHttpResponseHandlerWrapper(
            TAG) {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            Gson gson = new Gson();
            // Parsing happens before the clear, but both run on the same call, so the list is
            // never seen half-filled.
            List<ReadBean> reports = gson.fromJson(result, new TypeToken<List<ReadBean>>() {
            }.getType());
            reportsList.clear();
            // Uses the same rule as products: the "more" row shows only when over two reports
            // arrive.
            if (reports != null && reports.size() > 2) {
                rl_report_more.setVisibility(View.VISIBLE);
            } else {
                rl_report_more.setVisibility(View.GONE);
            }
            if (reports == null || reports.size() == 0) {
                emptyReportLl.setVisibility(View.VISIBLE);
            } else {
                emptyReportLl.setVisibility(View.GONE);
            }
            // All returned reports are added. Only the adapter's two-item setting limits how many
            // are displayed.
            if (reports != null) {
                reportsList.addAll(reports);
            }
            reportsAdapter.notifyDataSetChanged();
        }

    };

    // 新闻回调
    AsyncHttpResponseHandler newsHandler = new AsyncHttpResponseHandlerWrapper(
            TAG) {

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            Gson gson = new Gson();
            List<ReadBean> news = gson.fromJson(result, new TypeToken<List<ReadBean>>() {
            }.getType());
            // Clearing replaces the previous keyword's news instead of adding to it.
            newsList.clear();
            if (news != null && news.size() > 2) {
                rl_news_more.setVisibility(View.VISIBLE);
            } else {
                rl_news_more.setVisibility(View.GONE);
            }
            // As with reports, a null parse and an empty list both show the empty layout and hide
            // nothing else.
            if (news == null || news.size() == 0) {
                emptyNewsLl.setVisibility(View.VISIBLE);
            } else {
                emptyNewsLl.setVisibility(View.GONE);
            }
            // Adds every returned article. The third item that triggers "more" stays in the list
            // but falls outside the adapter's two-item setting.
            if (news != null) {
                newsList.addAll(news);
            }
            newsAdapter.notifyDataSetChanged();
        }

    };
}
