/*
 * Callbacks a presenter uses to read the shown article and to update the counts and the like and
 * favourite state; counts arrive as strings ready to show.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.article.Article;

/**
 * An article screen's bottom bar as ArticlePresenter fills it.
 */
public interface ArticleView {
    Article getArticle();

    void showToast(String message);

    void setCommentCount(String commentCount);

    void setLikeCount(String likeCount);

    void updateLikeState(boolean isLike);

    void updateFavState(boolean isFav);

    boolean isFullScreen();
}
