/*
 * Presenter actions for a paged comment list: posting a comment with an article and parent id,
 * loading the first or next page, reloading, and stopping refresh.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.model.beans.article.Comment;

import java.util.List;

/**
 * package: com.lorbetro.ui.activity.contract
 */

public interface CommentsPresenter{

    void postComment(String comment, String articleId, String parentId);

    void loadFirstPage();

    void reload(boolean keepPages);

    void stopRefresh();

    void loadNextPage();

    List<Comment> getComments();
}
