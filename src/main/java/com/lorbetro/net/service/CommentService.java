/*
 * Declares Retrofit calls for an article's comments and for a comment's thread. Each returns the
 * raw Response, so status codes reach the caller as data.
 */
package com.lorbetro.net.service;

import com.lorbetro.model.beans.article.ArticleComment;
import com.lorbetro.model.beans.article.Comment;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CommentService {

    /**
     * format is sent as given; a null format is dropped from the URL while offset and limit stay.
     */
    @GET("articles/{article_id}/comments")
    Observable<Response<List<Comment>>> getArticleComments(@Path("article_id") String articleId, @Query("format") String format,
            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The Gson converter turns the map into a flat JSON object of string fields.
     */
    @POST("articles/{article_id}/comments")
    Observable<Response<Comment>> postArticleComment(@Path("article_id") String articleId, @Body HashMap<String, String> fieleds);

    @GET("comments/{commentId}/thread")
    Observable<Response<ArticleComment>> getCommentThread(@Path("commentId") String commentId);

    /**
     * Uses the same thread path as getCommentThread, with offset and limit added so the thread can
     * be read in pages.
     */
    @GET("comments/{commentId}/thread")
    Observable<Response<ArticleComment>> getCommentThreadPage(@Path("commentId") String commentId, @Query("offset") int offset,
                                          @Query("limit") int limit);

}
