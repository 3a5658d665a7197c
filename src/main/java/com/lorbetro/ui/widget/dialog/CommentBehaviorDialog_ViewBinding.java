/*
 * Assigns CommentBehaviorDialog's divider and third-button fields and sends clicks from all three
 * buttons to its onClick with the tapped view. Lookups are required, so a missing id fails while
 * binding. The button views are kept so unbind can clear their listeners, and unbind may run once.
 */
package com.lorbetro.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class CommentBehaviorDialog_ViewBinding<T extends CommentBehaviorDialog>
    implements Unbinder {
  protected T target;

  private View viewExpose;

  private View viewReport;

  private View viewCopy;

  public CommentBehaviorDialog_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // The divider is kept as a plain View because it only has its visibility toggled.
    target.vDialogCommentSplitLineBottom = finder
        .findRequiredView(source, R.id.v_dialog_comment_split_line_bottom,
            "field 'vDialogCommentSplitLineBottom'");
    // The third button is fetched as a View first because it serves both the field and a click
    // handler. It is then cast to TextView.
    view = finder
        .findRequiredView(source, R.id.tv_dialog_comment_expose,
            "field 'tvDialogCommentExpose' and method 'onClick'");
    target.tvDialogCommentExpose = finder
        .castView(view, R.id.tv_dialog_comment_expose,
            "field 'tvDialogCommentExpose'", TextView.class);
    viewExpose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Report and copy have no fields on the dialog and are bound only for clicks.
    view = finder
        .findRequiredView(source, R.id.tv_dialog_comment_report,
            "method 'onClick'");
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder
        .findRequiredView(source, R.id.tv_dialog_comment_copy, "method 'onClick'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already " + "cleared.");
    this.target = null;

    target.vDialogCommentSplitLineBottom = null;
    target.tvDialogCommentExpose = null;

    viewExpose.setOnClickListener(null);
    viewExpose = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
