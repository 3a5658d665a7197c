/*
 * Declares the Retrofit endpoints for articles, reports, likes and a user's article collection,
 * resolved against the versioned base URL from NetConfig. Every method returns an Observable of
 * the raw Response, so callers read the HTTP status themselves, and only transport failures reach
 * onError. Several methods share one path and differ only in the model Gson fills from the JSON.
 * For example, the articles path is read as Article, ArticleReport or Article2. Calls typed
 * Response<Void> give their answer through the status code alone.
 */
package com.lorbetro.net.service;

import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.article.ArticleDetail;
import com.lorbetro.model.beans.article.ArticleReport;
import com.lorbetro.model.beans.article.ShortReport;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ArticleService {

    /**
     * A null query, tag or type drops that parameter from the URL, while offset and limit are
     * always sent. For example, offset 20 and limit 10 with the rest null requests
     * articles?offset=20&limit=10.
     */
    @GET("articles")
    Observable<Response<List<Article>>> getArticles(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query,
                                       @Query("tag") String tag, @Query("type") String type);


    @GET("articles")
    Observable<Response<List<ArticleReport>>> getArticleReports(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query,
                                                   @Query("tag") String tag, @Query("type") String type);

    /**
     * Pages by the after value instead of by offset and limit; type is dropped when null.
     */
    @GET("articles")
    Observable<Response<List<ArticleReport>>> getArticleReportsAfter(@Query("after") long after, @Query("type") String type);

    /**
     * The body for one id is mapped as a List of Article, the same shape as the articles list.
     */
    @GET("articles/{id}")
    Observable<Response<List<Article>>> getArticleById(@Path("id") String articleId);


    @GET("articles/{id}")
    Observable<Response<List<ArticleReport>>> getArticleReportById(@Path("id") String articleId);

    /**
     * The stat path for an article is mapped to ArticleDetail instead of a list.
     */
    @GET("articles/{article_id}/stat")
    Observable<Response<ArticleDetail>> getArticleStat(@Path("article_id") String articleId);


    /**
     * The body is empty; liked or not is known only from the status code.
     */
    @GET("articles/{article_id}/like")
    Observable<Response<Void>> isArticleLiked(@Path("article_id") String articleId);


    @GET("reports/{report_id}/short")
    Observable<Response<ShortReport>> getShortReport(@Path("report_id") String reportId);


    /**
     * PUT and DELETE on the same like path have no user id in it. The request carries only the
     * Authorization header that HeaderInterceptor adds when a user is signed in.
     */
    @PUT("articles/{article_id}/like")
    Observable<Response<Void>> likeArticle(@Path("article_id") String articleId);

    @DELETE("articles/{article_id}/like")
    Observable<Response<Void>> unlikeArticle(@Path("article_id") String articleId);


    /**
     * 获取用户收藏夹文章列表，使用用户 id 作为路径参数。
     */
    @GET("users/{userId}/articleCollection")
    Observable<Response<List<Article>>> getArticleCollection(@Path("userId") String userId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 检查指定文章是否在用户的收藏夹中
     */
    @GET("users/{user_id}/articleCollection/{article_id}")
    Observable<Response<Void>> isArticleCollected(@Path("user_id") String user_id, @Path("article_id") String article_id);

    /**
     * 添加一篇文章到用户收藏夹中
     */
    @PUT("users/{user_id}/articleCollection/{article_id}")
    Observable<Response<Void>> collectArticle(@Path("user_id") String user_id, @Path("article_id") String article_id);


    /**
     * 从用户收藏夹中删除一篇文章
     */
    @DELETE("users/{user_id}/articleCollection/{article_id}")
    Observable<Response<Void>> uncollectArticle(@Path("user_id") String user_id, @Path("article_id") String article_id);


    /**
     * These three mirror getArticleById, getArticles and getArticleReportsAfter, reading the same
     * responses into Article2.
     */
    @GET("articles/{id}")
    Observable<Response<List<Article2>>> getArticle2ById(@Path("id") String articleId);

    @GET("articles")
    Observable<Response<List<Article2>>> getArticles2(@Query("offset") int offset, @Query("limit") int limit, @Query("q") String query,
                                         @Query("tag") String tag, @Query("type") String type);

    @GET("articles")
    Observable<Response<List<Article2>>> getArticles2After(@Query("after") long after, @Query("type") String type);

}
