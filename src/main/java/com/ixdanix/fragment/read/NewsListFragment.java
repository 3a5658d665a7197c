/*
 * Shows a paged list of news articles with pull-to-refresh and load-on-scroll. offset holds the
 * 1-based page number. getData turns it into an item offset and requests limit articles, and
 * articlesHandler appends each page to newsList and notifies the footer-wrapping adapter. The
 * footer state set through LoadingFooterUtil and the refresh indicator decide whether scrolling to
 * the end may request another page. Tapping an item opens NewsDetailActivity with that article's
 * id.
 */
package com.ixdanix.fragment.read;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.core.fragment.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.ixdanix.activity.read.NewsDetailActivity;
import com.ixdanix.adapter.read.NewsAdapter;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.read.News;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.ui.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.ixdanix.ui.widget.footerrecyclerview.FooterRecyclerViewAdapter;
import com.ixdanix.ui.widget.footerrecyclerview.LoadingFooterUtil;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class NewsListFragment extends BaseFragment {

    private static final String type = "news";
    private NewsAdapter newsAdapter;
    private List<News> newsList;
    private FooterRecyclerViewAdapter footerRecyclerViewAdapter;
    private RecyclerView newsRcv;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This is a page number, not an item offset; getOffset converts it.
     */
    int offset = 1;

    int limit = 10;


    /**
     * Passed as they are to getArticles; nothing in this class assigns them.
     */
    String q;
    String tag;

    @Override
    public void initData() {
        // Must run before findViewbyId, which hands this list to NewsAdapter.
        newsList = new ArrayList<>();
    }

    @Override
    protected void findViewbyId() {
        swipeRefreshLayout = finder.find(R.id.frag_news_srl);
        newsRcv = finder.find(R.id.frag_news_rcv);
        newsAdapter = new NewsAdapter(newsList);
        // footerRecyclerViewAdapter wraps newsAdapter, so change notifications go to the wrapper.
        footerRecyclerViewAdapter = new FooterRecyclerViewAdapter(newsAdapter);
        newsRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsRcv.setAdapter(footerRecyclerViewAdapter);


    }

    @Override
    protected void setListener() {

        newsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                // Footer state 2 is set after a 404 and blocks scroll loading until a later
                // success sets state 0.
                if (LoadingFooterUtil.getState(footerRecyclerViewAdapter) == 2) {
                    return;
                }
                //判断是否正在刷新
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                // Marks the footer as loading and advances the page before requesting it. A
                // non-404 failure steps offset back, so the next scroll retries the same page.
                LoadingFooterUtil.changeState(1, footerRecyclerViewAdapter);
                offset++;
                getData();
            }
        });


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getData() {
        HttpUtils.getArticles(getOffset(offset), limit, q, tag, NewsListFragment.type, articlesHandler);
    }

    @Override
    protected void process() {
        swipeRefreshLayout.setColorSchemeResources(R.color.common_3CB478);

        newsAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes newsList directly; the guard only skips clicks on an empty
                // list.
                if (newsList != null && newsList.size() > 0) {
                    intent.setClass(fContext, NewsDetailActivity.class);
                    intent.putExtra("article_id", newsList.get(position).getId());
                    startActivity(intent);
                }

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.
                OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and empties the list first, so the response is appended to an
                // empty list.
                offset = 1;
                newsList.clear();
                footerRecyclerViewAdapter.notifyDataSetChanged();
                getData();
            }
        });


    }

    AsyncHttpResponseHandler articlesHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            Gson gson = new Gson();
            swipeRefreshLayout.setRefreshing(false);
            // result is the response text held by the wrapper, parsed as a JSON array of News.
            List<News> news = gson.fromJson(result, new TypeToken<List<News>>() {
            }.getType());

            // Pages are only ever appended. A null or empty page adds nothing but still resets the
            // footer to state 0.
            if (news != null && news.size() > 0) {
                newsList.addAll(news);
                footerRecyclerViewAdapter.notifyDataSetChanged();
            }

            LoadingFooterUtil.changeState(0, footerRecyclerViewAdapter);


        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            swipeRefreshLayout.setRefreshing(false);

            // A 404 keeps the advanced page and sets state 2. Any other failure rolls the page
            // back, never below 1, and sets state 3.
            if (statusCode == 404) {
                LoadingFooterUtil.changeState(2, footerRecyclerViewAdapter);
            } else {
                if (offset > 1) {
                    offset--;
                }
                LoadingFooterUtil.changeState(3, footerRecyclerViewAdapter);
            }
        }
    };

    @Override
    public String getFragmentName() {
        return "NewsListFragment";
    }

    @Override
    public int setFragmentView() {
        return R.layout.fragment_news_list;
    }

    /**
     * Maps a page to an item offset: with limit 10, page 1 gives 0 and page 3 gives 20.
     */
    public int getOffset(int page) {
        return (page - 1) * limit;
    }
}
