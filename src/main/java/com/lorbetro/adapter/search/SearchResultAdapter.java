/*
 * Works in one of two modes, chosen by constructor. Built from an article list, it forwards view
 * creation, binding, counts and view types to an inner ArticleListAdapter. Built from a keyword
 * and result lists, it shows exactly three section rows, each given a fresh nested adapter on
 * every bind: products capped at 3 opening the product detail screen, reports capped at 3 opening
 * the report screen, and news plus moreNews uncapped opening the news screen. Every override
 * checks whether articles is null first, because that is what selects the mode. The lists are
 * held, not copied.
 */
package com.lorbetro.adapter.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetro.R;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.activity.impl.NewsDetailActivity;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;
import com.lorbetro.ui.adapter.home.ProductAdapter;
import com.lorbetro.ui.adapter.search.ArticleListAdapter;
import com.lorbetro.ui.adapter.viewholder.NewsViewHolder;
import com.lorbetro.ui.product.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results, in one of two forms: the article rows of a report or news search (with an item
 * click listener), or the search screen's three rows: products (at most 3 shown), reports (at most
 * 3) and news (the first page, then the pages loaded later), each with its title, count and empty
 * hint.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The article rows; null in the three-row form. */
    private ArticleListAdapter articles;
    private String keyword;
    private List<ProductDetails> products;
    private List<ArticleReport> reports;
    private List<Article2> news;
    /**
     * Pages loaded after the first; they are appended after news when the third section binds.
     */
    private List<Article2> moreNews;

    public SearchResultAdapter(List<? extends Article> items) {
        articles = new ArticleListAdapter(items);
    }

    /**
     * Call only after the article-list constructor; the section constructor leaves articles null.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        articles.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                listener.onItemClick(position, view);
            }
        });
    }

    /**
     * Section-mode constructor. All four lists must be non-null, because binding reads their
     * sizes.
     */
    public SearchResultAdapter(String keyword, List<ProductDetails> products, List<ArticleReport> reports,
                               List<Article2> news, List<Article2> moreNews) {
        this.keyword = keyword;
        this.products = products;
        this.reports = reports;
        this.news = news;
        this.moreNews = moreNews;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Article mode delegates fully, so the inner adapter's view types and holders are used
        // unchanged.
        if (articles != null) {
            return articles.onCreateViewHolder(parent, viewType);
        }
        return new SectionHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (articles != null) {
            // The cast holds because in this mode every holder came from
            // articles.onCreateViewHolder.
            articles.onBindViewHolder((NewsViewHolder) viewHolder, position);
            return;
        }
        SectionHolder holder = (SectionHolder) viewHolder;
        final Context context = holder.itemView.getContext();
        RecyclerView.Adapter adapter;
        String type;
        int count;
        // Position picks the section: 0 is products, 1 is reports and anything else is news.
        // getItemCount returns 3, so the else branch is position 2.
        if (position == 0) {
            // A new adapter on every bind means the nested list always reflects the current lists,
            // at the cost of rebuilding its rows.
            ProductAdapter productAdapter = new ProductAdapter(products);
            productAdapter.setLimit(3);
            productAdapter.setListener(new ItemClickListener() {
                @Override
                public void onClick(int index, View view) {
                    // index comes from the nested list and maps straight onto products, because
                    // the limit only cuts off the tail.
                    context.startActivity(new Intent(context, ProductDetailsActivity.class)
                            .putExtra("product_id", products.get(index).getId())
                            .putExtra("sharePictrue", products.get(index).getPic_uri()));
                }
            });
            adapter = productAdapter;
            type = "商品";
            // count is the full list size, not the rows shown; e.g. 7 products show 3 rows with a
            // count of 7.
            count = products.size();
        } else if (position == 1) {
            adapter = articleAdapter(context, reports, 3, ReportDetailActivity.class);
            type = "报告";
            count = reports.size();
        } else {
            // Copied into a new list so that appending the later pages leaves the caller's news
            // list unchanged.
            List<Article2> allNews = new ArrayList<>(news);
            allNews.addAll(moreNews);
            // The click callback indexes allNews, the same list the rows come from, so positions
            // line up.
            adapter = articleAdapter(context, allNews, -1, NewsDetailActivity.class);
            type = "资讯";
            count = allNews.size();
        }
        holder.list.setLayoutManager(new LinearLayoutManager(context));
        holder.list.setAdapter(adapter);
        holder.title.setText(type);
        // Products take one unit suffix and articles another; e.g. 7 products give "7个".
        holder.count.setText(count + (position == 0 ? "个" : "篇"));
        // The count and the empty hint are mutually exclusive: a count of 0 hides the count and
        // shows the hint built from the section title.
        holder.count.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        holder.empty.setText("未找到相关" + type);
        holder.empty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        // The more link is hidden for every section here.
        holder.more.setVisibility(View.GONE);
        // Only the last section, position 2, has no bottom divider.
        holder.bottomLine.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds one nested article list; limit goes to ArticleListAdapter.setLimit, and section
     * binding passes 3 or -1. A click opens detailScreen with the clicked article's id under
     * "article_id", taken from the same list the rows show.
     */
    private static ArticleListAdapter articleAdapter(final Context context, final List<? extends Article> articles,
                                                     int limit, final Class<?> detailScreen) {
        ArticleListAdapter adapter = new ArticleListAdapter(articles);
        adapter.setLimit(limit);
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int index, View view) {
                context.startActivity(new Intent(context, detailScreen)
                        .putExtra("article_id", articles.get(index).getId()));
            }
        });
        return adapter;
    }

    @Override
    public int getItemCount() {
        // Section mode always has three rows, even when every list is empty; each empty section
        // then shows its hint.
        return articles != null ? articles.getItemCount() : 3;
    }

    @Override
    public int getItemViewType(int position) {
        // All section rows share view type 0, so any pooled SectionHolder fits any section.
        return articles != null ? articles.getItemViewType(position) : 0;
    }

    /**
     * Holds one section row's views, looked up once per holder and reused on every rebind.
     */
    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView count;
        final RecyclerView list;
        final TextView empty;
        final View more;
        final View bottomLine;

        SectionHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_search_result_title);
            count = (TextView) itemView.findViewById(R.id.tv_search_result_count);
            list = (RecyclerView) itemView.findViewById(R.id.rcv_search_result);
            empty = (TextView) itemView.findViewById(R.id.ll_search_result_empty);
            more = itemView.findViewById(R.id.ll_search_result_more);
            bottomLine = itemView.findViewById(R.id.bottom_split_line);
        }
    }
}
