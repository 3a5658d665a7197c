/*
 * View contract for CommentsActivity that a comments presenter updates: comment and praise counts,
 * praise state, current page index, no-network and empty states, stopping refresh, and loading
 * comments or more.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.CommentsActivity;

/**
 * package: com.lorbetro.ui.activity.contract
 * 评论列表View
 */

public interface CommentsView extends BaseView<CommentsActivity> {

    void loadComments();

    void showCommentCount(int count);

    void showPraiseCount(int count);

    void showPraiseState(boolean show);

    void showPageIndex(int index);

    void showNoInternet(boolean show);


    void showEmpty(boolean show);

    void stopRefresh();

    void loadMore();


}
