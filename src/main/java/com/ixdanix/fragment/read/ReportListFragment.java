/*
 * Shows a paged list of reports with pull-to-refresh, using BaseQuickAdapter's footer, empty view
 * and load-more support. offset holds the 1-based page number, which getData converts to an item
 * offset before requesting limit reports. articlesHandler hands each non-empty page to the
 * adapter. An empty page or any failure sets noMoreData and turns load-more off, and only a
 * refresh clears that flag and starts again at page 1. Tapping an item opens ReportDetailActivity
 * with that report's id.
 */
package com.ixdanix.fragment.read;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.core.fragment.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.R;
import com.ixdanix.activity.read.ReportDetailActivity;
import com.ixdanix.adapter.read.ReportAdapter;
import com.ixdanix.model.read.Report;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.AsyncHttpResponseHandlerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ReportListFragment extends BaseFragment {
    private SwipeRefreshLayout mSwipeLayout;
    private RecyclerView rcvReportList;
    private ReportAdapter reAdapter;

    private List<Report> reports;

    private int offset = 1;
    private int limit = 10;
    private static final String type = "report";

    @Override
    public void initData() {
        // The adapter, footer and empty view are built here, so initData has to run before
        // findViewbyId attaches the adapter.
        reports = new ArrayList<>();
        reAdapter = new ReportAdapter(R.layout.item_report_list, reports);
        View inflate = View.inflate(getContext(), R.layout.item_footer_empty, null);
        reAdapter.addFooterView(inflate);
        reAdapter.setEmptyView(true, false, new View(getContext()));
        reAdapter.openLoadAnimation();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void findViewbyId() {
        rcvReportList = finder.find(R.id.rcv_report);
        rcvReportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvReportList.setAdapter(reAdapter);
        mSwipeLayout = finder.find(R.id.swipe_refresh_layout);
        mSwipeLayout.setColorSchemeResources(R.color.common_3CB478);

    }

    @Override
    protected void getData() {
        HttpUtils.getArticles(getOffset(offset), limit, null, null, ReportListFragment.type, articlesHandler);
    }

    @Override
    protected void process() {
        reAdapter.openLoadMore(getOffset(offset), true);
        reAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //滚动到底部时加载下一页
                rcvReportList.post(new Runnable() {
                    @Override
                    public void run() {
                        if (noMoreData == false) {
                            // offset++ advances the page before getData reads it; page 2 gives
                            // item offset 10.
                            getOffset(offset++);
                            getData();
                        }
                    }
                });
            }
        });
        reAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (reports != null && reports.size() > 0) {
                    intent.setClass(fContext, ReportDetailActivity.class);
                    // position indexes reports, the list given to the adapter's constructor; the
                    // guard only skips an empty list.
                    intent.putExtra("article_id", reports.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.
                OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and the end-of-data flag, re-enables load-more and empties the
                // list before fetching page 1.
                offset = 1;
                noMoreData = false;
                reAdapter.setNextLoadEnable(true);
                reports.clear();
                reAdapter.notifyDataSetChanged();
                getData();

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    AsyncHttpResponseHandler articlesHandler = new AsyncHttpResponseHandlerWrapper(TAG) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            Gson gson = new Gson();
            List<Report> reportList = gson.fromJson(result, new TypeToken<List<Report>>() {
            }.getType());

            // A non-empty page goes to the adapter's load-more handling. A null result matches
            // neither branch and only stops the refresh indicator.
            if (reportList != null && reportList.size() > 0) {
                reAdapter.notifyDataChangedAfterLoadMore(reportList, true);
            } else if (reportList != null && reportList.size() == 0) {
                //所有数据完成
                processNoMoreData();
            }
            mSwipeLayout.setRefreshing(false);
        }

        // Sets noMoreData so the load-more runnable stops requesting and turns off the adapter's
        // next load. After 521 ms it calls addFooterView(null) on the adapter.
        private void processNoMoreData() {
            noMoreData = true;
            reAdapter.setNextLoadEnable(false);
            reAdapter.notifyDataChangedAfterLoadMore(false);
            rcvReportList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reAdapter.addFooterView(null);
                }
            }, 521);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            reAdapter.notifyDataChangedAfterLoadMore(false);
            mSwipeLayout.setRefreshing(false);
            // A failure is handled like an empty page: loading stops until a pull-to-refresh.
            // offset is not rolled back, because refresh resets it to 1.
            processNoMoreData();
        }
    };

    /**
     * Read by the load-more runnable and cleared only in onRefresh.
     */
    private boolean noMoreData = false;

    @Override
    public String getFragmentName() {
        return getClass().getName();
    }

    @Override
    public int setFragmentView() {
        return R.layout.fragment_report_list;
    }

    /**
     * Maps a page to an item offset: with limit 10, page 1 gives 0 and page 4 gives 30.
     */
    public int getOffset(int page) {
        return (page - 1) * limit;
    }
}
