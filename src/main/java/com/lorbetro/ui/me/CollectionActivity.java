/*
 * Lists the user's collected articles in a pull-to-refresh RecyclerView and opens a report or news
 * detail screen when an item is tapped. A Dagger-injected CollectionPresenter owns the list that
 * the ArticleAdapter is built on. The presenter drives the screen by calling back through the
 * CollectionView methods here: it delivers data, stops the spinner, ends paging, shows the empty
 * or retry state, or redirects to login. Refresh, load more, retry and onRestart all route back
 * into the presenter, which is detached in onDestroy.
 */
package com.lorbetro.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.R;
import com.lorbetro.ui.adapter.feed.ArticleAdapter;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.ui.activity.impl.NewsDetailActivity;
import com.lorbetro.ui.activity.impl.ReportDetailActivity;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.widget.empty.EmptyLayout;
import com.lorbetro.widget.empty.EmptyLayoutConst;

import java.util.List;
import javax.inject.Inject;

public class CollectionActivity extends LorbetroBaseActivity implements CollectionView {

    @BindView(R.id.srl_favorites)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_favorites)
    RecyclerView rcvFavorites;

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    ArticleAdapter adapter;
    @Inject
    CollectionPresenter presenter;
    /**
     * Footer inflated once in initViews and kept, so showEmptyFooter can hand the same instance
     * back to the adapter.
     */
    private View emptyView;

    @Override
    public Object getView() {
        return getActivity();
    }

    protected void initPresenter() {
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // attachView must come after inject, because presenter stays null until Dagger fills the
        // @Inject field.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    protected void initViews(Bundle savedInstanceState) {
        assert tvTitle != null;
        tvTitle.setText("我的收藏");
        swipeRefreshLayout.setColorSchemeResources(R.color.OneButton);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes straight to the presenter; the spinner is stopped later by
                // showCollections or hideRefresh.
                presenter.refresh();
            }
        });
        rcvFavorites.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the presenter's own list, so initPresenter must already have run
        // when this line executes, or presenter is null.
        adapter = new ArticleAdapter(R.layout.item_main_feed, presenter.getData());
        emptyView = View.inflate(this, R.layout.view_loading_footer, null);
        adapter.b(emptyView);
        adapter.a(true, false, new View(this));
        adapter.e();
        adapter.a(10, true);

        adapter.a(new com.chad.library.a.a.f() {
            @Override
            public void a() {
                // Paging is driven entirely by the presenter; it ends the paging state through
                // finishLoadMore.
                presenter.loadMore();
            }
        });

        adapter.a(new com.chad.library.a.a.d() {
            @Override
            public void a(View view, int i) {
                List<Article> resultPage = adapter.a();
                // Guards against a null or empty list before reading index i; that article's type
                // and id then choose the screen in openDetail.
                if (resultPage != null && resultPage.size() > 0) {
                    openDetail(resultPage.get(i).getType(), resultPage.get(i).getId());
                }
            }
        });
        rcvFavorites.setAdapter(adapter);
    }

    protected void loadData() {
        // canLoad gates only this first load; the retry button in setEmptyRetry calls
        // presenter.load() without that check.
        if (presenter.canLoad()) {
            presenter.load();
        }
    }

    @Override
    public void showCollections(List<Article> collections) {
        // The spinner stops even when collections is null, so a null result still ends the refresh
        // gesture but leaves the adapter untouched.
        swipeRefreshLayout.setRefreshing(false);
        if (collections != null) {
            adapter.a(collections, true);
        }
    }

    public void openDetail(String type, String id) {
        // A missing type or id opens nothing, and this happens silently without a message.
        if (type == null || id == null) {
            return;
        }

        Intent intent;
        // The match is exact and case-sensitive: "report" opens ReportDetailActivity, while any
        // other type, such as "news" or "Report", opens NewsDetailActivity. Both screens get the
        // id under the extra key article_id.
        if (type.equals("report")) {
            intent = new Intent(this, ReportDetailActivity.class);
        } else {
            intent = new Intent(this, NewsDetailActivity.class);
        }
        intent.putExtra("article_id", id);
        startActivity(intent);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        emptyLayout.showEmptyView(visible, EmptyLayoutConst.COLLECTION_LIST);
    }

    @Override
    public void setEmptyRetry(boolean visible) {
        emptyLayout.showNoInternetView(visible, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.load();
            }
        });
    }

    @Override
    public void gotoLogin() {
        showToast("未登录");
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        // Finishing here means that pressing back in LoginActivity does not return to this list.
        finish();
    }

    @Override
    public void hideRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public CollectionActivity getActivity() {
        return this;
    }

    @Override
    public void finishLoadMore() {
        adapter.b(false);
        adapter.a(false);
        // The runnable is posted on the RecyclerView, so it runs on the main thread 521 ms after
        // the two adapter calls above.
        rcvFavorites.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟移除底部视图
                adapter.b(null);
            }
        }, 521);
    }

    @Override
    public void showEmptyFooter() {
        // The kept emptyView is reattached only while adapter.c() returns 0; any non-zero value
        // leaves the adapter unchanged.
        if (adapter.c() == 0) {
            adapter.b(emptyView);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return from the stopped state refreshes the list, for example when coming back
        // from a detail screen opened by openDetail.
        presenter.refresh();
    }

    @Override
    protected String getPageName() {
        return "我的收藏";
    }

    /**
     * The three base hooks map to presenter setup, view setup and the first load, in that pairing.
     */
    @Override
    protected void initView() {
        initPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
