/*
 * Adapts the shared article presenter to this screen contract. The constructor stores the
 * activity, sets the article id and attaches an ArticleView adapter that forwards each callback to
 * the BaseArticleActivity. loadArticleStatus calls the inherited loadArticle, whose results come
 * back through that adapter, and the like and favourite toggles are inherited unchanged. Comments
 * open CommentsActivity through getCommentIntent.
 */
package com.lorbetro.ui.activity.impl.article;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorbetro.androidlib.ui.activity.BaseActivity;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.ui.activity.contract.ArticlePresenter;
import com.lorbetro.ui.activity.impl.comment.CommentsActivity;

/**
 * The article bottom bar of these screens: the later article presenter's counts, likes and
 * favourites, shown through this screen's ArticleView; comments open this version's comment list.
 */
public class ArticlePresenterImpl extends com.lorbetro.ui.article.ArticlePresenter implements ArticlePresenter {
    private final BaseArticleActivity activity;

    public ArticlePresenterImpl(final BaseArticleActivity view, String articleId) {
        this.activity = view;
        // The id is set before the view is attached, so it is in place before any load starts.
        setArticleId(articleId);
        attachArticleView(new com.lorbetro.ui.article.ArticleView() {
            @Override
            public BaseActivity getBaseActivity() {
                return view;
            }

            @Override
            public Article getArticle() {
                return view.getArticle();
            }

            @Override
            public void showToast(String message) {
                view.showToast(message);
            }

            @Override
            public void setCommentCount(String count) {
                view.setCommentCount(count);
            }

            @Override
            public void setZanCount(String count) {
                // The parent's zan callbacks map onto this contract's like count and like state.
                view.setLikeCount(count);
            }

            @Override
            public void setZanState(boolean zaned) {
                view.updateLikeState(zaned);
            }

            @Override
            public void setFavState(boolean faved) {
                view.updateFavState(faved);
            }
        });
    }

    @Override
    public Intent getCommentIntent(Article article) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        // The article travels as Gson JSON under extra_data, and page_type is passed as 0
        // unchanged.
        intent.putExtra("extra_data", new Gson().toJson(article));
        intent.putExtra("page_type", 0);
        return intent;
    }

    @Override
    public void loadArticleStatus() {
        loadArticle();
    }
}
