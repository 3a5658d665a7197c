/*
 * Binds CommentsActivity's list, refresh layout, empty layout and toolbar by id on top of the base
 * binding, and routes clicks on the comment input to the activity's onClick. unbind nulls those
 * fields and detaches that click listener.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class CommentsActivity_ViewBinding<T extends CommentsActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener set on the comment input.
   */
  private View commentInputView;

  public CommentsActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.commentsRcv = finder.findRequiredViewAsType(source, R.id.comments_rcv, "field 'commentsRcv'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.activityCommentsToolBar = finder.findRequiredViewAsType(source, R.id.activity_comments_tool_bar, "field 'activityCommentsToolBar'", RelativeLayout.class);
    View view = finder.findRequiredView(source, R.id.comment_input, "method 'onClick'");
    commentInputView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to
    // target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields below are still reached through this local.
    T target = this.target;
    super.unbind();

    target.commentsRcv = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
    target.activityCommentsToolBar = null;

    commentInputView.setOnClickListener(null);
    commentInputView = null;
  }
}
