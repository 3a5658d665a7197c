package com.lorbetro.ui.activity.contract;

import android.content.Intent;

import com.lorbetro.model.beans.article.Article;

/**
 * Presenter contract of the article screens: loads the counts and like and collection state,
 * toggles like and collection, and builds the intent for the comments screen.
 */
public interface ArticleShareView {

    void toggleLiked();

    void toggleCollected();

    void loadArticleState();

    Intent createCommentsIntent(Article article);
}
