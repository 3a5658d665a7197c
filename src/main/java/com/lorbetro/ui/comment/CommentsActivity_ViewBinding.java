/*
 * Looks up CommentsActivity's list, refresh layout, empty layout and toolbar by resource id and
 * assigns them to its fields, after the base class binds its own views. Every lookup is required,
 * and the add-comment view is connected to the activity's onClick. unbind() reverses this: it
 * nulls each bound field and clears the click listener so the views and the activity are no longer
 * referenced.
 */
package com.lorbetro.ui.comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

public class CommentsActivity_ViewBinding<T extends CommentsActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  private View addCommentView;

  public CommentsActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The quoted strings name the field or method and are used in the message when a required view
    // is missing.
    target.commentsRcv = finder.findRequiredViewAsType(source, 2131755188, "field 'commentsRcv'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, 2131755186, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, 2131755190, "field 'emptyLayout'", EmptyLayout.class);
    target.activityCommentsToolBar = finder.findRequiredViewAsType(source, 2131755187, "field 'activityCommentsToolBar'", RelativeLayout.class);
    addCommentView = finder.findRequiredView(source, 2131755189, "method 'onClick'");
    // A debouncing listener ignores rapid repeated taps, so one burst of taps triggers onClick
    // once.
    addCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() runs, so its fields can still be nulled
    // afterward.
    T target = this.target;
    super.unbind();

    target.commentsRcv = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
    target.activityCommentsToolBar = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    addCommentView.setOnClickListener(null);
    addCommentView = null;
  }
}
