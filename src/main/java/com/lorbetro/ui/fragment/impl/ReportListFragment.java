/*
 * Shows article reports in a pull-to-refresh RecyclerView and forwards user actions to an
 * IReportListPresenter. initView creates ReportListPresenter and an ArticleListAdapter over the
 * presenter's report list. initData wires the adapter, swipe refresh, load-more and item-click
 * callbacks, and initListeners starts the first load. The presenter calls back through the
 * ReportListView methods to refresh the adapter, toggle the spinner and show the no-internet
 * layout. It receives sticky EventBus events between onStart and onStop and is asked to retry on
 * each onResume.
 */
package com.lorbetro.ui.fragment.impl;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.a.a.d;
import com.chad.library.a.a.f;
import com.lorbetro.R;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.ui.adapter.article.ArticleListAdapter;
import com.lorbetro.ui.fragment.contract.IReportListPresenter;
import com.lorbetro.ui.fragment.contract.ReportListView;
import com.lorbetro.ui.widget.empty.EmptyLayout;

import java.util.List;

/**
 * 文章列表
 */
public class ReportListFragment extends LorbetroBaseFragment implements ReportListView {
    @BindView(R.id.rcv_report_list)
    RecyclerView rcvReportList;
    @BindView(R.id.srl_report_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * Assigned in initView; initData uses both presenter and adapter, so it depends on initView
     * having run first.
     */
    IReportListPresenter presenter;
    ArticleListAdapter adapter;

    @Override
    public void setLoadMoreState(int state) {
        adapter.notifyItemChanged(state);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_base_articles_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        View view1 = View.inflate(getContext(), R.layout.item_loaded_more, null);
        adapter.b(view1);
        adapter.a(true, false, new View(getContext()));
        adapter.e();
        //设置下拉刷新进度条颜色
        mSwipeLayout.setColorSchemeResources(R.color.oColorCursor);
        rcvReportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvReportList.setAdapter(adapter);

        adapter.a(10, true);
        adapter.a(new f() {
            @Override
            public void a() {
                // The load is posted to the RecyclerView's message queue instead of running
                // inline, so it starts after the current adapter callback returns; hasNoMoreData
                // stops further requests once the presenter reports the end.
                rcvReportList.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!presenter.hasNoMoreData()) {
                            presenter.loadMoreReports();
                        }
                    }
                });
            }
        });
        adapter.a(new d() {
            @Override
            public void a(View view, int position) {
                // Clicks are ignored while the report list is null or empty.
                if (presenter.getReports() != null && presenter.getReports().size() > 0) {
                    startActivity(presenter.createReportIntent(position));
                }
            }
        });
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshReports();
            }
        });
    }

    @Override
    public void showReports(List<ArticleReport> reports) {
        adapter.a(reports, true);
    }

    @Override
    public void setRefreshing(boolean flag) {
        mSwipeLayout.setRefreshing(flag);
    }

    @Override
    public void showNoInternet(boolean show) {
        // Tapping the no-internet layout runs the same refresh as a pull-down.
        emptyLayout.showNoInternet(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshReports();
            }
        });
    }

    @Override
    protected void initView() {
        presenter = new ReportListPresenter(this);
        adapter = new ArticleListAdapter(R.layout.item_report_list, presenter.getReports());
    }

    @Override
    protected void initListeners() {
        presenter.loadReports();
    }

    @Override
    public void notifyDataChanged() {
        adapter.a(false);
    }

    @Override
    public void showNoMoreData() {
        adapter.b(false);
        adapter.a(false);
        // The last adapter call is deferred by 500 ms through postDelayed on the list.
        rcvReportList.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.b(null);
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // retryLoad runs on every resume, including the first one after creation.
        presenter.retryLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers sticky events posted earlier, and the unregister in onStop
        // pairs with it, so the presenter gets events only while the fragment is started.
        de.greenrobot.event.EventBus.getDefault().registerSticky(presenter);
    }

    @Override
    public void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(presenter);
        super.onStop();
    }
}
