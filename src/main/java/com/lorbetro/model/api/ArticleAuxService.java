package com.lorbetro.model.api;

import com.lorbetro.net.DefaultSubscriber;

import retrofit2.Response;

import rx.Subscriber;

/**
 * Auxiliary service for articles.
 */
public interface ArticleAuxService {
    /**
     * 文章是否被收藏。
     */
    void subscribeArticleStatus(String articleId, Subscriber<String> cb);

    /**
     * 举报文章。
     */
    void reportArticle(String articleId, DefaultSubscriber<Response<Void>> cb);

    /**
     * 撤消文章举报。
     */
    void unreportArticle(String articleId, DefaultSubscriber<Response<Void>> cb);
}
