package com.lorbetro.ui.activity.contract;

import android.content.Intent;

import com.lorbetro.model.beans.article.Article;

/**
 * Contract that builds a share intent for an article and shows or hides loading.
 */
public interface ArticleShareView {

    void hideLoading();

    void toggleCollected();

    void loadArticleState();

    Intent createCommentsIntent(Article article);
}
