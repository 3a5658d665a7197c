/*
 * Shows a pull-to-refresh, endlessly scrolling list of reports whose data and paging live in an
 * injected ReportListPresenter. The fragment holds only views. The presenter's reports back an
 * ArticleListAdapter, which is wrapped in a FooterRecyclerAdapter. The presenter calls back
 * through the ReportListView methods to notify changes, set the footer state, toggle the spinner
 * or show the empty view. Base-class hooks drive setup: initView() injects the presenter, initData
 * builds the list, and initListeners requests the first page.
 */
package com.lorbetro.ui.article;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.adapter.article.ArticleListAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterRecyclerAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterStateHelper;
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.ui.base.LorbetroBaseFragment;
import com.lorbetro.widget.empty.EmptyLayout;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ReportListFragment extends LorbetroBaseFragment implements ReportListView {

    @BindView(R.id.rcv_report_list)
    RecyclerView rcvReportList;

    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.report_list_empty_layout)
    EmptyLayout emptyLayout;

    @Inject
    ReportListPresenter presenter;

    FooterRecyclerAdapter footerAdapter;

    /**
     * Attaches the view right after injection. initView(Bundle) reads presenter, so this must run
     * before it.
     */
    protected void injectDependencies() {
        DaggerComponentFactory.builder().applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is subscribed only between onStart and onStop, so it does not receive
        // events posted while the fragment is stopped.
        EventBus.getDefault().register(presenter);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(presenter);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy(), ending the pairing made in injectDependencies.
        presenter.detachView();
    }

    protected void initView(Bundle state) {
        ArticleListAdapter adapter = new ArticleListAdapter(presenter.getReports());
        // All later change notifications go to footerAdapter, the wrapper set on the RecyclerView,
        // rather than to the inner adapter.
        footerAdapter = new FooterRecyclerAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Ignores clicks while there are no reports. Otherwise the position goes straight
                // to the presenter, which builds the detail intent.
                if (presenter.getReports() != null && presenter.getReports().size() > 0) {
                    startActivity(presenter.getDetailIntent(position));
                }
            }
        });

        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);

        rcvReportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvReportList.setAdapter(footerAdapter);

        rcvReportList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(View currentLastChild) {
                super.onLoadMore(currentLastChild);
                //底部状态不为2且未在下拉刷新时，加载更多
                if (FooterStateHelper.getFooterState(footerAdapter) != 2 && !mSwipeLayout.isRefreshing()) {
                    // Setting footer state 1 before calling loadMore updates the footer at once.
                    // The refresh check keeps paging from overlapping a running pull-to-refresh.
                    FooterStateHelper.setFooterState(1, footerAdapter);
                    presenter.loadMore();
                }
            }
        });

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    protected void loadData() {
        presenter.loadFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected String getPageName() {
        return "报告列表";
    }

    @Override
    public void onItemChanged(int entryIndex) {
        footerAdapter.notifyItemChanged(entryIndex);
    }

    @Override
    public void onDataSetChanged() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFooterState(int stateLoading) {
        FooterStateHelper.setFooterState(stateLoading, footerAdapter);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        mSwipeLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showEmptyState(boolean isVisible) {
        // The retry action in the no-internet view runs the same refresh as a swipe.
        emptyLayout.showNoInternetView(isVisible, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    /**
     * The hooks cross names: the no-arg initView only injects, initData(Bundle) does the view
     * setup, and initListeners starts loading.
     */
    @Override
    protected void initView() {
        injectDependencies();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
