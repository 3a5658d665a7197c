/*
 * Actions for sending a comment on an article under a parent id, choosing the parent to reply to,
 * and liking a comment by its id.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.article.Article;

/**
 * package: com.lorbetro.ui.activity.contract
 *
 * 文章评论回复页面
 */

public interface CommentPostPresenter {

    void sendComment(String articleId, String comment, Article article, String parentId);

    void replyTo(String parentId);

    void likeComment(String commentId);
}
