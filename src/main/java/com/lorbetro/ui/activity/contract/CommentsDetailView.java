/*
 * View contract for CommentsDetailActivity through BaseView, letting a presenter show a single
 * comment, a loading state for the detail, and an ArticleComment detail.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.model.beans.article.ArticleComment;
import com.lorbetro.model.beans.article.Comment;
import com.lorbetro.ui.activity.impl.CommentsDetailActivity;

/**
 * package: com.lorbetro.ui.activity.contract
 */

public interface CommentsDetailView extends BaseView<CommentsDetailActivity> {

    void showComment(Comment comment);

    void showDetailLoading();

    void showArticleDetail(ArticleComment article);

}
