/*
 * Connects a CommentBehaviorDialog to its views. The bottom divider and the expose option go into
 * the dialog's fields. The expose, copy and report views get debouncing listeners that all call
 * the dialog's onClick. The three clickable views are held here so unbind can remove their
 * listeners, clear both dialog fields and null the target. Unbind may run only once.
 */
package com.lorbetro.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class CommentBehaviorDialog_ViewBinding<T extends CommentBehaviorDialog> implements Unbinder {
  protected T target;

  private View exposeView;

  private View firstActionView;

  private View secondActionView;

  public CommentBehaviorDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The divider is only a field, so it is found as a plain View, with no cast or listener.
    target.vDialogCommentSplitLineBottom = finder.findRequiredView(source, R.id.v_bottom_split_line, "field 'vDialogCommentSplitLineBottom'");
    // The expose view is found once and used for both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_expose, "field 'tvDialogCommentExpose' and method 'onClick'");
    target.tvDialogCommentExpose = finder.castView(view, R.id.tv_expose, "field 'tvDialogCommentExpose'", TextView.class);
    exposeView = view;
    view.setOnClickListener(new ExposeClick(this, target));
    // Copy and report are only click targets and are never stored in the dialog.
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    firstActionView = view;
    view.setOnClickListener(new CopyClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_report, "method 'onClick'");
    secondActionView = view;
    view.setOnClickListener(new ReportClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vDialogCommentSplitLineBottom = null;
    target.tvDialogCommentExpose = null;

    exposeView.setOnClickListener(null);
    exposeView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;

    this.target = null;
  }

  /**
   * ExposeClick, CopyClick and ReportClick relay the click unchanged, so the dialog's onClick must
   * tell the options apart by view id.
   */
  static class ExposeClick extends DebouncingOnClickListener {
    final CommentBehaviorDialog_ViewBinding binding;

    final CommentBehaviorDialog dialog;

    ExposeClick(CommentBehaviorDialog_ViewBinding binding, CommentBehaviorDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  static class CopyClick extends DebouncingOnClickListener {
    final CommentBehaviorDialog_ViewBinding binding;

    final CommentBehaviorDialog dialog;

    CopyClick(CommentBehaviorDialog_ViewBinding binding, CommentBehaviorDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  static class ReportClick extends DebouncingOnClickListener {
    final CommentBehaviorDialog_ViewBinding binding;

    final CommentBehaviorDialog dialog;

    ReportClick(CommentBehaviorDialog_ViewBinding binding, CommentBehaviorDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }
}
