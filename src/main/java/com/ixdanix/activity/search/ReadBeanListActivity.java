/*
 * Shows a paged list of search results, either reports or news, for one keyword. initData reads
 * the page type and keyword from the intent. findViewbyId wraps SimpleReadBeanAdapter over
 * readBeanList in a FooterRecyclerViewAdapter. getData requests page offset, 10 items at a time,
 * and readBeanHandler appends the results and sets the footer state. Scrolling to the end moves
 * offset forward and loads more, pull-to-refresh resets offset to 1 and clears the list, and
 * tapping an item opens the matching detail activity with its article_id.
 */
package com.ixdanix.activity.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.ixdanix.activity.BaseImplActivity;
import com.ixdanix.activity.read.NewsDetailActivity;
import com.ixdanix.activity.read.ReportDetailActivity;
import com.ixdanix.adapter.search.SimpleReadBeanAdapter;
import com.ixdanix.config.CommonConfig;
import com.ixdanix.interfaces.OnRecyclerViewItemClickListener;
import com.ixdanix.model.read.ReadBean;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.ui.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.ixdanix.ui.widget.footerrecyclerview.FooterRecyclerViewAdapter;
import com.ixdanix.ui.widget.footerrecyclerview.LoadingFooterUtil;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 搜索关键词后，进入到 报告和资讯列表.
 */
public class ReadBeanListActivity extends BaseImplActivity {
    public static final int PAGE_TYPE_REPORT = 0x0;
    public static final int PAGE_TYPE_NEWS = 0x1;

    public static final String EXTRA_PAGE_TYPE = "page_type";
    public static final String EXTRA_KEY_WORD = "key_word";

    /**
     * -1 means no type was passed; getData and process then take their default branches and do
     * nothing.
     */
    private int pageType = -1;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView readBeansRcv;

    private SimpleReadBeanAdapter readBeanAdapter;
    private FooterRecyclerViewAdapter footerRecyclerViewAdapter;
    /**
     * Page counter starting at 1. It rises on each scroll load, returns to 1 on refresh, and drops
     * back by one after a failed request so the same page is asked for again.
     */
    private int offset = 1;
    private List<ReadBean> readBeanList;

    private String tag;
    private String keyWord;

    @Override
    public void initData() {
        super.initData();
        // Handed to the adapter in findViewbyId; later additions and clears change this list and
        // are followed by notifyDataSetChanged on the footer adapter.
        readBeanList = new ArrayList<ReadBean>();
        pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, -1);
        keyWord = getIntent().getStringExtra(EXTRA_KEY_WORD);
    }

    @Override
    protected void findViewbyId() {
        super.findViewbyId();
        readBeansRcv = (RecyclerView) finder.find(R.id.activity_read_bean_list_data_rcv);
        swipeRefreshLayout = (SwipeRefreshLayout) finder.find(R.id.activity_read_bean_list_swipe_refresh_layout);
        readBeanAdapter = new SimpleReadBeanAdapter(readBeanList);
        // The RecyclerView is given the wrapper, so notifications must go to
        // footerRecyclerViewAdapter and not to readBeanAdapter.
        footerRecyclerViewAdapter = new FooterRecyclerViewAdapter(readBeanAdapter);

        readBeansRcv.setLayoutManager(new LinearLayoutManager(this));
        readBeansRcv.setAdapter(footerRecyclerViewAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        readBeansRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // footer state 2: no more data
                if (LoadingFooterUtil.getState(footerRecyclerViewAdapter) == 2
                        || swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                // footer state 1: loading
                LoadingFooterUtil.changeState(1, footerRecyclerViewAdapter);
                // The counter moves before getData, so the request asks for the next page: from
                // offset 2, this asks for page 3.
                offset++;
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        switch (pageType) {
            case PAGE_TYPE_REPORT:
                // Both branches differ only in the type string, "report" or "news"; tag is passed
                // as it stands.
                HttpUtils.getArticles(CommonConfig.getOffset(offset), 10, keyWord, tag, "report", readBeanHandler);
                break;
            case PAGE_TYPE_NEWS:
                HttpUtils.getArticles(CommonConfig.getOffset(offset), 10, keyWord, tag, "news", readBeanHandler);
                break;
            default:
                break;
        }
    }

    @Override
    protected void process() {
        swipeRefreshLayout.setColorSchemeResources(R.color.common_3CB478);
        switch (pageType) {
            case PAGE_TYPE_REPORT:
                tv_title.setText("全部报告");
                break;
            case PAGE_TYPE_NEWS:
                tv_title.setText("全部资讯");
                break;
            default:
                break;
        }

        readBeanAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An empty list ignores taps.
                if (readBeanList == null || readBeanList.size() <= 0) {
                    return;
                }
                switch (pageType) {
                    case PAGE_TYPE_REPORT:
                        intent.setClass(mContext, ReportDetailActivity.class);
                        break;
                    case PAGE_TYPE_NEWS:
                        intent.setClass(mContext, NewsDetailActivity.class);
                        break;
                    default:
                        break;
                }
                // position indexes readBeanList directly, since the footer row is not part of this
                // list.
                ReadBean readBean = readBeanList.get(position);
                intent.putExtra("article_id", readBean.getId());
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page, empties the list and redraws before requesting, so old rows
                // vanish before page 1 arrives.
                offset = 1;
                readBeanList.clear();
                footerRecyclerViewAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_read_bean_list;
    }

    @Override
    public String getActiviyName() {
        return "ReadBeanListActivity";
    }

    AsyncHttpResponseHandler readBeanHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            // Stops the refresh spinner on every reply, whether it came from a refresh or a scroll
            // load.
            swipeRefreshLayout.setRefreshing(false);
            Gson gson = new Gson();
            List<ReadBean> readBeans = gson.fromJson(result, new TypeToken<List<ReadBean>>() {
            }.getType());
            // A non-empty page is appended and the footer goes to state 0. An empty page sets
            // state 2, which makes onLoadNextPage stop asking for more.
            if (readBeans != null && readBeans.size() > 0) {
                readBeanList.addAll(readBeans);
                LoadingFooterUtil.changeState(0, footerRecyclerViewAdapter);
            } else {
                LoadingFooterUtil.changeState(2, footerRecyclerViewAdapter);
            }
            footerRecyclerViewAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            swipeRefreshLayout.setRefreshing(false);
            // A 404 is treated like the end of the data. Any other failure steps offset back, but
            // not below 1, and sets footer state 3: if page 3 fails, offset returns to 2, so the
            // next scroll asks for page 3 again.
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
}
