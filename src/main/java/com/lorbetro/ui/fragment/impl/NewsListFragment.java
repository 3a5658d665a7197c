/*
 * Shows a paged article list: the presenter's articles go into an ArticleAdapter, which is wrapped
 * in a FooterAdapter whose footer shows the load state. initListeners makes the first load,
 * pull-to-refresh and the no-internet retry call refreshArticles, and scrolling to the end calls
 * loadMoreArticles. The presenter reports back through setRefreshing, setErrorCode, showNoInternet
 * and notifyDataChanged, and calls retryLoad on each resume. It is registered with EventBus as a
 * sticky subscriber only between onStart and onStop.
 */
package com.lorbetro.ui.fragment.impl;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.androidlib.widget.footerrecyclerview.EndlessRecyclerOnScrollListener;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterAdapter;
import com.lorbetro.androidlib.widget.footerrecyclerview.FooterHelper;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.ui.adapter.article.ArticleAdapter;
import com.lorbetro.ui.fragment.contract.ArticleListPresenter;
import com.lorbetro.ui.fragment.contract.NewsListView;
import com.lorbetro.ui.widget.empty.EmptyLayout;

import de.greenrobot.event.EventBus;

public class NewsListFragment extends LorbetroBaseFragment implements NewsListView {

    /**
     * Created in initView; initData reads its article list, so initView must have run first.
     */
    ArticleListPresenter presenter;

    @BindView(R.id.news_rcv)
    RecyclerView newsRcv;

    @BindView(R.id.fragment_news_srl)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    /**
     * This is the RecyclerView's adapter, so all change notifications in this class go to it, not
     * to the inner ArticleAdapter.
     */
    FooterAdapter footerAdapter;

    @Override
    public void setLoadMoreState(int type) {
        // The value is passed straight to notifyItemChanged, so it is used as an item index in
        // footerAdapter.
        footerAdapter.notifyItemChanged(type);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ArticleAdapter adapter = new ArticleAdapter(presenter.getArticles());
        footerAdapter = new FooterAdapter(adapter);

        newsRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsRcv.setAdapter(footerAdapter);
        newsRcv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(View loadMoreView) {
                super.onLoadMore(loadMoreView);
                // Load the next page unless the footer is in state 2 or a refresh is running
                if (FooterHelper.getFooterType(footerAdapter) != 2
                        && !swipeRefreshLayout.isRefreshing()) {
                    // The footer state is set before the request starts; the presenter later
                    // reports through setErrorCode, which writes into the same footer state.
                    FooterHelper.setFooterState(1, footerAdapter);
                    presenter.loadMoreArticles();
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int pos, View view) {
                // Clicks are ignored while the article list is null or empty, so no article intent
                // is built without data.
                if (presenter.getArticles() != null && presenter.getArticles().size() > 0) {
                    NewsListFragment.this.startActivity(presenter.createArticleIntent(pos));
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshArticles();
            }
        });
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        swipeRefreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void setErrorCode(int errorCode) {
        // The presenter's code is written directly as the footer state, the same value that
        // onLoadMore compares with 2 and sets to 1.
        FooterHelper.setFooterState(errorCode, footerAdapter);
    }

    @Override
    public void showNoInternet(boolean show) {
        // The retry action inside the empty layout runs the same refresh as pull-to-refresh.
        emptyLayout.showNoInternet(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshArticles();
            }
        });
    }

    @Override
    protected void initView() {
        presenter = new NewsListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initListeners() {
        presenter.loadArticles();
    }

    @Override
    public void notifyDataChanged() {
        footerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the start-time EventBus registration.
        presenter.retryLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky hands over any held sticky events of the subscribed types right away.
        // Pairing it with unregister in onStop keeps the presenter registered no more than once,
        // since EventBus refuses a second registration of the same subscriber.
        EventBus.getDefault().registerSticky(presenter);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no events reach the presenter while the fragment is
        // stopped.
        EventBus.getDefault().unregister(presenter);
        super.onStop();
    }
}
