/*
 * Shows search results in three sections: products, reports and news. Each section is a
 * RecyclerView whose adapter wraps a list taken once from the presenter, plus a count label, an
 * empty panel and, for products and reports, a "more" row. The presenter reports back through the
 * SearchResultView methods: count setters, visibility toggles, and refreshes for products
 * (showLoading9), reports (hideLoading7) and news (reload). A new search from the keyboard, or the
 * retry in the no-internet view, goes through initListeners, which calls clear, reset and dismiss
 * on the presenter in that order.
 */
package com.lorbetro.ui.activity.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.KeyboardUtil;
import com.lorbetro.androidlib.widget.ClearEditText;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.ui.activity.contract.BarcodeResultView;
import com.lorbetro.ui.activity.contract.SearchResultView;
import com.lorbetro.ui.adapter.home.ProductAdapter;
import com.lorbetro.ui.adapter.search.ArticleListAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class SearchResultActivity extends LorbetroBaseActivity implements SearchResultView {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.search_products_count_tv)
    TextView searchProductsCountTv;
    @BindView(R.id.search_report_count_tv)
    TextView searchReportCountTv;
    @BindView(R.id.search_news_count_tv)
    TextView searchNewsCountTv;
    @BindView(R.id.products_rcv)
    RecyclerView productsRcv;
    @BindView(R.id.reports_rcv)
    RecyclerView reportsRcv;
    @BindView(R.id.news_rcv)
    RecyclerView newsRcv;
    @BindView(R.id.empty_product_ll)
    LinearLayout emptyProductLl;
    @BindView(R.id.empty_report_ll)
    LinearLayout emptyReportLl;
    @BindView(R.id.empty_news_ll)
    LinearLayout emptyNewsLl;
    @BindView(R.id.product_more_ll)
    LinearLayout productMoreLl;
    @BindView(R.id.report_more_ll)
    LinearLayout reportMoreLl;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    private ProductAdapter productAdapter;
    private ArticleListAdapter newsAdapter;
    private ArticleListAdapter reportAdapter;

    /**
     * Created in initView; initData reads it, so initView must have run first.
     */
    BarcodeResultView presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        etSearch.setText(getIntent().getStringExtra("key"));
        etSearch.setSelection(etSearch.getText().length());
        // The adapters keep the list objects returned here, and later refreshes only call
        // notifyDataSetChanged, so the presenter's updates show only if they land in these same
        // lists.
        productAdapter = new ProductAdapter(presenter.getProducts());
        productsRcv.setAdapter(productAdapter);
        productsRcv.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new ArticleListAdapter(presenter.getComments());
        newsRcv.setLayoutManager(new LinearLayoutManager(this));
        newsRcv.setAdapter(newsAdapter);
        reportAdapter = new ArticleListAdapter(presenter.getArticles());
        // Only the report list is capped, at 3 rows.
        reportAdapter.setLimit(3);
        reportsRcv.setLayoutManager(new LinearLayoutManager(this));
        reportsRcv.setAdapter(reportAdapter);
        productAdapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                // A tap on a null or empty list is ignored, so no intent is built for a stale
                // position.
                if (presenter.getProducts() == null || presenter.getProducts().size() <= 0)
                    return;
                startActivity(presenter.createDetailIntent(position));
            }
        });
        newsAdapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                if (presenter.getComments() == null || presenter.getComments().size() <= 0)
                    return;
                startActivity(presenter.createShareIntent(position));
            }
        });
        reportAdapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                if (presenter.getArticles() == null || presenter.getArticles().size() <= 0)
                    return;
                startActivity(presenter.createListIntent(position));
            }
        });
        newsRcv.setNestedScrollingEnabled(false);
        productsRcv.setNestedScrollingEnabled(false);
        reportsRcv.setNestedScrollingEnabled(false);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled; key-up returns false, so a single press triggers the
                // search once.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_SEARCH:
                        // getKeyword trims, so "  " becomes "" and the search is skipped, but the
                        // key is still consumed by returning true.
                        String key = getKeyword();
                        if (!TextUtils.isEmpty(key)) {
                            //执行查询操作
                            presenter.showTitle(key);
                            // Reruns the presenter's clear, reset and dismiss sequence for the new
                            // keyword.
                            initListeners();
                            // Marks the result as OK once a search has been run from this screen.
                            setResult(RESULT_OK);
                            KeyboardUtil.hideKeyboard(etSearch, SearchResultActivity.this);
                        }
                        return true;
                    default:
                        return false;

                }
            }
        });
    }

    @Override
    protected void initView() {
        presenter = new SearchResultPresenter(this);
    }

    @Override
    protected void initListeners() {
        presenter.clear();
        presenter.reset();
        presenter.dismiss();
    }

    @Override
    public Object getPresenter() {
        return asActivity();
    }

    @Override
    public String getKeyword() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public void reload() {
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean loading) {
        // Drives only the products "more" row.
        if (loading) {
            productMoreLl.setVisibility(View.VISIBLE);
        } else {
            productMoreLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading7() {
        reportAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //延迟收起软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.clearFocus();
                KeyboardUtil.hideKeyboard(etSearch, SearchResultActivity.this);
            }
        }, 100L);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before finishing.
        KeyboardUtil.hideKeyboard(etSearch, SearchResultActivity.this);
        finish();
    }

    @Override
    public void showLoading9() {
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void setReportMoreVisible(boolean visible) {
        if (visible) {
            reportMoreLl.setVisibility(View.VISIBLE);
        } else {
            reportMoreLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setProductCount(int count) {
        // For example, 5 shows as "5个"; the report and news counts use "篇".
        searchProductsCountTv.setText(count + "个");
    }

    @Override
    public void setReportCount(int count) {
        searchReportCountTv.setText(count + "篇");
    }

    @Override
    public void setCount(int count) {
        searchNewsCountTv.setText(count + "篇");
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // true hides the more row, shows the empty panel and hides the count. false restores the
        // count and hides the panel but leaves the more row to setLoading.
        if (visible) {
            productMoreLl.setVisibility(View.GONE);
            emptyProductLl.setVisibility(View.VISIBLE);
            searchProductsCountTv.setVisibility(View.GONE);
        } else {
            emptyProductLl.setVisibility(View.GONE);
            searchProductsCountTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHasMore(boolean more) {
        // true shows the report empty panel and hides both the count and the more row. false hides
        // the panel and shows the count, leaving the more row to setReportMoreVisible.
        if (more) {
            emptyReportLl.setVisibility(View.VISIBLE);
            searchReportCountTv.setVisibility(View.GONE);
            reportMoreLl.setVisibility(View.GONE);
        } else {
            emptyReportLl.setVisibility(View.GONE);
            searchReportCountTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNewsEmpty(boolean visible) {
        if (visible) {
            emptyNewsLl.setVisibility(View.VISIBLE);
            searchNewsCountTv.setVisibility(View.GONE);
        } else {
            emptyNewsLl.setVisibility(View.GONE);
            searchNewsCountTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFilterVisible(boolean visible) {
        // The retry click reruns initListeners, which restarts the presenter sequence.
        emptyLayout.showNoInternet(visible, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initListeners();
            }
        });
    }

    public SearchResultActivity asActivity() {
        return this;
    }

    @Override
    @OnClick({R.id.search_tv, R.id.product_more_ll, R.id.report_more_ll})
    public void onClick(View view) {
        // Passes the click to the base class before this screen handles its own ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_tv:
                //开始搜索
                presenter.notifyRefresh();
                break;

            //获取更多的产品评论
            case R.id.product_more_ll:
                startActivity(presenter.getShareIntent());
                break;

            //获取更多的文章内容
            case R.id.report_more_ll:
                startActivity(presenter.getOpenIntent());
                break;
        }
    }
}
