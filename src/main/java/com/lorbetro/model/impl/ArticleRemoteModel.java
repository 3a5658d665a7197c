/*
 * Network side of articles, reports and news: each method hands its arguments to one Retrofit
 * endpoint and returns nothing, with results reaching the caller only through the subscriber.
 * subscribeOn(Schedulers.io()) keeps the HTTP call off the Android main thread, and
 * observeOn(AndroidSchedulers.mainThread()) brings onNext, onError and onCompleted back to it so
 * callers can update views. List calls page with offset and limit, while the methods ending in
 * After select by a long time value instead.
 */
package com.lorbetro.model.impl;

import com.lorbetro.model.api.ArticleService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.article.ArticleDetail;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.article.ShortReport;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;

import java.util.List;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each method forwards to exactly one net.service.ArticleService call with the same chain: io
 * scheduler, then main-thread scheduler, then the given subscriber. Nothing is cached here.
 */
public class ArticleRemoteModel implements ArticleService {

    /**
     * Created once in the constructor; the fully qualified name is needed because this class
     * itself implements a model.api interface that is also named ArticleService.
     */
    private com.lorbetro.net.service.ArticleService articleService;

    public ArticleRemoteModel() {
        // 创建Retrofit服务接口
        articleService = RetrofitClient.getRetrofit()
                .create(com.lorbetro.net.service.ArticleService.class);
    }

    /**
     * The type argument is fixed to "report"; keyword and tag are passed through unchanged.
     */
    @Override
    public void searchReports(int offset, int limit, String keyword, final String tag, DefaultSubscriber<Response<List<ArticleReport>>> subscriber) {
        articleService
                .getArticleReports(offset, limit, keyword, tag, "report")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void searchArticlesByType(int offset, int limit, String keyword, String tag, String type, DefaultSubscriber<Response<List<Article>>> subscriber) {
        // Unlike searchReports and loadNews, the type is chosen by the caller and passed through
        // unchanged.
        articleService.getArticles(offset, limit, keyword, tag, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same fixed "report" type as searchReports, selected by time instead of by page.
     */
    @Override
    public void loadReportsAfter(long time, DefaultSubscriber<Response<List<ArticleReport>>> subscriber) {
        articleService.getArticleReportsAfter(time, "report")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadCollectedArticles(String userId, int offset, int limit, DefaultSubscriber<Response<List<Article>>> subscriber) {
        // Collected articles are listed per userId with offset and limit paging and come back as
        // plain Article items.
        articleService.getArticleCollection(userId, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadReportById(String articleId, DefaultSubscriber<Response<List<ArticleReport>>> subscriber) {
        // Asks for a single report by id, yet the body is still a list, so a caller must handle an
        // empty list.
        articleService.getArticleReportById(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * userId comes first, then articleId.
     */
    @Override
    public void checkArticleCollected(String userId, String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        // With Response<Void> there is no body; the answer is carried only by the HTTP status of
        // the Response the subscriber receives.
        articleService.isArticleCollected(userId, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * News are fetched through the article endpoints with the fixed type "news".
     */
    @Override
    public void loadNews(int offset, int limit, String keyword, String tag, DefaultSubscriber<Response<List<Article2>>> subscriber) {
        articleService
                .getArticles2(offset, limit, keyword, tag, "news")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Time-based counterpart of loadNews, with the same fixed "news" type.
     */
    @Override
    public void loadNewsAfter(long time, DefaultSubscriber<Response<List<Article2>>> subscriber) {
        articleService
                .getArticles2After(time, "news")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadNewsById(String articleId, DefaultSubscriber<Response<List<Article2>>> subscriber) {
        // Counterpart of loadReportById for news items, again returning a list for one id.
        articleService.getArticle2ById(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void collectArticle(String userId, String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        // Returns no body; success or failure is read from the Response status code.
        articleService.collectArticle(userId, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadShortReport(String pageId, DefaultSubscriber<Response<ShortReport>> subscriber) {
        // pageId goes straight to getShortReport, and the body is a single ShortReport, not a
        // list.
        articleService.getShortReport(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Argument order is userId then articleId; swapping them still compiles but sends the ids in the
     * wrong places.
     */
    @Override
    public void uncollectArticle(String userId, String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        articleService.uncollectArticle(userId,articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadArticleDetail(String pageId, DefaultSubscriber<Response<ArticleDetail>> subscriber) {
        // The detail comes from the getArticleStat endpoint, keyed by pageId, and its body is read
        // as an ArticleDetail.
        articleService.getArticleStat(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void checkArticleLiked(String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        // Like, unlike and this check take only the article id; no user id is passed, unlike the
        // collect calls.
        articleService.isArticleLiked(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void likeArticle(String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        // Paired with unlikeArticle; both return an empty body, so a caller showing a like count
        // must track the change itself.
        articleService.likeArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void unlikeArticle(String articleId, DefaultSubscriber<Response<Void>> subscriber) {
        articleService.unlikeArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
