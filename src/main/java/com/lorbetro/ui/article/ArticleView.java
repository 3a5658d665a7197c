/*
 * Presenters read the hosting activity and the current article through this interface and write
 * back toasts, counts and toggle states. It has no behaviour of its own.
 */
package com.lorbetro.ui.article;

import com.lorbetro.androidlib.ui.activity.BaseActivity;
import com.lorbetro.model.beans.article.Article;

/**
 * An article screen's bottom bar as its presenter fills it: comment and like counts, and the like
 * and favourite states.
 */
public interface ArticleView {
    BaseActivity getBaseActivity();

    Article getArticle();

    void showToast(String message);

    void setCommentCount(String count);

    void setZanCount(String count);

    void setZanState(boolean zaned);

    void setFavState(boolean faved);
}
