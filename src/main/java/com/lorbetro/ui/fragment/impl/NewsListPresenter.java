package com.lorbetro.ui.fragment.impl;

import android.content.Intent;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.config.OffsetCalculator;
import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.c.ChatRedBubble;
import com.lorbetro.model.beans.event.NewsRefreshEvent;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.impl.NewsDetailActivity;
import com.lorbetro.ui.fragment.contract.ArticleListPresenter;
import com.lorbetro.ui.fragment.contract.NewsListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Keeps the loaded news across pages. Each request asks for 10 items at
 * OffsetCalculator.pageOffset(page).
 */
public class NewsListPresenter extends TaggedBase implements ArticleListPresenter {

    /**
     * Page numbers start at 1. refreshArticles resets to 1 and loadMoreArticles increments before
     * loading.
     */
    int page = 1;

    NewsListView view;

    List<Article2> articles;

    private ArticleService articleModel;

    public NewsListPresenter(NewsListView view) {
        this.view = view;
        this.articles = new ArrayList<>();
        this.articleModel = new ArticleRemoteModel();
    }

    @Override
    public Intent createArticleIntent(int index) {
        Intent intent = new Intent();
        intent.setClass(view.getBaseActivity(), NewsDetailActivity.class);
        // index must lie within articles, or get throws IndexOutOfBoundsException.
        intent.putExtra("article_id", articles.get(index).getId());
        return intent;
    }

    @Override
    public void loadArticles() {
        articleModel.loadNews(OffsetCalculator.pageOffset(page), 10, null, null, new DefaultSubscriber<Response<List<Article2>>>() {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                if (page > 1) {
                    page--;
                }
                // The empty state is shown only when nothing is loaded yet, so a failed later page
                // keeps the list visible.
                if (articles.size() == 0) {
                    view.showNoInternet(true);
                }
                view.setRefreshing(false);
                view.getBaseActivity().showNetError();
            }

            @Override
            public void onSuccess(Response<List<Article2>> listResponse) {
                view.showNoInternet(false);
                if (listResponse.isSuccessful()) {
                    List<Article2> reports = listResponse.body();
                    // The list is cleared only after a successful page-1 response, so a failed
                    // refresh keeps the old items. The newest publish time is saved under "news".
                    if (page == 1) {
                        articles.clear();
                        if (reports != null && reports.size() > 0) {
                            UserLocalStore.saveLatestTime(AppContext.getInstance(),
                                    "news", reports.get(0).getPublish_time());
                        }
                    }
                    view.setRefreshing(false);
                    // A null or empty page adds nothing and skips notifyDataChanged.
                    if (reports != null && reports.size() > 0) {
                        articles.addAll(reports);
                        view.notifyDataChanged();
                    }
                    view.setErrorCode(0);
                } else {
                    view.setRefreshing(false);
                    if (page > 1) {
                        page--;
                    }
                    // 404 maps to error code 2 and other failing codes to 3. Success resets it to
                    // 0.
                    if (listResponse.code() == 404) {
                        view.setErrorCode(2);
                    } else {
                        view.setErrorCode(3);
                    }
                    if (articles.size() == 0) {
                        view.showNoInternet(true);

                    }
                }
            }
        });
    }

    @Override
    public void refreshArticles() {
        page = 1;
        loadArticles();
        EventBus.getDefault().post(new ChatRedBubble(false));
    }

    @Override
    public void loadMoreArticles() {
        // page is incremented before the request goes out, and a failed request steps it back.
        page++;
        loadArticles();
    }

    @Override
    public void retryLoad() {
        // Takes entries of type "news" from the app-wide comment list and matches them by id
        // against the loaded articles.
        final AppContext application = (AppContext) view.getBaseActivity().getApplication();

        Observable.from(new ArrayList<Article>(application.getCommentList()))
                .filter(new Func1<Article, Boolean>() {
                    @Override
                    public Boolean call(Article article) {
                        return article.getType().equals("news");
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Article>() {
                    @Override
                    public void onSuccess(final Article data) {
                        Observable.from(new ArrayList<Article2>(articles)).filter(new Func1<Article2, Boolean>() {
                            @Override
                            public Boolean call(Article2 article2) {
                                return article2.getId().equals(data.getId());
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultSubscriber<Article2>() {
                                    @Override
                                    public void onSuccess(Article2 article2) {
                                        // The count is copied, and the app-wide entry is then
                                        // removed so the same update is not applied twice.
                                        article2.setComment_count(data.getComment_count());
                                        application.getCommentList().remove(data);
                                        LogUtil.debug("news 评论数修改完成 : " + data.getTitle() + ",列表长度 : " + application.getCommentList().size());
                                        // The position passed is the index in articles, found with
                                        // indexOf.
                                        view.setLoadMoreState(articles.indexOf(article2));
                                    }
                                });
                    }
                });
    }

    @Override
    public List<Article2> getArticles() {
        return articles;
    }

    @Override
    public void onEvent(NewsRefreshEvent event) {
        LogUtil.debug("接收到刷新资讯列表事件");
        // The spinner is shown before page 1 is reloaded.
        view.setRefreshing(true);
        refreshArticles();
    }
}
