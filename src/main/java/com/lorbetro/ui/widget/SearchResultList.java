/*
 * Shows one section of search results (news, reports or products), chosen by the item class passed
 * to setData. setData builds a matching RecyclerView adapter, sets the title, count and
 * empty-state texts, and decides whether the "more" link and the bottom divider show. Item taps go
 * through the create*Intent helpers, which look up the tapped element by position in the list
 * stored for that type. The "more" link opens a full result list for products or reports. The view
 * subscribes to the default EventBus so that ItemRangeEvent posts for its item class refresh rows
 * in the current adapter.
 */
package com.lorbetro.ui.widget;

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
import com.lorbetro.androidlib.util.LogUtils;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.event.ItemRangeEvent;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.ui.activity.impl.ArticleListActivity;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.activity.impl.ProductsLinearActivity;
import com.lorbetro.ui.activity.impl.article.NewsDetailActivity;
import com.lorbetro.ui.activity.impl.article.ReportDetailActivity;
import com.lorbetro.ui.adapter.home.ProductListAdapter;
import com.lorbetro.ui.adapter.search.SearchArticleAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchResultList extends LinearLayout {
    @BindView(R.id.tv_search_result_title)
    TextView tvSearchResultTitle;
    @BindView(R.id.tv_search_result_count)
    TextView tvSearchResultCount;
    @BindView(R.id.rcv_search_result)
    RecyclerView rcvSearchResult;
    @BindView(R.id.tv_search_result_empty)
    TextView llSearchResultEmpty;
    @BindView(R.id.ll_search_result_more)
    LinearLayout llSearchResultMore;
    @BindView(R.id.bottom_split_line_lightgray_15dp)
    View bottomSplitLine;
    /**
     * Only the list matching the item class of the latest setData call is assigned. The
     * detail-intent helpers index into these by adapter position, so each helper relies on its own
     * list having been set.
     */
    private List<Article2> newsList;
    private List<ArticleReport> reportList;
    private List<ProductDetails> productList;
    private String keyword;
    /**
     * Set by setData. It selects the setData branch, filters ItemRangeEvent posts by identity, and
     * picks the target of the "more" link.
     */
    private Class itemClass;
    /**
     * The adapter built by the latest setData call, kept so that onEventMainThread can notify it
     * of changed rows.
     */
    private RecyclerView.Adapter adapter;

    public SearchResultList(Context context) {
        this(context, null);
    }

    public SearchResultList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children to this LinearLayout. Binding
        // against the returned view therefore resolves the fields inside this view.
        ButterKnife.bind(inflater.inflate(R.layout.view_search_result_list, this), this);
        // Registering at construction lets events arrive before the view is attached.
        // onAttachedToWindow registers again only if a detach has removed this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The registration check avoids registering the same subscriber twice when the
        // constructor's registration is still in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach drops the bus's reference to this view. A later attach
        // re-registers it.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * count is the total hit count supplied by the caller, not list.size(). It drives the count
     * text, the empty message and the more-link threshold. On a null list only keyword and
     * itemClass are stored and nothing on screen changes.
     */
    public void setData(List list, Class itemClass, int count, String keyword) {
        this.keyword = keyword;
        this.itemClass = itemClass;
        if (list != null) {
            String title = null;
            String countText = null;
            if (itemClass == Article2.class) {
                this.newsList = list;
                SearchArticleAdapter adapter = new SearchArticleAdapter(newsList);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        getContext().startActivity(createNewsDetailIntent(position));
                    }
                });
                this.adapter = adapter;
                title = "资讯";
                countText = count + "篇";
            } else if (itemClass == ArticleReport.class) {
                this.reportList = list;
                SearchArticleAdapter adapter = new SearchArticleAdapter(reportList);
                // Reports and products get a limit of 3 rows. This is the same number as the count
                // threshold that shows the more link below.
                adapter.setLimit(3);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        getContext().startActivity(createReportDetailIntent(position));
                    }
                });
                this.adapter = adapter;
                title = "报告";
                countText = count + "篇";
            } else if (itemClass == ProductDetails.class) {
                this.productList = list;
                ProductListAdapter adapter = new ProductListAdapter(productList);
                adapter.setMaxCount(3);
                this.adapter = adapter;
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        getContext().startActivity(createProductDetailIntent(position));
                    }
                });
                title = "商品";
                countText = count + "个";
            }
            // Each call installs a fresh adapter and a new vertical LinearLayoutManager, replacing
            // whatever a previous call set.
            rcvSearchResult.setAdapter(adapter);
            rcvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
            tvSearchResultTitle.setText(title);
            tvSearchResultCount.setText(countText);
            llSearchResultEmpty.setText("未找到相关" + title);
            // A count of 0 shows the "not found" text built from the title and hides the count.
            // Any other count does the reverse.
            llSearchResultEmpty.setVisibility(count == 0 ? VISIBLE : GONE);
            tvSearchResultCount.setVisibility(count == 0 ? GONE : VISIBLE);
            // The divider is hidden only for the news section.
            if(itemClass==Article2.class){
                bottomSplitLine.setVisibility(GONE);
            }else{
                bottomSplitLine.setVisibility(VISIBLE);
            }
            // For example, products with count 5 show the link, while count 3 hides it.
            if (count <= 3) {
                llSearchResultMore.setVisibility(GONE);
            } else {
                llSearchResultMore.setVisibility(VISIBLE);
            }
            // This runs after the threshold check, so news never shows the more link, whatever the
            // count.
            if(itemClass==Article2.class){
                llSearchResultMore.setVisibility(GONE);
            }
        }
    }

    /**
     * EventBus calls this on the main thread because of its onEventMainThread name. Events for
     * other item classes are ignored.
     */
    public void onEventMainThread(ItemRangeEvent event){
        if(event.className==itemClass){
            LogUtils.log("onEventMainthread "+event.start+","+event.end);
            adapter.notifyItemRangeChanged(event.start,event.end);
        }
    }

    /**
     * Only products and reports have a branch here. setData hides the link for news.
     */
    @OnClick(R.id.ll_search_result_more)
    public void onClick() {
        if (itemClass==ProductDetails.class){
            getContext().startActivity(createSearchProductsIntent());
        }else if(itemClass==ArticleReport.class){
            getContext().startActivity(createSearchArticlesIntent());
        }
    }

    /**
     * Opens the product list with type 2. The keyword is passed both as the screen title and as
     * the search key.
     */
    public Intent createSearchProductsIntent(){
        Intent intent=new Intent(getContext(), ProductsLinearActivity.class);
        intent.putExtra("products_type", 2);
        intent.putExtra("title",keyword);
        intent.putExtra("key_word",keyword);
        return intent;
    }

    /**
     * Opens the article list for the keyword with page_type 0.
     */
    public Intent createSearchArticlesIntent(){
        Intent intent=new Intent(getContext(), ArticleListActivity.class);
        intent.putExtra("key_word",keyword);
        intent.putExtra("page_type",0);
        return intent;
    }

    /**
     * position is the tapped adapter position. It is used directly as an index into productList.
     */
    public Intent createProductDetailIntent(int position){
        Intent intent=new Intent();
        intent.setClass(getContext(), ProductDetailsActivity.class);
        intent.putExtra("product_id",productList.get(position).getId());
        return intent;
    }

    public Intent createReportDetailIntent(int position){
        Intent intent=new Intent();
        intent.setClass(getContext(), ReportDetailActivity.class);
        intent.putExtra("article_id",reportList.get(position).getId());
        return intent;
    }

    public Intent createNewsDetailIntent(int position){
        Intent intent=new Intent();
        intent.setClass(getContext(),NewsDetailActivity.class);
        intent.putExtra("article_id",newsList.get(position).getId());
        return intent;
    }
}
