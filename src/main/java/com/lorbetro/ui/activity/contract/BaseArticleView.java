/*
 * Contract for an article view hosted by BaseArticleActivity that returns its Article and shows
 * comment and like counts as strings, liked and collected states, and toast text.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.article.Article;
import com.lorbetro.ui.activity.impl.BaseArticleActivity;

public interface BaseArticleView {

    BaseArticleActivity getHostActivity();

    void showCommentCount(String commentCount);

    void showLikeCount(String likeCount);

    void showLiked(boolean liked);

    void showToast(String title);

    Article getArticle();

    void showCollected(boolean collected);
}
