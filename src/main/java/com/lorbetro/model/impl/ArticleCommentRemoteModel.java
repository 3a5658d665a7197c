/*
 * Remote access for article comments: loads paged comment threads and replies, posts a comment,
 * and builds a share Intent from an article plus one comment thread. Both Retrofit services are
 * created once in the constructor from the shared RetrofitClient instance and reused by every
 * call. Each call runs its request on the io scheduler and delivers results on the Android main
 * thread, so subscribers may touch views directly.
 */
package com.lorbetro.model.impl;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorbetro.model.api.ArticleExtraService;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.article.ArticleComment;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.RetrofitClient;
import com.lorbetro.net.service.ArticleService;
import com.lorbetro.net.service.CommentService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ArticleCommentRemoteModel implements ArticleExtraService {

    private CommentService commentService;
    private ArticleService articleService;


    public ArticleCommentRemoteModel() {
        Retrofit retrofit = RetrofitClient.getRetrofit();
        commentService = retrofit.create(CommentService.class);
        articleService = retrofit.create(ArticleService.class);
    }

    @Override
    public void loadArticleComments(String articleId, int page, int pageSize, DefaultSubscriber<Response<ArticleComment>> subscriber) {
        commentService.getCommentThreadPage(articleId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadCommentReplies(String articleId, String commentId, int page, int pageSize, DefaultSubscriber<Response<List<Comment>>> subscriber) {
        commentService.getArticleComments(articleId, commentId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void postComment(String articleId, String content, String parentId, DefaultSubscriber<Response<Comment>> subscriber) {
        // The body is a string map with the keys content and parent_id; parentId goes in as given,
        // and a HashMap accepts null as a value.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("parent_id", parentId);
        commentService.postArticleComment(articleId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void shareArticleIntent(String articleId, String commentId, Subscriber<Intent> observer) {
        // zip waits for both requests and calls the combiner once with the pair; an error from
        // either request goes to observer.onError and the combiner is not run.
        Observable.zip(articleService.getArticleById(articleId), commentService.getCommentThread(commentId), new Func2<Response<List<Article>>, Response<ArticleComment>, Intent>() {
            @Override
            public Intent call(Response<List<Article>> listAn, Response<ArticleComment> articleCommentAn) {
                // Stays null unless the article list is successful and non-empty and the comment
                // thread is successful with a body, so observer.onNext can receive null and must
                // check for it.
                Intent intent = null;
                if (listAn.isSuccessful() && null != listAn.body() && listAn.body().size() > 0) {
                    if (articleCommentAn.isSuccessful() && null != articleCommentAn.body()) {
                        // Only the first article of the list is used, even if the server returns
                        // more.
                        Article articleBrief = listAn.body().get(0);
                        ArticleComment articleComment = articleCommentAn.body();
                        Gson gson = new Gson();
                        intent = new Intent();
                        intent.putExtra("commentName", articleComment.getUser_name());
                        intent.putExtra("parentHead", articleComment.getUser_head_uri());
                        intent.putExtra("commentContent", articleComment.getContent());
                        intent.putExtra("parentId", articleComment.getId());
                        intent.putExtra("createTime", articleComment.getCreated_time());
                        // The article travels as JSON text under readBeanJson, so the receiving
                        // side must turn it back into an Article with Gson.
                        intent.putExtra("readBeanJson", gson.toJson(articleBrief));
                    }
                }
                return intent;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
