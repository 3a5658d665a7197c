/*
 * Fills the view fields of a CommentsActivity and hooks its comment button when constructed, and
 * undoes both in unbind. The constructor looks up each view by id with required lookups, which
 * fail when a view is missing or has the wrong type, and routes button clicks to the activity's
 * onClick. unbind clears those fields and the button listener after the base class has done its
 * own unbinding.
 */
package com.lorbetro.ui.activity.impl.comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.activity.impl.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class CommentsActivity_ViewBinding<T extends CommentsActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewCommentButton;

  public CommentsActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding first binds the views that LorbetroBaseActivity declares.
    super(target, finder, source);

    target.commentsRcv = finder.findRequiredViewAsType(source, R.id.comments_rcv, "field 'commentsRcv'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.comments_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.comments_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.activityCommentsToolBar = finder.findRequiredViewAsType(source, R.id.activity_comments_toolBar, "field 'activityCommentsToolBar'", RelativeLayout.class);
    viewCommentButton = finder.findRequiredView(source, R.id.activity_comments_comment_bt, "method 'onClick'");
    // A debouncing listener ignores rapid repeat taps, so a double tap does not open two publish
    // dialogs.
    viewCommentButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields can still be cleared if
    // the base drops its own reference.
    T target = this.target;

    super.unbind();

    target.commentsRcv = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
    target.activityCommentsToolBar = null;

    // Detaching the listener stops the button from holding the activity through the click
    // callback.
    viewCommentButton.setOnClickListener(null);
    viewCommentButton = null;
  }
}
