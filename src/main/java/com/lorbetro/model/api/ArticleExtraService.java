/*
 * Declares paged comment loading, comment posting and share-intent building for an article keyed
 * by postId; each result arrives asynchronously through the given subscriber.
 */
package com.lorbetro.model.api;

import android.content.Intent;

import com.lorbetro.model.beans.article.ArticleComment;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

public interface ArticleExtraService {

    void loadArticleComments(String postId, int page, int pageSize, DefaultSubscriber<Response<ArticleComment>> cb);

    void loadCommentReplies(String postId, String commentId, int page, int pageSize, DefaultSubscriber<Response<List<Comment>>> cb);

    void postComment(String postId, String content, String replyToId, DefaultSubscriber<Response<Comment>> cb);

    /**
     * Unlike the other methods here, the Intent arrives through a plain rx Subscriber, not wrapped
     * in a retrofit Response.
     */
    void shareArticleIntent(final String postId, final String title, final Subscriber<Intent> cb);
}
