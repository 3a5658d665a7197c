/*
 * Favourites list screen: shows the user's collected articles in a RecyclerView with
 * pull-to-refresh, and a tap opens a report or news detail screen. A FeedPresenter drives loading,
 * and showArticles, showEmpty, stopRefresh, showNoInternet, loadMore and openLogin are the
 * CollectionView callbacks it works through. The presenter is created in initView but is already
 * needed by initData, which builds the adapter from presenter.getArticles(), so initView must run
 * first. Returning from a detail screen triggers another page load.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.a.a.d;
import com.chad.library.a.a.f;
import com.lorbetro.R;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.ui.activity.contract.CollectionPresenter;
import com.lorbetro.ui.activity.contract.CollectionView;
import com.lorbetro.ui.adapter.feed.ArticleAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;
import com.lorbetro.ui.widget.empty.EmptyLayoutConst;

import java.util.List;

public class CollectionActivity extends LorbetroBaseActivity implements CollectionView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rcv_favorites)
    RecyclerView rcvFavorites;

    @BindView(R.id.collection_emptyLayout)
    EmptyLayout emptyLayout;

    ArticleAdapter adapter;

    CollectionPresenter presenter;

    /**
     * Not being logged in ends this screen: it shows a toast, opens LoginActivity and finishes, so
     * back does not return here.
     */
    @Override
    public void openLogin() {
        showToast("未登录");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert tvTitle != null;
        tvTitle.setText("我的收藏");

        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3);

        // A pull-to-refresh gesture asks the presenter for the next page rather than calling
        // refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadNextPage();
            }
        });
        rcvFavorites.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the presenter's article list, which is why the presenter must
        // already exist here.
        adapter = new ArticleAdapter(R.layout.item_main_feed, presenter.getArticles());
        final View headerView = View.inflate(this, R.layout.item_feed_header, null);
        adapter.b(headerView);


        adapter.a(true, false, new View(this));
        adapter.e();
        adapter.a(10, true);
        // This callback clears the presenter's articles.
        adapter.a(new f() {
            @Override
            public void a() {
                presenter.clearArticles();
            }
        });
        adapter.a(new d() {
            @Override
            public void a(View view, int position) {
                // position indexes the list returned by adapter.a(); taps are ignored while that
                // list is null or empty.
                List<Article> list = adapter.a();
                if (list != null && list.size() > 0) {
                    openDetail(list.get(position).getType(), list.get(position).getId());
                }

            }
        });

        rcvFavorites.setAdapter(adapter);
    }

    /**
     * Type "report" opens ReportDetailActivity and any other non-null type opens
     * NewsDetailActivity; for example, ("report", "42") starts ReportDetailActivity with
     * article_id "42". A null type or id does nothing.
     */
    public void openDetail(String type, String id) {

        if (type == null || id == null) {
            return;
        }

        Intent intent;

        if (type.equals("report")) {
            intent = new Intent(CollectionActivity.this, ReportDetailActivity.class);
        } else {
            intent = new Intent(CollectionActivity.this, NewsDetailActivity.class);
        }

        intent.putExtra("article_id", id);
        // Request code 500 is not checked in onActivityResult.
        startActivityForResult(intent, 500);
    }

    @Override
    public void showArticles(List<Article> articles) {
        // The spinner stops even when articles is null, and in that case the adapter is left
        // unchanged.
        swipeRefreshLayout.setRefreshing(false);

        if (articles != null) {
            adapter.a(articles, true);
        }
    }

    @Override
    public void showEmpty(boolean show) {
        emptyLayout.showEmpty(show, EmptyLayoutConst.COLLECTION_LIST);
    }

    @Override
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNoInternet(boolean show) {
        // Retry from the no-internet view calls refresh, not loadNextPage.
        emptyLayout.showNoInternet(show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    @Override
    protected void initView() {
        presenter = new FeedPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    protected void initListeners() {
        // The first load runs only when the presenter finds the network available.
        if (presenter.checkNetwork()) {
            presenter.refresh();
        }
    }

    @Override
    public Object getPresenter() {
        return getActivity();
    }

    /**
     * Makes two immediate adapter calls with false, then posts a third call with null to run 521
     * ms later on the RecyclerView's queue.
     */
    @Override
    public void loadMore() {
        adapter.b(false);
        adapter.a(false);

        rcvFavorites.postDelayed(new Runnable() {
            @Override
            public void run() {
                CollectionActivity.this.adapter.b(null);
            }
        }, 521L);

    }

    public CollectionActivity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from any started activity, including a cancelled detail screen, triggers
        // another loadNextPage before the superclass handles it.
        presenter.loadNextPage();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
