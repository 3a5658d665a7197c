/*
 * Shows one section of search results (news, reports or products) in a RecyclerView, with a title,
 * a count, an empty message and a "more" row. A caller passes a result list and its element class
 * to setData. setData picks an adapter, wires item clicks to detail-screen intents and fills the
 * header views. The lists and keyword it stores are read later by the intent builders. The element
 * class kept in dataType also filters LikedProductView events from the default EventBus and
 * decides where the more row leads.
 */
package com.lorbetro.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.ui.adapter.home.ProductListAdapter;
import com.lorbetro.adapter.search.CollectionView;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.article.NewsDetail;
import com.lorbetro.model.beans.article.ReportDetail;
import com.lorbetro.model.beans.event.LikedProductView;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.article.ArticleListActivity;
import com.lorbetro.ui.article.NewsDetailActivity;
import com.lorbetro.ui.article.ReportDetailActivity;
import com.lorbetro.ui.product.ProductDetailsActivity;
import com.lorbetro.ui.product.ProductsActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchResultList extends LinearLayout {


    @BindView(R.id.tv_search_result_title)
    TextView tvSearchResultTitle;
    @BindView(R.id.tv_search_result_count)
    TextView tvSearchResultCount;
    @BindView(R.id.rcv_search_result)
    RecyclerView rcvSearchResult;
    @BindView(R.id.ll_search_result_empty)
    TextView llSearchResultEmpty;
    @BindView(R.id.ll_search_result_more)
    LinearLayout llSearchResultMore;
    @BindView(R.id.bottom_split_line)
    View bottomSplitLine;


    /**
     * Holds the adapter that setData built last, which is the one the event handler refreshes.
     */
    private RecyclerView.Adapter adapter;
    private List<ProductDetails> products;
    private List<ReportDetail> reportList;
    private List<NewsDetail> newsList;
    /**
     * Element class of the current results, compared by identity against event classes and in
     * onClick.
     */
    private Class dataType;
    /**
     * Search text from setData, passed on as extras by the list intent builders.
     */
    private String keyWord;

    public SearchResultList(Context context) {
        this(context, null);
    }

    public SearchResultList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the result layout into this view and binds the annotated fields to it, so they
        // are non-null from here on.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.layout_search_result, this), this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered this view; the check stops a second register,
        // which EventBus refuses, while still re-registering after a detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the default bus from delivering events to, and holding, a
        // view that is no longer on screen.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }


    /**
     * @param dataType 列表数据类型，用于区分 LikedProductView 事件属于哪个列表
     */
    public void setData(List results, Class dataType, int total, String searchInput) {
        // With null results only the keyword and data type are kept; the views and adapter stay as
        // they were.
        this.keyWord = searchInput;
        this.dataType = dataType;
        if (results != null) {
            String type = null;
            String num = null;
            // Each branch keeps the list in its own field so the click listener can map a position
            // back to an item id, and sets the section label and a count with its unit.
            if (dataType == NewsDetail.class) {
                newsList = results;
                CollectionView collectionView = new CollectionView(newsList);
                collectionView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        getContext().startActivity(buildNewsDetailIntent(position));
                    }
                });
                adapter = collectionView;
                type = "资讯";
                num = total + "篇";
            } else if (dataType == ReportDetail.class) {
                reportList = results;
                CollectionView collectionView = new CollectionView(reportList);
                // Reports and products are given 3, the same threshold that shows the more row
                // below.
                collectionView.setLimit(3);
                collectionView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        getContext().startActivity(buildReportDetailIntent(position));
                    }
                });
                adapter = collectionView;
                type = "报告";
                num = total + "篇";
            } else if (dataType == ProductDetails.class) {
                products = results;
                ProductListAdapter productAdapter = new ProductListAdapter(products);
                productAdapter.setMaxCount(3);
                adapter = productAdapter;
                productAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        getContext().startActivity(buildProductDetailsIntent(position));
                    }
                });
                type = "商品";
                num = total + "个";
            }
            // A new layout manager is created on every call.
            rcvSearchResult.setAdapter(adapter);
            rcvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
            tvSearchResultTitle.setText(type);
            tvSearchResultCount.setText(num);
            llSearchResultEmpty.setText("未找到相关" + type);
            // A total of zero shows the empty message and hides the count; any other total does
            // the reverse.
            llSearchResultEmpty.setVisibility(total == 0 ? VISIBLE : GONE);
            tvSearchResultCount.setVisibility(total == 0 ? GONE : VISIBLE);
            if (dataType == NewsDetail.class) {
                bottomSplitLine.setVisibility(GONE);
            } else {
                bottomSplitLine.setVisibility(VISIBLE);
            }
            // For example, a total of 5 shows the more row and a total of 3 hides it; news then
            // hides it regardless, so the news check must come after this one.
            if (total > 3) {
                llSearchResultMore.setVisibility(VISIBLE);
            } else {
                llSearchResultMore.setVisibility(GONE);
            }
            if (dataType == NewsDetail.class) {
                llSearchResultMore.setVisibility(GONE);
            }
        }
    }


    /**
     * 事件类型与当前列表一致时，刷新事件给出的范围内的列表项
     */
    public void onEventMainThread(LikedProductView event) {
        // Only the section whose element class is the same object as the event's className
        // refreshes its rows.
        if (event.className == dataType) {
            Logger2.debug("onEventMainthread " + event.start + "," + event.end);
            adapter.notifyItemRangeChanged(event.start, event.end);
        }
    }

    @OnClick(R.id.ll_search_result_more)
    public void onClick() {
        // Only products and reports lead to a list screen; news does nothing, which matches its
        // always-hidden more row.
        if (dataType == ProductDetails.class) {
            getContext().startActivity(buildProductListIntent());
        } else if (dataType == ReportDetail.class) {
            getContext().startActivity(buildArticleListIntent());
        }

    }

    public Intent buildProductListIntent() {
        Intent intent = new Intent(getContext(), ProductsActivity.class);
        // keyWord fills both the title and key_word extras.
        intent.putExtra("products_type", 2);
        intent.putExtra("title", keyWord);
        intent.putExtra("key_word", keyWord);
        return intent;
    }

    public Intent buildArticleListIntent() {
        Intent intent = new Intent(getContext(), ArticleListActivity.class);
        intent.putExtra("key_word", keyWord);
        intent.putExtra("page_type", 0);
        return intent;
    }


    /**
     * position indexes the stored products list, so it must lie within the list last passed to
     * setData.
     */
    public Intent buildProductDetailsIntent(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), ProductDetailsActivity.class);
        intent.putExtra("product_id", products.get(position).getId());
        return intent;
    }

    public Intent buildReportDetailIntent(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), ReportDetailActivity.class);
        intent.putExtra("article_id", reportList.get(position).getId());
        return intent;
    }


    public Intent buildNewsDetailIntent(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), NewsDetailActivity.class);
        intent.putExtra("article_id", newsList.get(position).getId());
        return intent;
    }
}
