package com.lorbetro.model.api;

import com.lorbetro.net.NetCallback;

import retrofit2.an;

import rx.o;

/**
 * Auxiliary service for articles.
 */
public interface ArticleAuxService {
    /**
     * 文章是否被收藏。
     */
    void subscribeArticleStatus(String articleId, o<String> cb);

    /**
     * 举报文章。
     */
    void reportArticle(String articleId, NetCallback<an<Void>> cb);

    /**
     * 撤消文章举报。
     */
    void unreportArticle(String articleId, NetCallback<an<Void>> cb);
}
