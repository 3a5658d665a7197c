/*
 * Binds CommentsDetailActivity's comment list, comment input and toolbar layout from the source,
 * and sends clicks on the input and on the back arrow to the activity's onClick(View) through
 * debouncing listeners. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind calls the base unbind first, then nulls the activity's fields and the kept
 * views. It must run only after the constructor has finished.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class CommentsDetailActivity_ViewBinding<T extends CommentsDetailActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  private View commentInputView;

  private View rootLayoutView;

  public CommentsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.rcvDetailComments = finder.findRequiredViewAsType(source, R.id.rcv_comments, "field 'rcvDetailComments'", RecyclerView.class);
    // One lookup serves both the tvCommentInput field and the click binding, so the same view is
    // cast and then given a listener.
    view = finder.findRequiredView(source, R.id.comment_input, "field 'tvCommentInput' and method 'onClick'");
    target.tvCommentInput = finder.castView(view, R.id.comment_input, "field 'tvCommentInput'", TextView.class);
    commentInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.activityCommentsToolBar = finder.findRequiredViewAsType(source, R.id.activity_comments_tool_bar, "field 'activityCommentsToolBar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back_arrow, "method 'onClick'");
    // The back arrow view is stored here only so that unbind can detach its listener; the arrow
    // has no field on the activity.
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    CommentsDetailActivity target = (CommentsDetailActivity) this.target;

    super.unbind();

    target.rcvDetailComments = null;
    target.tvCommentInput = null;
    target.activityCommentsToolBar = null;

    // unbind nulls these fields, so a second unbind on the same binding would find them null.
    commentInputView.setOnClickListener(null);
    commentInputView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
