/*
 * Wires the activity's annotated views and click handlers. The constructor looks up the recycler,
 * the input text and the toolbar by id and assigns them to the target's fields, and it routes
 * clicks on the input text and the back icon to target.onClick; unbind reverses all of this. The
 * two clicked views are kept in fields so that unbind can remove their listeners.
 */
package com.lorbetro.ui.activity.impl.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.activity.impl.LorbetroBaseActivity_ViewBinding;

public class CommentsDetailActivity_ViewBinding<T extends CommentsDetailActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  private View commentInputView;

  private View backView;

  public CommentsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.rcvDetailComments = finder.findRequiredViewAsType(source, R.id.rcv_detail_comments, "field 'rcvDetailComments'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_comment_input, "field 'tvCommentInput' and method 'onClick'");
    target.tvCommentInput = finder.castView(view, R.id.tv_comment_input, "field 'tvCommentInput'", TextView.class);
    commentInputView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still pending, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityCommentsToolBar = finder.findRequiredViewAsType(source, R.id.activity_comments_tool_bar, "field 'activityCommentsToolBar'", RelativeLayout.class);
    // The back icon has no field in the activity, so its view is kept only here, for unbinding.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentsDetailActivity target = (CommentsDetailActivity) this.target;

    // The fields are cleared after the superclass unbinds, and the listeners are detached so the
    // views no longer reach the activity.
    super.unbind();

    target.rcvDetailComments = null;
    target.tvCommentInput = null;
    target.activityCommentsToolBar = null;

    commentInputView.setOnClickListener(null);
    commentInputView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
