/*
 * Finds the activity's annotated views in the source layout, assigns them to its fields, and sends
 * clicks on the input field and the back view to onClick through debouncing listeners. unbind()
 * undoes this by clearing the fields and removing both listeners.
 */
package com.lorbetro.ui.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;

public class CommentsDetailActivity_ViewBinding<T extends CommentsDetailActivity> extends
    LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind() can remove the click listener set on this view.
   */
  private View tvCommentInputView;

  private View backView;

  public CommentsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type.
    target.rcvDetailComments = finder.findRequiredViewAsType(source, R.id.rcvDetailComments, "field 'rcvDetailComments'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tvCommentInput, "field 'tvCommentInput' and method 'onClick'");
    target.tvCommentInput = finder.castView(view, R.id.tvCommentInput, "field 'tvCommentInput'", TextView.class);
    tvCommentInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityCommentsToolBar = finder.findRequiredViewAsType(source, R.id.activityCommentsToolBar, "field 'activityCommentsToolBar'", RelativeLayout.class);
    // The back view is not stored in a field of the activity; only its click is bound.
    view = finder.findRequiredView(source, R.id.backView, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() and used for the field clears that follow.
    CommentsDetailActivity target = this.target;
    super.unbind();

    target.rcvDetailComments = null;
    target.tvCommentInput = null;
    target.activityCommentsToolBar = null;

    // Removing the listeners stops debounced clicks from reaching the activity after unbinding.
    tvCommentInputView.setOnClickListener(null);
    tvCommentInputView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
