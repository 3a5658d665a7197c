/*
 * Actions of an article screen's bottom bar; getCommentIntent builds the intent that opens the
 * given article's comments.
 */
package com.lorbetro.ui.activity.contract;

import android.content.Intent;

import com.lorbetro.model.beans.article.Article;

/**
 * The bottom bar of an article screen: like and favourite status, their toggles, and the way to
 * the comments.
 */
public interface ArticlePresenter {
    Intent getCommentIntent(Article article);

    void loadArticleStatus();

    void toggleLike();

    void toggleFavorite();
}
